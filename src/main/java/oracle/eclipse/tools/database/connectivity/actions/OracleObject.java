/*
 * An Oracle object of the catalog: its Oracle type as the data dictionary names it (OBJECT_TYPE of
 * ALL_OBJECTS), its object id and status from the dictionary, and its owner.
 */
package oracle.eclipse.tools.database.connectivity.actions;

public interface OracleObject
{
	String getOracleType();

	String getId();

	void setId(String id);

	String getStatus();

	void setStatus(String status);

	String getOwner();
}
