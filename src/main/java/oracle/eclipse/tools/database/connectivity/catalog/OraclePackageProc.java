/*
 * A procedure declared in a package specification or body.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import oracle.eclipse.tools.database.modelbase.db.OraPackageProc;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;

import org.eclipse.emf.ecore.EClass;

public class OraclePackageProc extends OraclePackageObject implements OraPackageProc {

	private static final long serialVersionUID = -3560734414683717624L;

	/**
	 * Type is PACKAGE OBJECT or PACKAGE BODY OBJECT.
	 */
	public OraclePackageProc(String name, String type, String packageName) {
		super(name, type, packageName);
	}

	/**
	 * Makes EMF reflection report the procedure metaclass instead of the superclass's.
	 */
	@Override
	protected EClass eStaticClass() {
		return OraclePackage.Literals.ORA_PACKAGE_PROC;
	}
}
