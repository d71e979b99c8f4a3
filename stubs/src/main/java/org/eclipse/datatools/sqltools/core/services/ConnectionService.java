/*
 * Stand-in for DTP SQL tools' connection service, which is not served. Written from this
 * plug-in's callers: makes JDBC connections from the connection profile a database identifier
 * names (its "java.sql.Connection" factory), numbers them, and closes them by that number. The
 * generic service makes no control connection; a database's own service does.
 */
package org.eclipse.datatools.sqltools.core.services;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.IControlConnection;

public class ConnectionService
{
	public static final String JDBC_CONNECTION = "java.sql.Connection";

	private final Map<Connection, Integer> ids = new HashMap<Connection, Integer>();

	private final Map<Integer, IConnection> connections = new HashMap<Integer, IConnection>();

	private int nextId = 1;

	/**
	 * A JDBC connection to the database: one of its own when newConnection is true, else the
	 * profile's open connection if it has one. Null when the profile is unknown or can't connect.
	 */
	public Connection createConnection(DatabaseIdentifier databaseIdentifier, boolean newConnection)
	{
		IConnectionProfile profile = ProfileManager.getInstance().getProfileByName(
				databaseIdentifier.getProfileName());
		if (profile == null)
		{
			return null;
		}
		if (!newConnection)
		{
			IManagedConnection managed = profile.getManagedConnection(JDBC_CONNECTION);
			if (managed != null && managed.isConnected() && managed.getConnection() != null)
			{
				return (Connection) managed.getConnection().getRawConnection();
			}
		}
		IConnection connection = profile.createConnection(JDBC_CONNECTION);
		if (connection == null || !(connection.getRawConnection() instanceof Connection))
		{
			Throwable e = connection == null ? null : connection.getConnectException();
			Logger.getLogger(getClass().getName()).log(Level.SEVERE, "no connection for " + databaseIdentifier, e);
			return null;
		}
		Connection jdbc = (Connection) connection.getRawConnection();
		synchronized (ids)
		{
			ids.put(jdbc, nextId);
			connections.put(nextId, connection);
			nextId++;
		}
		return jdbc;
	}

	/** The number createConnection gave the connection, 0 for one it didn't make. */
	public int getConnectionId(Connection connection)
	{
		synchronized (ids)
		{
			Integer id = ids.get(connection);
			return id == null ? 0 : id;
		}
	}

	/** Closes a connection createConnection made; the profile's open connection stays open. */
	public void closeConnection(Connection connection, int connectionId, DatabaseIdentifier databaseIdentifier)
	{
		IConnection made;
		synchronized (ids)
		{
			made = connections.remove(connectionId);
			if (made != null)
			{
				ids.remove(connection);
			}
		}
		if (made != null)
		{
			made.close();
		}
	}

	public IControlConnection createControlConnection(DatabaseIdentifier databaseIdentifier)
	{
		return null;
	}
}
