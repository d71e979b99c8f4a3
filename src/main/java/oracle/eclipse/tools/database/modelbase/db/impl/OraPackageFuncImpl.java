/*
 * EMF implementation of the OraPackageFunc model class (ORA_PACKAGE_FUNC); it adds no features of its own.
 */
package oracle.eclipse.tools.database.modelbase.db.impl;

import oracle.eclipse.tools.database.modelbase.db.OraPackageFunc;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <p>
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Ora Package Func</b></em>'.
 * </p>
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public class OraPackageFuncImpl extends OraPackageObjImpl implements OraPackageFunc
{
    protected OraPackageFuncImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return OraclePackage.Literals.ORA_PACKAGE_FUNC;
    }

} // OraPackageFuncImpl
