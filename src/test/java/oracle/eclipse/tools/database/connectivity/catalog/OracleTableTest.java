/*
 * A table of the catalog loads its columns with their Oracle types, its
 * primary key, foreign key, unique and check constraints, its indexes (normal and bitmap, the
 * primary key's left out) and its triggers with their columns; a view its columns and query text;
 * a materialized view its columns. Refresh reloads them.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ExactNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.datatools.modelbase.sql.tables.ActionGranularityType;
import org.eclipse.datatools.modelbase.sql.tables.ActionTimeType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.oracle.OracleServer;

/**
 * Every test reads the one schema object loaded in connect. The refresh test changes DEPT and, in
 * its finally block, removes what it added and refreshes again, so later tests find DEPT with its
 * single unique index.
 */
public class OracleTableTest
{
	private static OracleSchema schema;

	@BeforeAll
	public static void connect() throws Exception
	{
		// The field is static because JUnit runs this @BeforeAll method without an instance.
		// Sharing one schema lets assertSame compare objects reached through different lists.
		schema = CatalogFixture.schema();
	}

	/**
	 * Collects getName of each element in iteration order, so comparing with List.of also checks
	 * the order the catalog loaded things in. Any element that is not an SQLObject fails the cast
	 * with ClassCastException.
	 */
	private static List<String> names(EList list)
	{
		List<String> names = new ArrayList<String>();
		for (Object o : list)
		{
			names.add(((SQLObject) o).getName());
		}
		return names;
	}

	/**
	 * A column as "NAME TYPE(size[,scale])[ NOT NULL]".
	 */
	private static String describe(Column column)
	{
		// The cast assumes each column has a predefined type; a column of a user-defined type
		// would fail here.
		PredefinedDataType type = (PredefinedDataType) column.getContainedType();
		// Character types show their length, exact numerics their precision and scale, and any
		// other predefined type nothing. For example, NUMBER(7,2) gives "(7,2)" and a VARCHAR2 of
		// length 10 gives "(10)".
		String size = type instanceof CharacterStringDataType ? "(" + ((CharacterStringDataType) type).getLength() + ")"
				: type instanceof ExactNumericDataType ? "(" + ((ExactNumericDataType) type).getPrecision() + ","
						+ ((ExactNumericDataType) type).getScale() + ")" : "";
		// The suffix is added only when the column is not nullable, so EMPNO of EMP reads "EMPNO
		// NUMBER(4,0) NOT NULL".
		return column.getName() + " " + type.getName() + size + (column.isNullable() ? "" : " NOT NULL");
	}

	/**
	 * Keeps the column order of the list, one describe string per column.
	 */
	private static List<String> columns(EList list)
	{
		List<String> columns = new ArrayList<String>();
		for (Object o : list)
		{
			columns.add(describe((Column) o));
		}
		return columns;
	}

