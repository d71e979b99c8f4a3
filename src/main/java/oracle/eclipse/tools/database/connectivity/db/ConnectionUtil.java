/*
 * Reads the user-defined connection-properties string from a profile's properties and reports
 * whether it asks for a SYSDBA or SYSOPER login. OracleJDBCConnection uses both results to choose
 * the driver's internal_logon value and to keep shared-connection keys apart. The string is
 * upper-cased first, so the key is matched in any case.
 */
package oracle.eclipse.tools.database.connectivity.db;

import java.util.Properties;

/**
 * A Utility class containing static methods that provide common functionalities.
 * 
 */
public class ConnectionUtil {

	public static boolean loginAsSYSDBA(Properties connectionProps)
	{
		boolean sysdba = false;
		// Sample; SYSDBA=true
		Object flag = connectionProps.getProperty(OracleJDBCConnectionFactory.PROP_CONNECTION_PROPERTIES);
		// A missing property means an ordinary login.
		if (flag == null) 
			return false;
		String prop = flag.toString().toUpperCase();
		if (prop.length() > 0) {
			if (prop.indexOf("SYSDBA=") > -1) { //$NON-NLS-1$
				// The value runs from just after the key to the next comma, or to the end of the
				// string; e.g. "USER=X,SYSDBA=TRUE" yields "TRUE".
				int end = prop.indexOf(",", prop.indexOf("SYSDBA="));
				if (end < 0) {
					end = prop.length();
				}
				String value = prop.substring(prop.indexOf("SYSDBA=") + "SYSDBA=".length(), end); //$NON-NLS-1$
				if (value.equalsIgnoreCase("true")) { //$NON-NLS-1$
					sysdba = true;
				}
			}
		}
		return sysdba;
	}
	/**
	 * Same parsing as loginAsSYSDBA, keyed on "SYSOPER=".
	 */
	public static boolean loginAsSYSOPER(Properties connectionProps)
	{
		boolean sysoper = false;
		// Sample; SYSOPER=true
		Object flag = connectionProps.getProperty(OracleJDBCConnectionFactory.PROP_CONNECTION_PROPERTIES);
		if (flag == null) 
			return false;
		String prop = flag.toString().toUpperCase();
		if (prop.length() > 0) {
			if (prop.toUpperCase().indexOf("SYSOPER=") > -1) { //$NON-NLS-1$
				int end = prop.indexOf(",", prop.indexOf("SYSOPER="));
				if (end < 0) {
					end = prop.length();
				}
				String value = prop.substring(prop.indexOf("SYSOPER=") + "SYSOPER=".length(), end); //$NON-NLS-1$
				if (value.equalsIgnoreCase("true")) { //$NON-NLS-1$
					sysoper = true;
				}
			}
		}
		return sysoper;
	}	
}
