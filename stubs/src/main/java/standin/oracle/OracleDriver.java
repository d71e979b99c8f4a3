/*
 * Stand-in for Oracle's JDBC driver: connects to the H2 stand-in server with the user and password
 * of the given properties (as Oracle's driver, it takes no others for H2) and answers, in the
 * database metadata, as an Oracle 11g Enterprise Edition server does; everything else is H2's.
 */
package standin.oracle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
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
					default:
						return invoke(metaData, method, args);
					}
				});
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