	@Test
	public void tableDetails()
	{
		// Both tables come from the shared schema's table list, so identity checks against them
		// below hold.
		OracleTable emp = (OracleTable) CatalogFixture.find(schema.getTables(), "EMP");
		OracleTable dept = (OracleTable) CatalogFixture.find(schema.getTables(), "DEPT");
		// the default value is read with the column types, whichever is asked first
		assertEquals("'NEW YORK'", ((Column) dept.getColumns().get(2)).getDefaultValue());
		assertEquals(List.of("DEPTNO NUMBER(2,0) NOT NULL", "DNAME VARCHAR2(14)", "LOC VARCHAR2(13)"), columns(dept.getColumns()));
		assertEquals(List.of("EMPNO NUMBER(4,0) NOT NULL", "ENAME VARCHAR2(10) NOT NULL", "SAL NUMBER(7,2)", "DEPTNO NUMBER(2,0)"),
				columns(emp.getColumns()));

		// The constraints are read by position below (primary key, foreign key, check), so a
		// change in the order they load in breaks the casts as well as the name check.
		EList constraints = emp.getConstraints();
		assertEquals(List.of("PK_EMP", "FK_EMP_DEPT", "CK_SAL"), names(constraints));
		assertEquals(List.of("EMPNO"), names(((PrimaryKey) constraints.get(0)).getMembers()));
		ForeignKey fk = (ForeignKey) constraints.get(1);
		assertEquals(List.of("DEPTNO"), names(fk.getMembers()));
		// assertSame, not equals: the foreign key must point at the very DEPT object the schema's
		// table list holds.
		assertSame(dept, fk.getReferencedTable());
		assertEquals(List.of("DEPTNO"), names(fk.getReferencedMembers()));
		// The unique constraint the foreign key relies on is DEPT's primary key, found through the
		// foreign key itself.
		assertEquals("PK_DEPT", fk.getUniqueConstraint().getName());
		assertEquals(ReferentialActionType.CASCADE_LITERAL, fk.getOnDelete());
		// Only checks that the condition text mentions SAL, leaving its exact form free.
		assertTrue(((CheckConstraint) constraints.get(2)).getSearchCondition().getSQL().contains("SAL"));
		assertEquals(List.of("PK_DEPT", "UK_DNAME"), names(dept.getConstraints()));
		// UK_DNAME loads as a UniqueConstraint, and its members are read through the
		// ReferenceConstraint supertype.
		assertTrue(dept.getConstraints().get(1) instanceof UniqueConstraint);
		assertEquals(List.of("DNAME"), names(((ReferenceConstraint) dept.getConstraints().get(1)).getMembers()));

		// The bitmap index comes first and is the OracleBitmapIndex subtype; the normal index
		// after it is not.
		EList indexes = emp.getIndex();
		assertEquals(List.of("EMP_DEPT_BIX", "EMP_ENAME_IX"), names(indexes));
		assertTrue(indexes.get(0) instanceof OracleBitmapIndex);
		assertFalse(indexes.get(1) instanceof OracleBitmapIndex);
		for (Object o : indexes)
		{
			// Each EMP index is non-unique and links back to the same EMP object.
			assertFalse(((Index) o).isUnique());
			assertSame(emp, ((Index) o).getTable());
		}
		// An index member links to a Column object; only that column's name is checked.
		assertEquals("ENAME", ((IndexMember) ((Index) indexes.get(1)).getMembers().get(0)).getColumn().getName());
		// DEPT lists UK_DNAME as a unique index, while PK_DEPT appears only among its constraints.
		assertEquals(List.of("UK_DNAME"), names(dept.getIndex()));
		assertTrue(((Index) dept.getIndex().get(0)).isUnique());

		assertEquals(List.of("EMP_SAL_TRG"), names(emp.getTriggers()));
		OracleTrigger trigger = (OracleTrigger) emp.getTriggers().get(0);
		// EMP_SAL_TRG is a BEFORE, row-level trigger that fires on UPDATE and not on INSERT.
		assertEquals(ActionTimeType.BEFORE_LITERAL, trigger.getActionTime());
		assertEquals(ActionGranularityType.ROW_LITERAL, trigger.getActionGranularity());
		assertTrue(trigger.isUpdateType());
		assertFalse(trigger.isInsertType());
		assertEquals(List.of("SAL"), names(trigger.getTriggerColumn()));
		// The trigger column is the table's own SAL column object, the third in EMP's columns, not
		// a separate copy.
		assertSame(emp.getColumns().get(2), trigger.getTriggerColumn().get(0));
		// The action statement holds the trigger body; only its assignment line is looked for.
		assertTrue(((SQLStatement) trigger.getActionStatement().get(0)).getSQL().contains(":NEW.SAL := ROUND(:NEW.SAL, 2);"));
		// The trigger's schema is the shared HR schema object.
		assertSame(schema, trigger.getSchema());
		assertEquals("VALID", trigger.getStatus());
	}

	@Test
	public void viewColumnsAndQuery()
	{
		// The view is found in getTables, so views share that list with tables.
		OracleView view = (OracleView) CatalogFixture.find(schema.getTables(), "EMP_NAMES");
		// The view's columns show no NOT NULL, though EMPNO and ENAME are NOT NULL in EMP.
		assertEquals(List.of("EMPNO NUMBER(4,0)", "ENAME VARCHAR2(10)"), columns(view.getColumns()));
		// Runs of whitespace collapse to single spaces so line breaks in the stored query don't
		// matter; the query itself is the failure message.
		String query = view.getQueryExpression().getSQL().replaceAll("\\s+", " ");
		assertTrue(query.startsWith("SELECT \"EMPNO\", \"ENAME\" FROM \"HR\".\"EMP\""), query);
	}

