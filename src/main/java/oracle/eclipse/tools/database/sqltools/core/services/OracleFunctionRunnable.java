/*
 * Runs a stored function as "{CALL ? := <sql>}" and shows its parameters and result in the results
 * view. prepareStatement must run first: it reads the procedure identifier from the launch
 * configuration and fills _pws with its parameter wrappers in order. runStatement builds the
 * callable statement, calls setInParameter and registers the VARCHAR return slot, then executes.
 * handleSuccess reads back the out values into the same wrappers and publishes them with the
 * success status. _pws and the inherited _stmt are the state these steps share.
 */
package oracle.eclipse.tools.database.sqltools.core.services;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.database.OraclePlugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.sqltools.core.DBHelper;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.ProcIdentifier;
import org.eclipse.datatools.sqltools.core.SQLToolsFacade;
import org.eclipse.datatools.sqltools.core.dbitem.ParameterDescriptor;
import org.eclipse.datatools.sqltools.editor.core.connection.IConnectionTracker;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.Parameter;
import org.eclipse.datatools.sqltools.routineeditor.launching.LaunchHelper;
import org.eclipse.datatools.sqltools.routineeditor.parameter.ParameterInOutWrapper;
import org.eclipse.datatools.sqltools.sql.util.SQLUtil;
import org.eclipse.datatools.sqltools.sqleditor.result.SimpleSQLResultRunnable;
import org.eclipse.debug.core.ILaunchConfiguration;

public class OracleFunctionRunnable extends SimpleSQLResultRunnable
{
  /**
   * Parameter wrappers in declaration order, filled by prepareStatement; they stay null if reading
   * the launch configuration threw.
   */
  protected ParameterInOutWrapper[] _pws;

  protected String                  _procName;

  public OracleFunctionRunnable(Connection con, String sql, boolean closeCon,
      IConnectionTracker tracker, IProgressMonitor parentMonitor,
      DatabaseIdentifier databaseIdentifier, ILaunchConfiguration configuration)
  {
    super(con, sql, closeCon, tracker, parentMonitor, databaseIdentifier,
        configuration);
  }

  protected Statement prepareStatement(Connection connection)
      throws SQLException
  {
    try
    {
      // A failure here is logged rather than thrown, so the statement is still prepared and the
      // later steps see null wrappers.
      ProcIdentifier proc = LaunchHelper.readProcIdentifier(_configuration);
      _pws = LaunchHelper.getAllParameterWrappersByOrder(proc);
    }
    catch(Exception e)
    {
      LoggingService.logException(OraclePlugin.getInstance(), e);
    }
    return super.prepareStatement(connection);
  }

  protected boolean runStatement(Statement stmt) throws SQLException
  {
    boolean result = false;
    // The passed-in statement is not used; a new CallableStatement replaces _stmt. For example,
    // _sql "f(1)" becomes "{CALL ? := f(1)}", so slot 1 receives the return value.
    _stmt = getConnection().prepareCall(
        "{CALL ? := " + _sql + "}");
    setInParameter(_stmt, _pws);
    ((CallableStatement)_stmt).registerOutParameter(1,java.sql.Types.VARCHAR);
    result = ((CallableStatement)_stmt).execute();
    System.out.println("result="+((CallableStatement)_stmt).getString(1));
    return result;
  }

  /**
   * Returns false without touching the results when the run was terminated or canceled; otherwise
   * it collects the out values and reports success.
   */
  protected boolean handleSuccess(boolean moreResult)
  {
    // possible in a Run, but just to be sure
    if(isTerminated() || isCanceled())
      return false;

    getStatementOutParam(_stmt, _pws);

    // Locking the operation command keeps the parameter display and the status update together for
    // other code that locks the same command.
    synchronized(getOperationCommand())
    {
      resultsViewAPI.showParameters(getOperationCommand(), convert(_pws));
      resultsViewAPI.updateStatus(getOperationCommand(), OperationCommand.STATUS_SUCCEEDED);
    }
    return true;
  }
  
