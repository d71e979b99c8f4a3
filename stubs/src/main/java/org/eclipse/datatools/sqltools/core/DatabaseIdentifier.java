/*
 * Stand-in for DTP SQL tools' database identifier, which is not served. Written from this
 * plug-in's callers: names a database by the connection profile that reaches it and the
 * database's name; equal identifiers name the same database.
 */
package org.eclipse.datatools.sqltools.core;

public class DatabaseIdentifier
{
	private final String profileName;

	private final String dbName;

	public DatabaseIdentifier(String profileName, String dbName)
	{
		this.profileName = profileName;
		this.dbName = dbName;
	}

	public String getProfileName()
	{
		return profileName;
	}

	public String getDBname()
	{
		return dbName;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof DatabaseIdentifier))
		{
			return false;
		}
		DatabaseIdentifier other = (DatabaseIdentifier) o;
		return String.valueOf(profileName).equals(String.valueOf(other.profileName))
				&& String.valueOf(dbName).equals(String.valueOf(other.dbName));
	}

	public int hashCode()
	{
		return String.valueOf(profileName).hashCode() * 31 + String.valueOf(dbName).hashCode();
	}

	public String toString()
	{
		return profileName + "." + dbName;
	}
}
