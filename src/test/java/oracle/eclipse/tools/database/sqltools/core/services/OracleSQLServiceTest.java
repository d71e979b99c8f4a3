/*
 * Splitting scripts into statements with the SQL service of the configuration that the plug-in
 * registers for Oracle profiles: plain statements, CREATE OR REPLACE units and anonymous blocks
 * that keep their END;, one-word statements; the Oracle words the service gives the SQL editor.
 */
package oracle.eclipse.tools.database.sqltools.core.services;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import oracle.eclipse.tools.database.example.Example;
import oracle.eclipse.tools.database.sqltools.OracleSQLDevToolsConfiguration;

import org.eclipse.datatools.sqltools.core.SQLDevToolsConfiguration;
import org.eclipse.datatools.sqltools.core.SQLToolsFacade;
import org.eclipse.datatools.sqltools.core.services.SQLService;
import org.eclipse.datatools.sqltools.sql.ISQLSyntax;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Checks, with JUnit 5, the SQL service that the DTP tools facade hands out for an Oracle
 * connection profile. One setup run starts the host, creates a profile and caches its
 * configuration and service in static fields that every test reads. Most tests pass scripts to
 * splitSQL and compare the statement arrays it returns. The rest check which vendor versions the
 * configuration accepts and which words its syntax lists.
 */
public class OracleSQLServiceTest
{
	/**
	 * Set once by startHost and read by every test, so the tests share one configuration.
	 */
	private static SQLDevToolsConfiguration configuration;

	private static SQLService service;

	@BeforeAll
	public static void startHost() throws Exception
	{
		Example.startHost();
		Example.createProfile("split", "SPLIT", "secret", null);
		// Looked up by the name given to createProfile on the line above.
		configuration = SQLToolsFacade.getConfigurationByProfileName("split");
		service = configuration.getSQLService();
	}

	@Test
	public void splitsAScriptIntoItsStatements()
	{
		String script = "CREATE TABLE emp (id NUMBER, name VARCHAR2(20));\n"
				+ "INSERT INTO emp VALUES (1, 'a;b');\n"
				+ "CREATE OR REPLACE PROCEDURE raise_sal(p_id NUMBER) AS\n"
				+ "BEGIN\n"
				+ "  IF p_id > 0 THEN UPDATE emp SET id = id + 1 WHERE id = p_id; END IF;\n"
				+ "END raise_sal;\n"
				+ "/\n"
				+ "-- run it\n"
				+ "DECLARE\n"
				+ "  v NUMBER := 1;\n"
				+ "BEGIN\n"
				+ "  raise_sal(v);\n"
				+ "END;\n"
				+ "BEGIN\n"
				+ "  raise_sal(2);\n"
				+ "END;\n"
				+ "commit";

		// The ';' inside 'a;b' stays in its literal and plain statements drop their ';'. The
		// procedure keeps its closing semicolon but loses the '/' line. The '-- run it' comment is
		// left out and the DECLARE block keeps END;. The last statement, commit, needs no ';'.
		assertArrayEquals(new String[] {
				"CREATE TABLE emp (id NUMBER, name VARCHAR2(20))",
				"INSERT INTO emp VALUES (1, 'a;b')",
				"CREATE OR REPLACE PROCEDURE raise_sal(p_id NUMBER) AS\nBEGIN\n"
						+ "  IF p_id > 0 THEN UPDATE emp SET id = id + 1 WHERE id = p_id; END IF;\nEND raise_sal;",
				"DECLARE\n  v NUMBER := 1;\nBEGIN\n  raise_sal(v);\nEND;",
				"BEGIN\n  raise_sal(2);\nEND;",
				"commit" }, service.splitSQL(script, true));
	}

	@Test
	public void aOneWordStatementComesOutWhole()
	{
		assertArrayEquals(new String[] { "COMMIT" }, service.splitSQL("COMMIT", true));
		// With or without a ';', the single word comes back the same.
		assertArrayEquals(new String[] { "COMMIT" }, service.splitSQL("COMMIT;", true));
	}

	@Test
	public void aLoneStatementLosesItsSemicolonUnlessItIsABlock()
	{
		// The trailing newline goes along with the ';'.
		assertArrayEquals(new String[] { "SELECT 1 FROM dual" }, service.splitSQL("SELECT 1 FROM dual;\n", true));
		assertArrayEquals(new String[] { "DECLARE v NUMBER; BEGIN v := 1; END;" },
				service.splitSQL("DECLARE v NUMBER; BEGIN v := 1; END;", true));
		assertArrayEquals(new String[] { "BEGIN raise_sal(1); END;" }, service.splitSQL("BEGIN raise_sal(1); END;", true));
		assertArrayEquals(new String[] { "CREATE OR REPLACE FUNCTION one RETURN NUMBER IS BEGIN RETURN 1; END;" },
				service.splitSQL("CREATE OR REPLACE FUNCTION one RETURN NUMBER IS BEGIN RETURN 1; END;", true));
		String script = "SELECT 1 FROM dual; SELECT 2 FROM dual;";
		// With false as the second argument, the script comes back unsplit as one string, with
		// both ';' kept.
		assertArrayEquals(new String[] { script }, service.splitSQL(script, false));
	}

	@Test
	public void theOracleConfigurationServesOracle10To12()
	{
		assertTrue(configuration instanceof OracleSQLDevToolsConfiguration);
		// The 11 definition id is reported even though versions 10 to 12 are accepted.
		assertEquals("Oracle_11", configuration.getDatabaseVendorDefinitionId().toString());
		assertSame(service, configuration.getSQLService());
		// Asking for Oracle_10 yields this very configuration object.
		assertSame(configuration, SQLToolsFacade.getConfiguration("Oracle_10", null));
		assertTrue(configuration.recognize("Oracle", "12.1"));
		// Versions below 10 and other vendors are rejected.
		assertFalse(configuration.recognize("Oracle", "9.2"));
		assertFalse(configuration.recognize("DB2 UDB", "11"));
	}

	@Test
	public void theSyntaxHoldsOracleReservedWordsAndTypes()
	{
		ISQLSyntax syntax = service.getSQLSyntax();
		assertTrue(Arrays.asList(syntax.getReservedwords()).contains("VARCHAR2"));
		// A type name of several words is a single entry, so contains must match the whole phrase.
		assertTrue(Arrays.asList(syntax.getTypes()).contains("TIMESTAMP WITH LOCAL TIME ZONE"));
	}
}
