/*
 * The routine editor's jobs through the control connection that the Oracle configuration makes:
 * finding the item of a procedure, function, trigger, package and package member in the catalog,
 * reading its source, saving edited source, describing parameters; and running stored functions
 * with the Oracle execution service as DTP's routine launcher does. The routines are the rows
 * Oracle's dictionary would hold for them; H2 runs no PL/SQL, so the functions run are H2 functions
 * of the same names.
 */
package oracle.eclipse.tools.database.sqltools.core.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import oracle.eclipse.tools.database.connectivity.DBToolsMessages;
import oracle.eclipse.tools.database.connectivity.catalog.OracleFunction;
import oracle.eclipse.tools.database.connectivity.catalog.OraclePackageBody;
import oracle.eclipse.tools.database.connectivity.catalog.OraclePackageFunc;
import oracle.eclipse.tools.database.connectivity.catalog.OraclePackageSpecification;
import oracle.eclipse.tools.database.connectivity.catalog.OracleProcedure;
import oracle.eclipse.tools.database.connectivity.catalog.OracleTrigger;
import oracle.eclipse.tools.database.example.Example;
import oracle.eclipse.tools.database.sqltools.OracleSQLObjectItem;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.IControlConnection;
import org.eclipse.datatools.sqltools.core.ProcIdentifier;
import org.eclipse.datatools.sqltools.core.ProcIdentifierImpl;
import org.eclipse.datatools.sqltools.core.SQLDevToolsConfiguration;
import org.eclipse.datatools.sqltools.core.SQLToolsFacade;
import org.eclipse.datatools.sqltools.core.dbitem.ParameterDescriptor;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.Parameter;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.datatools.sqltools.routineeditor.launching.LaunchHelper;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.oracle.OracleServer;

/**
 * The dictionary rows are inserted once and the control connection is shared by every test. The
 * saving test restores PACKAGE_BODY so that the reading test still matches, whichever runs first.
 */
public class OracleControlConnectionTest
{
	/**
	 * The constants are compared verbatim with getProcSource, so their line breaks matter:
	 * source() stores one row per line.
	 */
	private static final String FUNCTION = "FUNCTION get_total(p_id IN NUMBER, p_tax NUMBER DEFAULT 0) RETURN NUMBER IS\n"
			+ "BEGIN\n  RETURN p_id + p_tax;\nEND;\n";

	private static final String PACKAGE_BODY = "PACKAGE BODY pay AS\n"
			+ "  FUNCTION net(a NUMBER) RETURN NUMBER IS BEGIN RETURN a; END;\n"
			+ "  FUNCTION net(a VARCHAR2) RETURN NUMBER IS BEGIN RETURN 0; END;\nEND pay;\n";

	private static final String TRIGGER = "TRIGGER emp_bi BEFORE INSERT ON emp FOR EACH ROW\nBEGIN\n  :new.sal := 0;\nEND;\n";

	private static DatabaseIdentifier db;

	private static SQLDevToolsConfiguration configuration;

	private static IControlConnection control;

