/*
 * Stand-in for Sapphire's ProgressMonitor (Sapphire is not served): the progress sink handed to
 * an operation; without a user interface there is nobody to show progress to, so it records
 * nothing.
 */
package org.eclipse.sapphire.modeling;

public class ProgressMonitor
{
	public void beginTask( String name, int totalWork )
	{
	}

	public void worked( int work )
	{
	}

	public void done()
	{
	}
}
