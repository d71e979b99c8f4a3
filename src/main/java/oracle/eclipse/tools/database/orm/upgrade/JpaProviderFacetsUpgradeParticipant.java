/*
 * Moves a project off the Kodo or EclipseLink JPA provider facet and onto the plain JPA facet.
 * check decides whether a project needs this, and prepare records the facet preferences file as an
 * EDIT action. execute does the work: it copies the library provider id from the provider facet's
 * preferences to the JPA facet's, removes the provider facet from the project metadata, and
 * rewrites classpath entries owned by the provider facet so that the JPA facet owns them.
 * resetOwners builds each rewritten entry.
 */
package oracle.eclipse.tools.database.orm.upgrade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import oracle.eclipse.tools.common.upgrade.AbstractProjectUpgradeParticipant;
import oracle.eclipse.tools.common.upgrade.IProjectUpgradeParticipant;
import oracle.eclipse.tools.common.util.wtp.FacetedProjectMetadata;
import oracle.eclipse.tools.common.util.wtp.FacetedProjectMetadata.InstalledFacet;
import oracle.eclipse.tools.common.util.wtp.ProjectFacetPreferencesMetatdata;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jdt.core.IClasspathAttribute;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.internal.core.ClasspathEntry;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;
import org.eclipse.wst.common.project.facet.core.internal.ProjectFacetPreferences;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * Upgrades projects that still have one of the old JPA provider facets
 * (Kodo or EclipseLink) installed. The library provider preference of the
 * provider facet is moved to the JPA facet, with old user library provider ids
 * mapped to their new names, the provider facet is removed, and classpath
 * entries owned by the provider facet are handed over to the JPA facet.
 */