	@BeforeAll
	public static void startHost() throws Exception
	{
		Example.startHost();
		OracleServer.createUser("RTN", "secret");
		try (Statement stmt = OracleServer.start().createStatement())
		{
			stmt.execute("CREATE TABLE RTN.EMP (ID NUMBER, SAL NUMBER)");
			// GET_TOTAL and GREETING appear in the dictionary as PL/SQL, while the aliases created
			// below are what actually runs.
			source(stmt, "GET_TOTAL", "FUNCTION", FUNCTION);
			source(stmt, "GREETING", "FUNCTION", "FUNCTION greeting(p_name VARCHAR2) RETURN VARCHAR2 IS\nBEGIN\n"
					+ "  RETURN 'Hello, ' || p_name;\nEND;\n");
			// The alias adds its two arguments, so the launch of GET_TOTAL with 7 and 1 returns 8.
			stmt.execute("CREATE ALIAS RTN.GET_TOTAL AS 'java.math.BigDecimal total(java.math.BigDecimal id, "
					+ "java.math.BigDecimal tax) { return id.add(tax); }'");
			stmt.execute("CREATE ALIAS RTN.GREETING AS 'String greeting(String name) { return \"Hello, \" + name; }'");
			source(stmt, "RAISE_SAL", "PROCEDURE", "PROCEDURE raise_sal(p_id NUMBER) IS\nBEGIN\n  NULL;\nEND;\n");
			source(stmt, "PAY", "PACKAGE", "PACKAGE pay AS\n  FUNCTION net(a NUMBER) RETURN NUMBER;\n"
					+ "  FUNCTION net(a VARCHAR2) RETURN NUMBER;\nEND pay;\n");
			source(stmt, "PAY", "PACKAGE BODY", PACKAGE_BODY);
			source(stmt, "EMP_BI", "TRIGGER", TRIGGER);
			// This row ties EMP_BI to table EMP, which the lookup compares with the identifier's
			// table.
			stmt.execute("INSERT INTO SYS.ALL_TRIGGERS (OWNER, TRIGGER_NAME, TRIGGER_TYPE, TRIGGERING_EVENT, TABLE_OWNER, "
					+ "TABLE_NAME, TRIGGER_BODY) VALUES ('RTN', 'EMP_BI', 'BEFORE EACH ROW', 'INSERT', 'RTN', 'EMP', "
					+ "'BEGIN :new.sal := 0; END;')");
			// These two rows give PAY two NET overloads, with overload values '1' and '2'.
			stmt.execute("INSERT INTO SYS.ALL_PROCEDURES VALUES ('RTN', 'PAY', 'NET', 'PACKAGE', '1', 1)");
			stmt.execute("INSERT INTO SYS.ALL_PROCEDURES VALUES ('RTN', 'PAY', 'NET', 'PACKAGE', '2', 2)");
			// A row at position 0 with no name describes the return value, which the describe test
			// expects as "RETURN null NUMBER".
			argument(stmt, "GET_TOTAL", null, null, 0, "NUMBER", "OUT", null);
			argument(stmt, "GET_TOTAL", null, "P_ID", 1, "NUMBER", "IN", null);
			argument(stmt, "GET_TOTAL", null, "P_TAX", 2, "NUMBER", "IN", null);
			argument(stmt, "GREETING", null, null, 0, "VARCHAR2", "OUT", null);
			argument(stmt, "GREETING", null, "P_NAME", 1, "VARCHAR2", "IN", null);
			// Each overload gets its return row and one argument A: NUMBER for overload 1 and
			// VARCHAR2 for overload 2.
			for (String overload : new String[] { "1", "2" })
			{
				argument(stmt, "NET", "PAY", null, 0, "NUMBER", "OUT", overload);
				argument(stmt, "NET", "PAY", "A", 1, overload.equals("1") ? "NUMBER" : "VARCHAR2", "IN", overload);
			}
		}
		Example.createProfile("routines", "RTN", "secret", null);
		db = new DatabaseIdentifier("routines", "");
		// The configuration and control connection are looked up through the profile just created,
		// so the profile must exist first.
		configuration = SQLToolsFacade.getConfigurationByProfileName("routines");
		control = SQLToolsFacade.getControlConnectionManager().getOrCreateControlConnection(db);
	}

	/**
	 * Writes the object row, then one ALL_SOURCE row per line. The lookbehind split keeps each
	 * "\n" at the end of its line, so FUNCTION becomes four rows numbered 1 to 4, which join back
	 * to the same text. Single quotes are doubled for the SQL literal.
	 */
	private static void source(Statement stmt, String name, String type, String text) throws SQLException
	{
		stmt.execute("INSERT INTO SYS.ORA_OBJECTS (OWNER, OBJECT_NAME, OBJECT_TYPE) VALUES ('RTN', '" + name + "', '" + type
				+ "')");
		int line = 1;
		for (String part : text.split("(?<=\n)"))
		{
			stmt.execute("INSERT INTO SYS.ALL_SOURCE VALUES ('RTN', '" + name + "', '" + type + "', " + line++ + ", '"
					+ part.replace("'", "''") + "')");
		}
	}

	/**
	 * The sequence column is position + 1, and a null package, argument or overload is written as
	 * SQL NULL.
	 */
	private static void argument(Statement stmt, String name, String pack, String argument, int position, String type,
			String inOut, String overload) throws SQLException
	{
		stmt.execute("INSERT INTO SYS.ALL_ARGUMENTS VALUES ('RTN', '" + name + "', " + quote(pack) + ", " + quote(argument)
				+ ", " + position + ", " + (position + 1) + ", '" + type + "', '" + inOut + "', " + quote(overload) + ")");
	}

	private static String quote(String value)
	{
		// A null value gives the keyword NULL; any other value is wrapped in single quotes
		// unchanged.
		return value == null ? "NULL" : "'" + value + "'";
	}

	private static ProcIdentifier routine(String name, int type, String table)
	{
		// Every routine is owned by RTN; the table is given only for triggers.
		return new ProcIdentifierImpl(db, name, type, "RTN", table);
	}

