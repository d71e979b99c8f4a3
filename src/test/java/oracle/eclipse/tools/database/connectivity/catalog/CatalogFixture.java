/*
 * What the catalog tests share: the user HR in the Oracle stand-in with one object of every kind
 * the catalog shows, connected through an Oracle connection profile on the example's host setup.
 * Tables, a view, indexes, a sequence and constraints are made with ordinary DDL; the rest are the
 * rows Oracle's data dictionary would hold for them (source, subprograms and arguments, trigger,
 * synonyms, type attributes, database link, directory, materialized view, bitmap index, recycle bin).
 * SCOTT holds a table with a trigger, a view, a package and a type, the last three named as HR's.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.eclipse.tools.database.example.Example;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

import standin.oracle.OracleServer;

/**
 * Every caller of connect gets the same ConnectionInfo, so the catalog model reached through it is
 * shared by all catalog test classes; a test that adds objects has to drop them and refresh, or
 * later tests see them.
 */
public class CatalogFixture
{
	/**
	 * Besides naming the main schema, this is the owner that source and argument write into every
	 * row, which is why SCOTT's rows go through insert directly.
	 */
	public static final String USER = "HR";

	/**
	 * Set only after the whole setup succeeded; a connect that throws leaves it null, so the next
	 * call repeats every step.
	 */
	private static ConnectionInfo info;

	/**
	 * The connection of HR's profile, made once with HR's objects.
	 */
	public static synchronized ConnectionInfo connect() throws Exception
	{
		// The method is synchronized, so test classes that start at once still run the setup a
		// single time.
		if (info == null)
		{
			Example.startHost();
			OracleServer.createUser(USER, "hr");
			OracleServer.createUser("SCOTT", "tiger");
			// Both users must exist before createObjects runs, since its DDL names HR. and SCOTT.
			// tables; the profile connects last, so the first catalog load already finds every
			// object.
			createObjects(OracleServer.start());
			info = Example.connect(Example.createProfile("catalog", USER, "hr", null));
		}
		return info;
	}

	public static OracleDatabase database() throws Exception
	{
		// The cast throws ClassCastException if the profile's database was not loaded as an
		// OracleDatabase.
		return (OracleDatabase) connect().getSharedDatabase();
	}

	public static OracleSchema schema() throws Exception
	{
		// Null if HR is not among the listed schemas, for example while a schema filter leaves it
		// out.
		return (OracleSchema) find(database().getSchemas(), USER);
	}

	/**
	 * The element of the list with the given name, or null.
	 */
	public static SQLObject find(EList list, String name)
	{
		// Linear scan with exact, case-sensitive equals; the first match wins, and an element with
		// a null name throws NullPointerException.
		for (Object o : list)
		{
			if (((SQLObject) o).getName().equals(name))
			{
				return (SQLObject) o;
			}
		}
		return null;
	}

