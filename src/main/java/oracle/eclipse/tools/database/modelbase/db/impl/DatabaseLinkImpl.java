/*
 * EMF implementation of the DatabaseLink model class (DATABASE_LINK): link name (feature 8), user
 * name (9), host (10) and schema (11, opposite of the schema's database links).
 */
package oracle.eclipse.tools.database.modelbase.db.impl;

import oracle.eclipse.tools.database.modelbase.db.DatabaseLink;
import oracle.eclipse.tools.database.modelbase.db.OraSchema;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <p>
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Database Link</b></em>'.
 * </p>
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link oracle.eclipse.tools.database.modelbase.db.impl.DatabaseLinkImpl#getLinkName
 * <em>Link Name</em>} (feature ID 8)</li>
 * <li>{@link oracle.eclipse.tools.database.modelbase.db.impl.DatabaseLinkImpl#getUserName
 * <em>User Name</em>} (feature ID 9)</li>
 * <li>{@link oracle.eclipse.tools.database.modelbase.db.impl.DatabaseLinkImpl#getHost
 * <em>Host</em>} (feature ID 10)</li>
 * <li>{@link oracle.eclipse.tools.database.modelbase.db.impl.DatabaseLinkImpl#getSchema
 * <em>Schema</em>} (feature ID 11)</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class DatabaseLinkImpl extends SQLObjectImpl implements DatabaseLink
{
    protected static final String LINK_NAME_EDEFAULT = null;

    protected String linkName = LINK_NAME_EDEFAULT;

    protected static final String USER_NAME_EDEFAULT = null;

    protected String userName = USER_NAME_EDEFAULT;

    protected static final String HOST_EDEFAULT = null;

    protected String host = HOST_EDEFAULT;

    /**
     * The cached value of the '{@link #getSchema() <em>Schema</em>}' reference.
     * 
     * @see #getSchema()
     * @generated
     * @ordered
     */
    protected OraSchema schema;

    protected DatabaseLinkImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return OraclePackage.Literals.DATABASE_LINK;
    }

    public String getLinkName()
    {
        return this.linkName;
    }

    public void setLinkName(final String newLinkName)
    {
        final String oldLinkName = this.linkName;
        this.linkName = newLinkName;
        if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, OraclePackage.DATABASE_LINK__LINK_NAME,
                    oldLinkName, this.linkName));
    }

    public String getUserName()
    {
        return this.userName;
    }

    public void setUserName(final String newUserName)
    {
        final String oldUserName = this.userName;
        this.userName = newUserName;
        if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, OraclePackage.DATABASE_LINK__USER_NAME,
                    oldUserName, this.userName));
    }

    public String getHost()
    {
        return this.host;
    }

    public void setHost(final String newHost)
    {
        final String oldHost = this.host;
        this.host = newHost;
        if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, OraclePackage.DATABASE_LINK__HOST,
                    oldHost, this.host));
    }

    public OraSchema getSchema()
    {
        if (this.schema != null && this.schema.eIsProxy())
        {
            final InternalEObject oldSchema = (InternalEObject) this.schema;
            this.schema = (OraSchema) this.eResolveProxy(oldSchema);
            if (this.schema != oldSchema)
            {
                if (this.eNotificationRequired())
                    this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, OraclePackage.DATABASE_LINK__SCHEMA, oldSchema, this.schema));
            }
        }
        return this.schema;
    }

    public OraSchema basicGetSchema()
    {
        return this.schema;
    }

    public NotificationChain basicSetSchema(final OraSchema newSchema,
            NotificationChain msgs)
    {
        final OraSchema oldSchema = this.schema;
        this.schema = newSchema;
        if (this.eNotificationRequired())
        {
            final ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET, OraclePackage.DATABASE_LINK__SCHEMA, oldSchema, newSchema);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    public void setSchema(final OraSchema newSchema)
    {
        if (newSchema != this.schema)
        {
            NotificationChain msgs = null;
            if (this.schema != null)
                msgs = ((InternalEObject) this.schema).eInverseRemove(this, OraclePackage.ORA_SCHEMA__DATABASE_LINKS,
                        OraSchema.class, msgs);
            if (newSchema != null)
                msgs = ((InternalEObject) newSchema).eInverseAdd(this, OraclePackage.ORA_SCHEMA__DATABASE_LINKS,
                        OraSchema.class, msgs);
            msgs = this.basicSetSchema(newSchema, msgs);
            if (msgs != null)
                msgs.dispatch();
        }
        else if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, OraclePackage.DATABASE_LINK__SCHEMA,
                    newSchema, newSchema));
    }

    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd,
            final int featureID, final NotificationChain msgs)
    {
        switch (featureID)
        {
        case OraclePackage.DATABASE_LINK__SCHEMA:
            NotificationChain m_msgs = msgs;
            if (this.schema != null)
                m_msgs = ((InternalEObject) this.schema).eInverseRemove(this,
                        OraclePackage.ORA_SCHEMA__DATABASE_LINKS, OraSchema.class, m_msgs);
            return this.basicSetSchema((OraSchema) otherEnd, m_msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd,
            final int featureID, final NotificationChain msgs)
    {
        switch (featureID)
        {
        case OraclePackage.DATABASE_LINK__SCHEMA:
            return this.basicSetSchema(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve,
            final boolean coreType)
    {
        switch (featureID)
        {
        case OraclePackage.DATABASE_LINK__LINK_NAME:
            return this.getLinkName();
        case OraclePackage.DATABASE_LINK__USER_NAME:
            return this.getUserName();
        case OraclePackage.DATABASE_LINK__HOST:
            return this.getHost();
        case OraclePackage.DATABASE_LINK__SCHEMA:
            if (resolve)
                return this.getSchema();
            return this.basicGetSchema();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue)
    {
        switch (featureID)
        {
        case OraclePackage.DATABASE_LINK__LINK_NAME:
            this.setLinkName((String) newValue);
            return;
        case OraclePackage.DATABASE_LINK__USER_NAME:
            this.setUserName((String) newValue);
            return;
        case OraclePackage.DATABASE_LINK__HOST:
            this.setHost((String) newValue);
            return;
        case OraclePackage.DATABASE_LINK__SCHEMA:
            this.setSchema((OraSchema) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID)
    {
        switch (featureID)
        {
        case OraclePackage.DATABASE_LINK__LINK_NAME:
            this.setLinkName(LINK_NAME_EDEFAULT);
            return;
        case OraclePackage.DATABASE_LINK__USER_NAME:
            this.setUserName(USER_NAME_EDEFAULT);
            return;
        case OraclePackage.DATABASE_LINK__HOST:
            this.setHost(HOST_EDEFAULT);
            return;
        case OraclePackage.DATABASE_LINK__SCHEMA:
            this.setSchema(null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID)
    {
        switch (featureID)
        {
        case OraclePackage.DATABASE_LINK__LINK_NAME:
            return LINK_NAME_EDEFAULT == null ? this.linkName != null : !LINK_NAME_EDEFAULT
                    .equals(this.linkName);
        case OraclePackage.DATABASE_LINK__USER_NAME:
            return USER_NAME_EDEFAULT == null ? this.userName != null : !USER_NAME_EDEFAULT
                    .equals(this.userName);
        case OraclePackage.DATABASE_LINK__HOST:
            return HOST_EDEFAULT == null ? this.host != null : !HOST_EDEFAULT
                    .equals(this.host);
        case OraclePackage.DATABASE_LINK__SCHEMA:
            return this.schema != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        if (this.eIsProxy())
            return super.toString();

        final StringBuilder result = new StringBuilder(super.toString());
        result.append(" (LinkName: "); //$NON-NLS-1$
        result.append(this.linkName);
        result.append(", UserName: "); //$NON-NLS-1$
        result.append(this.userName);
        result.append(", Host: "); //$NON-NLS-1$
        result.append(this.host);
        result.append(')');
        return result.toString();
    }

} // DatabaseLinkImpl