@SuppressWarnings("restriction")
public final class JpaProviderFacetsUpgradeParticipant extends
		AbstractProjectUpgradeParticipant {

	private static final String JPA_FACET_ID = "jpt.jpa"; //$NON-NLS-1$
	private static final String KODO_FACET_ID = "jpa.kodo"; //$NON-NLS-1$
	private static final String ECLIPSE_FACET_ID = "jpa.eclipselink"; //$NON-NLS-1$

	private static final String PREFS_LIBPROV = "libprov"; //$NON-NLS-1$
	private static final String PREFS_PROVIDER_ID = "provider-id"; //$NON-NLS-1$

	private static final String OWNER_PROJECT_FACETS_ATTR = "owner.project.facets"; //$NON-NLS-1$

	// Map the user library names between old/new
	private static HashMap<String, String> USER_LIB_NAME_MAP = new HashMap<String, String>();
	static {
		USER_LIB_NAME_MAP.put("user-library-provider-eclipselink",
				"jpa-eclipselink-user-library-provider");
		USER_LIB_NAME_MAP.put("user-library-provider-kodo",
				"jpa-kodo-user-library-provider");
	}

	@Override
	public boolean check(IProject project) throws CoreException {

		// A project without facet metadata cannot have either provider facet, so it never needs
		// upgrading.
		if (!FacetedProjectMetadata.isFacetedProject(project)) {
			return false;
		}

		FacetedProjectMetadata md = new FacetedProjectMetadata(project);

		// Returns true as soon as one installed facet id is jpa.kodo or jpa.eclipselink; the facet
		// version is not checked.
		for (InstalledFacet ifacet : md.getInstalledFacets()) {
			if (KODO_FACET_ID.equals(ifacet.getFacetId())
					|| ECLIPSE_FACET_ID.equals(ifacet.getFacetId())) {
				return true;
			}
		}

		return false;
	}

	@Override
	protected void prepare(IProject project, Set<IProjectUpgradeParticipant.Action> actions) {
		// we're going to edit the org.eclipse.jst.common.project.facet.core.prefs
		// file
		IFile f = project
				.getFile(".settings/org.eclipse.jst.common.project.facet.core.prefs"); //$NON-NLS-1$
		// Nothing is changed here; the prefs file is only added to the caller's action set as an
		// EDIT.
		actions.add(new IProjectUpgradeParticipant.Action(IProjectUpgradeParticipant.Action.Type.EDIT, f));
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void execute(IProject project, IProgressMonitor monitor)
			throws CoreException {

		IFacetedProject fproj;

		try {
			// CoreExceptions thrown later in this method, when saving metadata or setting the
			// classpath, are not caught and reach the caller.
			fproj = ProjectFacetsManager.create(project);
		} catch (CoreException e) {
			// Not a faceted project, nothing to upgrade
			return;
		}

		FacetedProjectMetadata md = new FacetedProjectMetadata(project);

		InstalledFacet jpaProviderFacet = null;

		// The loop does not break, so if both provider facets are installed, the one listed last
		// is the one migrated.
		for (InstalledFacet ifacet : md.getInstalledFacets()) {
			if (KODO_FACET_ID.equals(ifacet.getFacetId())
					|| ECLIPSE_FACET_ID.equals(ifacet.getFacetId())) {
				jpaProviderFacet = ifacet;
			}
		}

		// Execute the operation
		try {
			
			if (jpaProviderFacet != null) {
				ProjectFacetPreferencesMetatdata prefMetadata = new ProjectFacetPreferencesMetatdata(
						fproj);
				ProjectFacetPreferences providerFacetPrefs = prefMetadata
						.getPreferences(jpaProviderFacet.getFacetId());

				// The preference move and the facet removal happen only when the provider facet
				// has a libprov node. Without that node the facet stays installed, and only the
				// classpath step below runs.
				if (providerFacetPrefs.nodeExists(PREFS_LIBPROV)) {
					Preferences pref = providerFacetPrefs.node(PREFS_LIBPROV);
					String providerId = pref.get(PREFS_PROVIDER_ID, null);
					System.out.println(providerId);
					// The provider facet's preferences are removed first. The provider id is then
					// written under the JPA facet's own libprov node.
					prefMetadata
							.removePreferences(jpaProviderFacet.getFacetId());

					ProjectFacetPreferences jpaFacetPrefs = prefMetadata
							.getPreferences(JPA_FACET_ID);
					pref = jpaFacetPrefs.node(PREFS_LIBPROV);
					// Example: "user-library-provider-kodo" becomes
					// "jpa-kodo-user-library-provider".
					if (USER_LIB_NAME_MAP.containsKey(providerId)) {
						providerId = USER_LIB_NAME_MAP.get(providerId);
					}
					pref.put(PREFS_PROVIDER_ID, providerId);

					prefMetadata.save();

					md.removeInstalledFacet(jpaProviderFacet);
					md.save(project);
					
				}
				
				// the provider facet may also own entries in the project's .classpath
				if (project.hasNature(JavaCore.NATURE_ID)) {
					IJavaProject jproject = JavaCore.create(project);
					List<IClasspathEntry> newClasspathEntryList = new ArrayList<IClasspathEntry>();
					for (IClasspathEntry cpe : jproject.getRawClasspath()) {
						boolean found = false;
						for (IClasspathAttribute attr : cpe
								.getExtraAttributes()) {
							// An entry counts as owned only if its owner attribute value equals
							// the provider facet id exactly. Entries without that attribute are
							// kept untouched.
							if (attr.getName().equals(
									OWNER_PROJECT_FACETS_ATTR)) {
								if (attr.getValue().equals(
										jpaProviderFacet.getFacetId())) {
									// owned by the jpa provider facet
									found = true;
								}
							}
						}
						if (found) {
							// make the jpa facet the owner instead of the
							// jpa provider
							IClasspathEntry newCpe = resetOwners(cpe, JPA_FACET_ID);
							newClasspathEntryList.add(newCpe);
						} else {
							newClasspathEntryList.add(cpe);
						}
					}
					// The whole raw classpath is written back in its original order, with
					// rewritten entries in place of the old ones. The null monitor means no
					// progress is reported.
					jproject.setRawClasspath(newClasspathEntryList
							.toArray(new IClasspathEntry[newClasspathEntryList
									.size()]), null);
				}
			}
		} catch (BackingStoreException e) {
			// A preferences failure is printed and swallowed, so execute returns normally and the
			// classpath step is skipped.
			e.printStackTrace();
		}

	}

	/**
	 * Reset the "owner.project.facets" attribute of the classpath entry to the
	 * specified value
	 * 
	 * @param cpe
	 *            {@link IClasspathEntry} entry to process
	 * @param owners
	 *            New value of the "owner.project.facets"
	 * @return Returns a new {@link IClasspathEntry} with all of the old
	 *         attributes except "owner.project.facets". The exception being if
	 *         owners is <code>null</code> in which case
	 *         "owner.project.facets" is not added
	 */
	private static IClasspathEntry resetOwners(IClasspathEntry cpe, String owners) {
		// Every existing owner attribute is dropped, so the entry ends with at most the single
		// owner attribute added below.
		List<IClasspathAttribute> attrs = new ArrayList<IClasspathAttribute>();
		for (IClasspathAttribute attr : cpe.getExtraAttributes()) {
			if (!attr.getName().equals(OWNER_PROJECT_FACETS_ATTR)) {
				attrs.add(attr);
			}
		}
		if (owners != null) {
			attrs.add(JavaCore.newClasspathAttribute(
					OWNER_PROJECT_FACETS_ATTR, owners));
		}
		// IClasspathEntry has no setters, so a new JDT ClasspathEntry is built that copies every
		// other property of cpe unchanged, including the export flag and the access rules.
		return new ClasspathEntry(cpe.getContentKind(), cpe.getEntryKind(), cpe
				.getPath(), cpe.getInclusionPatterns(), cpe
				.getExclusionPatterns(), cpe.getSourceAttachmentPath(), cpe
				.getSourceAttachmentRootPath(), cpe.getOutputLocation(), cpe
				.isExported(), cpe.getAccessRules(), cpe.combineAccessRules(),
				attrs.toArray(new IClasspathAttribute[attrs.size()]));
	}

}
