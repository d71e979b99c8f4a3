/*
 * Keeps the inherited table containment and replaces only the group id.
 */
package oracle.eclipse.tools.database.connectivity.containment;

import org.eclipse.datatools.connectivity.sqm.internal.core.containment.TableContainmentProvider;
import org.eclipse.emf.ecore.EObject;

public class OracleTableContainmentProvider extends TableContainmentProvider {

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.internal.core.containment.TableContainmentProvider#getGroupId(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public String getGroupId(EObject obj) {
		// Every object passed in gets entry 0 of OracleGroupID.ids.
		return OracleGroupID.ORACLE_TABLE;
	}

}
