/*
 * Creates an OracleJDBCConnection for a DTP connection profile, opens it at once, and then applies
 * an autocommit setting found in the profile's connection-properties string. When opening fails
 * for a profile marked as a cloud database connection, a RuntimeException carrying a user-facing
 * message is thrown. For any other failure the connection is returned with its connect exception
 * set.
 */
package oracle.eclipse.tools.database.connectivity.db;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Default implementation for IConnectionFactory by Oracle JDBC Driver 
 *
 */
public class OracleJDBCConnectionFactory 
implements IConnectionFactory
{
	// User defined connection properties in the form of name=value pairs
	public static final String PROP_CONNECTION_PROPERTIES = "org.eclipse.datatools.connectivity.db.connectionProperties"; //$NON-NLS-1$
	/**
	 * A value of "true" marks a cloud database connection; the next two properties name the cloud
	 * endpoint's public IP and port.
	 */
	public static final String PROP_IS_CLOUD_DB_CONNECTION = "oracle.eclipse.tools.database.isDbaasConnection";
	public static final String PROP_CLOUD_PUBLIC_IP = "oracle.eclipse.tools.database.cloudPublicIp";
	public static final String PROP_CLOUD_PORT = "oracle.eclipse.tools.database.cloudPort";
	
	/**
	 * The given uid and pwd are ignored; the profile's properties are used.
	 */
	public IConnection createConnection(IConnectionProfile profile, String uid, String pwd) {
		return createConnection( profile );
	}

	/**
	 * Create a connection based on the connection profile
	 */
	public IConnection createConnection(IConnectionProfile profile) {
		Properties props = profile.getBaseProperties();

		// Passes this factory's class to the base connection; open then goes through
		// OracleJDBCConnection.createConnection, so a shared physical connection may be reused.
		OracleJDBCConnection con = new OracleJDBCConnection(profile, this
				.getClass());

		con.open();

		Object cp = props.getProperty(PROP_CONNECTION_PROPERTIES);
		// Honor the AutoCommit option
		if (cp != null && cp.toString().toLowerCase().indexOf("autocommit=") > -1) { //$NON-NLS-1$
			String value = cp.toString().substring(cp.toString().toLowerCase().indexOf("autocommit=") //$NON-NLS-1$
					+ "autoCommit=".length()).split(",")[0]; //$NON-NLS-1$ //$NON-NLS-2$
			con.setAutoCommit( value.equalsIgnoreCase( "true" ) ? true : false ); //$NON-NLS-1$
		}
		
		// If the connection to a cloud database has failed then show a friendlier message...
		if( con.getConnectException() != null ) {
			// The property is read with get and cast to String, so only a String "true" selects
			// the cloud message.
			String isCloudDb = (String) props.get(PROP_IS_CLOUD_DB_CONNECTION);
			if( "true".equals(isCloudDb)) {
				String msg = "Connection to Oracle Cloud Database Service failed. ";
				msg += "If SSH connection is required, please activate the connection in Oracle Cloud view.";
				throw new RuntimeException( msg );
			}
		}

		return con;
	}
}
