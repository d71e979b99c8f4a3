/*
 * Connection service of the Oracle configuration: JDBC connections come from the generic DTP
 * service; the control connection, through which the routine editor reaches Oracle routines,
 * packages and triggers, is an OracleControlConnection.
 */
package oracle.eclipse.tools.database.sqltools.core.services;

import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.IControlConnection;
import org.eclipse.datatools.sqltools.core.SQLToolsFacade;
import org.eclipse.datatools.sqltools.core.services.ConnectionService;

public class OracleConnectionService extends ConnectionService
{
  public IControlConnection createControlConnection(
      DatabaseIdentifier databaseIdentifier)
  {
    return new OracleControlConnection(SQLToolsFacade
        .getControlConnectionManager(), databaseIdentifier);
  }
}
