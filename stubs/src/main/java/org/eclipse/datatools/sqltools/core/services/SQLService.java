/*
 * Stand-in for DTP SQL tools' SQL service, which is not served. Written from this plug-in's
 * callers: splits a script into the statements to run; the generic service splits where a line
 * ends with a terminator (";"), the terminator left out.
 */
package org.eclipse.datatools.sqltools.core.services;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.sqltools.sql.ISQLSyntax;

public class SQLService
{
	/** The syntax of the database's SQL; the generic service knows none. */
	public ISQLSyntax getSQLSyntax()
	{
		return null;
	}

	public String[] splitSQL(String sql)
	{
		return splitSQL(sql, true);
	}

	public String[] splitSQL(String sql, boolean splitByDefault)
	{
		if (!splitByDefault)
		{
			return new String[] { sql };
		}
		return splitSQLByTerminatorLine(sql, new String[] { ";" });
	}

	/**
	 * Splits sql after each line that ends with one of the terminators; the terminators and blank
	 * statements are left out.
	 */
	public String[] splitSQLByTerminatorLine(String sql, String[] terminators)
	{
		List<String> statements = new ArrayList<String>();
		StringBuilder current = new StringBuilder();
		for (String line : sql.split("\r?\n", -1))
		{
			String trimmed = line.trim();
			String terminator = null;
			for (String t : terminators)
			{
				if (trimmed.toLowerCase().endsWith(t.toLowerCase()))
				{
					terminator = t;
					break;
				}
			}
			if (terminator == null)
			{
				current.append(line).append('\n');
				continue;
			}
			current.append(trimmed, 0, trimmed.length() - terminator.length());
			if (current.toString().trim().length() > 0)
			{
				statements.add(current.toString().trim());
			}
			current.setLength(0);
		}
		if (current.toString().trim().length() > 0)
		{
			statements.add(current.toString().trim());
		}
		return statements.toArray(new String[statements.size()]);
	}
}
