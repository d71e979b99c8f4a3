/*
 * Stand-in for DTP SQL tools' database item, which is not served. Written from this plug-in's
 * callers: an object of a database as the SQL tools handle it, reached through a control
 * connection.
 */
package org.eclipse.datatools.sqltools.core.dbitem;

import org.eclipse.datatools.sqltools.core.IControlConnection;

public interface IDBItem
{
	IControlConnection getControlConnection();
}
