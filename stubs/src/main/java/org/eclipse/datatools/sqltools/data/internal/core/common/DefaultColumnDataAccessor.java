/*
 * Stand-in for DTP SQL tools' column data accessor of the data editor, which is not served.
 * Written from this plug-in's callers: for the column it is given, reads values from result
 * sets, writes the select expression, SET assignment and WHERE condition of the editor's SQL and
 * binds their values (returning the labels of what it bound), and turns values to text and back
 * by java.sql.Types code. Accessors for particular types are registered at the extension point
 * org.eclipse.datatools.sqltools.data.core.columnDataAccessors and extend this class.
 */
package org.eclipse.datatools.sqltools.data.internal.core.common;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

import org.eclipse.datatools.modelbase.sql.tables.Column;

public class DefaultColumnDataAccessor
{
	private Column column;

	public void setColumn(Column column)
	{
		this.column = column;
	}

	/** The column's name, in double quotes unless it is an upper-case simple name. */
	public String getQuotedColumnName()
	{
		String name = column.getName();
		if (name.matches("[A-Z][A-Z0-9_$#]*"))
		{
			return name;
		}
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}

	public String getSelectExpr()
	{
		return getQuotedColumnName();
	}

	/** The value of the 0-based column col of the current row. */
	public Object read(ResultSet rs, int col, int type, boolean snippet) throws SQLException, IOException
	{
		return rs.getObject(col + 1);
	}

	public String getSetAss(Object val)
	{
		return getQuotedColumnName() + "=?";
	}

	public String getWhereCond(Object val)
	{
		return val == null ? getQuotedColumnName() + " is NULL" : getQuotedColumnName() + "=?";
	}

	/** Binds the value of getSetAss at parameter start + 1. */
	public String[] writeSetAssArgs(PreparedStatement pst, int start, Object data, int java_sql_type)
			throws SQLException, IOException
	{
		return bind(pst, start + 1, data, java_sql_type);
	}

	/** Binds the value of getWhereCond, if it has one, at parameter column + 1. */
	public String[] writeWhereCondArgs(PreparedStatement pst, int column, Object data, int java_sql_type)
			throws SQLException, IOException
	{
		return data == null ? new String[0] : bind(pst, column + 1, data, java_sql_type);
	}

	private String[] bind(PreparedStatement pst, int index, Object data, int java_sql_type) throws SQLException
	{
		if (data == null)
		{
			pst.setNull(index, java_sql_type);
		}
		else
		{
			pst.setObject(index, data);
		}
		return new String[] { String.valueOf(data) };
	}

	public String serialize(Object val, int java_sql_type)
	{
		return val == null ? null : val.toString();
	}

	/** The value the text stands for in a column of the type given. */
	public Object deserialize(String val, int java_sql_type)
	{
		if (val == null)
		{
			return null;
		}
		switch (java_sql_type)
		{
		case Types.TINYINT:
		case Types.SMALLINT:
		case Types.INTEGER:
			return Integer.valueOf(val.trim());
		case Types.BIGINT:
			return Long.valueOf(val.trim());
		case Types.REAL:
		case Types.FLOAT:
		case Types.DOUBLE:
			return Double.valueOf(val.trim());
		case Types.NUMERIC:
		case Types.DECIMAL:
			return new BigDecimal(val.trim());
		case Types.BIT:
		case Types.BOOLEAN:
			return Boolean.valueOf(val.trim());
		case Types.DATE:
			return Date.valueOf(val.trim());
		case Types.TIME:
			return Time.valueOf(val.trim());
		case Types.TIMESTAMP:
			return Timestamp.valueOf(val.trim());
		default:
			return val;
		}
	}
}
