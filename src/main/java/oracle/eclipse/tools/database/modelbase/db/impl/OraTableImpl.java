package oracle.eclipse.tools.database.modelbase.db.impl;

import oracle.eclipse.tools.database.modelbase.db.OraTable;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;

import org.eclipse.datatools.modelbase.sql.tables.impl.PersistentTableImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * <p>
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Ora Table</b></em>'.
 * </p>
 * 
 * <!-- end-user-doc -->
 * @generated
 */
public class OraTableImpl extends PersistentTableImpl implements OraTable {
    protected OraTableImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return OraclePackage.Literals.ORA_TABLE;
    }

} // OraTableImpl
