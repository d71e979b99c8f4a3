package oracle.eclipse.tools.database.modelbase.db;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>Link</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.DatabaseLink#getLinkName <em>Link Name</em>}</li>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.DatabaseLink#getUserName <em>User Name</em>}</li>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.DatabaseLink#getHost <em>Host</em>}</li>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.DatabaseLink#getSchema <em>Schema</em>}</li>
 * </ul>
 */
public interface DatabaseLink extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Link Name</b></em>' attribute.
	 * @return the value of the '<em>Link Name</em>' attribute.
	 * @see #setLinkName(String)
	 */
	String getLinkName();

	/**
	 * Sets the value of the '{@link oracle.eclipse.tools.database.modelbase.db.DatabaseLink#getLinkName <em>Link Name</em>}' attribute.
	 * @param value the new value of the '<em>Link Name</em>' attribute.
	 * @see #getLinkName()
	 */
	void setLinkName(String value);

	/**
	 * Returns the value of the '<em><b>User Name</b></em>' attribute.
	 * @return the value of the '<em>User Name</em>' attribute.
	 * @see #setUserName(String)
	 */
	String getUserName();

	/**
	 * Sets the value of the '{@link oracle.eclipse.tools.database.modelbase.db.DatabaseLink#getUserName <em>User Name</em>}' attribute.
	 * @param value the new value of the '<em>User Name</em>' attribute.
	 * @see #getUserName()
	 */
	void setUserName(String value);

	/**
	 * Returns the value of the '<em><b>Host</b></em>' attribute.
	 * @return the value of the '<em>Host</em>' attribute.
	 * @see #setHost(String)
	 */
	String getHost();

	/**
	 * Sets the value of the '{@link oracle.eclipse.tools.database.modelbase.db.DatabaseLink#getHost <em>Host</em>}' attribute.
	 * @param value the new value of the '<em>Host</em>' attribute.
	 * @see #getHost()
	 */
	void setHost(String value);

	/**
	 * Returns the value of the '<em><b>Schema</b></em>' container reference.
	 * @return the value of the '<em>Schema</em>' container reference.
	 * @see #setSchema(OraSchema)
	 */
	OraSchema getSchema();

	/**
	 * Sets the value of the '{@link oracle.eclipse.tools.database.modelbase.db.DatabaseLink#getSchema <em>Schema</em>}' container reference.
	 * @param value the new value of the '<em>Schema</em>' container reference.
	 * @see #getSchema()
	 */
	void setSchema(OraSchema value);

} // DatabaseLink
