/*
 * Stand-in for DTP SQL tools' item for a catalog object, which is not served. Written from this
 * plug-in's callers: holds a routine's identifier, its catalog object and the control connection
 * that found it. Subclasses describe the parameters; this class can read the declared parameter
 * types from a routine's source.
 */
package org.eclipse.datatools.sqltools.core.internal.dbitem;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.sqltools.core.IControlConnection;
import org.eclipse.datatools.sqltools.core.ProcIdentifier;
import org.eclipse.datatools.sqltools.core.dbitem.IItemWithParameters;
import org.eclipse.datatools.sqltools.core.dbitem.ParameterDescriptor;

public class SQLObjectItem implements IItemWithParameters
{
	private static final Pattern BODY_WORD = Pattern.compile("(?is).*\\b(is|as|return|begin)\\b.*");

	private static final Pattern MODE = Pattern.compile("(?i)in|out|nocopy");

	protected ProcIdentifier _proc;

	protected SQLObject _routine;

	protected IControlConnection _controlConn;

	protected ParameterDescriptor[] _parameterDescriptors;

	public SQLObjectItem(ProcIdentifier proc, SQLObject routine, IControlConnection controlConn)
	{
		_proc = proc;
		_routine = routine;
		_controlConn = controlConn;
	}

	public ProcIdentifier getProcIdentifier()
	{
		return _proc;
	}

	public IControlConnection getControlConnection()
	{
		return _controlConn;
	}

	protected Connection getConnection() throws SQLException
	{
		return _controlConn.getReusableConnection();
	}

	public ParameterDescriptor[] getParameterDescriptor() throws SQLException
	{
		return _parameterDescriptors == null ? new ParameterDescriptor[0] : _parameterDescriptors;
	}

	/**
	 * Maps each parameter name (upper case unless quoted) of the list that follows the routine's
	 * name in sql to the type it declares there, modes and default left out: "(a IN NUMBER, b
	 * VARCHAR2 DEFAULT 'x')" gives A=NUMBER, B=VARCHAR2.
	 */
	public Map getSPParamTypeNameMapFromParser(String sql)
	{
		Map<String, String> types = new HashMap<String, String>();
		int open = sql == null ? -1 : sql.indexOf('(');
		if (open < 0 || BODY_WORD.matcher(sql.substring(0, open)).matches())
		{
			return types;
		}
		List<String> params = new ArrayList<String>();
		int depth = 0;
		int start = open + 1;
		for (int i = open; i < sql.length(); i++)
		{
			char c = sql.charAt(i);
			if (c == '(')
			{
				depth++;
			}
			else if (c == ')' && --depth == 0)
			{
				params.add(sql.substring(start, i));
				break;
			}
			else if (c == ',' && depth == 1)
			{
				params.add(sql.substring(start, i));
				start = i + 1;
			}
		}
		for (String param : params)
		{
			String[] words = param.trim().split("\\s+");
			StringBuilder type = new StringBuilder();
			for (int i = 1; i < words.length; i++)
			{
				if (words[i].equalsIgnoreCase("default") || words[i].startsWith(":="))
				{
					break;
				}
				if (type.length() > 0 || !MODE.matcher(words[i]).matches())
				{
					type.append(type.length() > 0 ? " " : "").append(words[i]);
				}
			}
			if (type.length() > 0)
			{
				String name = words[0];
				types.put(name.startsWith("\"") ? name.replace("\"", "") : name.toUpperCase(), type.toString());
			}
		}
		return types;
	}
}
