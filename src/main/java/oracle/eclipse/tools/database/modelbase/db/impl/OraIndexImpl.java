/*
 * EMF implementation of the OraIndex model class (ORA_INDEX); it adds no features of its own.
 */
package oracle.eclipse.tools.database.modelbase.db.impl;

import oracle.eclipse.tools.database.modelbase.db.OraIndex;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;

import org.eclipse.datatools.modelbase.sql.constraints.impl.IndexImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * <p>
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Ora Index</b></em>'.
 * </p>
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public class OraIndexImpl extends IndexImpl implements OraIndex
{
    protected OraIndexImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return OraclePackage.Literals.ORA_INDEX;
    }

} // OraIndexImpl
