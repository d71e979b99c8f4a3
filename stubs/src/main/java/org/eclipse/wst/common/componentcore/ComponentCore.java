/*
 * Stand-in for WST's component core (org.eclipse.wst.common.componentcore.ComponentCore), which is
 * not served. A project is a component when it has the module file
 * .settings/org.eclipse.wst.common.component; its references are the dependent-module elements of
 * that file. A handle module:/resource/<project>/<module> names a workspace project, a handle
 * module:/classpath/... a binary archive.
 */
package org.eclipse.wst.common.componentcore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IProject;
import org.eclipse.wst.common.componentcore.resources.IVirtualComponent;
import org.eclipse.wst.common.componentcore.resources.IVirtualReference;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ComponentCore
{
	public static final String MODULE_FILE = ".settings/org.eclipse.wst.common.component"; //$NON-NLS-1$

	private static final String RESOURCE_HANDLE = "module:/resource/"; //$NON-NLS-1$
	private static final String CLASSPATH_HANDLE = "module:/classpath/"; //$NON-NLS-1$

	/**
	 * The component of the given project, or null when the project is not a component.
	 */
	public static IVirtualComponent createComponent(IProject project)
	{
		if (!project.getLocation().append(MODULE_FILE).toFile().isFile())
		{
			return null;
		}
		return new Component(project, false);
	}

	private static class Component implements IVirtualComponent
	{
		private final IProject project;
		private final boolean binary;

		Component(IProject project, boolean binary)
		{
			this.project = project;
			this.binary = binary;
		}

		public IProject getProject()
		{
			return project;
		}

		public boolean isBinary()
		{
			return binary;
		}

		public IVirtualReference[] getReferences()
		{
			List<IVirtualReference> refs = new ArrayList<IVirtualReference>();
			File file = project == null || binary ? null : project.getLocation().append(MODULE_FILE).toFile();
			if (file == null || !file.isFile())
			{
				return new IVirtualReference[0];
			}
			try
			{
				Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
				NodeList list = root.getElementsByTagName("dependent-module"); //$NON-NLS-1$
				for (int i = 0; i < list.getLength(); i++)
				{
					String handle = ((Element) list.item(i)).getAttribute("handle"); //$NON-NLS-1$
					final IVirtualComponent c;
					if (handle.startsWith(RESOURCE_HANDLE))
					{
						String name = handle.substring(RESOURCE_HANDLE.length());
						if (name.indexOf('/') >= 0)
						{
							name = name.substring(0, name.indexOf('/'));
						}
						c = new Component(project.getWorkspace().getRoot().getProject(name), false);
					}
					else if (handle.startsWith(CLASSPATH_HANDLE))
					{
						c = new Component(null, true);
					}
					else
					{
						continue;
					}
					refs.add(new IVirtualReference()
					{
						public IVirtualComponent getReferencedComponent()
						{
							return c;
						}
					});
				}
			}
			catch (Exception e)
			{
				throw new IllegalStateException("Cannot read " + file, e); //$NON-NLS-1$
			}
			return refs.toArray(new IVirtualReference[refs.size()]);
		}
	}
}
