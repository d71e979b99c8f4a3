/*
 * Stand-in for WST's data model operation (org.eclipse.wst.common.frameworks.datamodel
 * .AbstractDataModelOperation), which is not served: an operation run on a data model. Operations
 * contributed at org.eclipse.wst.common.frameworks.OperationExtension run before (or after) the
 * operation they extend, with its data model.
 */
package org.eclipse.wst.common.frameworks.datamodel;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public abstract class AbstractDataModelOperation
{
	public static final IStatus OK_STATUS = Status.OK_STATUS;

	protected IDataModel model;

	public AbstractDataModelOperation()
	{
	}

	public AbstractDataModelOperation(IDataModel model)
	{
		this.model = model;
	}

	/**
	 * Hands the operation its data model when the host made it through its no-argument constructor.
	 */
	public void setDataModel(IDataModel model)
	{
		this.model = model;
	}

	public abstract IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException;

	public boolean canRedo()
	{
		return true;
	}

	public boolean canUndo()
	{
		return true;
	}
}
