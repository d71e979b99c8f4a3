/*
 * Stand-in for DTP SQL tools' database configuration, which is not served. Written from this
 * plug-in's callers: a configuration serves, with its services, the database product and version
 * it is registered for (its DatabaseVendorDefinitionId, which the registry sets) and those it
 * recognizes. This base class is the generic configuration used for databases no registered
 * configuration serves.
 */
package org.eclipse.datatools.sqltools.core;

import org.eclipse.datatools.sqltools.core.services.ConnectionService;
import org.eclipse.datatools.sqltools.core.services.ExecutionService;
import org.eclipse.datatools.sqltools.core.services.SQLService;

public class SQLDevToolsConfiguration
{
	private ConnectionService connectionService;

	private ExecutionService executionService;

	private SQLService sqlService;

	private DBHelper dbHelper;

	private DatabaseVendorDefinitionId databaseVendorDefinitionId;

	public DatabaseVendorDefinitionId getDatabaseVendorDefinitionId()
	{
		return databaseVendorDefinitionId;
	}

	public void setDatabaseVendorDefinitionId(DatabaseVendorDefinitionId databaseVendorDefinitionId)
	{
		this.databaseVendorDefinitionId = databaseVendorDefinitionId;
	}

	public synchronized ConnectionService getConnectionService()
	{
		if (connectionService == null)
		{
			connectionService = new ConnectionService();
		}
		return connectionService;
	}

	public synchronized ExecutionService getExecutionService()
	{
		if (executionService == null)
		{
			executionService = new ExecutionService();
		}
		return executionService;
	}

	public synchronized SQLService getSQLService()
	{
		if (sqlService == null)
		{
			sqlService = new SQLService();
		}
		return sqlService;
	}

	public synchronized DBHelper getDBHelper()
	{
		if (dbHelper == null)
		{
			dbHelper = new DBHelper();
		}
		return dbHelper;
	}

	/** Whether this configuration serves the database product in the version given. */
	public boolean recognize(String product, String version)
	{
		return false;
	}

	/** Ids of the connection profile types whose databases this configuration serves. */
	public String[] getAssociatedConnectionProfileType()
	{
		return new String[0];
	}
}