  /**
   * Walks the wrappers in order. Each IN, OUT, INOUT or RETURN parameter advances outIndex, so the
   * index read equals the parameter's 1-based position among those types. Only OUT, INOUT and
   * RETURN values are read.
   */
  protected void getStatementOutParam(Statement stmt, ParameterInOutWrapper[] pws)
  {
    if(!(stmt instanceof CallableStatement))
    {
      return;
    }
    CallableStatement cstmt = (CallableStatement) stmt;
    if(cstmt != null && pws != null)
    {
      int outIndex = 0;
      for(int i = 0; i < pws.length; i++)
      {
        int sqlType = pws[i].getParameterDescriptor().getSqlDataType();
        int paramType = pws[i].getParameterDescriptor().getParmType();
        String parmName = pws[i].getParameterDescriptor().getName();
        if(paramType == DatabaseMetaData.procedureColumnIn)
        {
          outIndex++;
        }
        else if(paramType == DatabaseMetaData.procedureColumnReturn
            || paramType == DatabaseMetaData.procedureColumnOut
            || paramType == DatabaseMetaData.procedureColumnInOut)
        {
          try
          {
            outIndex++;
            // A null result leaves the value as "0x". Byte arrays are turned into hex text, and
            // any other object uses toString.
            String outValue = "0x";
            Object o = cstmt.getObject(outIndex); 
            if (o != null)
            {
                if (o instanceof byte[])
                {
                    byte[] bytes = (byte[]) o;
                    outValue = SQLUtil.toHexString(bytes);
                }
                else
                {
                    outValue = o.toString();
                }
            }
            pws[i].setOutValue(outValue);
          }
          catch(SQLException e1)
          {
              LoggingService.logException(OraclePlugin.getInstance(), e1);
          }
          catch(NumberFormatException e1)
          {
              LoggingService.logException(OraclePlugin.getInstance(), e1);
          }
        }
      }
    }
  }
  
  /**
   * Assigns the stored launch values, in order, to the IN and INOUT wrappers through setInValue.
   * With values ["1","2"] and parameters (RETURN, IN a, IN b), a gets "1" and b gets "2". If only
   * one value were stored, b would get null.
   */
  protected void setInParameter(Statement stmt, ParameterInOutWrapper[] pws) throws SQLException
  {
    if(!(stmt instanceof CallableStatement))
    {
      return;
    }
    CallableStatement cstmt = (CallableStatement) stmt;
    if(cstmt != null && pws != null)
    {
      int valueIndex = 0;
      List values = null;
      try
      {
        // If the list cannot be read, values stays null and every input wrapper receives null.
        values = LaunchHelper.readParameterList(_configuration);
      }
      catch(CoreException e)
      {
        LoggingService.logException(OraclePlugin.getInstance(), e);
      }
      DBHelper helper = SQLToolsFacade.getConfiguration(null,
          getDatabaseIdentifier()).getDBHelper();
      for(int i = 0; i < pws.length; i++)
      {
        int sqlType = pws[i].getParameterDescriptor().getSqlDataType();
        int paramType = pws[i].getParameterDescriptor().getParmType();
        if(helper != null)
        {
          // The database's helper may remap the reported parameter type before the IN/INOUT test;
          // without a helper the descriptor's type is used as is.
          paramType = helper.getCorrectParamType(paramType);
        }
        String parmTypeAsString = pws[i].getParameterDescriptor()
            .getParamTypeAsString();
        String parmName = pws[i].getParameterDescriptor().getName();
        if(paramType == DatabaseMetaData.procedureColumnIn
            || paramType == DatabaseMetaData.procedureColumnInOut)
        {
          String value = null;
          if(values != null && valueIndex < values.size())
          {
            value = (String) values.get(valueIndex);
            valueIndex++;
          }
          pws[i].setInValue(value);
        }
      }
    }
  }
  
  /**
   * Turns each wrapper into a results-view Parameter. A parameter whose type text equals "RETURN",
   * ignoring case, is given the name "RETURN" whatever its declared name.
   */
  private List convert(ParameterInOutWrapper[] pws)
  {
    ArrayList params = new ArrayList();
    for(int i = 0; pws != null && i < pws.length; i++)
    {
      ParameterDescriptor pd = pws[i].getParameterDescriptor();
      String name = pd.getName();
      if(pd.getParamTypeAsString().equalsIgnoreCase("RETURN"))
      {
        name = "RETURN";
      }
      Parameter param = new Parameter(name, pd.getParamTypeAsString(), pws[i]
          .getInValue(), pd.getTypeName(), pws[i].getOutValue());
      params.add(param);
    }
    return params;
  }
}
