/*
 * Stand-in for the Oracle server: H2 in Oracle mode, with the data dictionary that the plug-in
 * reads created by dictionary.sql (beside this class) in the schema SYS. The JDBC URL comes from
 * the system property oracle.standin.url, by default an in-memory H2 database. As in Oracle, each
 * user owns the schema of its name; a user's connection resolves names in that schema, then in
 * the dictionary.
 */
package standin.oracle;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public class OracleServer
{
	public static final String URL_PROPERTY = "oracle.standin.url"; //$NON-NLS-1$

	public static final String DRIVER_CLASS = "standin.oracle.OracleDriver"; //$NON-NLS-1$

	private static final String DEFAULT_URL = "jdbc:h2:mem:orcl;MODE=Oracle;DB_CLOSE_DELAY=-1"; //$NON-NLS-1$

	private static Connection admin;

	/**
	 * Starts the server once and creates the dictionary; returns the administrator's connection.
	 */
	public static synchronized Connection start() throws SQLException, IOException
	{
		if (admin == null)
		{
			admin = DriverManager.getConnection(baseUrl(), "SYSTEM", "manager"); //$NON-NLS-1$ //$NON-NLS-2$
			try (InputStream in = OracleServer.class.getResourceAsStream("dictionary.sql"); //$NON-NLS-1$
					Statement stmt = admin.createStatement())
			{
				stmt.execute(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				stmt.execute("SET SCHEMA PUBLIC"); //$NON-NLS-1$
			}
		}
		return admin;
	}

	/**
	 * Creates a user with the schema of its name, unless it exists.
	 */
	public static void createUser(String user, String password) throws SQLException, IOException
	{
		try (PreparedStatement stmt = start().prepareStatement(
				"CREATE USER IF NOT EXISTS \"" + user + "\" PASSWORD ? ADMIN")) //$NON-NLS-1$ //$NON-NLS-2$
		{
			stmt.setString(1, password);
			stmt.execute();
		}
		try (Statement stmt = start().createStatement())
		{
			stmt.execute("CREATE SCHEMA IF NOT EXISTS \"" + user + "\" AUTHORIZATION \"" + user + "\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/**
	 * The URL that a user connects with.
	 */
	public static String url(String user)
	{
		return baseUrl() + ";SCHEMA=" + user + ";SCHEMA_SEARCH_PATH=" + user + ",SYS"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private static String baseUrl()
	{
		return System.getProperty(URL_PROPERTY, DEFAULT_URL);
	}
}
