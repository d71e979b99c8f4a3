/*
 * Execution service of the Oracle configuration: a stored function is run by an
 * OracleFunctionRunnable, which calls it as "{CALL ? := <function call>}" and shows the value it
 * returns.
 */
package oracle.eclipse.tools.database.sqltools.core.services;

import java.sql.Connection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.services.ExecutionService;
import org.eclipse.datatools.sqltools.editor.core.connection.IConnectionTracker;
import org.eclipse.debug.core.ILaunchConfiguration;

public class OracleExecutionService extends ExecutionService
{
  public Job createFunctionRunnable(Connection con, String sql,
      boolean closeCon, IConnectionTracker tracker,
      IProgressMonitor parentMonitor, DatabaseIdentifier databaseIdentifier,
      ILaunchConfiguration configuration)
  {
    return new OracleFunctionRunnable(con, sql, closeCon, tracker,
        parentMonitor, databaseIdentifier, configuration);
  }
}
