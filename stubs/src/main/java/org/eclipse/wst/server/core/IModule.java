/*
 * Stand-in for WST's server module (org.eclipse.wst.server.core.IModule), which is not served: a
 * deployable unit backed by a workspace project. Written from this plug-in's callers.
 */
package org.eclipse.wst.server.core;

import org.eclipse.core.resources.IProject;

public interface IModule
{
	/**
	 * The workspace project of the module; null for a module that no longer has one.
	 */
	IProject getProject();
}
