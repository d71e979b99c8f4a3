/*
 * Places a composed type under its schema and gives its attributes feature as the containment
 * feature. It files the type under ORACLE_UDT, which is entry 9 of OracleGroupID.ids.
 */
package oracle.eclipse.tools.database.connectivity.containment;

import oracle.eclipse.tools.database.modelbase.db.ComposedType;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class OracleComposedTypeContainmentProvider extends
		AbstractContainmentProvider {
	@Override
	public EObject getContainer(EObject obj) {
		// Any object that is not a ComposedType makes the cast throw ClassCastException.
		return ((ComposedType) obj).getSchema();
	}

	@Override
	public EStructuralFeature getContainmentFeature(EObject obj) {
		return OraclePackage.eINSTANCE.getComposedType_Attributes();
	}

	@Override
	public String getGroupId(EObject obj) {
		return OracleGroupID.ORACLE_UDT;
	}
}
