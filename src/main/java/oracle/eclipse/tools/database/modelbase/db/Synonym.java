package oracle.eclipse.tools.database.modelbase.db;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>Synonym</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.Synonym#getSchema <em>Schema</em>}</li>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.Synonym#getTableOwner <em>Table Owner</em>}</li>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.Synonym#getTableName <em>Table Name</em>}</li>
 * </ul>
 */
public interface Synonym extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Schema</b></em>' container reference.
	 * @return the value of the '<em>Schema</em>' container reference.
	 * @see #setSchema(OraSchema)
	 */
	OraSchema getSchema();

	/**
	 * Sets the value of the '{@link oracle.eclipse.tools.database.modelbase.db.Synonym#getSchema <em>Schema</em>}' container reference.
	 * @param value the new value of the '<em>Schema</em>' container reference.
	 * @see #getSchema()
	 */
	void setSchema(OraSchema value);

	/**
	 * Returns the value of the '<em><b>Table Owner</b></em>' attribute.
	 * @return the value of the '<em>Table Owner</em>' attribute.
	 * @see #setTableOwner(String)
	 */
	String getTableOwner();

	/**
	 * Sets the value of the '{@link oracle.eclipse.tools.database.modelbase.db.Synonym#getTableOwner <em>Table Owner</em>}' attribute.
	 * @param value the new value of the '<em>Table Owner</em>' attribute.
	 * @see #getTableOwner()
	 */
	void setTableOwner(String value);

	/**
	 * Returns the value of the '<em><b>Table Name</b></em>' attribute.
	 * @return the value of the '<em>Table Name</em>' attribute.
	 * @see #setTableName(String)
	 */
	String getTableName();

	/**
	 * Sets the value of the '{@link oracle.eclipse.tools.database.modelbase.db.Synonym#getTableName <em>Table Name</em>}' attribute.
	 * @param value the new value of the '<em>Table Name</em>' attribute.
	 * @see #getTableName()
	 */
	void setTableName(String value);

} // Synonym
