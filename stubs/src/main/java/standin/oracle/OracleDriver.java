/*
 * Stand-in for Oracle's JDBC driver: connects to the H2 stand-in server with the user and password
 * of the given properties (as Oracle's driver, it takes no others for H2) and answers, in the
 * database metadata, as an Oracle 11g Enterprise Edition server does, listing subprogram arguments
 * from ALL_ARGUMENTS and naming column types as Oracle's driver does. A connection also takes two
 * things as Oracle does that H2 does not: the call of a function "{CALL ? := f(...)}" (see
 * oracleCall), and the CREATE OR REPLACE of a PL/SQL unit (see plsqlUnits). Everything else is H2's.
 */
package standin.oracle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OracleDriver implements java.sql.Driver
{
	public static final String PRODUCT_NAME = "Oracle"; //$NON-NLS-1$

	public static final String PRODUCT_VERSION = "Oracle Database 11g Enterprise Edition Release 11.2.0.1.0 - 64bit Production"; //$NON-NLS-1$

	private final org.h2.Driver h2 = new org.h2.Driver();

	@Override
	public Connection connect(String url, Properties info) throws SQLException
	{
		Properties login = new Properties();
		for (String key : new String[] { "user", "password" }) //$NON-NLS-1$ //$NON-NLS-2$
		{
			if (info.getProperty(key) != null)
			{
				login.setProperty(key, info.getProperty(key));
			}
		}
		Connection connection = h2.connect(url, login);
		if (connection == null)
		{
			return null;
		}
		return (Connection) Proxy.newProxyInstance(OracleDriver.class.getClassLoader(), new Class[] { Connection.class },
				(proxy, method, args) -> {
					Object result = invoke(connection, method, oracleCall(method, args));
					if (method.getName().equals("createStatement")) //$NON-NLS-1$
					{
						return plsqlUnits((Statement) result, connection);
					}
					return result instanceof DatabaseMetaData ? metaData((DatabaseMetaData) result, (Connection) proxy) : result;
				});
	}

	private static DatabaseMetaData metaData(DatabaseMetaData metaData, Connection connection)
	{
		return (DatabaseMetaData) Proxy.newProxyInstance(OracleDriver.class.getClassLoader(),
				new Class[] { DatabaseMetaData.class }, (proxy, method, args) -> {
					switch (method.getName())
					{
					case "getDatabaseProductName": //$NON-NLS-1$
						return PRODUCT_NAME;
					case "getDatabaseProductVersion": //$NON-NLS-1$
						return PRODUCT_VERSION;
					case "getDatabaseMajorVersion": //$NON-NLS-1$
						return 11;
					case "getDatabaseMinorVersion": //$NON-NLS-1$
						return 2;
					case "getConnection": //$NON-NLS-1$
						return connection;
					case "getProcedureColumns": //$NON-NLS-1$
						return procedureColumns(connection, args);
					case "getColumns": //$NON-NLS-1$
						return columns((ResultSet) invoke(metaData, method, args));
					default:
						return invoke(metaData, method, args);
					}
				});
	}

	/**
	 * The arguments of subprograms as Oracle's driver reports them, from ALL_ARGUMENTS: the catalog
	 * is the package (null for a standalone subprogram; a null catalog argument selects both, an
	 * empty one the standalone subprograms only), a function's return value (position 0) is of kind
	 * 5 (return), and OVERLOAD follows the JDBC columns.
	 */
	private static ResultSet procedureColumns(Connection connection, Object[] args) throws SQLException
	{
		PreparedStatement stmt = connection.prepareStatement(PROCEDURE_COLUMNS);
		boolean standalone = "".equals(args[0]); //$NON-NLS-1$
		stmt.setString(1, standalone ? null : (String) args[0]);
		stmt.setString(2, standalone ? null : (String) args[0]);
		stmt.setInt(3, standalone ? 1 : 0);
		for (int i = 1; i < 4; i++)
		{
			stmt.setString(i + 3, args[i] == null ? "%" : (String) args[i]); //$NON-NLS-1$
		}
		stmt.closeOnCompletion();
		return stmt.executeQuery();
	}

	/**
	 * H2's columns, with each type named and sized as Oracle's driver does: H2 keeps a DATE as a
	 * TIMESTAMP of no fractional seconds and a NUMBER of no precision as DECFLOAT, where Oracle names
	 * a timestamp with its precision, TIMESTAMP(3), names every number NUMBER and gives a NUMBER of no
	 * precision the size 0.
	 */
	private static ResultSet columns(ResultSet columns)
	{
		return (ResultSet) Proxy.newProxyInstance(OracleDriver.class.getClassLoader(), new Class[] { ResultSet.class },
				(proxy, method, args) -> {
					boolean typeName = method.getName().equals("getString") && (args[0].equals(6) || "TYPE_NAME".equals(args[0])); //$NON-NLS-1$ //$NON-NLS-2$
					boolean size = method.getName().equals("getInt") && (args[0].equals(7) || "COLUMN_SIZE".equals(args[0])); //$NON-NLS-1$ //$NON-NLS-2$
					if (!typeName && !size)
					{
						return invoke(columns, method, args);
					}
					String name = columns.getString("TYPE_NAME"); //$NON-NLS-1$
					int scale = columns.getInt("DECIMAL_DIGITS"); //$NON-NLS-1$
					if (size)
					{
						return name.equals("DECFLOAT") ? 0 : columns.getInt("COLUMN_SIZE"); //$NON-NLS-1$ //$NON-NLS-2$
					}
					if (name.equals("TIMESTAMP") && scale == 0) //$NON-NLS-1$
					{
						return "DATE"; //$NON-NLS-1$
					}
					if (name.startsWith("TIMESTAMP")) //$NON-NLS-1$
					{
						return name.replaceFirst("TIMESTAMP", "TIMESTAMP(" + scale + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
					return name.equals("DECFLOAT") || name.equals("NUMERIC") ? "NUMBER" : name; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				});
	}

	private static final String PROCEDURE_COLUMNS = "SELECT PACKAGE_NAME PROCEDURE_CAT, OWNER PROCEDURE_SCHEM, " //$NON-NLS-1$
			+ "OBJECT_NAME PROCEDURE_NAME, ARGUMENT_NAME COLUMN_NAME, CASE WHEN POSITION = 0 THEN 5 WHEN IN_OUT = 'IN' THEN 1 " //$NON-NLS-1$
			+ "WHEN IN_OUT = 'OUT' THEN 4 ELSE 2 END COLUMN_TYPE, CASE DATA_TYPE WHEN 'NUMBER' THEN 2 WHEN 'VARCHAR2' THEN 12 " //$NON-NLS-1$
			+ "WHEN 'CHAR' THEN 1 WHEN 'DATE' THEN 93 WHEN 'TIMESTAMP' THEN 93 WHEN 'CLOB' THEN 2005 WHEN 'BLOB' THEN 2004 " //$NON-NLS-1$
			+ "WHEN 'BINARY_DOUBLE' THEN 8 ELSE 1111 END DATA_TYPE, DATA_TYPE TYPE_NAME, 0 PRECISION, 0 LENGTH, 0 SCALE, " //$NON-NLS-1$
			+ "10 RADIX, 1 NULLABLE, CAST(NULL AS VARCHAR2(1)) REMARKS, OVERLOAD FROM SYS.ALL_ARGUMENTS " //$NON-NLS-1$
			+ "WHERE (? IS NULL OR PACKAGE_NAME = ?) AND (? = 0 OR PACKAGE_NAME IS NULL) AND OWNER LIKE ? AND OBJECT_NAME LIKE ? " //$NON-NLS-1$
			+ "AND (ARGUMENT_NAME IS NULL OR ARGUMENT_NAME LIKE ?) ORDER BY PACKAGE_NAME, OBJECT_NAME, OVERLOAD, SEQUENCE"; //$NON-NLS-1$

	private static Object invoke(Object target, Method method, Object[] args) throws Throwable
	{
		try
		{
			return method.invoke(target, args);
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause();
		}
	}

	private static final Pattern ORACLE_CALL = Pattern.compile(
			"(?is)\\s*\\{\\s*CALL\\s+\\?\\s*:=\\s*(.*)\\}\\s*"); //$NON-NLS-1$

	/**
	 * Oracle's driver calls a function f as "{CALL ? := f(...)}", its value being out parameter 1:
	 * H2 runs that as its own function call "{? = CALL f(...)}", whose value is out parameter 1 too.
	 */
	private static Object[] oracleCall(Method method, Object[] args)
	{
		if (method.getName().equals("prepareCall")) //$NON-NLS-1$
		{
			Matcher call = ORACLE_CALL.matcher((String) args[0]);
			if (call.matches())
			{
				args[0] = "{? = CALL " + call.group(1) + "}"; //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return args;
	}

	private static final Pattern PLSQL_UNIT = Pattern.compile(
			"(?is)\\s*CREATE\\s+OR\\s+REPLACE\\s+((PROCEDURE|FUNCTION|PACKAGE\\s+BODY|PACKAGE|TRIGGER|TYPE\\s+BODY|TYPE)\\s+" //$NON-NLS-1$
					+ "(?:(\"[^\"]+\"|[\\w$#]+)\\s*\\.\\s*)?(\"[^\"]+\"|[\\w$#]+).*)"); //$NON-NLS-1$

	/**
	 * The statement, except that it takes "CREATE OR REPLACE" of a procedure, function, package
	 * (body), trigger or type (body) as Oracle's dictionary records it: the unit's source from its
	 * keyword on, a row of ALL_SOURCE per line, replaces the unit's earlier lines, and the unit is an
	 * object of ALL_OBJECTS (owned by the connected user unless its name is qualified). Its PL/SQL
	 * is neither checked nor run.
	 */
	private static Statement plsqlUnits(Statement stmt, Connection connection)
	{
		return (Statement) Proxy.newProxyInstance(OracleDriver.class.getClassLoader(),
				new Class[] { Statement.class }, (proxy, method, args) -> {
					Matcher unit = method.getName().equals("execute") && args.length == 1 //$NON-NLS-1$
							? PLSQL_UNIT.matcher((String) args[0]) : null;
					if (unit == null || !unit.matches())
					{
						return invoke(stmt, method, args);
					}
					String type = unit.group(2).toUpperCase().replaceAll("\\s+", " "); //$NON-NLS-1$ //$NON-NLS-2$
					String owner = unit.group(3) == null ? connection.getMetaData().getUserName() : identifier(unit.group(3));
					String name = identifier(unit.group(4));
					try (PreparedStatement delete = connection.prepareStatement(
							"DELETE FROM SYS.ALL_SOURCE WHERE OWNER = ? AND NAME = ? AND TYPE = ?"); //$NON-NLS-1$
							PreparedStatement insert = connection.prepareStatement(
									"INSERT INTO SYS.ALL_SOURCE (OWNER, NAME, TYPE, LINE, TEXT) VALUES (?, ?, ?, ?, ?)"); //$NON-NLS-1$
							PreparedStatement object = connection.prepareStatement(
									"MERGE INTO SYS.ORA_OBJECTS (OWNER, OBJECT_NAME, OBJECT_TYPE, LAST_DDL_TIME) " //$NON-NLS-1$
											+ "KEY (OWNER, OBJECT_NAME, OBJECT_TYPE) VALUES (?, ?, ?, CURRENT_TIMESTAMP)")) //$NON-NLS-1$
					{
						for (PreparedStatement each : new PreparedStatement[] { delete, insert, object })
						{
							each.setString(1, owner);
							each.setString(2, name);
							each.setString(3, type);
						}
						delete.executeUpdate();
						int line = 1;
						for (String text : unit.group(1).split("(?<=\n)")) //$NON-NLS-1$
						{
							insert.setInt(4, line++);
							insert.setString(5, text);
							insert.executeUpdate();
						}
						object.executeUpdate();
					}
					return false;
				});
	}

	/** A quoted identifier without its quotes, else in upper case. */
	private static String identifier(String name)
	{
		return name.startsWith("\"") ? name.substring(1, name.length() - 1) : name.toUpperCase(); //$NON-NLS-1$
	}

	@Override
	public boolean acceptsURL(String url) throws SQLException
	{
		return h2.acceptsURL(url);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException
	{
		return h2.getPropertyInfo(url, info);
	}

	@Override
	public int getMajorVersion()
	{
		return 11;
	}

	@Override
	public int getMinorVersion()
	{
		return 2;
	}

	@Override
	public boolean jdbcCompliant()
	{
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException();
	}
}
