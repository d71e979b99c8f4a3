/*
 * A user model object that inherits every schema list and reference from OraSchemaImpl, changing
 * only the EClass it reports.
 */
package oracle.eclipse.tools.database.modelbase.db.impl;

import oracle.eclipse.tools.database.modelbase.db.OraUser;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;

import org.eclipse.emf.ecore.EClass;

public class OraUserImpl extends OraSchemaImpl implements OraUser {
    protected OraUserImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Without this override, EMF reflection would report instances as the inherited schema
        // class rather than the user class.
        return OraclePackage.Literals.ORA_USER;
    }
}
