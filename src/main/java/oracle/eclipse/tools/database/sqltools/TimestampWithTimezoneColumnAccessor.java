/*
 * Handles Oracle TIMESTAMP WITH TIME ZONE and WITH LOCAL TIME ZONE values as plain text.
 * getSelectExpr formats the column with to_char, read returns the value's string form, and update
 * and where clauses embed that text directly as a timestamp literal. Because the value is part of
 * the SQL text, nothing is bound to prepared statements.
 */
package oracle.eclipse.tools.database.sqltools;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

// TimestampColumnAccessor for TIMESTAMP WITH (LOCAL) TIME ZONE columns
public class TimestampWithTimezoneColumnAccessor extends
		TimestampColumnAccessor {

	public Object read(ResultSet rs, int col, int type, boolean snippet) {
		try {
			// JDBC columns are 1-based while col is 0-based, hence col + 1. A read error is
			// returned as the exception text instead of being thrown.
			Object t = rs.getObject(col + 1);
			if (t == null) {
				return null;
			}
			return t.toString();
		} catch (Exception e) {
			return e.toString();
		}
	}

	public String getSetAss(Object val) {
		if (val == null || val.toString().length() == 0) {
			return getQuotedColumnName() + "=NULL ";
		} else {
			// Single quotes in the value are doubled for the SQL literal, so a'b becomes 'a''b'.
			// An empty string is treated like null and sets the column to NULL.
			return getQuotedColumnName()
					+ "=timestamp'"
					+ val.toString().replace("'", "''")
					+ "'";
		}
	}

	public String getWhereCond(Object val) {
		String s = getQuotedColumnName();
		if (val == null || val.toString().length() == 0) {
			s += " is NULL";
		} else {
			s += "=timestamp'"
					+ val.toString().replace("'", "''")
					+ "'";
		}
		return s;
	}

	public String[] writeSetAssArgs(PreparedStatement pst, int start,
			Object data, int java_sql_type) {
		// An empty result, because getSetAss already writes the value into the SQL text, so no
		// parameter is bound.
		return new String[0];
	}

	public String[] writeWhereCondArgs(PreparedStatement pst, int column,
			Object data, int java_sql_type) throws SQLException, IOException {
		return new String[0];
	}

	public String serialize(Object val, int java_sql_type) {
		return super.serialize(val, java_sql_type);
	}

	public Object deserialize(String val, int java_sql_type) {
		// -101 / -102: Oracle TIMESTAMP WITH TIME ZONE / WITH LOCAL TIME ZONE
		if (java_sql_type != -101
				&& java_sql_type != -102) {
			return super.deserialize(val, java_sql_type);
		} else {
			return val;
		}
	}

	public String getSelectExpr() {
		String colName = super.getSelectExpr();
		// Selecting the column as text in this format gives read a string with date, 24-hour time,
		// fractional seconds and a TZH:TZM offset. getSetAss and getWhereCond put that same text
		// back into timestamp literals.
		return "to_char( " + colName + ", '" + this.getDateFormatString() + "' )";
	}
	
	protected String getDateFormatString(){
		return "yyyy-mm-dd hh24:mi:ssxff TZH:TZM";
	}
	
	
}
