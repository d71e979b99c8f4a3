/*
 * EMF implementation of the OraPackage model class (ORA_PACKAGE): a package with its schema
 * (feature 8, opposite of the schema's packages), body (9) and specification (10), both opposite
 * of their package reference.
 */
package oracle.eclipse.tools.database.modelbase.db.impl;

import oracle.eclipse.tools.database.modelbase.db.OraPackage;
import oracle.eclipse.tools.database.modelbase.db.OraSchema;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;
import oracle.eclipse.tools.database.modelbase.db.PackageBody;
import oracle.eclipse.tools.database.modelbase.db.PackageSpecification;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <p>
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Ora Package</b></em>'.
 * </p>
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link oracle.eclipse.tools.database.modelbase.db.impl.OraPackageImpl#getSchema
 * <em>Schema</em>} (feature ID 8)</li>
 * <li>{@link oracle.eclipse.tools.database.modelbase.db.impl.OraPackageImpl#getBody
 * <em>Body</em>} (feature ID 9)</li>
 * <li>{@link oracle.eclipse.tools.database.modelbase.db.impl.OraPackageImpl#getSpecification
 * <em>Specification</em>} (feature ID 10)</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class OraPackageImpl extends SQLObjectImpl implements OraPackage
{
    /**
     * The cached value of the '{@link #getSchema() <em>Schema</em>}' reference.
     * 
     * @see #getSchema()
     * @generated
     * @ordered
     */
    protected OraSchema schema;

    /**
     * The cached value of the '{@link #getBody() <em>Body</em>}' reference.
     * 
     * @see #getBody()
     * @generated
     * @ordered
     */
    protected PackageBody body;

    /**
     * The cached value of the '{@link #getSpecification()
     * <em>Specification</em>}' reference.
     * 
     * @see #getSpecification()
     * @generated
     * @ordered
     */
    protected PackageSpecification specification;

    protected OraPackageImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return OraclePackage.Literals.ORA_PACKAGE;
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
                    this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, OraclePackage.ORA_PACKAGE__SCHEMA, oldSchema, this.schema));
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
                    Notification.SET, OraclePackage.ORA_PACKAGE__SCHEMA, oldSchema, newSchema);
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
                msgs = ((InternalEObject) this.schema).eInverseRemove(this, OraclePackage.ORA_SCHEMA__PACKAGES,
                        OraSchema.class, msgs);
            if (newSchema != null)
                msgs = ((InternalEObject) newSchema).eInverseAdd(this, OraclePackage.ORA_SCHEMA__PACKAGES,
                        OraSchema.class, msgs);
            msgs = this.basicSetSchema(newSchema, msgs);
            if (msgs != null)
                msgs.dispatch();
        }
        else if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, OraclePackage.ORA_PACKAGE__SCHEMA,
                    newSchema, newSchema));
    }

    public PackageBody getBody()
    {
        if (this.body != null && this.body.eIsProxy())
        {
            final InternalEObject oldBody = (InternalEObject) this.body;
            this.body = (PackageBody) this.eResolveProxy(oldBody);
            if (this.body != oldBody)
            {
                if (this.eNotificationRequired())
                    this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, OraclePackage.ORA_PACKAGE__BODY, oldBody, this.body));
            }
        }
        return this.body;
    }

    public PackageBody basicGetBody()
    {
        return this.body;
    }

    public NotificationChain basicSetBody(final PackageBody newBody,
            NotificationChain msgs)
    {
        final PackageBody oldBody = this.body;
        this.body = newBody;
        if (this.eNotificationRequired())
        {
            final ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET, OraclePackage.ORA_PACKAGE__BODY, oldBody, newBody);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    public void setBody(final PackageBody newBody)
    {
        if (newBody != this.body)
        {
            NotificationChain msgs = null;
            if (this.body != null)
                msgs = ((InternalEObject) this.body).eInverseRemove(this, OraclePackage.PACKAGE_BODY__PACKAGE,
                        PackageBody.class, msgs);
            if (newBody != null)
                msgs = ((InternalEObject) newBody).eInverseAdd(this, OraclePackage.PACKAGE_BODY__PACKAGE,
                        PackageBody.class, msgs);
            msgs = this.basicSetBody(newBody, msgs);
            if (msgs != null)
                msgs.dispatch();
        }
        else if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, OraclePackage.ORA_PACKAGE__BODY,
                    newBody, newBody));
    }

    public PackageSpecification getSpecification()
    {
        if (this.specification != null && this.specification.eIsProxy())
        {
            final InternalEObject oldSpecification = (InternalEObject) this.specification;
            this.specification = (PackageSpecification) this.eResolveProxy(oldSpecification);
            if (this.specification != oldSpecification)
            {
                if (this.eNotificationRequired())
                    this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, OraclePackage.ORA_PACKAGE__SPECIFICATION, oldSpecification, this.specification));
            }
        }
        return this.specification;
    }

    public PackageSpecification basicGetSpecification()
    {
        return this.specification;
    }

    public NotificationChain basicSetSpecification(
            final PackageSpecification newSpecification, NotificationChain msgs)
    {
        final PackageSpecification oldSpecification = this.specification;
        this.specification = newSpecification;
        if (this.eNotificationRequired())
        {
            final ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET, OraclePackage.ORA_PACKAGE__SPECIFICATION, oldSpecification, newSpecification);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    public void setSpecification(final PackageSpecification newSpecification)
    {
        if (newSpecification != this.specification)
        {
            NotificationChain msgs = null;
            if (this.specification != null)
                msgs = ((InternalEObject) this.specification).eInverseRemove(
                        this, OraclePackage.PACKAGE_SPECIFICATION__PACKAGE, PackageSpecification.class, msgs);
            if (newSpecification != null)
                msgs = ((InternalEObject) newSpecification).eInverseAdd(this,
                        OraclePackage.PACKAGE_SPECIFICATION__PACKAGE, PackageSpecification.class, msgs);
            msgs = this.basicSetSpecification(newSpecification, msgs);
            if (msgs != null)
                msgs.dispatch();
        }
        else if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, OraclePackage.ORA_PACKAGE__SPECIFICATION,
                    newSpecification, newSpecification));
    }

    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd,
            final int featureID, final NotificationChain msgs)
    {
        NotificationChain m_msgs = msgs;
        switch (featureID)
        {
        case OraclePackage.ORA_PACKAGE__SCHEMA:
            if (this.schema != null)
                m_msgs = ((InternalEObject) this.schema).eInverseRemove(this,
                        OraclePackage.ORA_SCHEMA__PACKAGES, OraSchema.class, m_msgs);
            return this.basicSetSchema((OraSchema) otherEnd, m_msgs);
        case OraclePackage.ORA_PACKAGE__BODY:
            if (this.body != null)
                m_msgs = ((InternalEObject) this.body).eInverseRemove(this,
                        OraclePackage.PACKAGE_BODY__PACKAGE, PackageBody.class, m_msgs);
            return this.basicSetBody((PackageBody) otherEnd, m_msgs);
        case OraclePackage.ORA_PACKAGE__SPECIFICATION:
            if (this.specification != null)
                m_msgs = ((InternalEObject) this.specification).eInverseRemove(
                        this, OraclePackage.PACKAGE_SPECIFICATION__PACKAGE, PackageSpecification.class, m_msgs);
            return this.basicSetSpecification((PackageSpecification) otherEnd,
                    m_msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd,
            final int featureID, final NotificationChain msgs)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_PACKAGE__SCHEMA:
            return this.basicSetSchema(null, msgs);
        case OraclePackage.ORA_PACKAGE__BODY:
            return this.basicSetBody(null, msgs);
        case OraclePackage.ORA_PACKAGE__SPECIFICATION:
            return this.basicSetSpecification(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve,
            final boolean coreType)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_PACKAGE__SCHEMA:
            if (resolve)
                return this.getSchema();
            return this.basicGetSchema();
        case OraclePackage.ORA_PACKAGE__BODY:
            if (resolve)
                return this.getBody();
            return this.basicGetBody();
        case OraclePackage.ORA_PACKAGE__SPECIFICATION:
            if (resolve)
                return this.getSpecification();
            return this.basicGetSpecification();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_PACKAGE__SCHEMA:
            this.setSchema((OraSchema) newValue);
            return;
        case OraclePackage.ORA_PACKAGE__BODY:
            this.setBody((PackageBody) newValue);
            return;
        case OraclePackage.ORA_PACKAGE__SPECIFICATION:
            this.setSpecification((PackageSpecification) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_PACKAGE__SCHEMA:
            this.setSchema(null);
            return;
        case OraclePackage.ORA_PACKAGE__BODY:
            this.setBody(null);
            return;
        case OraclePackage.ORA_PACKAGE__SPECIFICATION:
            this.setSpecification(null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_PACKAGE__SCHEMA:
            return this.schema != null;
        case OraclePackage.ORA_PACKAGE__BODY:
            return this.body != null;
        case OraclePackage.ORA_PACKAGE__SPECIFICATION:
            return this.specification != null;
        }
        return super.eIsSet(featureID);
    }

} // OraPackageImpl
