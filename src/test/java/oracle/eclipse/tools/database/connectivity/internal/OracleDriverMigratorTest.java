/*
 * Migration of stored Oracle driver instances, as DTP's driver manager runs it when it loads them:
 * each instance's template names its migrator (plugin.xml), DTP's migrate() runs it, and the
 * instance is made again from its migrated properties. The driver plug-ins sit in the plugins
 * folder of a temporary install area.
 */
package oracle.eclipse.tools.database.connectivity.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import oracle.eclipse.tools.database.example.Example;

import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.PropertySetImpl;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class OracleDriverMigratorTest
{
	private static final String DEFAULT_NAME = "Oracle Database Driver Default";

	private static File plugins;

	@BeforeAll
	public static void install() throws Exception
	{
		Example.startHost();
		File area = Files.createTempDirectory("install").toFile();
		plugins = new File(area, "plugins");
		new File(plugins, "oracle.database.driver.11_11.2.0").mkdirs();
		new File(plugins, "oracle.database.driver_12.1.0").mkdirs();
		System.setProperty("osgi.install.area", area.toURI().toString());
	}

	@AfterAll
	public static void uninstall()
	{
		System.clearProperty("osgi.install.area");
	}

	/**
	 * A stored instance of the Oracle template of the given version, as an earlier install saved it,
	 * after DTP has loaded and migrated it; false when its migrator left it alone.
	 */
	private static DriverInstance load(String template, String version, String name, boolean migrated)
	{
		String templateId = "oracle.eclipse.tools.database." + template + ".driverTemplate";
		PropertySetImpl stored = new PropertySetImpl(name, "DriverDefn." + templateId + "." + name);
		Properties props = new Properties();
		props.setProperty("org.eclipse.datatools.connectivity.drivers.defnType", templateId);
		props.setProperty("jarList", "/opt/eclipse-old/plugins/oracle.database.driver_1.0.0/ojdbc14.jar");
		props.setProperty("org.eclipse.datatools.connectivity.db.version", version);
		props.setProperty("org.eclipse.datatools.connectivity.db.driverClass", "oracle.jdbc.OracleDriver");
		stored.setBaseProperties(props);

		assertEquals(migrated, new DriverInstance(stored).migrate(), name);
		DriverInstance instance = new DriverInstance(stored);
		assertEquals(templateId, instance.getTemplate().getId());
		// DTP names a driver definition after its template and name
		assertEquals("DriverDefn." + templateId + "." + instance.getName(), instance.getId());
		return instance;
	}

	@Test
	public void instancesMigratedToTheirNewTemplates()
	{
		DriverInstance oracle10 = load("10", "10.2", DEFAULT_NAME, true);
		DriverInstance oracle11 = load("11", "11", DEFAULT_NAME, true);
		DriverInstance oracle12 = load("12", "12.1", DEFAULT_NAME, true);

		String ojdbc6 = new File(plugins, "oracle.database.driver.11_11.2.0/ojdbc6.jar").getPath();
		assertEquals(ojdbc6, oracle10.getJarList());
		assertEquals("Oracle Database 10g and 11g Driver Default", oracle10.getName());
		assertEquals(ojdbc6, oracle11.getJarList());
		assertEquals("Oracle Database 10g and 11g Driver Default", oracle11.getName());
		assertEquals(new File(plugins, "oracle.database.driver_12.1.0/ojdbc7.jar").getPath(), oracle12.getJarList());
		assertEquals("Oracle Database 12c Driver Default", oracle12.getName());
		assertFalse(oracle10.getId().equals(oracle11.getId()));
	}

	@Test
	public void ownNamesKeptOtherVersionsLeftAlone()
	{
		DriverInstance own = load("11", "11.2", "Production 11g", true);
		assertEquals("Production 11g", own.getName());
		assertTrue(own.getJarList().endsWith("ojdbc6.jar"));

		DriverInstance other = load("11", "9.2", DEFAULT_NAME, false);
		assertEquals(DEFAULT_NAME, other.getName());
		assertTrue(other.getJarList().endsWith("ojdbc14.jar"));
	}
}
