/*
 * Marks a catalog object that an action can be run on.
 */
package oracle.eclipse.tools.database.connectivity.actions;

public interface OracleObjectAction
{
}
