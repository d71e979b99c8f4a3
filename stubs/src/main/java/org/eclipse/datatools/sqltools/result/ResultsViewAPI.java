/*
 * Stand-in for DTP SQL tools' results view, which is not served (a renderer). Written from this
 * plug-in's callers: records, per operation command, its status, messages, parameters and result
 * rows, and prints each entry to the console as the view would show it.
 */
package org.eclipse.datatools.sqltools.result;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records each command's status, messages, parameters and rows in in-memory maps that the getters
 * read back, and echoes every entry to standard output. DTP's ResultsViewAPI shows these entries
 * in the workbench's SQL Results view instead.
 */
public class ResultsViewAPI
{
	private static final ResultsViewAPI INSTANCE = new ResultsViewAPI();

	private final Map<OperationCommand, Integer> statuses = new HashMap<OperationCommand, Integer>();

	private final Map<OperationCommand, List<String>> messages = new HashMap<OperationCommand, List<String>>();

	private final Map<OperationCommand, List<Parameter>> parameters = new HashMap<OperationCommand, List<Parameter>>();

	private final Map<OperationCommand, List<List<Object>>> rows = new HashMap<OperationCommand, List<List<Object>>>();

	public static ResultsViewAPI getInstance()
	{
		return INSTANCE;
	}

	public synchronized void createNewInstance(OperationCommand cmd)
	{
		statuses.put(cmd, OperationCommand.STATUS_STARTED);
		messages.put(cmd, new ArrayList<String>());
		rows.put(cmd, new ArrayList<List<Object>>());
		System.out.println("[results] " + cmd);
	}

	public synchronized void updateStatus(OperationCommand cmd, int status)
	{
		statuses.put(cmd, status);
		System.out.println("[results] " + cmd + " status " + status);
	}

	public synchronized void appendStatusMessage(OperationCommand cmd, String message)
	{
		messages.get(cmd).add(message);
		System.out.println("[results] " + cmd + ": " + message);
	}

	public synchronized void showParameters(OperationCommand cmd, List params)
	{
		List<Parameter> shown = new ArrayList<Parameter>();
		for (Object param : params)
		{
			shown.add((Parameter) param);
			System.out.println("[results] " + cmd + " parameter " + param);
		}
		parameters.put(cmd, shown);
	}

	/** Copies the rows of rs into the view. */
	public synchronized void appendResultSet(OperationCommand cmd, ResultSet rs) throws SQLException
	{
		ResultSetMetaData md = rs.getMetaData();
		while (rs.next())
		{
			List<Object> row = new ArrayList<Object>();
			for (int i = 1; i <= md.getColumnCount(); i++)
			{
				row.add(rs.getObject(i));
			}
			rows.get(cmd).add(row);
			System.out.println("[results] " + cmd + " row " + row);
		}
	}

	public synchronized int getStatus(OperationCommand cmd)
	{
		Integer status = statuses.get(cmd);
		return status == null ? 0 : status;
	}

	public synchronized List<String> getMessages(OperationCommand cmd)
	{
		return messages.containsKey(cmd) ? messages.get(cmd) : Collections.<String> emptyList();
	}

	public synchronized List<Parameter> getParameters(OperationCommand cmd)
	{
		return parameters.containsKey(cmd) ? parameters.get(cmd) : Collections.<Parameter> emptyList();
	}

	public synchronized List<List<Object>> getRows(OperationCommand cmd)
	{
		return rows.containsKey(cmd) ? rows.get(cmd) : Collections.<List<Object>> emptyList();
	}
}
