/*
 * Stand-in for WST's server (org.eclipse.wst.server.core.IServer), which is not served. Written from
 * this plug-in's callers: the server adapter, its runtime, and the root modules published to it
 * (which WebLogic publish operations walk).
 */
package org.eclipse.wst.server.core;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IServer
{
	/**
	 * The server's delegate when it is (or adapts to) the given type, else null.
	 */
	Object loadAdapter(Class adapter, IProgressMonitor monitor);

	IRuntime getRuntime();

	/**
	 * The root modules of the server, in the order the host publishes them.
	 */
	IModule[] getModules();
}
