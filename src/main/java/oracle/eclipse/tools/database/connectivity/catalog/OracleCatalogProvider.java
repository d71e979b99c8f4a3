/*
 * The catalog provider that DTP asks for the catalog root of an Oracle connection (extension
 * point org.eclipse.datatools.connectivity.sqm.core.catalog). It returns an OracleDatabase over
 * the connection, with the vendor and version of its plugin.xml entry (product and version), by
 * which DTP finds the database definition of the catalog.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogProvider;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class OracleCatalogProvider implements ICatalogProvider, IExecutableExtension
{
	private String product;

	private String version;

	public void setInitializationData(IConfigurationElement config, String propertyName, Object data)
			throws CoreException
	{
		this.product = config.getAttribute("product"); //$NON-NLS-1$
		this.version = config.getAttribute("version"); //$NON-NLS-1$
	}

	public Database getCatalogDatabase(Connection connection)
	{
		Database database = new OracleDatabase(connection);
		database.setVendor(product);
		database.setVersion(version);
		return database;
	}
}
