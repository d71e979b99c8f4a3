/*
 * A database link of an Oracle schema, read from ALL_DB_LINKS by the schema together with its
 * owner and creation time; adding it to the schema's list sets its schema.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;

import oracle.eclipse.tools.database.connectivity.actions.IOracleDropableObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObjectAction;
import oracle.eclipse.tools.database.modelbase.db.impl.DatabaseLinkImpl;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class OracleDatabaseLink extends DatabaseLinkImpl implements
		ICatalogObject, OracleObject, OracleObjectAction, IOracleDropableObject {

	/**
	 * Fixed stream id for Java serialisation.
	 */
	private static final long serialVersionUID = -6290917604538514527L;
	/**
	 * Object id and status, set by the schema from the dictionary.
	 */
	private String id;
	private String status;
	private String owner;
	/**
	 * Creation time, kept as the text read from the dictionary.
	 */
	private String created;
	/**
	 * Matches OBJECT_TYPE in ALL_OBJECTS; getOracleType returns it.
	 */
	public static final String TYPE = "DATABASE LINK"; //$NON-NLS-1$

	public OracleDatabaseLink() {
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

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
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
		// Hands the reload of this object to DTP's RefreshManager.
		RefreshManager.getInstance().referesh(this);
	}

	/**
	 * The cast holds because OracleCatalogProvider's root is an OracleDatabase; any other root
	 * throws ClassCastException.
	 */
	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return ((OracleDatabase) database).getConnection();
	}

	/**
	 * Works only after the link has been added to a schema, which sets getSchema.
	 */
	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}
}
