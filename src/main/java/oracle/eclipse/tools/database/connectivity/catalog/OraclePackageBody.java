/*
 * Represents the body of a package as a child of its OraclePackage, holding the id and status that
 * the package passes in when creating it. Owner, catalog database and connection are all resolved
 * through the owning package's schema, so that package must have a schema set.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;

import oracle.eclipse.tools.database.connectivity.actions.IOracleDropableObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.modelbase.db.impl.PackageBodyImpl;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class OraclePackageBody extends PackageBodyImpl implements OracleObject,
		ICatalogObject, IOracleDropableObject {

	private String id;
	private String status;
	private OraclePackage oraclePackage;
	
	public OraclePackageBody(OraclePackage oraclePackage) {
		this.oraclePackage = oraclePackage;
	}
	
	public OraclePackage getOraclePackage() {
		return oraclePackage;
	}
	
	public String getOracleType() {
		return OraclePackage.PACKAGE_BODY_TYPE;
	}
	
	public String getOwner() {
		return getOraclePackage().getSchema().getName();
	}
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getStatus() {
		return status;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	/**
	 * Does nothing; the declarations are rebuilt by the owning package's loadBody after that
	 * package is refreshed.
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
