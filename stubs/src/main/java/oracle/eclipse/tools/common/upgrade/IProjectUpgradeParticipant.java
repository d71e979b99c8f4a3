/*
 * Stand-in for the project-upgrade framework of the product's common plug-in, which is not served.
 * Participants are contributed at the extension point EXTENSION_POINT_ID (element "participant",
 * attribute "class"). For each project the framework asks check; for one that needs upgrading it
 * collects the actions (the files the participant will change), so that they can be shown and made
 * writable, then runs execute.
 */
package oracle.eclipse.tools.common.upgrade;

import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public interface IProjectUpgradeParticipant
{
	String EXTENSION_POINT_ID = "oracle.eclipse.tools.common.projectUpgradeParticipants"; //$NON-NLS-1$

	boolean check(IProject project) throws CoreException;

	Set<Action> getActions(IProject project);

	void execute(IProject project, IProgressMonitor monitor) throws CoreException;

	/**
	 * A change to one file of the project.
	 */
	public static final class Action
	{
		public enum Type
		{
			EDIT
		}

		private final Type type;
		private final IFile file;

		public Action(Type type, IFile file)
		{
			this.type = type;
			this.file = file;
		}

		public Type getType()
		{
			return type;
		}

		public IFile getFile()
		{
			return file;
		}
	}
}
