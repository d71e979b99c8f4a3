/*
 * Stand-in for DTP SQL tools' data core plug-in, which is not served. Written from DTP's
 * columnDataAccessors schema: the data editor asks it for the accessor of a column. Accessors
 * registered at org.eclipse.datatools.sqltools.data.core.columnDataAccessors (element accessor)
 * match a column when each of vendor, version and dataType that they name (several separated by
 * commas) holds the column's database product, its version and the name of the column's type;
 * of the matches, the one naming the most of these wins. A column no accessor matches gets the
 * DefaultColumnDataAccessor.
 */
package org.eclipse.datatools.sqltools.data.internal.core;

import java.util.Arrays;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.sqltools.data.internal.core.common.DefaultColumnDataAccessor;

public class DataCorePlugin
{
	public static final String ID = "org.eclipse.datatools.sqltools.data.core";

	private static final DataCorePlugin INSTANCE = new DataCorePlugin();

	public static DataCorePlugin getDefault()
	{
		return INSTANCE;
	}

	/** The accessor for the column, set to it. */
	public DefaultColumnDataAccessor newColumnDataAccessor(Column sqlCol) throws CoreException
	{
		Schema schema = sqlCol.getTable().getSchema();
		Database db = schema.getCatalog() != null ? schema.getCatalog().getDatabase() : schema.getDatabase();
		String[] criteria = { db.getVendor(), db.getVersion(), sqlCol.getDataType().getName() };
		IConfigurationElement best = null;
		int bestScore = -1;
		for (IConfigurationElement element : RegistryFactory.getRegistry().getConfigurationElementsFor(
				ID + ".columnDataAccessors"))
		{
			int score = 0;
			boolean matches = true;
			String[] attributes = { element.getAttribute("vendor"), element.getAttribute("version"),
					element.getAttribute("dataType") };
			for (int i = 0; i < attributes.length; i++)
			{
				if (attributes[i] != null)
				{
					score++;
					matches &= Arrays.asList(attributes[i].trim().split("\\s*,\\s*")).contains(criteria[i]);
				}
			}
			if (matches && score > bestScore)
			{
				best = element;
				bestScore = score;
			}
		}
		DefaultColumnDataAccessor accessor = best == null ? new DefaultColumnDataAccessor()
				: (DefaultColumnDataAccessor) best.createExecutableExtension("class");
		accessor.setColumn(sqlCol);
		return accessor;
	}
}
