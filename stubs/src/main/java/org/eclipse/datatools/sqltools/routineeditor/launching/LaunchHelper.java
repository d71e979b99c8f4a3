/*
 * Stand-in for DTP SQL tools' routine launch helper, which is not served. Written from this
 * plug-in's callers and DTP's routine launcher: reads the routine and the argument values of a
 * routine launch configuration (attributes named below), gets a routine's parameters from its item
 * on the database's control connection, and makes the statement that calls the routine directly.
 */
package org.eclipse.datatools.sqltools.routineeditor.launching;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.IControlConnection;
import org.eclipse.datatools.sqltools.core.ProcIdentifier;
import org.eclipse.datatools.sqltools.core.ProcIdentifierImpl;
import org.eclipse.datatools.sqltools.core.SQLToolsFacade;
import org.eclipse.datatools.sqltools.core.dbitem.IDBItem;
import org.eclipse.datatools.sqltools.core.dbitem.IItemWithParameters;
import org.eclipse.datatools.sqltools.core.dbitem.ParameterDescriptor;
import org.eclipse.datatools.sqltools.routineeditor.parameter.ParameterInOutWrapper;
import org.eclipse.datatools.sqltools.sql.util.SQLUtil;
import org.eclipse.debug.core.ILaunchConfiguration;

public class LaunchHelper
{
	private static final String PREFIX = "org.eclipse.datatools.sqltools.routineeditor.launching.";

	public static final String PROFILE_NAME = PREFIX + "profileName";

	public static final String DATABASE_NAME = PREFIX + "databaseName";

	public static final String PROC_NAME = PREFIX + "procName";

	public static final String PROC_TYPE = PREFIX + "procType";

	public static final String OWNER_NAME = PREFIX + "ownerName";

	public static final String TABLE_NAME = PREFIX + "tableName";

	/** the argument values, as a List of String in parameter order */
	public static final String PARAMETER_LIST = PREFIX + "parameterList";

	public static ProcIdentifier readProcIdentifier(ILaunchConfiguration configuration) throws CoreException
	{
		DatabaseIdentifier databaseIdentifier = new DatabaseIdentifier(configuration.getAttribute(PROFILE_NAME,
				(String) null), configuration.getAttribute(DATABASE_NAME, ""));
		return new ProcIdentifierImpl(databaseIdentifier, configuration.getAttribute(PROC_NAME, (String) null),
				configuration.getAttribute(PROC_TYPE, ProcIdentifier.TYPE_SP), configuration.getAttribute(
						OWNER_NAME, (String) null), configuration.getAttribute(TABLE_NAME, (String) null));
	}

	public static List readParameterList(ILaunchConfiguration configuration) throws CoreException
	{
		return configuration.getAttribute(PARAMETER_LIST, (List<String>) null);
	}

	/** One wrapper per parameter of the routine, in order; empty when no item is found. */
	public static ParameterInOutWrapper[] getAllParameterWrappersByOrder(ProcIdentifier proc) throws SQLException
	{
		IControlConnection controlConnection = SQLToolsFacade.getControlConnectionManager()
				.getOrCreateControlConnection(proc.getDatabaseIdentifier());
		IDBItem item = controlConnection == null ? null : controlConnection.getDBItem(proc);
		if (!(item instanceof IItemWithParameters))
		{
			return new ParameterInOutWrapper[0];
		}
		ParameterDescriptor[] descriptors = ((IItemWithParameters) item).getParameterDescriptor();
		ParameterInOutWrapper[] wrappers = new ParameterInOutWrapper[descriptors.length];
		for (int i = 0; i < descriptors.length; i++)
		{
			wrappers[i] = new ParameterInOutWrapper(descriptors[i]);
		}
		return wrappers;
	}

	/**
	 * The statement that calls the routine directly, as the launcher runs it: the prefix that the
	 * database's execution service gives for the routine's type, the routine's name and the values
	 * of its IN and INOUT parameters in order ("null" for a missing one; a text value in quotes
	 * unless it has them), in parentheses for a function.
	 */
	public static String constructDirectInvocationSQLString(ILaunchConfiguration configuration) throws CoreException,
			SQLException
	{
		ProcIdentifier proc = readProcIdentifier(configuration);
		List values = readParameterList(configuration);
		boolean function = proc.getType() == ProcIdentifier.TYPE_UDF;
		StringBuilder sql = new StringBuilder(SQLToolsFacade.getConfiguration(null, proc.getDatabaseIdentifier())
				.getExecutionService().getDirectInvocationPrefix(proc.getType()));
		sql.append(proc.getProcName()).append(function ? " (" : " ");
		int i = 0;
		for (ParameterInOutWrapper wrapper : getAllParameterWrappersByOrder(proc))
		{
			ParameterDescriptor descriptor = wrapper.getParameterDescriptor();
			if (descriptor.getParmType() != DatabaseMetaData.procedureColumnIn
					&& descriptor.getParmType() != DatabaseMetaData.procedureColumnInOut)
			{
				continue;
			}
			String value = values == null || i >= values.size() ? null : (String) values.get(i);
			sql.append(i++ > 0 ? ", " : "");
			if (value != null && SQLUtil.isStringType(descriptor.getSqlDataType()) && !value.startsWith("'"))
			{
				value = "'" + value.replace("'", "''") + "'";
			}
			sql.append(value);
		}
		return sql.append(function ? ")" : "").toString();
	}
}
