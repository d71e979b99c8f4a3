package oracle.eclipse.tools.database.modelbase.db.impl;

import oracle.eclipse.tools.database.modelbase.db.OraView;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;

import org.eclipse.datatools.modelbase.sql.tables.impl.ViewTableImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * <p>
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Ora View</b></em>'.
 * </p>
 * 
 * <!-- end-user-doc -->
 * @generated
 */
public class OraViewImpl extends ViewTableImpl implements OraView {
    protected OraViewImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return OraclePackage.Literals.ORA_VIEW;
    }

} // OraViewImpl
