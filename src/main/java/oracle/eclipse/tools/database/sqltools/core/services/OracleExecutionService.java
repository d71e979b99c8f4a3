/*
 * Execution service of the Oracle configuration: a stored function is run by an
 * OracleFunctionRunnable, which calls it as "{CALL ? := <function call>}" and shows the value it
 * returns. The routine launcher puts getDirectInvocationPrefix before the function's name and
 * arguments to make that call, so a function gets none.
 */
package oracle.eclipse.tools.database.sqltools.core.services;

import java.sql.Connection;
import java.util.HashMap;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.ProcIdentifier;
import org.eclipse.datatools.sqltools.core.services.ExecutionService;
import org.eclipse.datatools.sqltools.editor.core.connection.IConnectionTracker;
import org.eclipse.debug.core.ILaunchConfiguration;

public class OracleExecutionService extends ExecutionService
{
  public Runnable createFunctionRunnable(Connection con, String sql,
      boolean closeCon, IConnectionTracker tracker,
      IProgressMonitor parentMonitor, DatabaseIdentifier databaseIdentifier,
      ILaunchConfiguration configuration, HashMap addInfo)
  {
    return new OracleFunctionRunnable(con, sql, closeCon, tracker,
        parentMonitor, databaseIdentifier, configuration);
  }

  public String getDirectInvocationPrefix(int type)
  {
    if(type == ProcIdentifier.TYPE_UDF)
    {
      return "";
    }
    return super.getDirectInvocationPrefix(type);
  }
}
