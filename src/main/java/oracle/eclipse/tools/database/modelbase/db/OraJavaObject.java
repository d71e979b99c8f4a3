package oracle.eclipse.tools.database.modelbase.db;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>Java Object</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.OraJavaObject#getShortName <em>Short Name</em>}</li>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.OraJavaObject#getSchema <em>Schema</em>}</li>
 * </ul>
 */
public interface OraJavaObject extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Short Name</b></em>' attribute.
	 * @return the value of the '<em>Short Name</em>' attribute.
	 * @see #setShortName(String)
	 */
	String getShortName();

	/**
	 * Sets the value of the '{@link oracle.eclipse.tools.database.modelbase.db.OraJavaObject#getShortName <em>Short Name</em>}' attribute.
	 * @param value the new value of the '<em>Short Name</em>' attribute.
	 * @see #getShortName()
	 */
	void setShortName(String value);

	/**
	 * Returns the value of the '<em><b>Schema</b></em>' container reference.
	 * @return the value of the '<em>Schema</em>' container reference.
	 * @see #setSchema(OraSchema)
	 */
	OraSchema getSchema();

	/**
	 * Sets the value of the '{@link oracle.eclipse.tools.database.modelbase.db.OraJavaObject#getSchema <em>Schema</em>}' container reference.
	 * @param value the new value of the '<em>Schema</em>' container reference.
	 * @see #getSchema()
	 */
	void setSchema(OraSchema value);

} // OraJavaObject
