/*
 * Places a schema-level synonym under the schema its Synonym object reports, with the table-name
 * feature as the containment feature. It files the synonym under ORACLE_SYNONYM.
 */
package oracle.eclipse.tools.database.connectivity.containment;

import oracle.eclipse.tools.database.modelbase.db.OraclePackage;
import oracle.eclipse.tools.database.modelbase.db.Synonym;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class SynonymContainmentProvier extends AbstractContainmentProvider {

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainer(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public EObject getContainer(EObject obj) {
		// The argument must be a Synonym; any other object makes the cast throw
		// ClassCastException.
		Synonym syn = (Synonym) obj;
		return syn.getSchema();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainmentFeature(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public EStructuralFeature getContainmentFeature(EObject obj) {
		// This is the same feature the public synonym provider returns.
		return OraclePackage.eINSTANCE.getSynonym_TableName();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getGroupId(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public String getGroupId(EObject obj) {
		// Resolves to entry 13 of OracleGroupID.ids, one before the public synonym id.
		return OracleGroupID.ORACLE_SYNONYM;
	}

}
