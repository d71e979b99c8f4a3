/*
 * Stand-in for DTP SQL tools' SQL syntax, which is not served. Written from this plug-in's
 * callers, which only name the type: the syntax of a database's SQL.
 */
package org.eclipse.datatools.sqltools.sql;

public interface ISQLSyntax
{
}
