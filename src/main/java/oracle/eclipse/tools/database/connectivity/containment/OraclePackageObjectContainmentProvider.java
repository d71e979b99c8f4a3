/*
 * Places a package member object under the schema returned by its own getSchema. It returns null
 * as the group id and does not override the containment feature, so the inherited implementation
 * supplies that.
 */
package oracle.eclipse.tools.database.connectivity.containment;

import oracle.eclipse.tools.database.connectivity.catalog.OraclePackageObject;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;

public class OraclePackageObjectContainmentProvider extends
		AbstractContainmentProvider {

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainer(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public EObject getContainer(EObject obj) {
		return ((OraclePackageObject) obj).getSchema();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getGroupId(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public String getGroupId(EObject obj) {
		// Null is returned for every package object, whatever its kind.
		return null;
	}

}
