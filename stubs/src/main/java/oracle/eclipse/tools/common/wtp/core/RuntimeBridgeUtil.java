/*
 * Stand-in for the runtime bridge of the product's common plug-in, which is not served: from a facet
 * runtime to the WST server runtime it was made for (the one it adapts to), or null.
 */
package oracle.eclipse.tools.common.wtp.core;

import org.eclipse.wst.server.core.IRuntime;

public class RuntimeBridgeUtil
{
	public static IRuntime bridge(org.eclipse.wst.common.project.facet.core.runtime.IRuntime runtime)
	{
		return runtime == null ? null : runtime.getAdapter(IRuntime.class);
	}
}
