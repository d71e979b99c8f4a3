package oracle.eclipse.tools.database.modelbase.db;

import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * A representation of the model object '<em><b>Materialized View</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.MaterializedView#getViewTable <em>View Table</em>}</li>
 * </ul>
 */
public interface MaterializedView extends ViewTable {
	/**
	 * Returns the value of the '<em><b>View Table</b></em>' reference.
	 * @return the value of the '<em>View Table</em>' reference.
	 * @see #setViewTable(ViewTable)
	 */
	ViewTable getViewTable();

	/**
	 * Sets the value of the '{@link oracle.eclipse.tools.database.modelbase.db.MaterializedView#getViewTable <em>View Table</em>}' reference.
	 * @param value the new value of the '<em>View Table</em>' reference.
	 * @see #getViewTable()
	 */
	void setViewTable(ViewTable value);

} // MaterializedView
