/*
 * EMF implementation of the OraPackageObj model class (ORA_PACKAGE_OBJ): a declaration of a
 * package with its schema (feature 8, no opposite) and type (9).
 */
package oracle.eclipse.tools.database.modelbase.db.impl;

import oracle.eclipse.tools.database.modelbase.db.OraPackageObj;
import oracle.eclipse.tools.database.modelbase.db.OraSchema;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <p>
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Ora Package Obj</b></em>'.
 * </p>
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link oracle.eclipse.tools.database.modelbase.db.impl.OraPackageObjImpl#getSchema
 * <em>Schema</em>} (feature ID 8)</li>
 * <li>{@link oracle.eclipse.tools.database.modelbase.db.impl.OraPackageObjImpl#getType
 * <em>Type</em>} (feature ID 9)</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class OraPackageObjImpl extends SQLObjectImpl implements OraPackageObj
{
    /**
     * The cached value of the '{@link #getSchema() <em>Schema</em>}' reference.
     * 
     * @see #getSchema()
     * @generated
     * @ordered
     */
    protected OraSchema schema;

    protected static final String TYPE_EDEFAULT = null;

    protected String type = TYPE_EDEFAULT;

    protected OraPackageObjImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return OraclePackage.Literals.ORA_PACKAGE_OBJ;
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
                    this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, OraclePackage.ORA_PACKAGE_OBJ__SCHEMA, oldSchema, this.schema));
            }
        }
        return this.schema;
    }

    public OraSchema basicGetSchema()
    {
        return this.schema;
    }

    public void setSchema(final OraSchema newSchema)
    {
        final OraSchema oldSchema = this.schema;
        this.schema = newSchema;
        if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, OraclePackage.ORA_PACKAGE_OBJ__SCHEMA,
                    oldSchema, this.schema));
    }

    public String getType()
    {
        return this.type;
    }

    public void setType(final String newType)
    {
        final String oldType = this.type;
        this.type = newType;
        if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, OraclePackage.ORA_PACKAGE_OBJ__TYPE,
                    oldType, this.type));
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve,
            final boolean coreType)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_PACKAGE_OBJ__SCHEMA:
            if (resolve)
                return this.getSchema();
            return this.basicGetSchema();
        case OraclePackage.ORA_PACKAGE_OBJ__TYPE:
            return this.getType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_PACKAGE_OBJ__SCHEMA:
            this.setSchema((OraSchema) newValue);
            return;
        case OraclePackage.ORA_PACKAGE_OBJ__TYPE:
            this.setType((String) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_PACKAGE_OBJ__SCHEMA:
            this.setSchema(null);
            return;
        case OraclePackage.ORA_PACKAGE_OBJ__TYPE:
            this.setType(TYPE_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_PACKAGE_OBJ__SCHEMA:
            return this.schema != null;
        case OraclePackage.ORA_PACKAGE_OBJ__TYPE:
            return TYPE_EDEFAULT == null ? this.type != null : !TYPE_EDEFAULT
                    .equals(this.type);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        if (this.eIsProxy())
            return super.toString();

        final StringBuilder result = new StringBuilder(super.toString());
        result.append(" (type: "); //$NON-NLS-1$
        result.append(this.type);
        result.append(')');
        return result.toString();
    }

} // OraPackageObjImpl
