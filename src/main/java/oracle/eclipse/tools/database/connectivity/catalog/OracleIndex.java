/*
 * An index of an Oracle table, built by OracleTable.loadIndexes from ALL_INDEXES and
 * ALL_IND_COLUMNS; connection and database come from its schema.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;

import oracle.eclipse.tools.database.modelbase.db.impl.OraIndexImpl;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class OracleIndex extends OraIndexImpl implements ICatalogObject {

	private static final long serialVersionUID = -1526388279385420371L;

	public OracleIndex() {
		super();
	}

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return ((OracleDatabase) database).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}
}
