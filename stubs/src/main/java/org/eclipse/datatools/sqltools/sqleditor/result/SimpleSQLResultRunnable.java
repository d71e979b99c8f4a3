/*
 * Stand-in for DTP SQL tools' statement job, which is not served. Written from this plug-in's
 * callers: a job that prepares a statement on a connection, runs the SQL, shows its result sets
 * and update counts (or its error) in the results view, then closes the statement and, when
 * asked, the connection (through the connection service that made it). Subclasses change how the
 * statement is prepared, run and reported. As every ResultSupportRunnable, it runs as a scheduled
 * job or, through run(), on the caller's thread.
 */
package org.eclipse.datatools.sqltools.sqleditor.result;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.SQLToolsFacade;
import org.eclipse.datatools.sqltools.core.services.ConnectionService;
import org.eclipse.datatools.sqltools.editor.core.connection.IConnectionTracker;
import org.eclipse.datatools.sqltools.editor.core.result.ResultSupportRunnable;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.debug.core.ILaunchConfiguration;

public class SimpleSQLResultRunnable extends ResultSupportRunnable
{
	protected String _sql;

	protected Statement _stmt;

	protected ILaunchConfiguration _configuration;

	protected ResultsViewAPI resultsViewAPI = ResultsViewAPI.getInstance();

	private final Connection connection;

	private final boolean closeCon;

	private OperationCommand operationCommand;

	private IProgressMonitor monitor;

	public SimpleSQLResultRunnable(Connection con, String sql, boolean closeCon, IConnectionTracker tracker,
			IProgressMonitor parentMonitor, DatabaseIdentifier databaseIdentifier, ILaunchConfiguration configuration)
	{
		super(sql, parentMonitor, databaseIdentifier);
		this.connection = con;
		this._sql = sql;
		this.closeCon = closeCon;
		this._configuration = configuration;
		this.operationCommand = new OperationCommand(sql, databaseIdentifier == null ? null : databaseIdentifier
				.getProfileName());
	}

	protected IStatus run(IProgressMonitor monitor)
	{
		this.monitor = monitor;
		resultsViewAPI.createNewInstance(operationCommand);
		resultsViewAPI.updateStatus(operationCommand, OperationCommand.STATUS_RUNNING);
		Statement prepared = null;
		try
		{
			prepared = prepareStatement(connection);
			_stmt = prepared;
			handleSuccess(runStatement(prepared));
		}
		catch (SQLException e)
		{
			resultsViewAPI.appendStatusMessage(operationCommand, e.getMessage());
			resultsViewAPI.updateStatus(operationCommand, OperationCommand.STATUS_FAILED);
		}
		finally
		{
			close(prepared);
			if (_stmt != prepared)
			{
				close(_stmt);
			}
			if (closeCon)
			{
				closeConnection();
			}
		}
		return Status.OK_STATUS;
	}

	/** Closes the connection through the service that made it, else directly. */
	private void closeConnection()
	{
		ConnectionService service = SQLToolsFacade.getConfiguration(null, _databaseIdentifier).getConnectionService();
		int id = service.getConnectionId(connection);
		try
		{
			if (id != 0)
			{
				service.closeConnection(connection, id, _databaseIdentifier);
			}
			else
			{
				connection.close();
			}
		}
		catch (SQLException e)
		{
			resultsViewAPI.appendStatusMessage(operationCommand, e.getMessage());
		}
	}

	private void close(Statement stmt)
	{
		try
		{
			if (stmt != null)
			{
				stmt.close();
			}
		}
		catch (SQLException e)
		{
			resultsViewAPI.appendStatusMessage(operationCommand, e.getMessage());
		}
	}

	protected Statement prepareStatement(Connection connection) throws SQLException
	{
		return connection.createStatement();
	}

	/** Runs the SQL; true when its first result is a result set. */
	protected boolean runStatement(Statement stmt) throws SQLException
	{
		return stmt.execute(_sql);
	}

	/** Shows every result of the statement run; false when that fails. */
	protected boolean handleSuccess(boolean moreResult)
	{
		try
		{
			while (true)
			{
				if (moreResult)
				{
					resultsViewAPI.appendResultSet(operationCommand, _stmt.getResultSet());
				}
				else
				{
					int count = _stmt.getUpdateCount();
					if (count < 0)
					{
						break;
					}
					resultsViewAPI.appendStatusMessage(operationCommand, count + " row(s) affected");
				}
				moreResult = _stmt.getMoreResults();
			}
		}
		catch (SQLException e)
		{
			resultsViewAPI.appendStatusMessage(operationCommand, e.getMessage());
			resultsViewAPI.updateStatus(operationCommand, OperationCommand.STATUS_FAILED);
			return false;
		}
		resultsViewAPI.updateStatus(operationCommand, OperationCommand.STATUS_SUCCEEDED);
		return true;
	}

	public Connection getConnection()
	{
		return connection;
	}

	/** True once the connection the job runs on is closed. */
	public boolean isTerminated()
	{
		try
		{
			return connection.isClosed();
		}
		catch (SQLException e)
		{
			return true;
		}
	}

	public boolean isCanceled()
	{
		return (monitor != null && monitor.isCanceled()) || (_parentMonitor != null && _parentMonitor.isCanceled());
	}

	public OperationCommand getOperationCommand()
	{
		return operationCommand;
	}

	public DatabaseIdentifier getDatabaseIdentifier()
	{
		return _databaseIdentifier;
	}
}
