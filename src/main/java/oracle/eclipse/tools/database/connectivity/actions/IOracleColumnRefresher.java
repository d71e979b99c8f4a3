/*
 * A catalog object whose columns can be loaded again without refreshing the rest of it.
 */
package oracle.eclipse.tools.database.connectivity.actions;

public interface IOracleColumnRefresher
{
	void refreshColumns();
}
