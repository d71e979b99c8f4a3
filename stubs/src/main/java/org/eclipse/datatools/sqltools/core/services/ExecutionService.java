/*
 * Stand-in for DTP SQL tools' execution service, which is not served. Written from this
 * plug-in's callers and DTP's routine launcher: makes the job that runs a function call for the
 * launcher (the generic service runs the call as a plain statement and shows what it returns),
 * and gives the prefix that the launcher puts before a routine's name and arguments to call it
 * directly ("exec " for a procedure, "select " for a function).
 */
package org.eclipse.datatools.sqltools.core.services;

import java.sql.Connection;
import java.util.HashMap;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.ProcIdentifier;
import org.eclipse.datatools.sqltools.editor.core.connection.IConnectionTracker;
import org.eclipse.datatools.sqltools.sqleditor.result.SimpleSQLResultRunnable;
import org.eclipse.debug.core.ILaunchConfiguration;

public class ExecutionService
{
	/**
	 * A job that runs the function call sql (as the launcher makes it) on con and shows the result;
	 * addInfo holds options of the database's own, if any.
	 */
	public Runnable createFunctionRunnable(Connection con, String sql, boolean closeCon, IConnectionTracker tracker,
			IProgressMonitor parentMonitor, DatabaseIdentifier databaseIdentifier, ILaunchConfiguration configuration,
			HashMap addInfo)
	{
		return new SimpleSQLResultRunnable(con, sql, closeCon, tracker, parentMonitor, databaseIdentifier,
				configuration);
	}

	public String getDirectInvocationPrefix(int type)
	{
		switch (type)
		{
		case ProcIdentifier.TYPE_SP:
			return "exec ";
		case ProcIdentifier.TYPE_UDF:
			return "select ";
		default:
			return "";
		}
	}
}
