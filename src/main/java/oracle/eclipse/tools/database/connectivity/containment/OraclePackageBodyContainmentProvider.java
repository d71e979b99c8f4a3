/*
 * Places a package body in the catalog tree under the schema of the package it belongs to. It
 * gives the package's body feature as the containment feature and files the body under
 * ORACLE_PACKAGE_BODY.
 */
package oracle.eclipse.tools.database.connectivity.containment;

import oracle.eclipse.tools.database.modelbase.db.OraPackage;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;
import oracle.eclipse.tools.database.modelbase.db.PackageBody;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class OraclePackageBodyContainmentProvider extends AbstractContainmentProvider{

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainer(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public EObject getContainer(EObject obj) {
		// The schema comes from the owning package and not from the body itself; a body whose
		// package is null makes the next line throw NullPointerException.
		OraPackage oraPackage= ((PackageBody) obj).getPackage();
		return oraPackage.getSchema();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainmentFeature(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public EStructuralFeature getContainmentFeature(EObject obj) {
		// The feature belongs to OraPackage, the owner type, because the body is reached through
		// its package.
		return OraclePackage.eINSTANCE.getOraPackage_Body();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getGroupId(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public String getGroupId(EObject obj) {
		// Resolves to entry 4 of OracleGroupID.ids.
		return OracleGroupID.ORACLE_PACKAGE_BODY;
	}

}
