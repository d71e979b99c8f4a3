/*
 * Stand-in for DTP SQL tools' facade, which is not served. Written from this plug-in's callers and
 * DTP's configuration registry: finds the configuration for a database among those registered at
 * the extension point org.eclipse.datatools.sqltools.editor.core.dbConfigurations (element
 * dbConfiguration: the configurationClass made, its DatabaseVendorDefinitionId set from product
 * and version) by the product and version the connection profile names: the configuration
 * registered for them, else the first that recognizes them; the generic configuration serves the
 * rest. Keeps the control connections, one per database.
 */
package org.eclipse.datatools.sqltools.core;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

public class SQLToolsFacade
{
	public static final String CONFIGURATIONS_POINT = "org.eclipse.datatools.sqltools.editor.core.dbConfigurations";

	public static final String PROP_VENDOR = "org.eclipse.datatools.connectivity.db.vendor";

	public static final String PROP_VERSION = "org.eclipse.datatools.connectivity.db.version";

	private static final SQLDevToolsConfiguration GENERIC = new SQLDevToolsConfiguration();

	private static final IControlConnectionManager CONTROL_CONNECTIONS = new IControlConnectionManager()
	{
		private final Map<DatabaseIdentifier, IControlConnection> connections = new HashMap<DatabaseIdentifier, IControlConnection>();

		public synchronized IControlConnection getOrCreateControlConnection(DatabaseIdentifier databaseIdentifier)
		{
			IControlConnection connection = connections.get(databaseIdentifier);
			if (connection == null)
			{
				connection = getConfiguration(null, databaseIdentifier).getConnectionService()
						.createControlConnection(databaseIdentifier);
				if (connection != null)
				{
					connections.put(databaseIdentifier, connection);
				}
			}
			return connection;
		}

		public synchronized void removeControlConnection(DatabaseIdentifier databaseIdentifier)
		{
			connections.remove(databaseIdentifier);
		}
	};

	private static List<SQLDevToolsConfiguration> configurations;

	/** The configurations registered at the extension point, made once. */
	public static synchronized List<SQLDevToolsConfiguration> getConfigurations()
	{
		if (configurations == null)
		{
			configurations = new ArrayList<SQLDevToolsConfiguration>();
			IExtensionRegistry registry = RegistryFactory.getRegistry();
			IConfigurationElement[] elements = registry == null ? new IConfigurationElement[0] : registry
					.getConfigurationElementsFor(CONFIGURATIONS_POINT);
			for (IConfigurationElement element : elements)
			{
				try
				{
					SQLDevToolsConfiguration configuration = (SQLDevToolsConfiguration) element
							.createExecutableExtension("configurationClass");
					configuration.setDatabaseVendorDefinitionId(new DatabaseVendorDefinitionId(element
							.getAttribute("product"), element.getAttribute("version")));
					configurations.add(configuration);
				}
				catch (CoreException e)
				{
					Logger.getLogger(SQLToolsFacade.class.getName()).log(Level.SEVERE, e.getMessage(), e);
				}
			}
		}
		return configurations;
	}

	public static SQLDevToolsConfiguration getConfigurationByProfileName(String profileName)
	{
		IConnectionProfile profile = profileName == null ? null : ProfileManager.getInstance().getProfileByName(
				profileName);
		if (profile == null)
		{
			return GENERIC;
		}
		Properties props = profile.getBaseProperties();
		return getConfigurationByVendor(props.getProperty(PROP_VENDOR), props.getProperty(PROP_VERSION));
	}

	/**
	 * The configuration of the database identified, or else of the database type given as
	 * "product_version".
	 */
	public static SQLDevToolsConfiguration getConfiguration(String dbType, DatabaseIdentifier databaseIdentifier)
	{
		if (databaseIdentifier != null)
		{
			return getConfigurationByProfileName(databaseIdentifier.getProfileName());
		}
		if (dbType != null && dbType.lastIndexOf('_') > 0)
		{
			int separator = dbType.lastIndexOf('_');
			return getConfigurationByVendor(dbType.substring(0, separator), dbType.substring(separator + 1));
		}
		return GENERIC;
	}

	private static SQLDevToolsConfiguration getConfigurationByVendor(String product, String version)
	{
		if (product != null && version != null)
		{
			DatabaseVendorDefinitionId id = new DatabaseVendorDefinitionId(product, version);
			for (SQLDevToolsConfiguration configuration : getConfigurations())
			{
				if (id.equals(configuration.getDatabaseVendorDefinitionId()))
				{
					return configuration;
				}
			}
			for (SQLDevToolsConfiguration configuration : getConfigurations())
			{
				if (configuration.recognize(product, version))
				{
					return configuration;
				}
			}
		}
		return GENERIC;
	}

	/** The id the database's connection service gave the connection when it made it (0 if none). */
	public static int getConnectionId(DatabaseIdentifier databaseIdentifier, Connection connection)
	{
		return getConfiguration(null, databaseIdentifier).getConnectionService().getConnectionId(connection);
	}

	public static IControlConnectionManager getControlConnectionManager()
	{
		return CONTROL_CONNECTIONS;
	}
}
