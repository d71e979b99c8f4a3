package oracle.eclipse.tools.database.modelbase.db.impl;

import oracle.eclipse.tools.database.modelbase.db.OraUserDefinedFunction;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;
import oracle.eclipse.tools.database.modelbase.db.PackageBody;

import org.eclipse.datatools.modelbase.sql.routines.impl.UserDefinedFunctionImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <p>
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Ora User Defined Function</b></em>'.
 * </p>
 * 
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link oracle.eclipse.tools.database.modelbase.db.impl.OraUserDefinedFunctionImpl#getPackageBody
 * <em>Package Body</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class OraUserDefinedFunctionImpl extends UserDefinedFunctionImpl
implements OraUserDefinedFunction
{
    /**
     * The cached value of the
     * '{@link #getPackageBody() <em>Package Body</em>}' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getPackageBody()
     * @generated
     * @ordered
     */
    protected PackageBody packageBody;

    protected OraUserDefinedFunctionImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return OraclePackage.Literals.ORA_USER_DEFINED_FUNCTION;
    }

    public PackageBody getPackageBody()
    {
        if (this.packageBody != null && this.packageBody.eIsProxy())
        {
            final InternalEObject oldPackageBody = (InternalEObject) this.packageBody;
            this.packageBody = (PackageBody) this
                    .eResolveProxy(oldPackageBody);
            if (this.packageBody != oldPackageBody)
            {
                if (this.eNotificationRequired())
                    this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, OraclePackage.ORA_USER_DEFINED_FUNCTION__PACKAGE_BODY, oldPackageBody, this.packageBody));
            }
        }
        return this.packageBody;
    }

    public PackageBody basicGetPackageBody()
    {
        return this.packageBody;
    }

    public void setPackageBody(final PackageBody newPackageBody)
    {
        final PackageBody oldPackageBody = this.packageBody;
        this.packageBody = newPackageBody;
        if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, OraclePackage.ORA_USER_DEFINED_FUNCTION__PACKAGE_BODY, oldPackageBody, this.packageBody));
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve,
            final boolean coreType)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_USER_DEFINED_FUNCTION__PACKAGE_BODY:
            if (resolve)
                return this.getPackageBody();
            return this.basicGetPackageBody();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_USER_DEFINED_FUNCTION__PACKAGE_BODY:
            this.setPackageBody((PackageBody) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_USER_DEFINED_FUNCTION__PACKAGE_BODY:
            this.setPackageBody(null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_USER_DEFINED_FUNCTION__PACKAGE_BODY:
            return this.packageBody != null;
        }
        return super.eIsSet(featureID);
    }

} // OraUserDefinedFunctionImpl