	@Test
	public void triggerAndViewOfAnotherSchema() throws Exception
	{
		// SCOTT is looked up among the database's schemas, since the shared schema field holds HR.
		OracleSchema scott = (OracleSchema) CatalogFixture.find(CatalogFixture.database().getSchemas(), "SCOTT");
		OracleTable bonus = (OracleTable) CatalogFixture.find(scott.getTables(), "BONUS");
		assertEquals(List.of("BONUS_TRG"), names(bonus.getTriggers()));
		OracleTrigger trigger = (OracleTrigger) bonus.getTriggers().get(0);
		// an INSERT OR UPDATE trigger is both
		assertTrue(trigger.isInsertType() && trigger.isUpdateType());
		// Only SAL is listed as a trigger column, although the trigger also fires on INSERT.
		assertEquals(List.of("SAL"), names(trigger.getTriggerColumn()));
		// SCOTT's EMP_NAMES has its own query, HR's its own (viewColumnsAndQuery)
		OracleView view = (OracleView) CatalogFixture.find(scott.getTables(), "EMP_NAMES");
		assertTrue(view.getQueryExpression().getSQL().contains("\"SCOTT\".\"BONUS\""));
	}

	@Test
	public void materializedViewColumns()
	{
		// Takes HR's first materialized view by position rather than by name.
		OracleMaterializedView view = (OracleMaterializedView) schema.getMaterializedViews().get(0);
		assertSame(schema, view.getSchema());
		// TOTAL_SAL carries NUMBER(9,2) as the catalog reports it.
		assertEquals(List.of("DEPTNO NUMBER(2,0)", "TOTAL_SAL NUMBER(9,2)"), columns(view.getColumns()));
	}

	@Test
	public void refreshReloadsConstraintsIndexesAndTriggers() throws Exception
	{
		OracleTable dept = (OracleTable) CatalogFixture.find(schema.getTables(), "DEPT");
		// Before the change, DEPT has only the UK_DNAME index.
		assertEquals(1, dept.getIndex().size());
		// The admin connection from OracleServer is separate from the catalog's connection and is
		// used to change the database behind it.
		Connection admin = OracleServer.start();
		try (Statement stmt = admin.createStatement())
		{
			stmt.execute("CREATE INDEX HR.DEPT_LOC_IX ON HR.DEPT (LOC)");
			// The trigger is created by writing catalog rows directly: an object row through
			// CatalogFixture.object, then an ALL_TRIGGERS row with its type, event, table and
			// body.
			CatalogFixture.object(admin, "HR", "DEPT_AUDIT_TRG", "TRIGGER");
			CatalogFixture.insert(admin, "ALL_TRIGGERS (OWNER, TRIGGER_NAME, TRIGGER_TYPE, TRIGGERING_EVENT, TABLE_OWNER, TABLE_NAME, "
					+ "TRIGGER_BODY) VALUES (?, ?, ?, ?, ?, ?, ?)", "HR", "DEPT_AUDIT_TRG", "AFTER EACH ROW", "INSERT", "HR", "DEPT",
					"BEGIN\n  NULL;\nEND;");
			try
			{
				// The table keeps the indexes it loaded, so the new index is not seen until
				// refresh.
				assertEquals(1, dept.getIndex().size());
				dept.refresh();
				// After refresh both indexes appear in this order, the primary key's still left
				// out.
				assertEquals(List.of("DEPT_LOC_IX", "UK_DNAME"), names(dept.getIndex()));
				// Constraints come back unchanged, so reloading does not duplicate them.
				assertEquals(List.of("PK_DEPT", "UK_DNAME"), names(dept.getConstraints()));
				// an INSERT trigger has no columns, and an empty list says so
				assertEquals(List.of("DEPT_AUDIT_TRG"), names(dept.getTriggers()));
				assertEquals(List.of(), ((OracleTrigger) dept.getTriggers().get(0)).getTriggerColumn());
			}
			finally
			{
				// Each pass builds one DELETE by appending the table and WHERE clause to "DELETE
				// FROM SYS.", removing the trigger's rows by name from both catalog tables.
				for (String table : new String[] { "ALL_TRIGGERS WHERE TRIGGER_NAME = ?", "ORA_OBJECTS WHERE OBJECT_NAME = ?" })
				{
					try (PreparedStatement delete = admin.prepareStatement("DELETE FROM SYS." + table))
					{
						delete.setString(1, "DEPT_AUDIT_TRG");
						delete.executeUpdate();
					}
				}
				// Dropping the index and refreshing returns DEPT to one index for the other tests.
				stmt.execute("DROP INDEX HR.DEPT_LOC_IX");
				dept.refresh();
			}
		}
	}
}
