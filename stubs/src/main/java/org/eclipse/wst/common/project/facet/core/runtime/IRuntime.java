/*
 * Stand-in for WST's facet runtime (org.eclipse.wst.common.project.facet.core.runtime.IRuntime),
 * which is not served. A facet runtime made for a server runtime adapts to that server runtime
 * (org.eclipse.wst.server.core.IRuntime).
 */
package org.eclipse.wst.common.project.facet.core.runtime;

import org.eclipse.core.runtime.IAdaptable;

public interface IRuntime extends IAdaptable
{
}
