/*
 * Stand-in for DTP SQL tools' base of jobs that show their run in the results view, which is not
 * served. Written from DTP's routine launcher, which starts such a job on a thread of its own: a
 * Job that is also a Runnable, whose run() runs the job there and then.
 */
package org.eclipse.datatools.sqltools.editor.core.result;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;

public abstract class ResultSupportRunnable extends Job implements Runnable
{
	protected IProgressMonitor _parentMonitor;

	protected DatabaseIdentifier _databaseIdentifier;

	public ResultSupportRunnable(String name, IProgressMonitor parentMonitor, DatabaseIdentifier databaseIdentifier)
	{
		super(name);
		_parentMonitor = parentMonitor;
		_databaseIdentifier = databaseIdentifier;
	}

	public void run()
	{
		run(null);
	}
}
