/*
 * Stand-in for DTP SQL tools' control connection, which is not served. Written from this
 * plug-in's callers: the SQL tools' own connection to one database, through which the routine
 * editor finds items for routines, reads and saves their source and runs DDL.
 */
package org.eclipse.datatools.sqltools.core;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.sqltools.core.dbitem.IDBItem;

public interface IControlConnection
{
	DatabaseIdentifier getDatabaseIdentifier();

	/** a connection kept open for the control connection's own work */
	Connection getReusableConnection() throws SQLException;

	void executeDDL(String[] sqls) throws SQLException;

	/** the item for a routine, made once by createDBItem and kept */
	IDBItem getDBItem(ProcIdentifier proc);

	IDBItem createDBItem(ProcIdentifier proc);

	String getProcSource(ProcIdentifier proc) throws SQLException;

	void saveRoutine(ProcIdentifier proc, String code) throws SQLException;

	void disconnect();
}
