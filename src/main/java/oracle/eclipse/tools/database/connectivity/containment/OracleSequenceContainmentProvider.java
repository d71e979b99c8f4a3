/*
 * Keeps the inherited sequence containment and replaces only the group id.
 */
package oracle.eclipse.tools.database.connectivity.containment;

import org.eclipse.datatools.connectivity.sqm.internal.core.containment.SequenceContainmentProvider;
import org.eclipse.emf.ecore.EObject;

public class OracleSequenceContainmentProvider extends SequenceContainmentProvider {

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.internal.core.containment.SequenceContainmentProvider#getGroupId(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public String getGroupId(EObject obj) {
		// Every sequence maps to entry 10 of OracleGroupID.ids.
		return OracleGroupID.ORACLE_SEQUENCE;
	}

}
