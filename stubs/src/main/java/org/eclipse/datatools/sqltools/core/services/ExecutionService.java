/*
 * Stand-in for DTP SQL tools' execution service, which is not served. Written from this
 * plug-in's callers: makes the job that runs a routine call for the routine launcher; the generic
 * service runs a function call as a plain statement and shows what it returns.
 */
package org.eclipse.datatools.sqltools.core.services;

import java.sql.Connection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.editor.core.connection.IConnectionTracker;
import org.eclipse.datatools.sqltools.sqleditor.result.SimpleSQLResultRunnable;
import org.eclipse.debug.core.ILaunchConfiguration;

public class ExecutionService
{
	/** A job that calls the function sql names (with its arguments) on con and shows the result. */
	public Job createFunctionRunnable(Connection con, String sql, boolean closeCon, IConnectionTracker tracker,
			IProgressMonitor parentMonitor, DatabaseIdentifier databaseIdentifier, ILaunchConfiguration configuration)
	{
		return new SimpleSQLResultRunnable(con, sql, closeCon, tracker, parentMonitor, databaseIdentifier,
				configuration);
	}
}
