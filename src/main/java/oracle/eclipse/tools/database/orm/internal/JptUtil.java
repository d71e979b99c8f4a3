/*
 * Constants shared by the ORM tools for the JPA tooling: the JPA project facet.
 */
package oracle.eclipse.tools.database.orm.internal;

import org.eclipse.wst.common.project.facet.core.IProjectFacet;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;

public class JptUtil
{
	public static final IProjectFacet JPA_FACET = ProjectFacetsManager.getProjectFacet("jpt.jpa"); //$NON-NLS-1$
}
