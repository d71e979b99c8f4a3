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
            this.eNotify(new ENotificationImpl(this, Notification.SET, 8,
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
            this.eNotify(new ENotificationImpl(this, Notification.SET, 9,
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
            this.eNotify(new ENotificationImpl(this, Notification.SET, 10,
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
                    this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, 11, oldSchema, this.schema));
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
                    Notification.SET, 11, oldSchema, newSchema);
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
            // 21 is the database links feature on the schema side
            if (this.schema != null)
                msgs = ((InternalEObject) this.schema).eInverseRemove(this, 21,
                        OraSchema.class, msgs);
            if (newSchema != null)
                msgs = ((InternalEObject) newSchema).eInverseAdd(this, 21,
                        OraSchema.class, msgs);
            msgs = this.basicSetSchema(newSchema, msgs);
            if (msgs != null)
                msgs.dispatch();
        }
        else if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, 11,
                    newSchema, newSchema));
    }

    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd,
            final int featureID, final NotificationChain msgs)
    {
        switch (featureID)
        {
        case 11:
            NotificationChain m_msgs = msgs;
            if (this.schema != null)
                m_msgs = ((InternalEObject) this.schema).eInverseRemove(this,
                        21, OraSchema.class, m_msgs);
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
        case 11:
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
        case 8:
            return this.getLinkName();
        case 9:
            return this.getUserName();
        case 10:
            return this.getHost();
        case 11:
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
        case 8:
            this.setLinkName((String) newValue);
            return;
        case 9:
            this.setUserName((String) newValue);
            return;
        case 10:
            this.setHost((String) newValue);
            return;
        case 11:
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
        case 8:
            this.setLinkName(LINK_NAME_EDEFAULT);
            return;
        case 9:
            this.setUserName(USER_NAME_EDEFAULT);
            return;
        case 10:
            this.setHost(HOST_EDEFAULT);
            return;
        case 11:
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
        case 8:
            return LINK_NAME_EDEFAULT == null ? this.linkName != null : !LINK_NAME_EDEFAULT
                    .equals(this.linkName);
        case 9:
            return USER_NAME_EDEFAULT == null ? this.userName != null : !USER_NAME_EDEFAULT
                    .equals(this.userName);
        case 10:
            return HOST_EDEFAULT == null ? this.host != null : !HOST_EDEFAULT
                    .equals(this.host);
        case 11:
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
