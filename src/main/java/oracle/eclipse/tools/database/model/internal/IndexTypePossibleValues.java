/*
 * Offers index kinds for a property, adding Bitmap only when the connected database's product
 * version string contains "ENTERPRISE". The version is read once, during init, and kept in
 * isEnterpriseVersion for each call to compute.
 */
package oracle.eclipse.tools.database.model.internal;

import java.sql.SQLException;
import java.util.Set;

import oracle.eclipse.tools.database.connectivity.catalog.OracleDatabase;
import oracle.eclipse.tools.database.model.DBElement;

import org.eclipse.sapphire.PossibleValuesService;

/**
 * Possible values for index uniqueness
 *
 */
public class IndexTypePossibleValues extends PossibleValuesService
{
	public static final String NON_UNIQUE_INDEX = "Non-unique";
	public static final String UNIQUE_INDEX = "Unique";
	public static final String BITMAP_INDEX = "Bitmap";
	
	/**
	 * Stays false when there is no database or connection, or when reading the metadata throws
	 * SQLException.
	 */
	private boolean isEnterpriseVersion;
	
	@Override
	protected void initPossibleValuesService() 
	{
		DBElement dbElement = context(DBElement.class);
		
		// The cast requires the element's database to be an OracleDatabase.
		OracleDatabase db = (OracleDatabase) dbElement.getDatabase().content();
		
		try 
		{		
			if (db != null && db.getConnection() != null)
			{
				String productVersion = db.getConnection().getMetaData().getDatabaseProductVersion();
				
				// Case-insensitive substring test on the version text.
				if (productVersion.toUpperCase().indexOf("ENTERPRISE") != -1)
				{
					isEnterpriseVersion = true;
				}
			}
		} 
		catch (SQLException e) 
		{
			// ignored: bitmap indices are simply not offered
		}
	}
	
	@Override
	protected void compute(Set<String> values) 
	{
		values.add(NON_UNIQUE_INDEX);
		values.add(UNIQUE_INDEX);
		
		if (isEnterpriseVersion)
		{
			values.add(BITMAP_INDEX);
		}
	}
}
