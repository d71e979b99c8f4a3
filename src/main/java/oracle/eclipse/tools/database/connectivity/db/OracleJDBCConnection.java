/*
 * Extends the DTP generic JDBC connection so profiles with the same user, password, base URL,
 * login role and save-password setting share one physical JDBC connection. createConnection looks
 * up or creates the connection under the key from getConnectionKey and raises its reference count;
 * close lowers the count and closes the real connection only when the last holder releases it.
 * Both static maps are guarded by synchronizing on the connections map. Product name and version
 * are parsed lazily from metadata the first time getProviderName runs, so getProviderVersion
 * returns null before that.
 */
package oracle.eclipse.tools.database.connectivity.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.database.OraclePlugin;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.Version;
import org.eclipse.datatools.connectivity.db.generic.JDBCConnection;

/**
 * Customized Connection implementation to support connection sharing 
 * 
 *
 */
public class OracleJDBCConnection extends JDBCConnection {
	// shared set of connections for an Oracle DB instance
	private static Map<String,Connection> connections = new HashMap<String,Connection>();
	// reference count set to manage connection sharing
	private static Map<Connection,Integer> sConnectionReferenceCount = new HashMap<Connection,Integer>();

	/**
	 * Stays null until initialize runs; getProviderName treats null as "not yet initialized".
	 */
	private String _productName = null;
	
	private Version version = null;
	
	public OracleJDBCConnection(IConnectionProfile profile, Class factoryClass) {
		super(profile, factoryClass);
	}
	
	public Version getProviderVersion(){
		return version;
	}
	
	/**
	 * Parses the first line of the product version string around "major.minor"; e.g. for "Oracle
	 * Database 11g Express Edition Release 11.2.0.2.0 - 64bit Production" with major 11 and minor
	 * 2, the name is the text before the space preceding "11.2", the version string is
	 * "11.2.0.2.0" and the build is "Production".
	 */
	private void initialize(){
		String _productBuild="";
		String versionString="";
		try{
			Connection con = (Connection)super.getRawConnection();
			DatabaseMetaData dbmd = con.getMetaData();
			String vMajor = Integer.toString(dbmd.getDatabaseMajorVersion());
			String vMinor = Integer.toString(dbmd.getDatabaseMinorVersion());	
			String productVersion = dbmd.getDatabaseProductVersion();
			if(productVersion.indexOf("\n")!=-1){
				productVersion = productVersion.substring(0, productVersion.indexOf("\n"));
			}
			this._productName = productVersion.substring(0,productVersion.indexOf(vMajor+"."+vMinor)-1);
			_productBuild = productVersion.substring(productVersion.lastIndexOf(" ", productVersion.length())).trim();
			int _iMajor =  productVersion.indexOf(vMajor+"."+vMinor);
			versionString = productVersion.substring(_iMajor, productVersion.indexOf(" ", _iMajor));
		}catch(Exception e){
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}
		// Up to five dot-separated numbers fill v, with missing ones left at 0; the fourth and
		// fifth are joined with the build as the qualifier, giving 11, 2, 0, "2.0 - Production"
		// for the example above. If parsing failed early, versionString stays empty and the
		// version is 0.0.0 with a qualifier starting "0.0 - ".
		int[] v = new int[] { 0, 0, 0, 0, 0 };
		String[] components = versionString.split("\\.", 5);
		for (int i = 0; i < components.length; i++) {
			if (components[i].trim().length() > 0) {
				v[i] = Integer.parseInt(components[i].trim());
			}
		}
		this.version = new Version(v[0], v[1], v[2], v[3]+"."+v[4]+" - "+_productBuild);
	}
	
	public String getProviderName() {
		if(_productName == null){
			initialize();
		}
	    return _productName;
	}
	
	/**
	 * With a count of 1, super.close() closes the physical connection and its key and count are
	 * removed from the shared maps; otherwise only the count drops.
	 */
	public void close() {
		Connection connection = (Connection)getRawConnection();
		// connection might have been closed already
		if(connection == null) return;		
		synchronized(connections) {

			// Assumes the connection was registered by createConnection, since the count is
			// unboxed directly.
			int count = sConnectionReferenceCount.get(connection);
			if (count == 1) {
				try {
					super.close();
					String connectionKey = getConnectionKey();
					connections.remove(connectionKey);
					sConnectionReferenceCount.remove(connection);

				} catch (Exception e) {
					LoggingService.logException(OraclePlugin.getInstance(), e);
				}
			}
			else {
				sConnectionReferenceCount.put(connection, --count);
			}
		}
	}

