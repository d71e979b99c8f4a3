/*
 * Stand-in for DTP SQL tools' operation command, which is not served. Written from this
 * plug-in's callers: one run of a statement or routine as the results view lists it.
 */
package org.eclipse.datatools.sqltools.result;

public class OperationCommand
{
	public static final int STATUS_STARTED = 1;

	public static final int STATUS_RUNNING = 2;

	public static final int STATUS_SUCCEEDED = 3;

	public static final int STATUS_FAILED = 4;

	private final String displayString;

	private final String profileName;

	public OperationCommand(String displayString, String profileName)
	{
		this.displayString = displayString;
		this.profileName = profileName;
	}

	public String getDisplayString()
	{
		return displayString;
	}

	public String getProfileName()
	{
		return profileName;
	}

	public String toString()
	{
		return profileName + ": " + displayString;
	}
}
