/*
 * Stand-in for the plug-in helpers of the product's util plug-in, which is not served. Outside
 * OSGi a plug-in's location is the folder (or jar) on the class path named "<bundle id>_<version>",
 * as DTP's class-loader locator finds plug-in files; else the folder or jar of that name in the
 * "plugins" folder of the install area (system property osgi.install.area, a path or file: URL),
 * where Eclipse keeps its installed bundles; null when there is none.
 */
package oracle.eclipse.tools.util;

import java.io.File;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class PluginUtil
{
	public static IPath getPluginLocation(String bundleId)
	{
		String classPath = System.getProperty("java.class.path");
		for (String entry : classPath.split(File.pathSeparator))
		{
			File file = new File(entry);
			for (File f = file; f != null; f = f.getParentFile())
			{
				if (f.getName().startsWith(bundleId + "_"))
				{
					return new Path(f.getAbsolutePath());
				}
			}
		}
		String installArea = System.getProperty("osgi.install.area");
		File[] plugins = installArea == null ? null
				: new File(installArea.replaceFirst("^file:", ""), "plugins").listFiles();
		if (plugins != null)
		{
			for (File f : plugins)
			{
				if (f.getName().startsWith(bundleId + "_"))
				{
					return new Path(f.getAbsolutePath());
				}
			}
		}
		return null;
	}
}
