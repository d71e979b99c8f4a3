/*
 * Stand-in for WST's publish operation (org.eclipse.wst.server.core.model.PublishOperation), which
 * is not served: one step of a publish, run by the host in ascending order.
 */
package org.eclipse.wst.server.core.model;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;

public abstract class PublishOperation
{
	private final String label;
	private final String description;

	public PublishOperation(String label, String description)
	{
		this.label = label;
		this.description = description;
	}

	public String getLabel()
	{
		return label;
	}

	public String getDescription()
	{
		return description;
	}

	/**
	 * The position of the operation among the publish operations; lower ones run first.
	 */
	public abstract int getOrder();

	public abstract void execute(IProgressMonitor monitor, IAdaptable info) throws CoreException;
}
