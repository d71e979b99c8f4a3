/*
 * Stand-in for DTP SQL tools' control connection manager, which is not served. Written from this
 * plug-in's callers: keeps one control connection per database.
 */
package org.eclipse.datatools.sqltools.core;

public interface IControlConnectionManager
{
	/** the database's control connection, made by its configuration's connection service if none is open */
	IControlConnection getOrCreateControlConnection(DatabaseIdentifier databaseIdentifier);

	void removeControlConnection(DatabaseIdentifier databaseIdentifier);
}
