/*
 * Marks a catalog object that can be edited in an editor.
 */
package oracle.eclipse.tools.database.connectivity.actions;

public interface IOracleEditableObject
{
}
