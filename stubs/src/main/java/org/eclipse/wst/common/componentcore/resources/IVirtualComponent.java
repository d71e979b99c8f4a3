/*
 * Stand-in for WST's virtual component (org.eclipse.wst.common.componentcore.resources
 * .IVirtualComponent), which is not served: a deployable module, either a workspace project or a
 * binary archive, and the modules it references.
 */
package org.eclipse.wst.common.componentcore.resources;

import org.eclipse.core.resources.IProject;

public interface IVirtualComponent
{
	IProject getProject();

	boolean isBinary();

	IVirtualReference[] getReferences();
}
