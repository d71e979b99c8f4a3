/*
 * A sequence of an Oracle schema in the catalog tree, loaded from ALL_OBJECTS by the schema. Its
 * DDL is built from ALL_SEQUENCES by SourceUtil; connection and database come from its schema.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;

import oracle.eclipse.tools.database.connectivity.actions.IOracleDropableObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObjectAction;
import oracle.eclipse.tools.database.modelbase.db.impl.OraSequenceImpl;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class OracleSequence extends OraSequenceImpl implements ICatalogObject,
		OracleObject, OracleObjectAction, IOracleDropableObject {

	/**
	 * Fixed stream id for Java serialisation.
	 */
	private static final long serialVersionUID = 2263913372406658934L;
	/**
	 * Object id and status from ALL_OBJECTS, set by the schema as it loads the sequence.
	 */
	private String id;
	private String status;
	/**
	 * OBJECT_TYPE value for sequences.
	 */
	public static final String TYPE = "SEQUENCE"; //$NON-NLS-1$

	public OracleSequence() {
		super();
	}

	public String getOracleType() {
		return TYPE;
	}

	/**
	 * The owner is the schema's name, so it is available only once the sequence sits in a schema.
	 */
	public String getOwner() {
		return getSchema().getName();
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
		// Refresh is handed to DTP's RefreshManager.
		RefreshManager.getInstance().referesh(this);
	}

	public Connection getConnection() {
		// The cast assumes an OracleDatabase root, as OracleCatalogProvider creates.
		Database database = getCatalogDatabase();
		return ((OracleDatabase) database).getConnection();
	}

	/**
	 * Walks from the schema to its database; a sequence without a schema has none.
	 */
	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}
}
