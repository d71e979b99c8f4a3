/*
 * A catalog object whose triggers can be loaded again without refreshing the rest of it.
 */
package oracle.eclipse.tools.database.connectivity.actions;

public interface IOracleTriggerRefresher
{
	void refreshTrigger();
}
