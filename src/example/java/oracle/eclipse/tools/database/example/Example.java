/*
 * The example: plays the host's part, as Eclipse and DTP would, in a plain JVM, then shows the
 * plug-in at work. startHost sets up the extension registry with the plugin.xml of DTP's jars, of
 * this plug-in and of the stand-in Oracle definition, starts the plug-in objects with a bundle each,
 * and starts the Oracle stand-in. createProfile makes an Oracle connection profile as DTP's wizard
 * does, and connect connects it as DTP's Data Source Explorer does. main creates a schema in the
 * stand-in and prints the schemas and tables that the plug-in's catalog finds there. Tests reuse
 * the host setup.
 */
package oracle.eclipse.tools.database.example;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import oracle.eclipse.tools.database.OraclePlugin;
import oracle.eclipse.tools.database.connectivity.db.OracleJDBCConnectionFactory;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.db.generic.GenericDBPlugin;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.drivers.IDriverMgmtConstants;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectivityPlugin;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.DatabaseDefinitionPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.core.SQLToolsFacade;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

import standin.oracle.OracleServer;

/**
 * Holds the host state in static fields that createProfile and connect rely on, so startHost has
 * to run first in the JVM: createProfile reads the id of the driver that startHost creates.
 */
public class Example
{
	/**
	 * Profile type id that createProfile gives every profile it makes; DTP looks up the profile's
	 * connection factories under this id.
	 */
	public static final String PROFILE_TYPE = "oracle.eclipse.tools.database.connectivity.db.connectionProfile";

	/**
	 * Factory id that connect passes to createConnection; the raw connection that factory returns
	 * is cast to ConnectionInfo.
	 */
	public static final String CONNECTION_INFO = "org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo";

	/**
	 * Contributor id of the Oracle database definition, and also the prefix of the folder that
	 * holds its plugin.xml beside OracleServer's code.
	 */
	public static final String DEFINITION_BUNDLE = "org.eclipse.datatools.enablement.oracle.dbdefinition";

	/**
	 * Set once by startHost and handed out by the default registry provider; a non-null value
	 * means the host is already up.
	 */
	private static IExtensionRegistry registry;

	/**
	 * Driver instance made by startHost; each profile refers to it by id.
	 */
	private static DriverInstance driver;

