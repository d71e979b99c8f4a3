/*
 * Stand-in for Oracle's JDBC driver: connects to the H2 stand-in server with the user and password
 * of the given properties (as Oracle's driver, it takes no others for H2) and answers, in the
 * database metadata, as an Oracle 11g Enterprise Edition server does, with the arguments of stored
 * subprograms from the dictionary (ALL_ARGUMENTS); everything else is H2's.
 */
package standin.oracle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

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
					Object result = invoke(connection, method, args);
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
						return procedureColumns(connection, (String) args[0], (String) args[1], (String) args[2], (String) args[3]);
					default:
						return invoke(metaData, method, args);
					}
				});
	}

	/**
	 * The arguments of stored procedures and functions as Oracle's driver gives them: the catalog is
	 * the package (null: any, "": none), a function's return value (position 0) has COLUMN_TYPE
	 * procedureColumnReturn, and the others procedureColumnIn, InOut or Out by IN_OUT.
	 */
	private static ResultSet procedureColumns(Connection connection, String pkg, String schemaPattern, String procedurePattern,
			String columnPattern) throws SQLException
	{
		StringBuilder sql = new StringBuilder("SELECT PACKAGE_NAME PROCEDURE_CAT, OWNER PROCEDURE_SCHEM, OBJECT_NAME PROCEDURE_NAME, " //$NON-NLS-1$
				+ "ARGUMENT_NAME COLUMN_NAME, CASE WHEN POSITION = 0 THEN 5 WHEN IN_OUT = 'IN/OUT' THEN 2 WHEN IN_OUT = 'OUT' THEN 4 " //$NON-NLS-1$
				+ "ELSE 1 END COLUMN_TYPE, CASE DATA_TYPE WHEN 'NUMBER' THEN 2 WHEN 'VARCHAR2' THEN 12 WHEN 'CHAR' THEN 1 " //$NON-NLS-1$
				+ "WHEN 'DATE' THEN 93 WHEN 'CLOB' THEN 2005 WHEN 'BLOB' THEN 2004 ELSE 1111 END DATA_TYPE, DATA_TYPE TYPE_NAME, " //$NON-NLS-1$
				+ "CAST(NULL AS INT) PRECISION, CAST(NULL AS INT) LENGTH, CAST(NULL AS SMALLINT) SCALE, 10 RADIX, 1 NULLABLE, " //$NON-NLS-1$
				+ "CAST(NULL AS VARCHAR) REMARKS FROM ALL_ARGUMENTS WHERE 1 = 1"); //$NON-NLS-1$
		List<String> values = new ArrayList<String>();
		if (pkg != null)
		{
			sql.append(pkg.isEmpty() ? " AND PACKAGE_NAME IS NULL" : " AND PACKAGE_NAME = ?"); //$NON-NLS-1$ //$NON-NLS-2$
			if (!pkg.isEmpty())
			{
				values.add(pkg);
			}
		}
		String[][] patterns = { { "OWNER", schemaPattern }, { "OBJECT_NAME", procedurePattern }, { "ARGUMENT_NAME", columnPattern } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		for (String[] pattern : patterns)
		{
			if (pattern[1] != null)
			{
				sql.append(" AND ").append(pattern[0]).append(" LIKE ?"); //$NON-NLS-1$ //$NON-NLS-2$
				values.add(pattern[1]);
			}
		}
		sql.append(" ORDER BY OWNER, PACKAGE_NAME, OBJECT_NAME, OVERLOAD, SEQUENCE"); //$NON-NLS-1$
		PreparedStatement stmt = connection.prepareStatement(sql.toString());
		for (int i = 0; i < values.size(); i++)
		{
			stmt.setString(i + 1, values.get(i));
		}
		stmt.closeOnCompletion();
		return stmt.executeQuery();
	}

	private static Object invoke(Object target, java.lang.reflect.Method method, Object[] args) throws Throwable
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
