/*
 * EMF implementation of the OraPublicSynonym model class (ORA_PUBLIC_SYNONYM); it adds no features of its own.
 */
package oracle.eclipse.tools.database.modelbase.db.impl;

import oracle.eclipse.tools.database.modelbase.db.OraPublicSynonym;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <p>
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Ora Public Synonym</b></em>'.
 * </p>
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public class OraPublicSynonymImpl extends SynonymImpl implements OraPublicSynonym
{
    protected OraPublicSynonymImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return OraclePackage.Literals.ORA_PUBLIC_SYNONYM;
    }

} // OraPublicSynonymImpl
