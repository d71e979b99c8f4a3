/*
 * Stand-in for WST's faceted project (org.eclipse.wst.common.project.facet.core.IFacetedProject),
 * which is not served: a project together with the facets installed on it.
 */
package org.eclipse.wst.common.project.facet.core;

import org.eclipse.core.resources.IProject;

public interface IFacetedProject
{
	IProject getProject();

	boolean hasProjectFacet(IProjectFacet facet);
}
