/*
 * Column settings of an editor's views read from a properties stream: visibility, title and
 * editability by position in each comma-separated value, and the defaults for what is not given.
 */
package oracle.eclipse.tools.database.connectivity.editors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

public class ViewPropertiesTest
{
	@Test
	public void columnSettingsAndDefaults() throws Exception
	{
		ViewProperties properties = new ViewProperties(new ByteArrayInputStream((
				"Columns.COLUMN_NAME=true,Name,false\n"
				+ "Columns.OWNER=false,Owner\n"
				+ "Columns.STATUS=x\n").getBytes(StandardCharsets.ISO_8859_1)));

		assertTrue(properties.isVisible("Columns.COLUMN_NAME"));
		assertEquals("Name", properties.getColumnTitle("Columns.COLUMN_NAME"));
		assertFalse(properties.isEditable("Columns.COLUMN_NAME"));

		// two values: editable all the same
		assertFalse(properties.isVisible("Columns.OWNER"));
		assertEquals("Owner", properties.getColumnTitle("Columns.OWNER"));
		assertTrue(properties.isEditable("Columns.OWNER"));

		// one value that is no boolean: hidden, titled after the key, editable all the same
		assertFalse(properties.isVisible("Columns.STATUS"));
		assertEquals("STATUS", properties.getColumnTitle("Columns.STATUS"));
		assertTrue(properties.isEditable("Columns.STATUS"));

		// not given: visible, editable, titled after the key
		assertTrue(properties.isVisible("Columns.TYPE_NAME"));
		assertTrue(properties.isEditable("Columns.TYPE_NAME"));
		assertEquals("TYPE_NAME", properties.getColumnTitle("Columns.TYPE_NAME"));
		assertEquals("Grants", properties.getColumnTitle("Grants"));
	}
}