	/**
	 * The lock and the registry check make repeated or concurrent calls, for example one per test,
	 * build the host only once. RegistryFactory accepts a default provider only once per JVM, so a
	 * second full run would fail.
	 */
	public static synchronized void startHost() throws Exception
	{
		if (registry != null)
		{
			return;
		}
		// A fresh temporary directory serves as the workspace path, set before any plug-in starts.
		File workspace = Files.createTempDirectory("workspace").toFile();
		System.setProperty("org.eclipse.datatools_workspacepath", workspace.getPath());

		// the extension registry, with the contributions Eclipse would find in the installed bundles
		Object token = new Object();
		// A strategy with null storage dirs keeps nothing on disk. The same token is the master
		// token here and must be passed to every addContribution call.
		registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
		// Makes RegistryFactory.getRegistry return this registry to DTP code.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		contribute(token, "org.eclipse.datatools.connectivity", entry(ConnectivityPlugin.class, "plugin.xml"));
		contribute(token, "org.eclipse.datatools.connectivity.db.generic", entry(GenericDBPlugin.class, "plugin.xml"));
		contribute(token, "org.eclipse.datatools.connectivity.sqm.core", entry(RDBCorePlugin.class, "plugin.xml"));
		// The definition's plugin.xml sits in a folder named by the id plus "_1.0.0" beside
		// OracleServer's code.
		contribute(token, DEFINITION_BUNDLE, entry(OracleServer.class, DEFINITION_BUNDLE + "_1.0.0/plugin.xml"));
		// These ids have no jar here; each plugin.xml comes from a folder named id + "_1.0.0"
		// beside SQLToolsFacade's code.
		for (String standIn : new String[] { "org.eclipse.datatools.sqltools.editor.core", "org.eclipse.datatools.sqltools.data.core",
				"org.eclipse.wst.server.core", "org.eclipse.wst.common.frameworks", "oracle.eclipse.tools.common" })
		{
			contribute(token, standIn, entry(SQLToolsFacade.class, standIn + "_1.0.0/plugin.xml"));
		}
		contribute(token, OraclePlugin.PLUGIN_ID, entry(OraclePlugin.class, "plugin.xml"));
		// The result is discarded; touching eINSTANCE initialises the EMF package and registers it
		// before any catalog model is built.
		DatabaseDefinitionPackage.eINSTANCE.getNsURI();

		// the plug-in objects, each started with its bundle as the OSGi framework does
		start(new ConnectivityPlugin(), "org.eclipse.datatools.connectivity");
		start(new GenericDBPlugin(), "org.eclipse.datatools.connectivity.db.generic");
		start(new RDBCorePlugin(), "org.eclipse.datatools.connectivity.sqm.core");
		// Starting the Oracle plug-in also sets the instance that getInstance returns.
		start(new OraclePlugin(), OraclePlugin.PLUGIN_ID);

		// The returned Connection is unused here; main calls start again to get one.
		OracleServer.start();
		String jar = new File(OracleServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath() + IDriverMgmtConstants.PATH_DELIMITER
				+ new File(org.h2.Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		driver = DriverManager.getInstance().createNewDriverInstance(
				"org.eclipse.datatools.connectivity.db.generic.genericDriverTemplate", "Oracle stand-in", jar,
				OracleServer.DRIVER_CLASS);
	}

	/**
	 * A file of the bundle (jar or folder) that holds the given class.
	 */
	private static URL entry(Class<?> bundleClass, String path) throws Exception
	{
		// The code source is either a jar file or a class folder.
		URL location = bundleClass.getProtectionDomain().getCodeSource().getLocation();
		// Jar: "jar:file:/x/a.jar!/plugin.xml". Folder: the path resolves against the folder URL,
		// which ends in "/", so file:/x/classes/ gives file:/x/classes/plugin.xml.
		return location.getPath().endsWith(".jar") ? new URL("jar:" + location + "!/" + path) : new URL(location, path);
	}

	private static void contribute(Object token, String bundleId, URL pluginXml) throws Exception
	{
		try (InputStream in = pluginXml.openStream())
		{
			// Not persisted, named after the bundle, with no translation bundle; the stream is
			// closed after the add.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundleId), false, bundleId, null, token);
		}
	}

	/**
	 * Two dynamic proxies stand in for the OSGi bundle and its context. They answer a few methods
	 * by name and give defaults for the rest, then the plug-in is started with them.
	 */
	private static void start(Plugin plugin, String bundleId) throws Exception
	{
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Example.class.getClassLoader(), new Class[] { Bundle.class },
				(proxy, method, args) -> {
					switch (method.getName())
					{
					case "getSymbolicName":
						return bundleId;
					case "getState":
						return Bundle.ACTIVE;
					case "getHeaders":
						return new Hashtable<String, String>();
					case "getEntry":
					case "getResource":
						// Resources are looked up beside the plug-in's class with the leading
						// slash removed, for example "/plugin.xml" becomes "plugin.xml".
						return entry(plugin.getClass(), ((String) args[0]).replaceFirst("^/", ""));
					case "loadClass":
						// Class.forName uses Example's class loader, so every bundle shares one
						// classpath.
						return Class.forName((String) args[0]);
					// hashCode follows the id, while equals compares identity.
					case "hashCode":
						return bundleId.hashCode();
					case "equals":
						return proxy == args[0];
					case "toString":
						return bundleId;
					default:
						// 0L for long methods, false for boolean methods, and null for everything
						// else.
						return method.getReturnType() == long.class ? 0L : method.getReturnType() == boolean.class ? false : null;
					}
				});
		// getBundle returns this one bundle whatever argument it gets, and getBundles lists only
		// that bundle.
		BundleContext context = (BundleContext) Proxy.newProxyInstance(Example.class.getClassLoader(),
				new Class[] { BundleContext.class }, (proxy, method, args) -> {
					switch (method.getName())
					{
					case "getBundle":
						return bundle;
					case "getBundles":
						return new Bundle[] { bundle };
					case "hashCode":
						return bundleId.hashCode();
					case "equals":
						return proxy == args[0];
					default:
						// Boolean methods get false; the rest, such as getProperty or service
						// calls, get null.
						return method.getReturnType() == boolean.class ? false : null;
					}
				});
		plugin.start(context);
	}

	/**
	 * An Oracle connection profile for a user of the stand-in, as DTP's new-profile wizard makes and
	 * registers it.
	 */
	public static IConnectionProfile createProfile(String name, String user, String password, String connectionProperties)
			throws ConnectionProfileException
	{
		// Name and description are both the given name.
		ConnectionProfile profile = new ConnectionProfile(name, name, PROFILE_TYPE);
		Properties props = new Properties();
		props.setProperty("org.eclipse.datatools.connectivity.db.URL", OracleServer.url(user));
		props.setProperty("org.eclipse.datatools.connectivity.db.username", user);
		props.setProperty("org.eclipse.datatools.connectivity.db.password", password);
		props.setProperty("org.eclipse.datatools.connectivity.db.savePWD", "true");
		props.setProperty("org.eclipse.datatools.connectivity.db.vendor", "Oracle");
		props.setProperty("org.eclipse.datatools.connectivity.db.version", "11");
		props.setProperty("org.eclipse.datatools.connectivity.db.databaseName", "ORCL");
		// Ties the profile to the driver that startHost created.
		props.setProperty("org.eclipse.datatools.connectivity.driverDefinitionID", driver.getId());
		props.setProperty("org.eclipse.datatools.connectivity.isTransient", "true");
		// Extra connection properties are stored only when given, under the key that
		// OracleJDBCConnectionFactory defines.
		if (connectionProperties != null)
		{
			props.setProperty(OracleJDBCConnectionFactory.PROP_CONNECTION_PROPERTIES, connectionProperties);
		}
		profile.setBaseProperties(props);
		// Registered with DTP's profile manager so lookups find it.
		ProfileManager.getInstance().addProfile(profile, false);
		return profile;
	}

	/**
	 * Connects the profile as DTP's Data Source Explorer does: DTP's SQM connection factory calls the
	 * plug-in's connection factory and catalog provider, and registers the database.
	 */
	public static ConnectionInfo connect(IConnectionProfile profile)
	{
		// Throws ClassCastException if the factory's raw connection is not a ConnectionInfo.
		return (ConnectionInfo) profile.createConnection(CONNECTION_INFO).getRawConnection();
	}

	/**
	 * Order matters: the host starts, then the user and tables are created, then the profile
	 * connects, so the catalog sees the tables.
	 */
	public static void main(String[] args) throws Exception
	{
		startHost();
		OracleServer.createUser("SCOTT", "tiger");
		try (Statement stmt = OracleServer.start().createStatement())
		{
			// IF NOT EXISTS lets a second run over the same data pass. DEPT is created before EMP
			// because EMP's foreign key references it.
			stmt.execute("CREATE TABLE IF NOT EXISTS SCOTT.DEPT (DEPTNO NUMBER(2) CONSTRAINT PK_DEPT PRIMARY KEY, "
					+ "DNAME VARCHAR2(14) CONSTRAINT UK_DNAME UNIQUE, LOC VARCHAR2(13))");
			stmt.execute("CREATE TABLE IF NOT EXISTS SCOTT.EMP (EMPNO NUMBER(4) CONSTRAINT PK_EMP PRIMARY KEY, "
					+ "ENAME VARCHAR2(10), SAL NUMBER(7,2) CONSTRAINT CK_SAL CHECK (SAL > 0), "
					+ "DEPTNO NUMBER(2) CONSTRAINT FK_DEPTNO REFERENCES SCOTT.DEPT)");
		}
		ConnectionInfo info = connect(createProfile("Example", "SCOTT", "tiger", null));
		// The catalog root that OracleCatalogProvider builds; its class name and its vendor and
		// version from plugin.xml are printed.
		Database database = info.getSharedDatabase();
		System.out.println("Database " + database.getName() + " (" + database.getVendor() + " " + database.getVersion() + ", "
				+ database.getClass().getSimpleName() + ")");
		for (Object o : database.getSchemas())
		{
			Schema schema = (Schema) o;
			System.out.println("  schema " + schema.getName());
			// Only SCOTT's tables are listed; the other schemas print their names alone.
			if (schema.getName().equals("SCOTT"))
			{
				for (Object t : schema.getTables())
				{
					System.out.println("    table " + ((Table) t).getName());
				}
			}
		}
		// Closes the shared JDBC connection that connect opened.
		info.getSharedConnection().close();
	}
}
