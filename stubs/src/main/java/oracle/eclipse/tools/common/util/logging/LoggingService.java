/*
 * Stand-in for the logging service of the product's common plug-in, which is not served. Written
 * from this plug-in's callers: it logs errors for real, through java.util.logging under the
 * plug-in's bundle id.
 */
package oracle.eclipse.tools.common.util.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.Plugin;

public class LoggingService
{
	public static void logException(Plugin plugin, Throwable e)
	{
		logException(pluginId(plugin), e, e.getMessage());
	}

	public static void logException(String pluginId, Throwable e, String message)
	{
		Logger.getLogger(pluginId).log(Level.SEVERE, message, e);
	}

	public static void logError(Plugin plugin, String message)
	{
		Logger.getLogger(pluginId(plugin)).log(Level.SEVERE, message);
	}

	private static String pluginId(Plugin plugin)
	{
		if (plugin != null && plugin.getBundle() != null)
		{
			return plugin.getBundle().getSymbolicName();
		}
		return plugin == null ? "" : plugin.getClass().getPackage().getName();
	}
}
