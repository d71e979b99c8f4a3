/*
 * Plugs Oracle support into the DTP SQL tools. recognize decides which databases this
 * configuration serves, and the getters return Oracle implementations of the connection,
 * execution, SQL and helper services. Each service is created on first request and the same
 * instance is returned afterwards, so all callers of one configuration object share its services.
 */
package oracle.eclipse.tools.database.sqltools;

import oracle.eclipse.tools.database.sqltools.core.services.OracleConnectionService;
import oracle.eclipse.tools.database.sqltools.core.services.OracleExecutionService;
import oracle.eclipse.tools.database.sqltools.core.services.OracleHelper;
import oracle.eclipse.tools.database.sqltools.core.services.OracleSQLService;

import org.eclipse.datatools.sqltools.core.DBHelper;
import org.eclipse.datatools.sqltools.core.SQLDevToolsConfiguration;
import org.eclipse.datatools.sqltools.core.services.ConnectionService;
import org.eclipse.datatools.sqltools.core.services.ExecutionService;
import org.eclipse.datatools.sqltools.core.services.SQLService;

/**
 * SQL development tools configuration for Oracle databases.
 */
public class OracleSQLDevToolsConfiguration extends SQLDevToolsConfiguration {

	private ConnectionService connectionService = null;

	private DBHelper dBHelper = null;

	private ExecutionService executionService = null;

	private SQLService sQLService = null;

	public ConnectionService getConnectionService() {
		if (connectionService == null) {
			connectionService = new OracleConnectionService();
		}
		return connectionService;
	}

	public DBHelper getDBHelper() {
		if (dBHelper == null) {
			dBHelper = new OracleHelper();
		}
		return dBHelper;
	}

	public ExecutionService getExecutionService() {
		if (executionService == null) {
			executionService = new OracleExecutionService();
		}
		return executionService;
	}

	public boolean recognize(String product, String version) {
		if (product.startsWith("Oracle")	
				&& (version.startsWith("10") 
						|| version.startsWith("11") || version.startsWith("12"))) {
			return true;
		}
		return false;
	}

	/**
	 * Connection profiles of this single type id are the ones tied to this configuration.
	 */
	public String[] getAssociatedConnectionProfileType() {
		return new String[] { "oracle.eclipse.tools.database.connectivity.db.connectionProfile"};
	}

	public SQLService getSQLService() {
		if (sQLService == null) {
			sQLService = new OracleSQLService();
		}
		return sQLService;
	}
}
