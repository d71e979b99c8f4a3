/*
 * Stand-in for DTP SQL tools' profile helper, which is not served. Written from this plug-in's
 * callers: getDatabase returns the catalog database of the connection profile a database
 * identifier names, connecting the profile first when it is not connected.
 */
package org.eclipse.datatools.sqltools.core.profile;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;

public class ProfileUtil
{
	public static Database getDatabase(DatabaseIdentifier databaseIdentifier)
	{
		IConnectionProfile profile = ProfileManager.getInstance().getProfileByName(
				databaseIdentifier.getProfileName());
		if (profile == null)
		{
			return null;
		}
		IManagedConnection managed = profile.getManagedConnection(ConnectionInfo.class.getName());
		if (managed == null)
		{
			return null;
		}
		if (!managed.isConnected())
		{
			profile.connectWithoutJob();
		}
		IConnection connection = managed.getConnection();
		if (connection == null || !(connection.getRawConnection() instanceof ConnectionInfo))
		{
			return null;
		}
		return ((ConnectionInfo) connection.getRawConnection()).getSharedDatabase();
	}
}
