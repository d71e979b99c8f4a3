package oracle.eclipse.tools.database.modelbase.db;

import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;

/**
 * A representation of the model object '<em><b>User Defined Function</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.OraUserDefinedFunction#getPackageBody <em>Package Body</em>}</li>
 * </ul>
 */
public interface OraUserDefinedFunction extends UserDefinedFunction {
	/**
	 * Returns the value of the '<em><b>Package Body</b></em>' container reference.
	 * @return the value of the '<em>Package Body</em>' container reference.
	 * @see #setPackageBody(PackageBody)
	 */
	PackageBody getPackageBody();

	/**
	 * Sets the value of the '{@link oracle.eclipse.tools.database.modelbase.db.OraUserDefinedFunction#getPackageBody <em>Package Body</em>}' container reference.
	 * @param value the new value of the '<em>Package Body</em>' container reference.
	 * @see #getPackageBody()
	 */
	void setPackageBody(PackageBody value);

} // OraUserDefinedFunction
