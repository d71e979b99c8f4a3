/*
 * Stand-in for DTP SQL tools' generic SQL service, which is not served. Written from this
 * plug-in's callers: the SQL service of a JDBC database, the base of database specific ones.
 */
package org.eclipse.datatools.sqltools.db.generic.service;

import org.eclipse.datatools.sqltools.core.services.SQLService;

public class GenericSQLService extends SQLService
{
}
