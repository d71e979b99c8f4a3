package oracle.eclipse.tools.database.modelbase.db;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Package Specification</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.PackageSpecification#getDeclarations <em>Declarations</em>}</li>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.PackageSpecification#getPackage <em>Package</em>}</li>
 * </ul>
 */
public interface PackageSpecification extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Declarations</b></em>' containment reference list.
	 * @return the value of the '<em>Declarations</em>' containment reference list.
	 */
	EList getDeclarations();

	/**
	 * Returns the value of the '<em><b>Package</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link oracle.eclipse.tools.database.modelbase.db.OraPackage#getSpecification <em>Specification</em>}'.
	 * @return the value of the '<em>Package</em>' container reference.
	 * @see #setPackage(OraPackage)
	 */
	OraPackage getPackage();

	/**
	 * Sets the value of the '{@link oracle.eclipse.tools.database.modelbase.db.PackageSpecification#getPackage <em>Package</em>}' container reference.
	 * @param value the new value of the '<em>Package</em>' container reference.
	 * @see #getPackage()
	 */
	void setPackage(OraPackage value);

} // PackageSpecification
