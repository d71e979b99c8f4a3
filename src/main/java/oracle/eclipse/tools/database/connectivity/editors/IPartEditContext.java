/*
 * Declares what an editing context exposes: its editor part, its ViewProperties, the
 * DatabaseObject being edited and the OracleDdlBuilder for producing statements.
 */
package oracle.eclipse.tools.database.connectivity.editors;

import oracle.eclipse.tools.database.connectivity.db.DatabaseObject;
import oracle.eclipse.tools.database.connectivity.ddl.OracleDdlBuilder;

import org.eclipse.ui.part.EditorPart;

public interface IPartEditContext{

	public EditorPart getEditor();

	public ViewProperties getViewProperties();

	public DatabaseObject getDatabaseObject();

	public OracleDdlBuilder getDDLStatementBuilder(); 
	
}
