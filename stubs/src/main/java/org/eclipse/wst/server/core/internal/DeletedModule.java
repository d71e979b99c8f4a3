/*
 * Stand-in for WST's deleted module (org.eclipse.wst.server.core.internal.DeletedModule), which is
 * not served: a module that was published to a server and has since been removed, so it has no
 * project any more.
 */
package org.eclipse.wst.server.core.internal;

import org.eclipse.core.resources.IProject;
import org.eclipse.wst.server.core.IModule;

public class DeletedModule implements IModule
{
	public IProject getProject()
	{
		return null;
	}
}
