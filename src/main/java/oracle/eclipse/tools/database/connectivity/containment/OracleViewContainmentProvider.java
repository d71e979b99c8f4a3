/*
 * Keeps the inherited view containment and replaces only the group id.
 */
package oracle.eclipse.tools.database.connectivity.containment;

import org.eclipse.datatools.connectivity.sqm.internal.core.containment.ViewContainmentProvider;
import org.eclipse.emf.ecore.EObject;

public class OracleViewContainmentProvider extends ViewContainmentProvider {

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.internal.core.containment.ViewContainmentProvider#getGroupId(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public String getGroupId(EObject obj) {
		// Every object passed in gets entry 1 of OracleGroupID.ids.
		return OracleGroupID.ORACLE_VIEW;
	}

}
