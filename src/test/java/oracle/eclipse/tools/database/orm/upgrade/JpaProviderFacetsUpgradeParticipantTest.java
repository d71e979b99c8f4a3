/*
 * Upgrading a project from the Kodo or EclipseLink JPA provider facet to the JPA facet, through the
 * participant the upgrade framework creates from the plug-in's plugin.xml: check, prepare (the
 * actions) and execute on the project's .settings files.
 */
package oracle.eclipse.tools.database.orm.upgrade;

import static oracle.eclipse.tools.database.orm.OrmFixture.FACETS;
import static oracle.eclipse.tools.database.orm.OrmFixture.FACET_PREFS;
import static oracle.eclipse.tools.database.orm.OrmFixture.extensions;
import static oracle.eclipse.tools.database.orm.OrmFixture.facetedProject;
import static oracle.eclipse.tools.database.orm.OrmFixture.project;
import static oracle.eclipse.tools.database.orm.OrmFixture.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.Set;

import oracle.eclipse.tools.common.upgrade.IProjectUpgradeParticipant;
import oracle.eclipse.tools.common.upgrade.IProjectUpgradeParticipant.Action;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test makes its projects in a new temporary folder and works on a freshly created
 * participant.
 */
class JpaProviderFacetsUpgradeParticipantTest
{
	@TempDir
	Path ws;

	private IProjectUpgradeParticipant participant;

	/**
	 * Creates the participant from the first contribution at the upgrade extension point, as the
	 * upgrade framework does.
	 */
	@BeforeEach
	void createFromPluginXml() throws Exception
	{
		participant = (IProjectUpgradeParticipant) extensions(IProjectUpgradeParticipant.EXTENSION_POINT_ID)[0]
				.createExecutableExtension("class");
	}

	@Test
	void checkFindsTheProviderFacets() throws Exception
	{
		// check is true when either provider facet is installed, with or without the JPA facet
		// beside it.
		assertTrue(participant.check(facetedProject(ws.resolve("kodo"), "jst.java:5.0", "jpt.jpa:1.0", "jpa.kodo:4.1")));
		assertTrue(participant.check(facetedProject(ws.resolve("el"), "jpa.eclipselink:1.0")));
		// The JPA facet alone, with no provider facet, gives false.
		assertFalse(participant.check(facetedProject(ws.resolve("jpa"), "jst.java:5.0", "jpt.jpa:1.0")));
		// A folder with no facet file at all gives false rather than an exception.
		Files.createDirectories(ws.resolve("plain"));
		assertFalse(participant.check(project(ws.resolve("plain"))));
	}

	@Test
	void prepareAnnouncesAnEditOfTheFacetPreferences() throws Exception
	{
		// A Kodo project gets one action: an EDIT of the prefs file, named by its project-relative
		// path.
		Set<Action> actions = participant.getActions(facetedProject(ws.resolve("kodo"), "jpa.kodo:4.1"));
		assertEquals(1, actions.size());
		Action action = actions.iterator().next();
		assertEquals(Action.Type.EDIT, action.getType());
		assertEquals(FACET_PREFS, action.getFile().getProjectRelativePath().toString());
	}

	@Test
	void executeMovesTheLibraryProviderToTheJpaFacetAndRemovesTheProviderFacet() throws Exception
	{
		IProject project = facetedProject(ws.resolve("kodo"), "jst.java:5.0", "jpt.jpa:1.0", "jpa.kodo:4.1");
		// The prefs hold the Kodo facet's provider id and library, plus a jst.java entry that must
		// survive unchanged.
		write(ws.resolve("kodo"), FACET_PREFS, "eclipse.preferences.version=1\n"
				+ "jpa.kodo/libprov/provider-id=user-library-provider-kodo\n"
				+ "jpa.kodo/libprov/libraries=kodo\n"
				+ "jst.java/libprov/provider-id=jre\n");

		// execute writes the changes to disk, so the checks below read the files back.
		participant.execute(project, new NullProgressMonitor());

		Properties prefs = prefs(ws.resolve("kodo"));
		// The value "user-library-provider-kodo" under jpa.kodo comes back as
		// "jpa-kodo-user-library-provider" under jpt.jpa.
		assertEquals("jpa-kodo-user-library-provider", prefs.getProperty("jpt.jpa/libprov/provider-id"));
		assertEquals("jre", prefs.getProperty("jst.java/libprov/provider-id"));
		// Every jpa.kodo/ key is gone, including the libraries entry that had no jpt.jpa
		// counterpart.
		assertFalse(prefs.stringPropertyNames().stream().anyMatch(k -> k.startsWith("jpa.kodo/")));
		String facets = Files.readString(ws.resolve("kodo").resolve(FACETS));
		assertFalse(facets.contains("jpa.kodo"));
		assertTrue(facets.contains("jpt.jpa"));
		// Once the provider facet is removed, check no longer offers the upgrade.
		assertFalse(participant.check(project));

		// without a library provider recorded for it, the provider facet stays
		IProject el = facetedProject(ws.resolve("el"), "jpt.jpa:1.0", "jpa.eclipselink:1.0");
		// This project has no prefs file, so execute leaves its provider facet in place and check
		// stays true.
		participant.execute(el, new NullProgressMonitor());
		assertTrue(participant.check(el));
	}

	private static Properties prefs(Path dir) throws Exception
	{
		// The prefs file must exist here, or the FileInputStream throws.
		Properties prefs = new Properties();
		try (InputStream in = new FileInputStream(dir.resolve(FACET_PREFS).toFile()))
		{
			prefs.load(in);
		}
		return prefs;
	}
}
