/*
 * A directory object, read from ALL_DIRECTORIES by the schema with its owner; adding it to the
 * schema's list sets its schema.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;

import oracle.eclipse.tools.database.connectivity.actions.IOracleDropableObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObjectAction;
import oracle.eclipse.tools.database.modelbase.db.impl.DirectoryImpl;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class OracleDirectory extends DirectoryImpl implements ICatalogObject,
		OracleObject, OracleObjectAction, IOracleDropableObject {

	/**
	 * Fixed stream id for Java serialisation.
	 */
	private static final long serialVersionUID = 1783395237862214561L;
	/**
	 * Object id and status from the dictionary, set when the schema loads the directory.
	 */
	private String id;
	private String status;
	/**
	 * Owner as read from ALL_DIRECTORIES, stored rather than taken from the schema.
	 */
	private String owner;
	/**
	 * OBJECT_TYPE value for directories.
	 */
	public static final String TYPE = "DIRECTORY"; //$NON-NLS-1$

	public OracleDirectory() {
		super();
	}

	public String getOracleType() {
		return TYPE;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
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

	public void refresh() {
		// Refresh is passed on to DTP's RefreshManager.
		RefreshManager.getInstance().referesh(this);
	}

	/**
	 * The database root is cast to OracleDatabase to reach its JDBC connection.
	 */
	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return ((OracleDatabase) database).getConnection();
	}

	/**
	 * Needs the directory to be in a schema's list first; otherwise getSchema is null.
	 */
	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}
}
