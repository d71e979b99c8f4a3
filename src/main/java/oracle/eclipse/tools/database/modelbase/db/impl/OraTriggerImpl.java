package oracle.eclipse.tools.database.modelbase.db.impl;

import oracle.eclipse.tools.database.modelbase.db.OraTrigger;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;

import org.eclipse.datatools.modelbase.sql.tables.impl.TriggerImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * <p>
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Ora Trigger</b></em>'.
 * </p>
 * 
 * <!-- end-user-doc -->
 * @generated
 */
public class OraTriggerImpl extends TriggerImpl implements OraTrigger {
    protected OraTriggerImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return OraclePackage.Literals.ORA_TRIGGER;
    }

} // OraTriggerImpl
