/*
 * A function declared in a package specification or body.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import oracle.eclipse.tools.database.modelbase.db.OraPackageFunc;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;

import org.eclipse.emf.ecore.EClass;

public class OraclePackageFunc extends OraclePackageObject implements OraPackageFunc {

	private static final long serialVersionUID = 6920193497815286641L;

	/**
	 * Type is PACKAGE OBJECT or PACKAGE BODY OBJECT.
	 */
	public OraclePackageFunc(String name, String type, String packageName) {
		super(name, type, packageName);
	}

	/**
	 * Makes EMF reflection report the function metaclass instead of the superclass's.
	 */
	@Override
	protected EClass eStaticClass() {
		return OraclePackage.Literals.ORA_PACKAGE_FUNC;
	}
}
