/*
 * Catalog with no schema loading of its own: getSchemas returns the lazily loaded, filtered list
 * of the OracleDatabase it was built with.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import org.eclipse.datatools.connectivity.sqm.core.rte.jdbc.JDBCCatalog;
import org.eclipse.emf.common.util.EList;

public class OracleDefaultCatalog extends JDBCCatalog
{
	private OracleDatabase oracleDb;

	public OracleDefaultCatalog(OracleDatabase oracleDb)
	{
		super();

		this.oracleDb = oracleDb;
	}

	public EList getSchemas()
	{
		return oracleDb.getSchemas();
	}
}
