/*
 * The SQL syntax that OracleSQLService hands to the DTP SQL tools for Oracle databases.
 */
package oracle.eclipse.tools.database.sqltools.core.services;

import org.eclipse.datatools.sqltools.sql.ISQLSyntax;

public class OracleSQLSyntax implements ISQLSyntax
{
}
