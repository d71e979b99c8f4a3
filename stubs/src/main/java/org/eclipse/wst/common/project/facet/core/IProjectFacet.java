/*
 * Stand-in for WST's project facet (org.eclipse.wst.common.project.facet.core.IProjectFacet), which
 * is not served: a facet named by its id.
 */
package org.eclipse.wst.common.project.facet.core;

public interface IProjectFacet
{
	String getId();
}
