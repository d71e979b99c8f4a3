/*
 * Stand-in for the base class of project-upgrade participants of the product's common plug-in, which
 * is not served: getActions collects what prepare adds.
 */
package oracle.eclipse.tools.common.upgrade;

import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.core.resources.IProject;

public abstract class AbstractProjectUpgradeParticipant implements IProjectUpgradeParticipant
{
	public final Set<Action> getActions(IProject project)
	{
		Set<Action> actions = new LinkedHashSet<Action>();
		prepare(project, actions);
		return actions;
	}

	protected void prepare(IProject project, Set<Action> actions)
	{
	}
}
