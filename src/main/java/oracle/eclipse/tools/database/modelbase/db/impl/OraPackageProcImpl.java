/*
 * EMF implementation of the OraPackageProc model class (ORA_PACKAGE_PROC); it adds no features of its own.
 */
package oracle.eclipse.tools.database.modelbase.db.impl;

import oracle.eclipse.tools.database.modelbase.db.OraPackageProc;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <p>
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Ora Package Proc</b></em>'.
 * </p>
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public class OraPackageProcImpl extends OraPackageObjImpl implements OraPackageProc
{
    protected OraPackageProcImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return OraclePackage.Literals.ORA_PACKAGE_PROC;
    }

} // OraPackageProcImpl
