/*
 * Marks a catalog object that can be dropped.
 */
package oracle.eclipse.tools.database.connectivity.actions;

public interface IOracleDropableObject
{
}
