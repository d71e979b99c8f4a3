/*
 * Stand-in for DTP SQL tools' base control connection, which is not served. Written from this
 * plug-in's callers: keeps a reusable JDBC connection from the database's connection service,
 * runs DDL on it, and makes each routine's item once (createDBItem, database specific) and keeps
 * it until disconnect.
 */
package org.eclipse.datatools.sqltools.internal.core;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.IControlConnection;
import org.eclipse.datatools.sqltools.core.IControlConnectionManager;
import org.eclipse.datatools.sqltools.core.ProcIdentifier;
import org.eclipse.datatools.sqltools.core.SQLToolsFacade;
import org.eclipse.datatools.sqltools.core.dbitem.IDBItem;
import org.eclipse.datatools.sqltools.core.services.ConnectionService;

public abstract class AbstractControlConnection implements IControlConnection
{
	protected IControlConnectionManager _manager;

	protected DatabaseIdentifier _databaseIdentifier;

	private final Map<ProcIdentifier, IDBItem> items = new HashMap<ProcIdentifier, IDBItem>();

	private Connection connection;

	public AbstractControlConnection(IControlConnectionManager manager, DatabaseIdentifier databaseIdentifier)
	{
		_manager = manager;
		_databaseIdentifier = databaseIdentifier;
	}

	public DatabaseIdentifier getDatabaseIdentifier()
	{
		return _databaseIdentifier;
	}

	public synchronized Connection getReusableConnection() throws SQLException
	{
		if (connection == null || connection.isClosed())
		{
			connection = connectionService().createConnection(_databaseIdentifier, true);
			if (connection == null)
			{
				throw new SQLException("Cannot connect to " + _databaseIdentifier);
			}
		}
		return connection;
	}

	public void executeDDL(String[] sqls) throws SQLException
	{
		Statement stmt = getReusableConnection().createStatement();
		try
		{
			for (String sql : sqls)
			{
				stmt.execute(sql);
			}
		}
		finally
		{
			stmt.close();
		}
	}

	public synchronized IDBItem getDBItem(ProcIdentifier proc)
	{
		IDBItem item = items.get(proc);
		if (item == null)
		{
			item = createDBItem(proc);
			if (item != null)
			{
				items.put(proc, item);
			}
		}
		return item;
	}

	public abstract IDBItem createDBItem(ProcIdentifier proc);

	public abstract String getProcSource(ProcIdentifier proc) throws SQLException;

	public abstract void saveRoutine(ProcIdentifier proc, String code) throws SQLException;

	/** Called by disconnect before the connection closes. */
	protected abstract void aboutToDisconnect();

	public synchronized void disconnect()
	{
		aboutToDisconnect();
		items.clear();
		if (connection != null)
		{
			ConnectionService service = connectionService();
			service.closeConnection(connection, service.getConnectionId(connection), _databaseIdentifier);
			connection = null;
		}
		_manager.removeControlConnection(_databaseIdentifier);
	}

	private ConnectionService connectionService()
	{
		return SQLToolsFacade.getConfiguration(null, _databaseIdentifier).getConnectionService();
	}
}
