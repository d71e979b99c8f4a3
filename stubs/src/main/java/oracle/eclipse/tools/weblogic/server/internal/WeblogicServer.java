/*
 * Stand-in for the WebLogic server adapter's server delegate, which is not served: what a WST
 * server of a WebLogic type loads as its adapter for IWeblogicServer.
 */
package oracle.eclipse.tools.weblogic.server.internal;

import oracle.eclipse.tools.weblogic.server.IWeblogicServer;

import org.eclipse.wst.server.core.IServer;

public class WeblogicServer implements IWeblogicServer
{
	private final IServer server;

	public WeblogicServer(IServer server)
	{
		this.server = server;
	}

	public IServer getServer()
	{
		return server;
	}
}
