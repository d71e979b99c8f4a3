/*
 * The database of an Oracle connection lists the users of the server as schemas,
 * narrowed by the schema filter saved for it (or else the default one), and all of them on demand.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The database comes from CatalogFixture and is shared with the other catalog tests, so filters
 * set here are removed before the test ends.
 */
public class OracleDatabaseTest
{
	private static OracleDatabase database;

	@BeforeAll
	public static void connect() throws Exception
	{
		database = CatalogFixture.database();
	}

	private static List<String> names(List<?> schemas)
	{
		List<String> names = new ArrayList<String>();
		for (Object schema : schemas)
		{
			// Each schema must point back to this very database object.
			assertSame(database, ((Schema) schema).getDatabase());
			names.add(((Schema) schema).getName());
		}
		return names;
	}

	@Test
	public void schemasAreTheUsers()
	{
		// other tests of the run may have added users of their own
		List<String> schemas = names(database.getSchemas());
		assertTrue(schemas.containsAll(List.of("HR", "SCOTT", "SYS")), schemas.toString());
		List<String> all = names(database.getAllSchemas());
		// With no filter set, the visible schemas must be exactly all schemas; getAllSchemas is
		// expected back already sorted by name.
		assertEquals(schemas.stream().sorted().toList(), all);
	}

	@Test
	public void theFilterOfTheDatabaseWinsOverTheDefaultAndChangesReload()
	{
		ConnectionInfo info = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(database);
		// The key of the filter saved for this database: its name followed by
		// "::DatatoolsSchemaFilterPredicate".
		String own = database.getName() + "::DatatoolsSchemaFilterPredicate";
		try
		{
			info.addFilter("DatatoolsSchemaFilterPredicate", new ConnectionFilterImpl("IN ('SCOTT', 'SYS')"));
			assertEquals(List.of("SCOTT", "SYS"), names(database.getSchemas()).stream().sorted().toList());
			// Once set, the database's own filter replaces the generic one, so only HR is left;
			// getAllSchemas still ignores both.
			info.addFilter(own, new ConnectionFilterImpl("IN ('HR')"));
			assertEquals(List.of("HR"), names(database.getSchemas()));
			assertTrue(names(database.getAllSchemas()).containsAll(List.of("HR", "SCOTT", "SYS")));
		}
		finally
		{
			// Both filters are removed even when an assertion fails, so later tests see every
			// schema again.
			info.removeFilter(own);
			info.removeFilter("DatatoolsSchemaFilterPredicate");
		}
		// Confirms that removing the filters made the schema list reload unfiltered.
		assertEquals(database.getAllSchemas().size(), database.getSchemas().size());
	}
}
