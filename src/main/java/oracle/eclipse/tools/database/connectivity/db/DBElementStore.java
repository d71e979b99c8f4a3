/*
 * Caches the distinct type names a database reports through JDBC metadata under the key
 * "Columns.TYPE_NAME". The map is static, so each storeTypeInfo call replaces the list for every
 * caller, and lookups return null until it has run.
 */
package oracle.eclipse.tools.database.connectivity.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class DBElementStore {
	private static final Hashtable<String, List> valueOptions = new Hashtable<String, List>();
	
	public static void storeTypeInfo(Connection con) throws SQLException
	{
		ResultSet rs = null;
		try {
			DatabaseMetaData dbmd = con.getMetaData();

			rs = dbmd.getTypeInfo();

			Vector<String> types = new Vector<String>();
			while (rs.next()) {
				String type_name = rs.getString("TYPE_NAME"); //$NON-NLS-1$
				// Duplicates are dropped while first-seen order is kept.
				if(!types.contains(type_name)){
					types.add(type_name);
				}
			}
			
			valueOptions.put("Columns.TYPE_NAME",types);
		} finally {
			if (rs != null)
				rs.close();
		}
	}
	
	public static List getColumnValueOptions( String columnType )
	{
		return valueOptions.get(columnType);
	}
}
