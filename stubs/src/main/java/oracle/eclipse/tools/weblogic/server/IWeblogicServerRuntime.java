/*
 * Stand-in for the WebLogic server adapter's runtime interface, which is not served: the WST
 * runtime types of WebLogic servers that callers compare with.
 */
package oracle.eclipse.tools.weblogic.server;

import org.eclipse.wst.server.core.IRuntimeType;

public interface IWeblogicServerRuntime
{
	/**
	 * The runtime type of WebLogic Server 10.0.
	 */
	IRuntimeType RUNTIME_TYPE_10_0 = new IRuntimeType()
	{
	};
}
