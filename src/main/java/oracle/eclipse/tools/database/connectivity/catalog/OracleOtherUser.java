/*
 * Schema for another database user that reports the ORA_USER EClass, so EMF treats it as an
 * OraUser element.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import oracle.eclipse.tools.database.modelbase.db.OraUser;

import org.eclipse.emf.ecore.EClass;

public class OracleOtherUser extends OracleSchema implements OraUser {

	@Override
	protected EClass eStaticClass() {
		return oracle.eclipse.tools.database.modelbase.db.OraclePackage.Literals.ORA_USER;
	}
	
}
