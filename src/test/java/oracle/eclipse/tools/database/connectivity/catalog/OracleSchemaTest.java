/*
 * A schema of the catalog lists, each on first use, its objects of every
 * kind from the dictionary; refresh of a category reloads it, refreshTable and removeTable edit the
 * tables in place.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.eclipse.tools.database.connectivity.actions.OracleObject;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.oracle.OracleServer;

/**
 * Works on HR's shared schema; each test that creates objects drops them and refreshes in finally,
 * which keeps the exact lists in childrenOfEveryKind valid in any test order.
 */
public class OracleSchemaTest
{
	private static OracleSchema schema;

	@BeforeAll
	public static void connect() throws Exception
	{
		schema = CatalogFixture.schema();
	}

	/**
	 * The names in the list, each with its class's simple name.
	 */
	private static List<String> kinds(EList list)
	{
		List<String> kinds = new ArrayList<String>();
		for (Object o : list)
		{
			// Pairing the class name with the name shows which model class the loader picked, for
			// example OracleView for a view listed among the tables.
			kinds.add(o.getClass().getSimpleName() + " " + ((SQLObject) o).getName());
		}
		// Sorted in natural order, so the expected lists do not depend on the order the dictionary
		// returns.
		kinds.sort(null);
		return kinds;
	}

	private static void execute(String sql) throws Exception
	{
		// The DDL runs on its own admin connection, behind the model's back; the schema sees it
		// only after a refresh.
		try (Statement stmt = OracleServer.start().createStatement())
		{
			stmt.execute(sql);
		}
	}

	@Test
	public void childrenOfEveryKind()
	{
		// DEPT_SAL_MV is listed here as a table because of its container table, and once more
		// below as a materialized view.
		assertEquals(List.of("OracleTable DEPT", "OracleTable DEPT_SAL_MV", "OracleTable EMP", "OracleView EMP_NAMES"),
				kinds(schema.getTables()));
		assertEquals(List.of("OracleMaterializedView DEPT_SAL_MV"), kinds(schema.getMaterializedViews()));
		assertEquals(List.of("OracleFunction GET_SAL", "OracleProcedure RAISE_SAL"), kinds(schema.getRoutines()));
		assertEquals(List.of("OraclePackage EMP_PKG"), kinds(schema.getPackages()));
		assertEquals(List.of("OracleSequence EMP_SEQ"), kinds(schema.getSequences()));
		assertEquals(List.of("OracleSynonym EMPLOYEES"), kinds(schema.getSynonyms()));
		assertEquals(List.of("OraclePublicSynonym HR_DEPT"), kinds(schema.getPublicSynonyms()));
		assertEquals(List.of("OracleComposedType ADDRESS_T"), kinds(schema.getUserDefinedTypes()));
		assertEquals(List.of("OracleDatabaseLink SALES.EXAMPLE.COM"), kinds(schema.getDatabaseLinks()));
		assertEquals(List.of("OracleDirectory DATA_PUMP_DIR"), kinds(schema.getDirectories()));
		assertEquals(List.of("OracleRecycleBinObject OLD_EMP"), kinds(schema.getRecycleBin()));
		List<String> others = kinds(schema.getOtherUsers());
		// The schema's own user is left out of the other users.
		assertTrue(others.containsAll(List.of("OracleOtherUser SCOTT", "OracleOtherUser SYS")) && !others.contains("OracleOtherUser HR"));

		// every object knows its schema, id and status as the dictionary holds them
		for (EList list : new EList[] { schema.getTables(), schema.getRoutines(), schema.getPackages(), schema.getSequences(),
				schema.getSynonyms(), schema.getPublicSynonyms(), schema.getDatabaseLinks(), schema.getDirectories() })
		{
			for (Object o : list)
			{
				// The schema feature is looked up by name, because each kind of object has its own
				// EClass.
				assertSame(schema, ((SQLObject) o).eGet(((SQLObject) o).eClass().getEStructuralFeature("schema")), o.toString());
				assertEquals("VALID", ((OracleObject) o).getStatus());
				assertTrue(((OracleObject) o).getId() != null, o.toString());
			}
		}
		OracleDatabaseLink link = (OracleDatabaseLink) schema.getDatabaseLinks().get(0);
		assertEquals(List.of("HR", "SCOTT", "salesdb"), List.of(link.getOwner(), link.getUserName(), link.getHost()));
		OracleDirectory directory = (OracleDirectory) schema.getDirectories().get(0);
		assertEquals(List.of("SYS", "/u01/app/oracle/admin/orcl/dpdump/"), List.of(directory.getOwner(), directory.getPath()));
		OracleRecycleBinObject dropped = (OracleRecycleBinObject) schema.getRecycleBin().get(0);
		assertEquals(List.of("BIN$xGkT1L8bQe2a0wAAAAAAAA==$0", "TABLE"), List.of(dropped.getObjectName(), dropped.getType()));
	}