	private static ProcIdentifier packaged(String name, int type, String packageType, int order)
	{
		// A packaged identifier carries the package PAY, the package type and the overload order;
		// order 0 addresses the package itself.
		return new OracleProcIdentifier(db, name, type, "RTN", null, "PAY", packageType, order);
	}

	private static SQLObject objectOf(ProcIdentifier proc)
	{
		// getDBItem can return null, and objectOf then passes null on instead of calling
		// getRoutine.
		OracleSQLObjectItem item = (OracleSQLObjectItem) control.getDBItem(proc);
		return item == null ? null : item.getRoutine();
	}

	@Test
	public void findsTheItemOfEachKindOfRoutine()
	{
		assertInstanceOf(OracleControlConnection.class, control);
		assertInstanceOf(OracleProcedure.class, objectOf(routine("RAISE_SAL", ProcIdentifier.TYPE_SP, null)));
		assertInstanceOf(OracleFunction.class, objectOf(routine("GET_TOTAL", ProcIdentifier.TYPE_UDF, null)));
		assertInstanceOf(OracleTrigger.class, objectOf(routine("EMP_BI", ProcIdentifier.TYPE_TRIGGER, "EMP")));
		assertInstanceOf(OraclePackageSpecification.class, objectOf(packaged("PAY", 0, "PACKAGE", 0)));
		assertInstanceOf(OraclePackageBody.class, objectOf(packaged("PAY", 0, "PACKAGE BODY", 0)));
		// "PACKAGE BODY OBJECT" with order 2 finds the second NET overload, and its order is kept
		// on the catalog object.
		SQLObject second = objectOf(packaged("NET", ProcIdentifier.TYPE_UDF, "PACKAGE BODY OBJECT", 2));
		assertInstanceOf(OraclePackageFunc.class, second);
		assertEquals(2, ((OraclePackageFunc) second).getOrder());

		// a procedure is no function, a trigger belongs to its table, overloads count from 1
		assertNull(objectOf(routine("RAISE_SAL", ProcIdentifier.TYPE_UDF, null)));
		// The same trigger looked up under table DEPT is not found.
		assertNull(objectOf(routine("EMP_BI", ProcIdentifier.TYPE_TRIGGER, "DEPT")));
		// Order 3 exceeds the two overloads, so the lookup gives null.
		assertNull(objectOf(packaged("NET", ProcIdentifier.TYPE_UDF, "PACKAGE OBJECT", 3)));
	}

	@Test
	public void readsTheSourceAsTheDictionaryHoldsIt() throws Exception
	{
		// The source comes back exactly as stored, trailing line breaks included.
		assertEquals(FUNCTION, control.getProcSource(routine("GET_TOTAL", ProcIdentifier.TYPE_UDF, null)));
		assertEquals(TRIGGER, control.getProcSource(routine("EMP_BI", ProcIdentifier.TYPE_TRIGGER, "EMP")));
		assertEquals(PACKAGE_BODY, control.getProcSource(packaged("PAY", 0, "PACKAGE BODY", 0)));
	}

	@Test
	public void savingKeepsTheNameAndReplacesTheRoutine() throws Exception
	{
		ProcIdentifier procedure = routine("RAISE_SAL", ProcIdentifier.TYPE_SP, null);
		// Saving under a different name, raise_pay, is rejected with the edit-name message before
		// anything is written.
		SQLException renamed = assertThrows(SQLException.class,
				() -> control.saveRoutine(procedure, "PROCEDURE raise_pay(p_id NUMBER) IS BEGIN NULL; END;"));
		assertEquals(DBToolsMessages.editProcNameErrorMsg, renamed.getMessage());
		// "Raise_Sal" differs from RAISE_SAL only in case and is accepted, so the name is compared
		// without case.
		String edited = "procedure Raise_Sal(p_id NUMBER) IS\nBEGIN\n  UPDATE emp SET sal = sal + 1 WHERE id = p_id;\nEND;\n";
		control.saveRoutine(procedure, edited);
		// Reading back gives the edited text exactly, so the save replaced the stored source.
		assertEquals(edited, control.getProcSource(procedure));

		// in a package body the name follows PACKAGE BODY
		ProcIdentifier body = packaged("PAY", 0, "PACKAGE BODY", 0);
		assertEquals(DBToolsMessages.editProcNameErrorMsg, assertThrows(SQLException.class,
				() -> control.saveRoutine(body, "PACKAGE BODY salary AS END salary;")).getMessage());
		// Writing the original body back leaves the dictionary as the reading test expects it.
		control.saveRoutine(body, PACKAGE_BODY);
	}

