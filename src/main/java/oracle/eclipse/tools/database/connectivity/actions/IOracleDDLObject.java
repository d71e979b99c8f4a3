/*
 * Marks a catalog object that has DDL generated for it.
 */
package oracle.eclipse.tools.database.connectivity.actions;

public interface IOracleDDLObject
{
}
