/*
 * Stand-in for WST's facet manager (org.eclipse.wst.common.project.facet.core.ProjectFacetsManager),
 * which is not served. A project is faceted when it has the facet metadata file
 * .settings/org.eclipse.wst.common.project.facet.core.xml; its installed facets are the facet
 * attributes of that file's installed elements.
 */
package org.eclipse.wst.common.project.facet.core;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ProjectFacetsManager
{
	public static final String METADATA_FILE = ".settings/org.eclipse.wst.common.project.facet.core.xml"; //$NON-NLS-1$

	private static final Map<String, IProjectFacet> facets = new HashMap<String, IProjectFacet>();

	public static synchronized IProjectFacet getProjectFacet(final String id)
	{
		IProjectFacet facet = facets.get(id);
		if (facet == null)
		{
			facet = new IProjectFacet()
			{
				public String getId()
				{
					return id;
				}
			};
			facets.put(id, facet);
		}
		return facet;
	}

	/**
	 * The faceted project for the given project, or null when the project has no facet metadata.
	 */
	public static IFacetedProject create(final IProject project) throws CoreException
	{
		File file = project.getLocation().append(METADATA_FILE).toFile();
		if (!file.isFile())
		{
			return null;
		}
		final Set<String> installed = new HashSet<String>();
		try
		{
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
			NodeList list = root.getElementsByTagName("installed"); //$NON-NLS-1$
			for (int i = 0; i < list.getLength(); i++)
			{
				installed.add(((Element) list.item(i)).getAttribute("facet")); //$NON-NLS-1$
			}
		}
		catch (Exception e)
		{
			throw new CoreException(new Status(IStatus.ERROR, "org.eclipse.wst.common.project.facet.core", //$NON-NLS-1$
					"Cannot read " + file, e)); //$NON-NLS-1$
		}
		return new IFacetedProject()
		{
			public IProject getProject()
			{
				return project;
			}

			public boolean hasProjectFacet(IProjectFacet facet)
			{
				return installed.contains(facet.getId());
			}
		};
	}
}
