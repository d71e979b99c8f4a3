/*
 * Stand-in for WST's publish task delegate (org.eclipse.wst.server.core.model.PublishTaskDelegate),
 * which is not served. Contributed at the extension point org.eclipse.wst.server.core.publishTasks;
 * before publishing, the host asks each delegate for the operations to run on the server.
 */
package org.eclipse.wst.server.core.model;

import java.util.List;

import org.eclipse.wst.server.core.IServer;

public abstract class PublishTaskDelegate
{
	/**
	 * The operations to run when the given modules (a list of module arrays) are published to the
	 * server; an empty array when there are none.
	 */
	public abstract PublishOperation[] getTasks(IServer server, List modules);
}
