/*
 * The bundle activator of the Oracle database plug-in. The host starts it with the bundle context,
 * as Eclipse does; getInstance returns the running instance, through which the plug-in's classes
 * log.
 */
package oracle.eclipse.tools.database;

import oracle.eclipse.tools.common.util.logging.LoggingService;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class OraclePlugin extends Plugin
{
	public static final String PLUGIN_ID = "oracle.eclipse.tools.database"; //$NON-NLS-1$

	private static OraclePlugin instance;

	public OraclePlugin()
	{
		instance = this;
	}

	public static OraclePlugin getInstance()
	{
		return instance;
	}

	@Override
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		instance = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception
	{
		instance = null;
		super.stop(context);
	}

	/**
	 * Logs an error met by the given source object; the first argument (a shell in Eclipse's UI
	 * plug-ins) is unused here.
	 */
	public void handleError(Object shell, Object source, Throwable e)
	{
		LoggingService.logException(this, e);
	}
}
