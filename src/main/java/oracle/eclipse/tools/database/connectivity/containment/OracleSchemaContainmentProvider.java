/*
 * Extends the inherited list of a schema's children with five more kinds of object: database
 * links, directories, materialized views, packages and synonyms.
 */
package oracle.eclipse.tools.database.connectivity.containment;

import java.util.Collection;

import oracle.eclipse.tools.database.connectivity.catalog.OracleSchema;

import org.eclipse.datatools.connectivity.sqm.internal.core.containment.SchemaContainmentProvider;
import org.eclipse.emf.ecore.EObject;

public class OracleSchemaContainmentProvider extends SchemaContainmentProvider{

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.internal.core.containment.SchemaContainmentProvider#getContainedElements(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public Collection getContainedElements(EObject obj) {
		// The collection from the superclass is added to in place and returned, so it must be
		// modifiable. The extra items follow the inherited ones in the order shown.
		Collection children = super.getContainedElements(obj);
		// The argument must be an OracleSchema; a plain schema makes the cast throw
		// ClassCastException.
		OracleSchema schema = (OracleSchema)obj;
		children.addAll(schema.getDatabaseLinks());
		children.addAll(schema.getDirectories());
		children.addAll(schema.getMaterializedViews());
		children.addAll(schema.getPackages());
		children.addAll(schema.getSynonyms());
		return children;
	}
}
