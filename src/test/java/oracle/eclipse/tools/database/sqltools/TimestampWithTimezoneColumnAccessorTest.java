/*
 * Reading and writing TIMESTAMP WITH TIME ZONE values through the accessor that the plug-in
 * registers for the data editor: the select expression gives text that the set assignment and the
 * where condition take back; empty values become NULL.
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

import oracle.eclipse.tools.database.example.Example;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.oracle.OracleServer;

public class TimestampWithTimezoneColumnAccessorTest
{
	private static TimestampWithTimezoneColumnAccessor accessor;

	private static Statement stmt;

	@BeforeAll
	public static void startHost() throws Exception
	{
		Example.startHost();
		OracleServer.createUser("TSTZ", "secret");
		stmt = OracleServer.start().createStatement();
		stmt.execute("CREATE TABLE TSTZ.EVENTS (ID NUMBER, AT TIMESTAMP(6) WITH TIME ZONE)");
		stmt.execute("INSERT INTO TSTZ.EVENTS VALUES (1, TIMESTAMP '2024-03-05 14:07:09.123456 +02:00')");
		stmt.execute("INSERT INTO TSTZ.EVENTS VALUES (2, TIMESTAMP '2024-03-06 00:00:00 -05:30')");
		for (IConfigurationElement element : RegistryFactory.getRegistry().getConfigurationElementsFor(
				"org.eclipse.datatools.sqltools.data.core.columnDataAccessors"))
		{
			if ("Oracle".equals(element.getAttribute("vendor"))
					&& "TIMESTAMP WITH TIME ZONE".equals(element.getAttribute("type")))
			{
				accessor = (TimestampWithTimezoneColumnAccessor) element.createExecutableExtension("class");
			}
		}
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName("AT");
		accessor.setColumn(column);
	}

	private String readAt(int id) throws Exception
	{
		try (ResultSet rs = stmt.executeQuery("SELECT ID, " + accessor.getSelectExpr() + " FROM TSTZ.EVENTS WHERE ID = " + id))
		{
			rs.next();
			return (String) accessor.read(rs, 1, -101, false);
		}
	}

	@Test
	public void valuesReadAsTextAreWrittenBackAsTimestampLiterals() throws Exception
	{
		assertEquals("to_char( AT, 'yyyy-mm-dd hh24:mi:ssxff TZH:TZM' )", accessor.getSelectExpr());
		String at = readAt(1);
		assertTrue(at.matches("2024-03-0\\d \\d\\d:\\d\\d:09\\.123456\\d* [+-]\\d\\d:\\d\\d"), at);

		String update = "UPDATE TSTZ.EVENTS SET " + accessor.getSetAss("2025-01-02 03:04:05.5 +01:00") + " WHERE "
				+ accessor.getWhereCond(at);
		assertEquals(1, stmt.executeUpdate(update));
		assertEquals(1, stmt.executeUpdate("DELETE FROM TSTZ.EVENTS WHERE "
				+ accessor.getWhereCond("2025-01-02 03:04:05.5 +01:00")));
		assertArrayEquals(new String[0], accessor.writeSetAssArgs(null, 0, at, -101));
		assertArrayEquals(new String[0], accessor.writeWhereCondArgs(null, 0, at, -101));
	}

	@Test
	public void emptyValuesAreNullAndQuotesAreDoubled() throws Exception
	{
		assertEquals(1, stmt.executeUpdate("UPDATE TSTZ.EVENTS SET " + accessor.getSetAss("") + "WHERE ID = 2"));
		assertNull(readAt(2));
		assertEquals(1, stmt.executeUpdate("UPDATE TSTZ.EVENTS SET ID = 3 WHERE " + accessor.getWhereCond(null)));

		assertEquals("AT=timestamp'it''s'", accessor.getSetAss("it's"));
		assertEquals("AT=timestamp'it''s'", accessor.getWhereCond("it's"));
	}

	@Test
	public void onlyOracleTimeZoneTypesStayText()
	{
		assertEquals("2024-03-05 14:07:09.123 +02:00", accessor.deserialize("2024-03-05 14:07:09.123 +02:00", -101));
		assertEquals("2024-03-05 14:07:09.123", accessor.deserialize("2024-03-05 14:07:09.123", -102));
		assertEquals(Timestamp.valueOf("2024-03-05 14:07:09.123"), accessor.deserialize("2024-03-05 14:07:09.123",
				Types.TIMESTAMP));
	}
}
