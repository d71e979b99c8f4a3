/*
 * DDL generation on the catalog tests' schema HR, as DTP's Generate DDL runs it: the generator the
 * Oracle definition names, its options for the objects selected in the Data Source Explorer, then
 * the script. Also the builder's grant, revoke and alter-column statements.
 */
package oracle.eclipse.tools.database.connectivity.ddl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.eclipse.tools.database.connectivity.catalog.CatalogFixture;
import oracle.eclipse.tools.database.connectivity.catalog.OraclePackage;
import oracle.eclipse.tools.database.connectivity.catalog.OracleSchema;
import oracle.eclipse.tools.database.connectivity.db.DBElementStore;
import oracle.eclipse.tools.database.connectivity.db.DatabaseObject;
import oracle.eclipse.tools.database.connectivity.editors.IPartEditContext;
import oracle.eclipse.tools.database.connectivity.editors.ViewProperties;

import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.ui.part.EditorPart;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.oracle.OracleServer;

/**
 * The generator is the one DTP's registry gives for the schema's database. Scripts are produced
 * through its options and generateDDL, with the selection from selection() or built by each test.
 */
public class OracleDdlGeneratorTest
{
	private static OracleSchema schema;

	private static DDLGenerator generator;

	@BeforeAll
	public static void connect() throws Exception
	{
		schema = CatalogFixture.schema();
		// The registry maps the schema's database to its definition, which supplies the DDL
		// generator Generate DDL would use.
		generator = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase())
				.getDDLGenerator();
	}

	/**
	 * One object of every kind of HR, as a user selects them.
	 */
	private static SQLObject[] selection()
	{
		// The kinds are added in this order, and the package specification and body come last,
		// specification first.
		List<SQLObject> objects = new ArrayList<SQLObject>();
		for (List<?> kind : Arrays.asList(schema.getTables(), schema.getMaterializedViews(), schema.getRoutines(),
				schema.getUserDefinedTypes(), schema.getSequences(), schema.getSynonyms(), schema.getPublicSynonyms(),
				schema.getDatabaseLinks(), schema.getDirectories()))
		{
			for (Object o : kind)
			{
				objects.add((SQLObject) o);
			}
		}
		OraclePackage pkg = (OraclePackage) CatalogFixture.find(schema.getPackages(), "EMP_PKG");
		objects.add((SQLObject) pkg.getSpecification());
		objects.add((SQLObject) pkg.getBody());
		return objects.toArray(new SQLObject[0]);
	}

	/**
	 * The script for the selection, with the given options (all of that id) set; drops are asked for.
	 */
	private static List<String> script(SQLObject[] selection, Map<String, Boolean> values)
	{
		// Options depend on the selection, so they are fetched again on each call. Drops are
		// forced on first, then map values override, so a map entry for GENERATE_DROP_STATEMENTS
		// could turn them off again.
		EngineeringOption[] options = generator.getOptions(selection);
		for (EngineeringOption option : options)
		{
			if (option.getId().equals("GENERATE_DROP_STATEMENTS"))
			{
				option.setBoolean(true);
			}
			if (values.containsKey(option.getId()))
			{
				option.setBoolean(values.get(option.getId()));
			}
		}
		// No progress monitor is passed. Each array element is one statement.
		return Arrays.asList(generator.generateDDL(selection, null));
	}

	private static void assertStatement(List<String> script, String start)
	{
		// A prefix match, so the expected text only needs to open a statement; the whole script is
		// the failure message.
		assertTrue(script.stream().anyMatch(s -> s.startsWith(start)), start + " in " + script);
	}

	@Test
	public void createAndDropScriptsForEachKind()
	{
		// An empty map leaves every option at its default except drops.
		List<String> script = script(selection(), Map.of());

		// Constraint drops are ALTER TABLE statements. The list holds the foreign key and check
		// drops but not the primary or unique keys.
		String[] drops = { "DROP TABLE EMP", "DROP VIEW EMP_NAMES", "DROP MATERIALIZED VIEW DEPT_SAL_MV",
				"DROP INDEX EMP_ENAME_IX", "DROP INDEX EMP_DEPT_BIX", "ALTER TABLE EMP DROP CONSTRAINT FK_EMP_DEPT",
				"ALTER TABLE EMP DROP CONSTRAINT CK_SAL", "DROP PROCEDURE RAISE_SAL", "DROP FUNCTION GET_SAL",
				"DROP TYPE ADDRESS_T", "DROP TRIGGER EMP_SAL_TRG", "DROP PACKAGE EMP_PKG", "DROP PACKAGE BODY EMP_PKG",
				"DROP SEQUENCE EMP_SEQ", "DROP SYNONYM EMPLOYEES", "DROP PUBLIC SYNONYM HR_DEPT",
				"DROP DATABASE LINK SALES.EXAMPLE.COM", "DROP DIRECTORY DATA_PUMP_DIR" };
		// The database link and directory appear among the drops only.
		String[] creates = { "CREATE TABLE EMP (", "CREATE VIEW EMP_NAMES (EMPNO, ENAME) AS",
				"CREATE MATERIALIZED VIEW DEPT_SAL_MV\nBUILD IMMEDIATE\nUSING INDEX\nREFRESH COMPLETE ON DEMAND\n"
						+ "DISABLE QUERY REWRITE\nAS SELECT DEPTNO, SUM(SAL) TOTAL_SAL FROM EMP GROUP BY DEPTNO",
				"CREATE INDEX EMP_ENAME_IX ON EMP (ENAME ASC)", "CREATE BITMAP INDEX EMP_DEPT_BIX ON EMP (DEPTNO ASC)",
				"ALTER TABLE EMP ADD CONSTRAINT FK_EMP_DEPT FOREIGN KEY (DEPTNO)\n\tREFERENCES DEPT (DEPTNO)\n\tON DELETE CASCADE",
				"ALTER TABLE EMP ADD CONSTRAINT CK_SAL CHECK (", "ALTER TABLE DEPT ADD CONSTRAINT UK_DNAME UNIQUE (DNAME)",
				"CREATE OR REPLACE PROCEDURE RAISE_SAL(P_EMPNO IN NUMBER, P_PCT IN NUMBER) IS\nBEGIN\n",
				"CREATE OR REPLACE FUNCTION GET_SAL(P_EMPNO IN NUMBER) RETURN NUMBER IS\n",
				"CREATE OR REPLACE TYPE ADDRESS_T AS OBJECT (STREET VARCHAR2(40), CITY VARCHAR2(30))",
				"CREATE OR REPLACE TRIGGER EMP_SAL_TRG BEFORE UPDATE OF SAL ON EMP\nFOR EACH ROW\n",
				"CREATE OR REPLACE PACKAGE EMP_PKG AS\n", "CREATE OR REPLACE PACKAGE BODY EMP_PKG AS\n",
				"CREATE SEQUENCE EMP_SEQ MINVALUE 1 MAXVALUE 9223372036854775807 INCREMENT BY 1 START WITH 100 CACHE 32 NOORDER NOCYCLE",
				"CREATE OR REPLACE SYNONYM EMPLOYEES FOR EMP", "CREATE OR REPLACE PUBLIC SYNONYM HR_DEPT FOR DEPT" };
		for (String statement : drops)
		{
			assertStatement(script, statement);
		}
		for (String statement : creates)
		{
			assertStatement(script, statement);
		}
		// stored source comes without its terminator; every drop comes before the first create
		assertTrue(script.contains("CREATE OR REPLACE PACKAGE EMP_PKG AS\n  PROCEDURE HIRE(P_ENAME VARCHAR2, P_DEPTNO NUMBER);\n"
				+ "  FUNCTION HEADCOUNT(P_DEPTNO NUMBER) RETURN NUMBER;\n  PROCEDURE RAISE_SAL(P_DEPTNO NUMBER, P_PCT NUMBER);\n"
				+ "END EMP_PKG"), script.toString());
		// lastDrop starts at -1 and firstCreate at the script size, so a script without drops or
		// without creates still passes. Any statement that is not a drop counts as a create, ALTER
		// TABLE ADD CONSTRAINT included; drops at 0 to 17 and a first create at 18 give 17 < 18.
		int lastDrop = -1;
		int firstCreate = script.size();
		for (int i = 0; i < script.size(); i++)
		{
			if (script.get(i).startsWith("DROP") || script.get(i).contains(" DROP CONSTRAINT "))
			{
				lastDrop = i;
			}
			else
			{
				firstCreate = Math.min(firstCreate, i);
			}
		}
		assertTrue(lastDrop < firstCreate, script.toString());
		// a type before the tables that may have columns of it
		assertTrue(position(script, "CREATE OR REPLACE TYPE ADDRESS_T") < position(script, "CREATE TABLE EMP ("), script.toString());
	}

	@Test
	public void optionTurnedOffRemovesItsStatements()
	{
		SQLObject[] selection = selection();
		// The full script's length is the baseline: turning an option off must remove exactly the
		// statements listed for it and nothing else.
		int all = script(selection, Map.of()).size();
		// The database link lists only its drop, so turning it off shortens the script by one.
		Map<String, String[]> statements = Map.of(
				"GENERATE_PACKAGE_SPECIFICATION", new String[] { "DROP PACKAGE EMP_PKG", "CREATE OR REPLACE PACKAGE EMP_PKG " },
				"GENERATE_PACKAGE_BODY", new String[] { "DROP PACKAGE BODY EMP_PKG", "CREATE OR REPLACE PACKAGE BODY EMP_PKG" },
				"GENERATE_SEQUENCE", new String[] { "DROP SEQUENCE EMP_SEQ", "CREATE SEQUENCE EMP_SEQ" },
				"GENERATE_SYNONYM", new String[] { "DROP SYNONYM EMPLOYEES", "CREATE OR REPLACE SYNONYM EMPLOYEES" },
				"GENERATE_PUBLIC_SYNONYM", new String[] { "DROP PUBLIC SYNONYM HR_DEPT", "CREATE OR REPLACE PUBLIC SYNONYM" },
				"GENERATE_USER_DEFINED_TYPE", new String[] { "DROP TYPE ADDRESS_T", "CREATE OR REPLACE TYPE ADDRESS_T" },
				"GENERATE_DATABASE_LINK", new String[] { "DROP DATABASE LINK SALES.EXAMPLE.COM" },
				"GENERATE_TRIGGERS", new String[] { "DROP TRIGGER EMP_SAL_TRG", "CREATE OR REPLACE TRIGGER EMP_SAL_TRG" });
		for (Map.Entry<String, String[]> option : statements.entrySet())
		{
			List<String> script = script(selection, Map.of(option.getKey(), false));
			for (String statement : option.getValue())
			{
				// No statement may start with any prefix listed for the option that was turned
				// off.
				assertFalse(script.stream().anyMatch(s -> s.startsWith(statement)), option.getKey() + ": " + statement);
			}
			// For example, GENERATE_SEQUENCE off removes EMP_SEQ's drop and create, leaving the
			// script two statements shorter.
			assertEquals(all - option.getValue().length, script.size(), option.getKey());
		}
	}

	/**
	 * A user's own selection: two sequences (one NOCACHE), a table of DATE, TIMESTAMP(3) and NUMBER
	 * columns, and a package's body and specification, in either order.
	 */
	@Test
	public void ownSelectionScriptsAsOracleTakesIt() throws Exception
	{
		OraclePackage pkg = (OraclePackage) CatalogFixture.find(schema.getPackages(), "EMP_PKG");
		try (Statement stmt = OracleServer.start().createStatement())
		{
			// The table and sequence are created on the admin connection, and schema.refresh lets
			// the catalog see them. The finally block drops both and refreshes, so other tests see
			// HR as before.
			stmt.execute("CREATE TABLE HR.SHIFTS (SHIFTNO NUMBER, STARTS DATE, LOGGED TIMESTAMP(3))");
			stmt.execute("CREATE SEQUENCE HR.SHIFT_SEQ NOCACHE");
			try
			{
				schema.refresh();
				SQLObject[] selection = { CatalogFixture.find(schema.getTables(), "SHIFTS"), CatalogFixture.find(schema.getSequences(), "EMP_SEQ"),
						CatalogFixture.find(schema.getSequences(), "SHIFT_SEQ"), (SQLObject) pkg.getSpecification(), (SQLObject) pkg.getBody() };
				List<String> ids = new ArrayList<String>();
				// Option ids must not repeat, though the selection mixes kinds and holds two
				// sequences.
				for (EngineeringOption option : generator.getOptions(selection))
				{
					assertFalse(ids.contains(option.getId()), option.getId() + " twice in " + ids);
					ids.add(option.getId());
				}

				List<String> script = script(selection, Map.of());
				// TIMESTAMP gets a space before its precision, while DATE and NUMBER are written
				// without size.
				assertStatement(script, "CREATE TABLE SHIFTS (\n\t\tSHIFTNO NUMBER,\n\t\tSTARTS DATE,\n\t\tLOGGED TIMESTAMP (3)\n\t)");
				// The NOCACHE sequence starts with 1 and ends with NOCACHE, with a trailing space,
				// in place of CACHE 32.
				assertStatement(script, "CREATE SEQUENCE SHIFT_SEQ MINVALUE 1 MAXVALUE 9223372036854775807 INCREMENT BY 1 START WITH 1 NOCACHE ");
				// Checked for specification before body and for the reverse (selection[4] before
				// selection[3]). Either way the body is dropped before the specification and
				// created after it.
				for (List<String> ordered : List.of(script, script(new SQLObject[] { selection[4], selection[3] }, Map.of())))
				{
					assertTrue(position(ordered, "DROP PACKAGE BODY EMP_PKG") < position(ordered, "DROP PACKAGE EMP_PKG"), ordered.toString());
					assertTrue(position(ordered, "CREATE OR REPLACE PACKAGE EMP_PKG") < position(ordered, "CREATE OR REPLACE PACKAGE BODY"),
							ordered.toString());
				}
			}
			finally
			{
				stmt.execute("DROP TABLE HR.SHIFTS");
				stmt.execute("DROP SEQUENCE HR.SHIFT_SEQ");
				schema.refresh();
			}
		}
	}

	/**
	 * Returns the index of the first statement starting with the prefix, or -1 if there is none.
	 */
	private static int position(List<String> script, String start)
	{
		for (int i = 0; i < script.size(); i++)
		{
			if (script.get(i).startsWith(start))
			{
				return i;
			}
		}
		return -1;
	}

	@Test
	public void quotedAndQualifiedNames()
	{
		// Both options on: names are quoted and qualified with "HR".
		List<String> script = script(selection(), Map.of("GENERATE_FULLY_QUALIFIED_NAME", true, "GENERATE_QUOTED_IDENTIFIER", true));

		assertStatement(script, "CREATE OR REPLACE PROCEDURE \"HR\".\"RAISE_SAL\"(P_EMPNO IN NUMBER");
		assertStatement(script, "CREATE OR REPLACE PACKAGE BODY \"HR\".\"EMP_PKG\" AS\n");
		assertStatement(script, "CREATE SEQUENCE \"HR\".\"EMP_SEQ\" MINVALUE 1");
		assertStatement(script, "DROP SEQUENCE \"HR\".\"EMP_SEQ\"");
		// a public synonym is never qualified, what it stands for is
		assertStatement(script, "DROP PUBLIC SYNONYM \"HR_DEPT\"");
		assertStatement(script, "CREATE OR REPLACE PUBLIC SYNONYM \"HR_DEPT\" FOR \"HR\".\"DEPT\"");
	}

	@Test
	public void grantRevokeAndAlterColumnStatements() throws Exception
	{
		// The builder is used on its own, without the generator; these DatabaseObjects carry only
		// owner, name and type.
		OracleDdlBuilder builder = new OracleDdlBuilder();
		DatabaseObject emp = new DatabaseObject();
		emp.setOwner("HR");
		emp.setName("EMP");
		emp.setType("TABLE");
		DatabaseObject dir = new DatabaseObject();
		dir.setOwner("SYS");
		dir.setName("DATA_PUMP_DIR");
		dir.setType("DIRECTORY");

		// Privileges are joined with commas and the table is qualified by its owner. The directory
		// revoke uses "on directory" with the bare name, without owner SYS.
		assertEquals("grant SELECT,INSERT on HR.EMP to SCOTT", builder.createGrantQuery(emp, new Object[] { "SELECT", "INSERT" }, "SCOTT"));
		assertEquals("revoke READ on directory DATA_PUMP_DIR from SCOTT", builder.createRevokeQuery(dir, new Object[] { "READ" }, "SCOTT"));

		// storeTypeInfo reads the type names from the connection. The row holds the index of
		// NUMERIC in that list, not the name, and the builder turns it back into NUMERIC.
		DBElementStore.storeTypeInfo(schema.getConnection());
		List<?> types = DBElementStore.getColumnValueOptions("Columns.TYPE_NAME");
		String[] columns = { "COLUMN_NAME", "TYPE_NAME", "COLUMN_SIZE" };
		// Row values line up with columns: the name BONUS, the type index and size 7.
		ArrayList<Object> row = new ArrayList<Object>(Arrays.asList("BONUS", types.indexOf("NUMERIC"), 7));
		// Only getDatabaseObject and getDDLStatementBuilder return something, so getAlterTableSQL
		// must manage with a null editor and null view properties.
		IPartEditContext context = new IPartEditContext()
		{
			public EditorPart getEditor()
			{
				return null;
			}

			public ViewProperties getViewProperties()
			{
				return null;
			}

			public DatabaseObject getDatabaseObject()
			{
				return emp;
			}

			public OracleDdlBuilder getDDLStatementBuilder()
			{
				return builder;
			}
		};
		// The change kind picks ADD, MODIFY or DROP COLUMN; the drop leaves out type and size.
		assertEquals("ALTER TABLE HR.EMP ADD (BONUS NUMERIC(7))", builder.getAlterTableSQL(columns, row, context, "ADDED"));
		assertEquals("ALTER TABLE HR.EMP MODIFY (BONUS NUMERIC(7))", builder.getAlterTableSQL(columns, row, context, "MODIFIED"));
		assertEquals("ALTER TABLE HR.EMP DROP COLUMN BONUS", builder.getAlterTableSQL(columns, row, context, "DELETED"));

		// the prepared alter statement runs on the table's connection
		try (Statement stmt = OracleServer.start().createStatement())
		{
			// A real table is created so the prepared ALTER can run against the database.
			stmt.execute("CREATE TABLE HR.BONUSES (EMPNO NUMBER)");
			try
			{
				DatabaseObject bonuses = new DatabaseObject();
				bonuses.setOwner("HR");
				bonuses.setName("BONUSES");
				bonuses.setConnection(schema.getConnection());
				// The array gives action, column, type and size. The statement is prepared on
				// bonuses' connection, which is the schema's.
				try (PreparedStatement alter = builder.createTableAlterStatement(bonuses, new String[] { "ADD", "BONUS", "NUMBER", "7" }))
				{
					alter.execute();
				}
				// The insert works only if BONUS was added; 1234567 has seven digits and fits
				// NUMBER(7).
				stmt.execute("INSERT INTO HR.BONUSES (EMPNO, BONUS) VALUES (7369, 1234567)");
			}
			finally
			{
				stmt.execute("DROP TABLE HR.BONUSES");
			}
		}
	}
}
