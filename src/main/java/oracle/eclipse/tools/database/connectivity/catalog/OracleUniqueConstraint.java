/*
 * Unique constraint that holds its own base-table reference, read and written through a plain
 * getter and setter.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import org.eclipse.datatools.connectivity.sqm.core.rte.jdbc.JDBCUniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

public class OracleUniqueConstraint extends JDBCUniqueConstraint
{
	private BaseTable baseTable;
	
	public BaseTable getBaseTable() {
		return baseTable;
	}

	public void setBaseTable(BaseTable newBaseTable) {
		this.baseTable = newBaseTable;
	}
}
