/*
 * EMF implementation of the OraJavaResource model class (ORA_JAVA_RESOURCE); it adds no features of its own.
 */
package oracle.eclipse.tools.database.modelbase.db.impl;

import oracle.eclipse.tools.database.modelbase.db.OraJavaResource;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <p>
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Ora Java Resource</b></em>'.
 * </p>
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public class OraJavaResourceImpl extends OraJavaObjectImpl implements OraJavaResource
{
    protected OraJavaResourceImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return OraclePackage.Literals.ORA_JAVA_RESOURCE;
    }

} // OraJavaResourceImpl
