/*
 * Places a catalog package object directly under its schema and files it under the ORACLE_PACAKGE
 * group id. The containment feature is the body feature of the model package type.
 */
package oracle.eclipse.tools.database.connectivity.containment;

import oracle.eclipse.tools.database.connectivity.catalog.OraclePackage;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class OraclePackageContainmentProvider extends AbstractContainmentProvider
{

    /* (non-Javadoc)
     * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainer(org.eclipse.emf.ecore.EObject)
     */
    @Override
    public EObject getContainer(EObject obj)
    {
	// Only the catalog-level OraclePackage type is accepted; any other object makes the cast throw
	// ClassCastException.
	OraclePackage oraP = (OraclePackage) obj;
	return oraP.getSchema();
    }

    /* (non-Javadoc)
     * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainmentFeature(org.eclipse.emf.ecore.EObject)
     */
    @Override
    public EStructuralFeature getContainmentFeature(EObject obj)
    {
	// Written with its full package path because the simple name OraclePackage is already taken by
	// the imported catalog class.
	return oracle.eclipse.tools.database.modelbase.db.OraclePackage.eINSTANCE.getOraPackage_Body();
    }

    /* (non-Javadoc)
     * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getGroupId(org.eclipse.emf.ecore.EObject)
     */
    @Override
    public String getGroupId(EObject obj)
    {
	return OracleGroupID.ORACLE_PACAKGE;
    }

}
