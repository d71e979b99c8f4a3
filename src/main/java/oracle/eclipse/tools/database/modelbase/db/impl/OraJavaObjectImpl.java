/*
 * EMF implementation of the OraJavaObject model class (ORA_JAVA_OBJECT): short name (feature 8)
 * and schema (9, opposite of the schema's Java objects).
 */
package oracle.eclipse.tools.database.modelbase.db.impl;

import oracle.eclipse.tools.database.modelbase.db.OraJavaObject;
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
 * <em><b>Ora Java Object</b></em>'.
 * </p>
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link oracle.eclipse.tools.database.modelbase.db.impl.OraJavaObjectImpl#getShortName
 * <em>Short Name</em>} (feature ID 8)</li>
 * <li>{@link oracle.eclipse.tools.database.modelbase.db.impl.OraJavaObjectImpl#getSchema
 * <em>Schema</em>} (feature ID 9)</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class OraJavaObjectImpl extends SQLObjectImpl implements OraJavaObject
{
    protected static final String SHORT_NAME_EDEFAULT = null;

    protected String shortName = SHORT_NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getSchema() <em>Schema</em>}' reference.
     * 
     * @see #getSchema()
     * @generated
     * @ordered
     */
    protected OraSchema schema;

    protected OraJavaObjectImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return OraclePackage.Literals.ORA_JAVA_OBJECT;
    }

    public String getShortName()
    {
        return this.shortName;
    }

    public void setShortName(final String newShortName)
    {
        final String oldShortName = this.shortName;
        this.shortName = newShortName;
        if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, OraclePackage.ORA_JAVA_OBJECT__SHORT_NAME,
                    oldShortName, this.shortName));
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
                    this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, OraclePackage.ORA_JAVA_OBJECT__SCHEMA, oldSchema, this.schema));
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
                    Notification.SET, OraclePackage.ORA_JAVA_OBJECT__SCHEMA, oldSchema, newSchema);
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
                msgs = ((InternalEObject) this.schema).eInverseRemove(this, OraclePackage.ORA_SCHEMA__JAVA_OBJS,
                        OraSchema.class, msgs);
            if (newSchema != null)
                msgs = ((InternalEObject) newSchema).eInverseAdd(this, OraclePackage.ORA_SCHEMA__JAVA_OBJS,
                        OraSchema.class, msgs);
            msgs = this.basicSetSchema(newSchema, msgs);
            if (msgs != null)
                msgs.dispatch();
        }
        else if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, OraclePackage.ORA_JAVA_OBJECT__SCHEMA,
                    newSchema, newSchema));
    }

    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd,
            final int featureID, final NotificationChain msgs)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_JAVA_OBJECT__SCHEMA:
            NotificationChain m_msgs = msgs;
            if (this.schema != null)
                m_msgs = ((InternalEObject) this.schema).eInverseRemove(this,
                        OraclePackage.ORA_SCHEMA__JAVA_OBJS, OraSchema.class, m_msgs);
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
        case OraclePackage.ORA_JAVA_OBJECT__SCHEMA:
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
        case OraclePackage.ORA_JAVA_OBJECT__SHORT_NAME:
            return this.getShortName();
        case OraclePackage.ORA_JAVA_OBJECT__SCHEMA:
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
        case OraclePackage.ORA_JAVA_OBJECT__SHORT_NAME:
            this.setShortName((String) newValue);
            return;
        case OraclePackage.ORA_JAVA_OBJECT__SCHEMA:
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
        case OraclePackage.ORA_JAVA_OBJECT__SHORT_NAME:
            this.setShortName(SHORT_NAME_EDEFAULT);
            return;
        case OraclePackage.ORA_JAVA_OBJECT__SCHEMA:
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
        case OraclePackage.ORA_JAVA_OBJECT__SHORT_NAME:
            return SHORT_NAME_EDEFAULT == null ? this.shortName != null : !SHORT_NAME_EDEFAULT
                    .equals(this.shortName);
        case OraclePackage.ORA_JAVA_OBJECT__SCHEMA:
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
        result.append(" (shortName: "); //$NON-NLS-1$
        result.append(this.shortName);
        result.append(')');
        return result.toString();
    }

} // OraJavaObjectImpl