	/**
	 * Called when the base class opens the connection; reuses the connection stored under the same
	 * key, creating a fresh one if the stored one is closed, and increments its reference count.
	 */
	protected Object createConnection(ClassLoader cl) throws Throwable {
		Connection connection;
		synchronized(connections) {

			String connectionKey = getConnectionKey();

			// attempt to reuse an existing connection
			if (connections.containsKey(connectionKey)) {

				connection = connections.get(connectionKey);

				// A connection created here has no count entry yet, so its count starts at 1.
				if(connection.isClosed()) {
					connection = (Connection) createConn(cl);
					connections.put(connectionKey, connection);
				}

				int count = 0;
				Integer o = sConnectionReferenceCount.get(connection);
				if (o != null) {
					count = o.intValue();
				}
				sConnectionReferenceCount.put(connection, ++count);
			} 
			else {
				// create a new sql connection
				connection = (Connection) createConn(cl);
				// keep track of created connections
				connections.put(connectionKey, connection);
				sConnectionReferenceCount.put(connection, 1);
			}
		}
		return connection;
	}
	
	/**
	 * Builds driver properties from the profile: internal_logon set to sysdba or sysoper (SYSDBA
	 * wins if both are set), user and password when present, and the extra name=value pairs parsed
	 * from the connection-properties string. The driver class is then loaded through the given
	 * class loader and asked to connect directly rather than through DriverManager.
	 */
	private Object createConn(ClassLoader cl) throws Throwable{
		
		Properties props = getConnectionProfile().getBaseProperties();
		Properties connectionProps = new Properties();

		String driverClass = getDriverDefinition()
				.getProperty(
						"org.eclipse.datatools.connectivity.db.driverClass"); //$NON-NLS-1$

		String connectURL = props.getProperty("org.eclipse.datatools.connectivity.db.URL"); //$NON-NLS-1$
		String uid = props.getProperty("org.eclipse.datatools.connectivity.db.username"); //$NON-NLS-1$
		String pwd = props.getProperty("org.eclipse.datatools.connectivity.db.password"); //$NON-NLS-1$
		
		String nameValuePairs = props.getProperty(OracleJDBCConnectionFactory.PROP_CONNECTION_PROPERTIES);
		// Handling login AS SYSDBA...
		if( ConnectionUtil.loginAsSYSDBA(props) )
			connectionProps.setProperty("internal_logon", "sysdba"); //$NON-NLS-1$
		else if( ConnectionUtil.loginAsSYSOPER(props) )
			connectionProps.setProperty("internal_logon", "sysoper"); //$NON-NLS-1$
		
		// Set user ID and Password in Connection properties
		if(uid!= null) { 
			connectionProps.setProperty("user", uid); //$NON-NLS-1$
		}
		if(pwd!= null) {
			connectionProps.setProperty("password", pwd); //$NON-NLS-1$
		}
		if( nameValuePairs!= null && nameValuePairs.length() > 0 ) { // Add the extra connection properties...
			String [] pairs = parseString(nameValuePairs, ","); //$NON-NLS-1$
			for( int i = 0; i < pairs.length; i++ ) {
				String [] namevalue = parseString(pairs[i], "="); //$NON-NLS-1$
				connectionProps.setProperty( namevalue[0], namevalue[1]);
			}
		}
		Driver jdbcDriver = (Driver) cl.loadClass(driverClass).newInstance();

		return jdbcDriver.connect(connectURL, connectionProps);
	}
			
	/**
	 * Drops everything from the first ';' on, so URLs that differ only in trailing properties
	 * produce the same sharing key.
	 */
	private String getBaseDBURL(){
		String connectURL = getConnectionProfile().getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL"); //$NON-NLS-1$
		int propertyStart = connectURL.indexOf( ';' );
		String baseURL;
		if(propertyStart<0){
			baseURL = connectURL;
		}
		else {
			baseURL = connectURL.substring(0,propertyStart);
		}
		return baseURL;
	}
	private String getConnectionKey()
	{
		Properties props = getConnectionProfile().getBaseProperties();
		String uname = props.getProperty("org.eclipse.datatools.connectivity.db.username"); //$NON-NLS-1$
		String password = props.getProperty("org.eclipse.datatools.connectivity.db.password"); //$NON-NLS-1$
		
		String dbName = uname+"@"+password+"@"+getBaseDBURL(); //$NON-NLS-1$
		if( ConnectionUtil.loginAsSYSDBA(props) ) 
			dbName += "@SYSDBA"; //$NON-NLS-1$
		else if( ConnectionUtil.loginAsSYSOPER(props) ) 
			dbName += "@SYSOPER"; //$NON-NLS-1$
		dbName += "@SAVEPASSWRD="+props.getProperty("org.eclipse.datatools.connectivity.db.savePWD"); //$NON-NLS-1$ //$NON-NLS-2$
		return dbName;
	}
	/**
	 * Does nothing when no raw connection is open, and failures are logged rather than thrown;
	 * because connections are shared, the setting reaches every holder of the same physical
	 * connection.
	 */
	void setAutoCommit( boolean state) {
		try {
			if( getRawConnection() != null )
				((Connection)getRawConnection()).setAutoCommit(state);
		} catch (Exception e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}		
	}
}