	@Test
	public void describesTheParametersOfTheRoutineOrOverload() throws Exception
	{
		OracleSQLObjectItem function = (OracleSQLObjectItem) control.getDBItem(routine("GET_TOTAL", ProcIdentifier.TYPE_UDF,
				null));
		ParameterDescriptor[] params = function.getParameterDescriptor();
		// The return value comes first, then the arguments in position order.
		assertEquals("[RETURN null NUMBER, IN P_ID NUMBER, IN P_TAX NUMBER]", Arrays.toString(params));
		// A second call returns the very same array, so the descriptors are kept on the item after
		// the first call.
		assertSame(params, function.getParameterDescriptor());

		OracleSQLObjectItem second = (OracleSQLObjectItem) control.getDBItem(packaged("NET", ProcIdentifier.TYPE_UDF,
				"PACKAGE OBJECT", 2));
		// "PACKAGE OBJECT" with order 2 describes the VARCHAR2 overload.
		assertEquals("[RETURN null NUMBER, IN A VARCHAR2]", Arrays.toString(second.getParameterDescriptor()));
		// The package specification itself has no parameters, and the result is an empty array
		// rather than null.
		assertEquals(0, ((OracleSQLObjectItem) control.getDBItem(packaged("PAY", 0, "PACKAGE", 0))).getParameterDescriptor().length);
	}

	/**
	 * Runs the function with the argument values as DTP's routine launcher does: the call the
	 * launch configuration makes, the execution service's job for it, run on a thread of its own.
	 */
	private static OracleFunctionRunnable launch(String function, String... values) throws Exception
	{
		// These are the attributes the launch helper reads. The proxy answers getAttribute from
		// the map, falling back to the caller's default, and answers null to any other call.
		Map<String, Object> attributes = new HashMap<String, Object>();
		attributes.put(LaunchHelper.PROFILE_NAME, "routines");
		attributes.put(LaunchHelper.PROC_NAME, function);
		attributes.put(LaunchHelper.PROC_TYPE, ProcIdentifier.TYPE_UDF);
		attributes.put(LaunchHelper.OWNER_NAME, "RTN");
		attributes.put(LaunchHelper.PARAMETER_LIST, Arrays.asList(values));
		ILaunchConfiguration launch = (ILaunchConfiguration) Proxy.newProxyInstance(OracleControlConnectionTest.class
				.getClassLoader(), new Class[] { ILaunchConfiguration.class }, (proxy, method, args) -> method.getName()
				.equals("getAttribute") ? attributes.getOrDefault(args[0], args[1]) : null);
		// The runnable gets a new connection and the direct invocation SQL that LaunchHelper
		// builds from the launch configuration.
		Runnable run = configuration.getExecutionService().createFunctionRunnable(
				configuration.getConnectionService().createConnection(db, true),
				LaunchHelper.constructDirectInvocationSQLString(launch), true, null, null, db, launch, null);
		Thread thread = new Thread(run);
		thread.start();
		// join waits for the runnable to finish, so its results are recorded before the checks
		// read them.
		thread.join();
		return (OracleFunctionRunnable) run;
	}

	@Test
	public void runsStoredFunctionsAsTheLauncherCallsThem() throws Exception
	{
		// Each row holds the runnable, its expected display string and its expected return value;
		// the string argument is shown quoted and the numbers are not.
		for (Object[] run : new Object[][] { { launch("GET_TOTAL", "7", "1"), "GET_TOTAL (7, 1)", "8" },
				{ launch("GREETING", "World"), "GREETING ('World')", "Hello, World" } })
		{
			OracleFunctionRunnable function = (OracleFunctionRunnable) run[0];
			OperationCommand command = function.getOperationCommand();
			assertEquals(run[1], command.getDisplayString());
			// Success is read from the results view, where the runnable recorded its command.
			assertEquals(OperationCommand.STATUS_SUCCEEDED, ResultsViewAPI.getInstance().getStatus(command));
			// The first parameter recorded is the return value, named RETURN.
			Parameter value = ResultsViewAPI.getInstance().getParameters(command).get(0);
			assertEquals("RETURN", value.getParamName());
			assertEquals(run[2], value.getParamOutValue());
			// The connection the runnable used is expected to have id 0 for this database.
			assertEquals(0, SQLToolsFacade.getConnectionId(db, function.getConnection()));
		}
	}
}
