package oracle.eclipse.tools.database.modelbase.db;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>Package</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.OraPackage#getSchema <em>Schema</em>}</li>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.OraPackage#getBody <em>Body</em>}</li>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.OraPackage#getSpecification <em>Specification</em>}</li>
 * </ul>
 */
public interface OraPackage extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Schema</b></em>' container reference.
	 * @return the value of the '<em>Schema</em>' container reference.
	 * @see #setSchema(OraSchema)
	 */
	OraSchema getSchema();

	/**
	 * Sets the value of the '{@link oracle.eclipse.tools.database.modelbase.db.OraPackage#getSchema <em>Schema</em>}' container reference.
	 * @param value the new value of the '<em>Schema</em>' container reference.
	 * @see #getSchema()
	 */
	void setSchema(OraSchema value);

	/**
	 * Returns the value of the '<em><b>Body</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link oracle.eclipse.tools.database.modelbase.db.PackageBody#getPackage <em>Package</em>}'.
	 * @return the value of the '<em>Body</em>' containment reference.
	 * @see #setBody(PackageBody)
	 */
	PackageBody getBody();

	/**
	 * Sets the value of the '{@link oracle.eclipse.tools.database.modelbase.db.OraPackage#getBody <em>Body</em>}' containment reference.
	 * @param value the new value of the '<em>Body</em>' containment reference.
	 * @see #getBody()
	 */
	void setBody(PackageBody value);

	/**
	 * Returns the value of the '<em><b>Specification</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link oracle.eclipse.tools.database.modelbase.db.PackageSpecification#getPackage <em>Package</em>}'.
	 * @return the value of the '<em>Specification</em>' containment reference.
	 * @see #setSpecification(PackageSpecification)
	 */
	PackageSpecification getSpecification();

	/**
	 * Sets the value of the '{@link oracle.eclipse.tools.database.modelbase.db.OraPackage#getSpecification <em>Specification</em>}' containment reference.
	 * @param value the new value of the '<em>Specification</em>' containment reference.
	 * @see #getSpecification()
	 */
	void setSpecification(PackageSpecification value);

} // OraPackage
