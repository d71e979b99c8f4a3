/*
 * Reading and writing TIMESTAMP WITH TIME ZONE values through the accessor that the plug-in
 * registers for the data editor, which the editor finds for the column of the catalog: the select
 * expression gives text that the set assignment and the where condition take back; empty values
 * become NULL. Columns of other types keep the editor's default accessor.
 */
package oracle.eclipse.tools.database.sqltools;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;

import oracle.eclipse.tools.database.connectivity.catalog.CatalogFixture;
import oracle.eclipse.tools.database.example.Example;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.data.internal.core.DataCorePlugin;
import org.eclipse.datatools.sqltools.data.internal.core.common.DefaultColumnDataAccessor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.oracle.OracleServer;

/**
 * The fixture is built once and shared through static fields. The tests change different rows: one
 * updates and then deletes row 1, another nulls row 2 and renumbers it.
 */
public class TimestampWithTimezoneColumnAccessorTest
{
	private static TimestampWithTimezoneColumnAccessor accessor;

	private static Statement stmt;

	private static Table events;

	@BeforeAll
	public static void startHost() throws Exception
	{
		// The server user and table are created before the profile connects, so the catalog loaded
		// below already holds EVENTS.
		Example.startHost();
		OracleServer.createUser("TSTZ", "secret");
		stmt = OracleServer.start().createStatement();
		stmt.execute("CREATE TABLE TSTZ.EVENTS (ID NUMBER(10), AT TIMESTAMP(6) WITH TIME ZONE)");
		// Row 1 has six fractional digits and a positive offset; row 2 has no fraction and a
		// half-hour negative offset.
		stmt.execute("INSERT INTO TSTZ.EVENTS VALUES (1, TIMESTAMP '2024-03-05 14:07:09.123456 +02:00')");
		stmt.execute("INSERT INTO TSTZ.EVENTS VALUES (2, TIMESTAMP '2024-03-06 00:00:00 -05:30')");
		// The schema comes from the catalog of a profile connection, the same model the data
		// editor uses.
		Schema schema = (Schema) CatalogFixture.find(Example.connect(Example.createProfile("tstz", "TSTZ", "secret", null))
				.getSharedDatabase().getSchemas(), "TSTZ");
		events = (Table) CatalogFixture.find(schema.getTables(), "EVENTS");
		// The cast succeeds only if the plug-in's registration makes the data plug-in pick the
		// time zone accessor for AT.
		accessor = (TimestampWithTimezoneColumnAccessor) DataCorePlugin.getDefault().newColumnDataAccessor(
				(Column) CatalogFixture.find(events.getColumns(), "AT"));
	}

	@Test
	public void aNumberColumnKeepsTheDefaultAccessor() throws Exception
	{
		DefaultColumnDataAccessor id = DataCorePlugin.getDefault().newColumnDataAccessor(
				(Column) CatalogFixture.find(events.getColumns(), "ID"));
		// The exact class is compared, so a subclass of the default accessor would fail this
		// check.
		assertEquals(DefaultColumnDataAccessor.class, id.getClass());
		assertEquals("ID", id.getSelectExpr());
	}

	private String readAt(int id) throws Exception
	{
		// The select expression from the accessor is placed into the query as it is.
		try (ResultSet rs = stmt.executeQuery("SELECT ID, " + accessor.getSelectExpr() + " FROM TSTZ.EVENTS WHERE ID = " + id))
		{
			rs.next();
			return (String) accessor.read(rs, 1, -101, false);
		}
	}

	@Test
	public void valuesReadAsTextAreWrittenBackAsTimestampLiterals() throws Exception
	{
		// The ff element gives the fractional seconds and TZH:TZM gives the offset, so the text
		// carries the fraction and the zone.
		assertEquals("to_char( AT, 'yyyy-mm-dd hh24:mi:ssxff TZH:TZM' )", accessor.getSelectExpr());
		String at = readAt(1);
		// The pattern fixes the seconds and fraction of row 1 but leaves day, hour, minute and
		// offset open; the fraction may have more than six digits.
		assertTrue(at.matches("2024-03-0\\d \\d\\d:\\d\\d:09\\.123456\\d* [+-]\\d\\d:\\d\\d"), at);

		// The text just read selects row 1 again through the where condition, and the set
		// assignment writes a new value.
		String update = "UPDATE TSTZ.EVENTS SET " + accessor.getSetAss("2025-01-02 03:04:05.5 +01:00") + " WHERE "
				+ accessor.getWhereCond(at);
		assertEquals(1, stmt.executeUpdate(update));
		// The delete finds the row by the value just written, so the set literal and the where
		// literal agree.
		assertEquals(1, stmt.executeUpdate("DELETE FROM TSTZ.EVENTS WHERE "
				+ accessor.getWhereCond("2025-01-02 03:04:05.5 +01:00")));
		// Both argument arrays are empty, because values are inlined into the SQL as literals and
		// nothing is bound.
		assertArrayEquals(new String[0], accessor.writeSetAssArgs(null, 0, at, -101));
		assertArrayEquals(new String[0], accessor.writeWhereCondArgs(null, 0, at, -101));
	}

	@Test
	public void emptyValuesAreNullAndQuotesAreDoubled() throws Exception
	{
		// An empty string writes NULL into row 2, and reading it back gives null.
		assertEquals(1, stmt.executeUpdate("UPDATE TSTZ.EVENTS SET " + accessor.getSetAss("") + "WHERE ID = 2"));
		assertNull(readAt(2));
		// A null value makes a where condition that matches the nulled row, exactly one row.
		assertEquals(1, stmt.executeUpdate("UPDATE TSTZ.EVENTS SET ID = 3 WHERE " + accessor.getWhereCond(null)));

		// A single quote in the value is doubled inside the timestamp literal, both in the
		// assignment and in the condition.
		assertEquals("AT=timestamp'it''s'", accessor.getSetAss("it's"));
		assertEquals("AT=timestamp'it''s'", accessor.getWhereCond("it's"));
	}

	@Test
	public void onlyOracleTimeZoneTypesStayText()
	{
		// The -101 and -102 codes leave the text unchanged, while Types.TIMESTAMP parses the text
		// into a Timestamp.
		assertEquals("2024-03-05 14:07:09.123 +02:00", accessor.deserialize("2024-03-05 14:07:09.123 +02:00", -101));
		assertEquals("2024-03-05 14:07:09.123", accessor.deserialize("2024-03-05 14:07:09.123", -102));
		assertEquals(Timestamp.valueOf("2024-03-05 14:07:09.123"), accessor.deserialize("2024-03-05 14:07:09.123",
				Types.TIMESTAMP));
	}
}
