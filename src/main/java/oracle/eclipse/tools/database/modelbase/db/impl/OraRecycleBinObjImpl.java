package oracle.eclipse.tools.database.modelbase.db.impl;

import oracle.eclipse.tools.database.modelbase.db.OraRecycleBinObj;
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
 * <em><b>Ora Recycle Bin Obj</b></em>'.
 * </p>
 * 
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link oracle.eclipse.tools.database.modelbase.db.impl.OraRecycleBinObjImpl
 * #getSchema <em>Schema</em>}</li>
 * <li>
 * {@link oracle.eclipse.tools.database.modelbase.db.impl.OraRecycleBinObjImpl
 * #getObjectName <em>Object Name</em>}</li>
 * <li>
 * {@link oracle.eclipse.tools.database.modelbase.db.impl.OraRecycleBinObjImpl
 * #getType <em>Type</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class OraRecycleBinObjImpl extends SQLObjectImpl implements
OraRecycleBinObj
{
    /**
     * The cached value of the '{@link #getSchema() <em>Schema</em>}' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getSchema()
     * @generated
     * @ordered
     */
    protected OraSchema schema;

    /**
     * The default value of the '{@link #getObjectName() <em>Object Name</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getObjectName()
     * @generated
     * @ordered
     */
    protected static final String OBJECT_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getObjectName() <em>Object Name</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getObjectName()
     * @generated
     * @ordered
     */
    protected String objectName = OBJECT_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getType()
     * @generated
     * @ordered
     */
    protected static final String TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getType()
     * @generated
     * @ordered
     */
    protected String type = TYPE_EDEFAULT;

    protected OraRecycleBinObjImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return OraclePackage.Literals.ORA_RECYCLE_BIN_OBJ;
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
                    this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, OraclePackage.ORA_RECYCLE_BIN_OBJ__SCHEMA, oldSchema, this.schema));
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
                    Notification.SET, OraclePackage.ORA_RECYCLE_BIN_OBJ__SCHEMA,
                    oldSchema, newSchema);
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
                msgs = ((InternalEObject) this.schema).eInverseRemove(this, OraclePackage.ORA_SCHEMA__RECYCLE_BIN,
                        OraSchema.class, msgs);
            if (newSchema != null)
                msgs = ((InternalEObject) newSchema).eInverseAdd(this, OraclePackage.ORA_SCHEMA__RECYCLE_BIN,
                        OraSchema.class, msgs);
            msgs = this.basicSetSchema(newSchema, msgs);
            if (msgs != null)
                msgs.dispatch();
        }
        else if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, OraclePackage.ORA_RECYCLE_BIN_OBJ__SCHEMA,
                    newSchema, newSchema));
    }

    public String getObjectName()
    {
        return this.objectName;
    }

    public void setObjectName(final String newObjectName)
    {
        final String oldObjectName = this.objectName;
        this.objectName = newObjectName;
        if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, OraclePackage.ORA_RECYCLE_BIN_OBJ__OBJECT_NAME,
                    oldObjectName, this.objectName));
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
            this.eNotify(new ENotificationImpl(this, Notification.SET, OraclePackage.ORA_RECYCLE_BIN_OBJ__TYPE,
                    oldType, this.type));
    }

    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd,
            final int featureID, final NotificationChain msgs)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_RECYCLE_BIN_OBJ__SCHEMA:
            NotificationChain m_msgs = msgs;
            if (this.schema != null)
                m_msgs = ((InternalEObject) this.schema).eInverseRemove(this,
                        OraclePackage.ORA_SCHEMA__RECYCLE_BIN, OraSchema.class,
                        m_msgs);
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
        case OraclePackage.ORA_RECYCLE_BIN_OBJ__SCHEMA:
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
        case OraclePackage.ORA_RECYCLE_BIN_OBJ__SCHEMA:
            if (resolve)
                return this.getSchema();
            return this.basicGetSchema();
        case OraclePackage.ORA_RECYCLE_BIN_OBJ__OBJECT_NAME:
            return this.getObjectName();
        case OraclePackage.ORA_RECYCLE_BIN_OBJ__TYPE:
            return this.getType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_RECYCLE_BIN_OBJ__SCHEMA:
            this.setSchema((OraSchema) newValue);
            return;
        case OraclePackage.ORA_RECYCLE_BIN_OBJ__OBJECT_NAME:
            this.setObjectName((String) newValue);
            return;
        case OraclePackage.ORA_RECYCLE_BIN_OBJ__TYPE:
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
        case OraclePackage.ORA_RECYCLE_BIN_OBJ__SCHEMA:
            this.setSchema(null);
            return;
        case OraclePackage.ORA_RECYCLE_BIN_OBJ__OBJECT_NAME:
            this.setObjectName(OBJECT_NAME_EDEFAULT);
            return;
        case OraclePackage.ORA_RECYCLE_BIN_OBJ__TYPE:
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
        case OraclePackage.ORA_RECYCLE_BIN_OBJ__SCHEMA:
            return this.schema != null;
        case OraclePackage.ORA_RECYCLE_BIN_OBJ__OBJECT_NAME:
            return OBJECT_NAME_EDEFAULT == null ? this.objectName != null : !OBJECT_NAME_EDEFAULT
                    .equals(this.objectName);
        case OraclePackage.ORA_RECYCLE_BIN_OBJ__TYPE:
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
        result.append(" (objectName: "); //$NON-NLS-1$
        result.append(this.objectName);
        result.append(", type: "); //$NON-NLS-1$
        result.append(this.type);
        result.append(')');
        return result.toString();
    }

} // OraRecycleBinObjImpl
