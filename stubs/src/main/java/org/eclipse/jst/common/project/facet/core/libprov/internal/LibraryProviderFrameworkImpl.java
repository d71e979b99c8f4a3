/*
 * Stand-in for JST's library provider framework (org.eclipse.jst.common.project.facet.core.libprov
 * .internal.LibraryProviderFrameworkImpl), which is not served. The provider a project uses for a
 * facet is recorded in the project's facet preferences file
 * .settings/org.eclipse.jst.common.project.facet.core.prefs under <facet id>/libprov/provider-id.
 */
package org.eclipse.jst.common.project.facet.core.libprov.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.eclipse.core.resources.IProject;
import org.eclipse.jst.common.project.facet.core.libprov.ILibraryProvider;
import org.eclipse.wst.common.project.facet.core.IProjectFacet;

public class LibraryProviderFrameworkImpl
{
	public static final String PREFS_FILE = ".settings/org.eclipse.jst.common.project.facet.core.prefs"; //$NON-NLS-1$

	private static final LibraryProviderFrameworkImpl instance = new LibraryProviderFrameworkImpl();

	public static LibraryProviderFrameworkImpl get()
	{
		return instance;
	}

	/**
	 * The library provider recorded for the facet on the project, or null when none is recorded.
	 */
	public ILibraryProvider getCurrentProvider(IProject project, IProjectFacet facet)
	{
		File file = project.getLocation().append(PREFS_FILE).toFile();
		if (!file.isFile())
		{
			return null;
		}
		Properties prefs = new Properties();
		try (InputStream in = new FileInputStream(file))
		{
			prefs.load(in);
		}
		catch (IOException e)
		{
			return null;
		}
		final String id = prefs.getProperty(facet.getId() + "/libprov/provider-id"); //$NON-NLS-1$
		if (id == null)
		{
			return null;
		}
		return new ILibraryProvider()
		{
			public String getId()
			{
				return id;
			}
		};
	}
}
