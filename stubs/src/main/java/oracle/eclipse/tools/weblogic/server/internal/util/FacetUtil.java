/*
 * Stand-in for the WebLogic server adapter's facet helpers, which are not served: whether the
 * project of a module has a facet installed (web, EJB and EAR modules by their WST facet ids).
 */
package oracle.eclipse.tools.weblogic.server.internal.util;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.IProjectFacet;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;
import org.eclipse.wst.server.core.IModule;

public class FacetUtil
{
	public static boolean hasWebFacet(IModule module)
	{
		return hasProjectFacet(module, ProjectFacetsManager.getProjectFacet("jst.web")); //$NON-NLS-1$
	}

	public static boolean hasEjbFacet(IModule module)
	{
		return hasProjectFacet(module, ProjectFacetsManager.getProjectFacet("jst.ejb")); //$NON-NLS-1$
	}

	public static boolean hasEarFacet(IModule module)
	{
		return hasProjectFacet(module, ProjectFacetsManager.getProjectFacet("jst.ear")); //$NON-NLS-1$
	}

	public static boolean hasProjectFacet(IModule module, IProjectFacet facet)
	{
		IProject project = module.getProject();
		if (project == null)
		{
			return false;
		}
		try
		{
			IFacetedProject fproj = ProjectFacetsManager.create(project);
			return fproj != null && fproj.hasProjectFacet(facet);
		}
		catch (CoreException e)
		{
			return false;
		}
	}
}
