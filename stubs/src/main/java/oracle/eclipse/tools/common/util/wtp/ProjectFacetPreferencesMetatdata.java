/*
 * Stand-in for the facet preferences helper of the product's common plug-in, which is not served
 * (the name is spelled as its callers spell it). It loads the project's facet preferences file
 * .settings/org.eclipse.jst.common.project.facet.core.prefs into one preferences node per facet id
 * (keys such as <facet id>/libprov/provider-id) and writes them back on save.
 */
package oracle.eclipse.tools.common.util.wtp;

import org.eclipse.core.runtime.IPath;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.internal.ProjectFacetPreferences;
import org.osgi.service.prefs.BackingStoreException;

@SuppressWarnings("restriction")
public class ProjectFacetPreferencesMetatdata
{
	private static final String PREFS_FILE = ".settings/org.eclipse.jst.common.project.facet.core.prefs"; //$NON-NLS-1$

	private final IPath location;
	private final Root root = new Root();

	public ProjectFacetPreferencesMetatdata(IFacetedProject fproj) throws BackingStoreException
	{
		location = fproj.getProject().getLocation().append(PREFS_FILE);
		if (location.toFile().isFile())
		{
			root.load(location);
		}
	}

	public ProjectFacetPreferences getPreferences(String facetId)
	{
		return (ProjectFacetPreferences) root.node(facetId);
	}

	public void removePreferences(String facetId) throws BackingStoreException
	{
		root.node(facetId).removeNode();
	}

	public void save() throws BackingStoreException
	{
		root.save(location);
	}

	private static class Root extends ProjectFacetPreferences
	{
		@Override
		protected void load(IPath path) throws BackingStoreException
		{
			super.load(path);
		}

		@Override
		protected void save(IPath path) throws BackingStoreException
		{
			super.save(path);
		}
	}
}