	@Test
	public void refreshOfACategoryReloadsOnlyIt() throws Exception
	{
		// Loading both lists first fills their caches, so the DDL that follows stays invisible
		// until a refresh.
		schema.getSequences();
		schema.getTables();
		execute("CREATE SEQUENCE HR.ORDER_SEQ");
		execute("CREATE SEQUENCE HR.BIN_SEQ");
		execute("CREATE TABLE HR.ORDERS (ORDERNO NUMBER(6))");
		try
		{
			// Still only EMP_SEQ, because the cached list is not reread.
			assertEquals(1, schema.getSequences().size());
			schema.refresh("SEQUENCE");
			// only recycle-bin names (BIN$...) are left out, not every name that begins with BIN
			assertEquals(List.of("OracleSequence BIN_SEQ", "OracleSequence EMP_SEQ", "OracleSequence ORDER_SEQ"),
					kinds(schema.getSequences()));
			// Tables were not reloaded by the sequence refresh, so ORDERS is still missing until
			// the full refresh below.
			assertNull(CatalogFixture.find(schema.getTables(), "ORDERS"));
			schema.refresh();
			assertTrue(CatalogFixture.find(schema.getTables(), "ORDERS") != null);
		}
		finally
		{
			execute("DROP SEQUENCE HR.ORDER_SEQ");
			execute("DROP SEQUENCE HR.BIN_SEQ");
			execute("DROP TABLE HR.ORDERS");
			// Drops the objects, then refreshes so that the shared schema matches the fixture
			// again.
			schema.refresh();
		}
	}

	@Test
	public void refreshTableTakesTheRenamedTableInPlaceAndRemoveTableDropsIt() throws Exception
	{
		execute("CREATE TABLE HR.ITEMS (ITEMNO NUMBER(6))");
		// Reloading the tables puts ITEMS in the cached list before the rename.
		schema.refresh("TABLE");
		EList tables = schema.getTables();
		OracleTable items = (OracleTable) CatalogFixture.find(tables, "ITEMS");
		// The index is kept so the test can check that the renamed table takes the old one's slot.
		int index = tables.indexOf(items);
		execute("ALTER TABLE HR.ITEMS RENAME TO LINE_ITEMS");
		try
		{
			// refreshTable reads LINE_ITEMS and puts it at the old table's index in the same list,
			// replacing ITEMS.
			OracleTable renamed = schema.refreshTable("LINE_ITEMS", items);
			assertEquals("LINE_ITEMS", renamed.getName());
			assertSame(renamed, tables.get(index));
			assertNull(CatalogFixture.find(tables, "ITEMS"));
			// A lower-case name still matches, and the same object comes back.
			assertSame(renamed, schema.refreshTable("line_items", renamed));

			// removeTable returns the table it dropped from the list; a second call finds nothing
			// and returns null.
			assertSame(renamed, schema.removeTable("line_items"));
			assertNull(CatalogFixture.find(schema.getTables(), "LINE_ITEMS"));
			assertNull(schema.removeTable("LINE_ITEMS"));
		}
		finally
		{
			// The table is dropped under its new name, then the schema is refreshed for the other
			// tests.
			execute("DROP TABLE HR.LINE_ITEMS");
			schema.refresh();
		}
	}
}
