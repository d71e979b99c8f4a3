/*
 * Stand-in for WST's server runtime (org.eclipse.wst.server.core.IRuntime), which is not served:
 * an installed server, its type and its install folder. Written from this plug-in's callers.
 */
package org.eclipse.wst.server.core;

import org.eclipse.core.runtime.IPath;

public interface IRuntime
{
	IRuntimeType getRuntimeType();

	IPath getLocation();
}
