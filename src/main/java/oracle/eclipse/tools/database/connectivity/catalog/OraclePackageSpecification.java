/*
 * Represents the specification of a package as a child of its OraclePackage. The specification is
 * the package's own dictionary object (type PACKAGE), so id and status are the package's. Owner,
 * catalog database and connection are resolved through the owning package's schema.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;

import oracle.eclipse.tools.database.connectivity.actions.IOracleDropableObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.modelbase.db.impl.PackageSpecificationImpl;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class OraclePackageSpecification extends PackageSpecificationImpl implements
		OracleObject, ICatalogObject, IOracleDropableObject {

	private OraclePackage oraclePackage;

	public OraclePackageSpecification(OraclePackage oraclePackage) {
		this.oraclePackage = oraclePackage;
	}

	public OraclePackage getOraclePackage() {
		return oraclePackage;
	}

	public String getOracleType() {
		return OraclePackage.TYPE;
	}

	public String getOwner() {
		return getOraclePackage().getSchema().getName();
	}

	public String getId() {
		return getOraclePackage().getId();
	}

	public void setId(String id) {
		getOraclePackage().setId(id);
	}

	public String getStatus() {
		return getOraclePackage().getStatus();
	}

	public void setStatus(String status) {
		getOraclePackage().setStatus(status);
	}

	/**
	 * Does nothing; the declarations are rebuilt by the owning package's loadSpecification after
	 * that package is refreshed.
	 */
	public void refresh() {}

	public Database getCatalogDatabase() {
		return getOraclePackage().getSchema().getDatabase();
	}

	public Connection getConnection() {
		Database catalogDatabase = getCatalogDatabase();
		return ((OracleDatabase) catalogDatabase).getConnection();
	}
}
