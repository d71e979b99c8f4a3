package oracle.eclipse.tools.database.modelbase.db;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>Package Object</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.OraPackageObj#getSchema <em>Schema</em>}</li>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.OraPackageObj#getType <em>Type</em>}</li>
 * </ul>
 */
public interface OraPackageObj extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Schema</b></em>' container reference.
	 * @return the value of the '<em>Schema</em>' container reference.
	 * @see #setSchema(OraSchema)
	 */
	OraSchema getSchema();

	/**
	 * Sets the value of the '{@link oracle.eclipse.tools.database.modelbase.db.OraPackageObj#getSchema <em>Schema</em>}' container reference.
	 * @param value the new value of the '<em>Schema</em>' container reference.
	 * @see #getSchema()
	 */
	void setSchema(OraSchema value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see #setType(String)
	 */
	String getType();

	/**
	 * Sets the value of the '{@link oracle.eclipse.tools.database.modelbase.db.OraPackageObj#getType <em>Type</em>}' attribute.
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see #getType()
	 */
	void setType(String value);

} // OraPackageObj
