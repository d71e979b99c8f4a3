/*
 * Database helper of the Oracle configuration. The Oracle driver reports parameter kinds as
 * JDBC defines them, so the DTP helper's behaviour serves as it is.
 */
package oracle.eclipse.tools.database.sqltools.core.services;

import org.eclipse.datatools.sqltools.core.DBHelper;

public class OracleHelper extends DBHelper
{
}