	private static void createObjects(Connection admin) throws SQLException
	{
		try (Statement stmt = admin.createStatement())
		{
			// DEPT comes before EMP because EMP's foreign key references it; the constraints are
			// named so tests can find them by name.
			stmt.execute("CREATE TABLE HR.DEPT (DEPTNO NUMBER(2) CONSTRAINT PK_DEPT PRIMARY KEY, "
					+ "DNAME VARCHAR2(14) CONSTRAINT UK_DNAME UNIQUE, LOC VARCHAR2(13) DEFAULT 'NEW YORK')");
			stmt.execute("CREATE TABLE HR.EMP (EMPNO NUMBER(4) CONSTRAINT PK_EMP PRIMARY KEY, ENAME VARCHAR2(10) NOT NULL, "
					+ "SAL NUMBER(7,2) CONSTRAINT CK_SAL CHECK (SAL > 0), "
					+ "DEPTNO NUMBER(2) CONSTRAINT FK_EMP_DEPT REFERENCES HR.DEPT ON DELETE CASCADE)");
			stmt.execute("CREATE INDEX HR.EMP_ENAME_IX ON HR.EMP (ENAME)");
			stmt.execute("CREATE VIEW HR.EMP_NAMES AS SELECT EMPNO, ENAME FROM HR.EMP");
			stmt.execute("CREATE SEQUENCE HR.EMP_SEQ START WITH 100");
			// the container table of the materialized view, as Oracle keeps one
			stmt.execute("CREATE TABLE HR.DEPT_SAL_MV (DEPTNO NUMBER(2), TOTAL_SAL NUMBER(9,2))");
		}

		// The bitmap index exists only as an index row plus its column row (column position 1),
		// unlike EMP_ENAME_IX, which is real DDL.
		insert(admin, "ORA_INDEXES VALUES (?, ?, ?, ?, ?, ?)", USER, "EMP_DEPT_BIX", "BITMAP", USER, "EMP", "NONUNIQUE");
		insert(admin, "ORA_IND_COLUMNS VALUES (?, ?, ?, ?, ?, ?)", USER, "EMP_DEPT_BIX", USER, "EMP", "DEPTNO", 1);

		// The materialized view shares its name with the container table above, so HR lists
		// DEPT_SAL_MV both as a table and as a materialized view.
		object(admin, USER, "DEPT_SAL_MV", "MATERIALIZED VIEW");
		insert(admin, "ALL_MVIEWS VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", USER, "DEPT_SAL_MV",
				"SELECT DEPTNO, SUM(SAL) TOTAL_SAL FROM EMP GROUP BY DEPTNO", "N", "N", "DEMAND", "COMPLETE", "IMMEDIATE", "N");

		// A trigger takes four kinds of rows: its object, its definition, the column it fires on,
		// and its numbered source lines.
		object(admin, USER, "EMP_SAL_TRG", "TRIGGER");
		insert(admin, "ALL_TRIGGERS (OWNER, TRIGGER_NAME, TRIGGER_TYPE, TRIGGERING_EVENT, TABLE_OWNER, TABLE_NAME, TRIGGER_BODY) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?)", USER, "EMP_SAL_TRG", "BEFORE EACH ROW", "UPDATE", USER, "EMP",
				"BEGIN\n  :NEW.SAL := ROUND(:NEW.SAL, 2);\nEND;");
		insert(admin, "ALL_TRIGGER_COLS VALUES (?, ?, ?, ?, ?)", USER, "EMP_SAL_TRG", USER, "EMP", "SAL");
		source(admin, "EMP_SAL_TRG", "TRIGGER", "TRIGGER EMP_SAL_TRG BEFORE UPDATE OF SAL ON EMP\n", "FOR EACH ROW\n",
				"BEGIN\n", "  :NEW.SAL := ROUND(:NEW.SAL, 2);\n", "END;");

		object(admin, USER, "RAISE_SAL", "PROCEDURE");
		source(admin, "RAISE_SAL", "PROCEDURE", "PROCEDURE RAISE_SAL(P_EMPNO IN NUMBER, P_PCT IN NUMBER) IS\n",
				"BEGIN\n", "  UPDATE EMP SET SAL = SAL * (1 + P_PCT / 100) WHERE EMPNO = P_EMPNO;\n", "END;");
		insert(admin, "ALL_PROCEDURES (OWNER, OBJECT_NAME, OBJECT_TYPE) VALUES (?, ?, ?)", USER, "RAISE_SAL", "PROCEDURE");
		// Positions 1 and 2 become sequences 2 and 3 in argument.
		argument(admin, "RAISE_SAL", null, "P_EMPNO", 1, "NUMBER", "IN");
		argument(admin, "RAISE_SAL", null, "P_PCT", 2, "NUMBER", "IN");

		object(admin, USER, "GET_SAL", "FUNCTION");
		source(admin, "GET_SAL", "FUNCTION", "FUNCTION GET_SAL(P_EMPNO IN NUMBER) RETURN NUMBER IS\n",
				"  V_SAL NUMBER;\n", "BEGIN\n", "  SELECT SAL INTO V_SAL FROM EMP WHERE EMPNO = P_EMPNO;\n",
				"  RETURN V_SAL;\n", "END;");
		insert(admin, "ALL_PROCEDURES (OWNER, OBJECT_NAME, OBJECT_TYPE) VALUES (?, ?, ?)", USER, "GET_SAL", "FUNCTION");
		// A function's return value is the argument with a null name, position 0 and mode OUT; the
		// routine test reads it back as "null OUT NUMBER".
		argument(admin, "GET_SAL", null, null, 0, "NUMBER", "OUT");
		argument(admin, "GET_SAL", null, "P_EMPNO", 1, "NUMBER", "IN");

		object(admin, USER, "EMP_PKG", "PACKAGE");
		// The package gets a separate PACKAGE BODY object, so the body can carry its own id and
		// status.
		object(admin, USER, "EMP_PKG", "PACKAGE BODY");
		source(admin, "EMP_PKG", "PACKAGE", "PACKAGE EMP_PKG AS\n",
				"  PROCEDURE HIRE(P_ENAME VARCHAR2, P_DEPTNO NUMBER);\n",
				"  FUNCTION HEADCOUNT(P_DEPTNO NUMBER) RETURN NUMBER;\n",
				"  PROCEDURE RAISE_SAL(P_DEPTNO NUMBER, P_PCT NUMBER);\n", "END EMP_PKG;");
		// LOG_CHANGE appears only in the body's source and has no ALL_PROCEDURES row, so only
		// parsing the body finds it: the body lists four subprograms, the specification three.
		source(admin, "EMP_PKG", "PACKAGE BODY", "PACKAGE BODY EMP_PKG AS\n",
				"  PROCEDURE LOG_CHANGE(P_TEXT VARCHAR2) IS\n", "  BEGIN\n", "    NULL;\n", "  END LOG_CHANGE;\n",
				"  PROCEDURE HIRE(P_ENAME VARCHAR2, P_DEPTNO NUMBER) IS\n", "  BEGIN\n",
				"    INSERT INTO EMP (EMPNO, ENAME, DEPTNO) VALUES (EMP_SEQ.NEXTVAL, P_ENAME, P_DEPTNO);\n",
				"    LOG_CHANGE('hired ' || P_ENAME);\n", "  END HIRE;\n",
				"  FUNCTION HEADCOUNT(P_DEPTNO NUMBER) RETURN NUMBER IS\n", "    N NUMBER;\n", "  BEGIN\n",
				"    SELECT COUNT(*) INTO N FROM EMP WHERE DEPTNO = P_DEPTNO;\n", "    RETURN N;\n",
				"  END HEADCOUNT;\n", "  PROCEDURE RAISE_SAL(P_DEPTNO NUMBER, P_PCT NUMBER) IS\n", "  BEGIN\n",
				"    UPDATE EMP SET SAL = SAL * (1 + P_PCT / 100) WHERE DEPTNO = P_DEPTNO;\n", "  END RAISE_SAL;\n",
				"END EMP_PKG;");
		// One row for the package itself without PROCEDURE_NAME, then one row for each subprogram
		// of its specification.
		insert(admin, "ALL_PROCEDURES (OWNER, OBJECT_NAME, OBJECT_TYPE) VALUES (?, ?, ?)", USER, "EMP_PKG", "PACKAGE");
		insert(admin, "ALL_PROCEDURES (OWNER, OBJECT_NAME, PROCEDURE_NAME, OBJECT_TYPE) VALUES (?, ?, ?, ?)", USER, "EMP_PKG",
				"HIRE", "PACKAGE");
		insert(admin, "ALL_PROCEDURES (OWNER, OBJECT_NAME, PROCEDURE_NAME, OBJECT_TYPE) VALUES (?, ?, ?, ?)", USER, "EMP_PKG",
				"HEADCOUNT", "PACKAGE");
		insert(admin, "ALL_PROCEDURES (OWNER, OBJECT_NAME, PROCEDURE_NAME, OBJECT_TYPE) VALUES (?, ?, ?, ?)", USER, "EMP_PKG",
				"RAISE_SAL", "PACKAGE");
		argument(admin, "HIRE", "EMP_PKG", "P_ENAME", 1, "VARCHAR2", "IN");
		argument(admin, "HIRE", "EMP_PKG", "P_DEPTNO", 2, "NUMBER", "IN");
		argument(admin, "HEADCOUNT", "EMP_PKG", null, 0, "NUMBER", "OUT");
		argument(admin, "HEADCOUNT", "EMP_PKG", "P_DEPTNO", 1, "NUMBER", "IN");
		// The package name is what tells these arguments apart from those of the standalone
		// RAISE_SAL.
		argument(admin, "RAISE_SAL", "EMP_PKG", "P_DEPTNO", 1, "NUMBER", "IN");
		argument(admin, "RAISE_SAL", "EMP_PKG", "P_PCT", 2, "NUMBER", "IN");

		object(admin, USER, "EMPLOYEES", "SYNONYM");
		// A private synonym owned by HR and, below, a public one owned by PUBLIC, both pointing at
		// HR tables; the last column is left null.
		insert(admin, "ALL_SYNONYMS VALUES (?, ?, ?, ?, ?)", USER, "EMPLOYEES", USER, "EMP", null);
		object(admin, "PUBLIC", "HR_DEPT", "SYNONYM");
		insert(admin, "ALL_SYNONYMS VALUES (?, ?, ?, ?, ?)", "PUBLIC", "HR_DEPT", USER, "DEPT", null);

		object(admin, USER, "ADDRESS_T", "TYPE");
		source(admin, "ADDRESS_T", "TYPE", "TYPE ADDRESS_T AS OBJECT (STREET VARCHAR2(40), CITY VARCHAR2(30))");
		insert(admin, "ALL_TYPE_ATTRS VALUES (?, ?, ?, ?, ?)", USER, "ADDRESS_T", "STREET", "VARCHAR2", 1);
		insert(admin, "ALL_TYPE_ATTRS VALUES (?, ?, ?, ?, ?)", USER, "ADDRESS_T", "CITY", "VARCHAR2", 2);

		insert(admin, "ALL_DB_LINKS (OWNER, DB_LINK, USERNAME, HOST) VALUES (?, ?, ?, ?)", USER, "SALES.EXAMPLE.COM", "SCOTT",
				"salesdb");

		// The directory is owned by SYS, yet the schema test expects it in HR's list of
		// directories.
		object(admin, "SYS", "DATA_PUMP_DIR", "DIRECTORY");
		insert(admin, "ALL_DIRECTORIES VALUES (?, ?, ?)", "SYS", "DATA_PUMP_DIR", "/u01/app/oracle/admin/orcl/dpdump/");

		// The recycle bin row pairs the BIN$ object name with the name OLD_EMP, the operation DROP
		// and the type TABLE.
		insert(admin, "DBA_RECYCLEBIN VALUES (?, ?, ?, ?, ?, ?)", USER, "BIN$xGkT1L8bQe2a0wAAAAAAAA==$0", "OLD_EMP", "DROP",
				"TABLE", "2026-12-01:10:15:00");

		// SCOTT's view, package and type reuse HR's names, so a lookup keyed on name alone would
		// mix the two schemas; packageAndTypeOfAnotherSchema checks that it does not.
		try (Statement stmt = admin.createStatement())
		{
			stmt.execute("CREATE TABLE SCOTT.BONUS (ENAME VARCHAR2(10), SAL NUMBER(7,2))");
			stmt.execute("CREATE VIEW SCOTT.EMP_NAMES AS SELECT ENAME FROM SCOTT.BONUS");
		}
		object(admin, "SCOTT", "BONUS_TRG", "TRIGGER");
		insert(admin, "ALL_TRIGGERS (OWNER, TRIGGER_NAME, TRIGGER_TYPE, TRIGGERING_EVENT, TABLE_OWNER, TABLE_NAME, TRIGGER_BODY) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?)", "SCOTT", "BONUS_TRG", "BEFORE EACH ROW", "INSERT OR UPDATE", "SCOTT", "BONUS",
				"BEGIN\n  NULL;\nEND;");
		insert(admin, "ALL_TRIGGER_COLS VALUES (?, ?, ?, ?, ?)", "SCOTT", "BONUS_TRG", "SCOTT", "BONUS", "SAL");
		object(admin, "SCOTT", "EMP_PKG", "PACKAGE");
		insert(admin, "ALL_PROCEDURES (OWNER, OBJECT_NAME, PROCEDURE_NAME, OBJECT_TYPE) VALUES (?, ?, ?, ?)", "SCOTT", "EMP_PKG",
				"GET_ENAME", "PACKAGE");
		// Written by hand because argument always uses USER as owner; its only parameter is OUT,
		// and the routine test still expects a procedure.
		insert(admin, "ALL_ARGUMENTS (OWNER, OBJECT_NAME, PACKAGE_NAME, ARGUMENT_NAME, POSITION, SEQUENCE, DATA_TYPE, IN_OUT) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?)", "SCOTT", "GET_ENAME", "EMP_PKG", "P_ENAME", 1, 1, "VARCHAR2", "OUT");
		object(admin, "SCOTT", "ADDRESS_T", "TYPE");
		insert(admin, "ALL_TYPE_ATTRS VALUES (?, ?, ?, ?, ?)", "SCOTT", "ADDRESS_T", "ZIP", "VARCHAR2", 1);
	}

