/*
 * Stand-in for WST's facet preferences (org.eclipse.wst.common.project.facet.core.internal
 * .ProjectFacetPreferences), which is not served: a node of a project's facet preferences, one node
 * per facet id, kept in memory as Eclipse preference nodes are (child nodes are facet preferences
 * too). Loading and saving belong to whoever holds the root node.
 */
package org.eclipse.wst.common.project.facet.core.internal;

import org.eclipse.core.internal.preferences.EclipsePreferences;

@SuppressWarnings("restriction")
public class ProjectFacetPreferences extends EclipsePreferences
{
	public ProjectFacetPreferences()
	{
		super();
	}

	protected ProjectFacetPreferences(EclipsePreferences parent, String name)
	{
		super(parent, name);
	}

	@Override
	protected EclipsePreferences internalCreate(EclipsePreferences nodeParent, String nodeName, Object context)
	{
		return new ProjectFacetPreferences(nodeParent, nodeName);
	}
}
