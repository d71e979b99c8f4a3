/*
 * Stand-in for DTP SQL tools' routine identifier, which is not served. Written from this
 * plug-in's callers: names a stored procedure, function or trigger of a database.
 */
package org.eclipse.datatools.sqltools.core;

public interface ProcIdentifier
{
	int TYPE_SP = 0;

	int TYPE_UDF = 1;

	int TYPE_TRIGGER = 3;

	String getProcName();

	/** TYPE_SP, TYPE_UDF or TYPE_TRIGGER */
	int getType();

	String getOwnerName();

	/** the table of a trigger */
	String getTableName();

	DatabaseIdentifier getDatabaseIdentifier();
}