	/**
	 * Package-private so that other tests in the package can add object rows; the columns not
	 * listed take their table defaults.
	 */
	static void object(Connection admin, String owner, String name, String type) throws SQLException
	{
		insert(admin, "ORA_OBJECTS (OWNER, OBJECT_NAME, OBJECT_TYPE) VALUES (?, ?, ?)", owner, name, type);
	}

	/**
	 * One ALL_SOURCE row per string, numbered from 1 and always owned by HR; each line carries its
	 * own newline except the last, so the joined rows give the exact body the routine test
	 * compares.
	 */
	private static void source(Connection admin, String name, String type, String... lines) throws SQLException
	{
		for (int i = 0; i < lines.length; i++)
		{
			insert(admin, "ALL_SOURCE VALUES (?, ?, ?, ?, ?)", USER, name, type, i + 1, lines[i]);
		}
	}

	private static void argument(Connection admin, String name, String pkg, String argument, int position, String type,
			String inOut) throws SQLException
	{
		// SEQUENCE is position + 1, so a return value at position 0 gets sequence 1 and the first
		// parameter gets 2.
		insert(admin, "ALL_ARGUMENTS (OWNER, OBJECT_NAME, PACKAGE_NAME, ARGUMENT_NAME, POSITION, SEQUENCE, DATA_TYPE, IN_OUT) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?)", USER, name, pkg, argument, position, position + 1, type, inOut);
	}

	static void insert(Connection admin, String into, Object... values) throws SQLException
	{
		// The into text is prefixed with "SYS.", so it must supply the table name plus an optional
		// column list and the VALUES clause; the values are bound in order, one per placeholder.
		try (PreparedStatement stmt = admin.prepareStatement("INSERT INTO SYS." + into))
		{
			for (int i = 0; i < values.length; i++)
			{
				stmt.setObject(i + 1, values[i]);
			}
			stmt.executeUpdate();
		}
	}
}
