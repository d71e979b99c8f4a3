/*
 * Models an Oracle database in the DTP catalog and lists its schemas on demand from ALL_USERS,
 * using the JDBC connection given at construction. getSchemas fills a filtered list once. The
 * filter it applies is the one saved under this database's key or, if there is none, the default
 * schema filter, and a listener is then registered so that filter changes trigger a refresh.
 * getAllSchemas keeps a separate list that is unfiltered and ordered by name. A loaded flag guards
 * each list; refresh clears both so the next getter queries again. Loading and the getters are
 * synchronized on this instance.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.database.OraclePlugin;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterListener;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.impl.DatabaseImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class OracleDatabase extends DatabaseImpl implements ICatalogObject
{
	private static final long serialVersionUID = 3492382304965516394L;

	/**
	 * Set only after the filtered query completes; it stays false on failure, so the next
	 * getSchemas call tries again.
	 */
	private boolean schemasLoaded = false;

	private boolean allSchemasLoaded = false;

	/**
	 * Null until the first getAllSchemas call; it is kept apart from the filtered schemas list.
	 */
	private List<Schema> allSchemas;

	protected Connection connection = null;

	private boolean catalogsLoaded = false;

	public final static String TYPE = "DATABASE";

    /**
     * A Transient listener that will listen for filters added or removed.
     */
    private transient ConnectionFilterListener filterListener;

	/**
	 * A null connection is reported on standard error and rejected with a RuntimeException, so
	 * every instance holds a non-null connection.
	 */
	public OracleDatabase(Connection connection)
	{
		if (connection == null)
		{
			System.err.println("null connection");
			throw new RuntimeException();
		}

		this.connection = connection;
	}

	public String getOracleType()
	{
		return TYPE;
	}

	public synchronized void refresh()
	{
		// Flag that the list of schemas is not loaded.
		if (schemasLoaded)
		{
		    schemasLoaded = false;
			schemas.clear();
		}
		
		// Flag that the list of all schemas is not loaded.
		if (allSchemasLoaded)
		{
			// The guard matters because allSchemas is null until first loaded, and clearing it
			// without the guard would throw.
			allSchemasLoaded = false;
			allSchemas.clear();
		}
		
		// Tell the refresh manager to refresh the database. The lists will be
		// loaded again when needed.
		RefreshManager.getInstance().referesh(this);
	}

	public Connection getConnection()
	{
		return connection;
	}

	public Database getCatalogDatabase()
	{
		return this;
	}

	protected synchronized void loadSchemas()
	{
		// Don't load it again. Another thread could have filled
		// the list while this thread was waiting for the monitor.
		if (schemasLoaded)
		{
			return;
		}

		// Results go into the list from the superclass getSchemas. This class's override would
		// call loadSchemas again while schemasLoaded is still false.
		final EList schemaList = super.getSchemas();

		// Use the filter saved for this database, if there is one
        ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(this);
        // A filter saved under this database's own key wins; the default
        // "DatatoolsSchemaFilterPredicate" entry is used only when none is saved there.
        ConnectionFilter filter = connectionInfo.getFilter(getFilterKey());
        if (filter == null) {
            // Get the default schema filter
            filter = connectionInfo.getFilter("DatatoolsSchemaFilterPredicate");
        }
        
		String sql = "SELECT USERNAME FROM ALL_USERS";
		// The predicate text is appended as-is after "WHERE USERNAME "; with no filter at all,
		// every row of ALL_USERS is listed.
		if (filter != null) {
		    // Add the filter
		    sql += " WHERE USERNAME " + filter.getPredicate();
		}

		try (Statement stmt = connection.createStatement();ResultSet rs = stmt.executeQuery(sql);)
		{
			while (rs.next())
			{
				String schemaName = rs.getString(1);

				// Each user becomes an OracleSchema holding only its name; unlike loadAllSchemas,
				// its database is not set here.
				Schema schema = new OracleSchema();
				schema.setName(schemaName);

				schemaList.add(schema);
			}
			schemasLoaded = true;
		}
		catch (Exception e)
		{
			// A failed query is only logged, and schemasLoaded stays false.
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}

		// Add a listener so that we'll reset when filters change.
		if (filterListener == null) {
			filterListener = new FilterListener();
			connectionInfo.addFilterListener(filterListener);
		}

	}

	/**
	 * Sends both the added and the removed events to handleFilterChanged with the changed key.
	 */
	private class FilterListener implements ConnectionFilterListener
	{
	    public void connectionFilterAdded(final String filterKey)
	    {
	        OracleDatabase.this.handleFilterChanged(filterKey);
	    }

	    public void connectionFilterRemoved(final String filterKey)
	    {
	        OracleDatabase.this.handleFilterChanged(filterKey);
	    }
	}

	private void handleFilterChanged(final String filterKey)
	{
	    // Only bother if the schemas are loaded.
	    if (!schemasLoaded) {
	        return;
	    }
	    
		// If the filter key matches ours, handle it
		if (filterKey.equals(getFilterKey()))
		{
			refresh();
		}
		// If the default filter changes, we may need to reload
		else if ("DatatoolsSchemaFilterPredicate".equals(filterKey)) {
			// Reload only if no filter exists on this database
	        final ConnectionInfo conInf = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(this);
	        if (conInf != null && conInf.getFilter(getFilterKey()) == null) {
	        	refresh();
	        }
		}
	}

    /**
     * Get the lookup key for filter map entries that will be used to save the filter.
     * 
     * @return The lookup key
     */
    private String getFilterKey()
    {
        // For a database named "ORCL" this yields "ORCL::DatatoolsSchemaFilterPredicate", so each
        // database keeps its filter under its own key.
        return getName() + "::" + "DatatoolsSchemaFilterPredicate";
    }
    
	public synchronized EList getSchemas()
	{
		if (!schemasLoaded)
		{
			loadSchemas();
		}

		return schemas;
	}

	public synchronized List getAllSchemas()
	{
		if (!allSchemasLoaded) {
			loadAllSchemas();
		}

		return allSchemas;
	}

	public synchronized EList getCatalogs()
	{
		return super.getCatalogs();
	}

	private synchronized void loadAllSchemas()
	{

		allSchemas = new ArrayList<Schema>();

		// Ignores connection filters, orders rows by USERNAME and gives each schema this database
		// as its parent.
		try (Statement stmt = connection.createStatement();ResultSet rs = stmt.executeQuery("SELECT USERNAME FROM ALL_USERS ORDER BY USERNAME");)
		{
			while (rs.next())
			{
				String schemaName = rs.getString(1);

				Schema schema = new OracleSchema();
				schema.setName(schemaName);
				schema.setDatabase(this);

				allSchemas.add(schema);
			}
			// On failure the flag stays false, so the next getAllSchemas call builds a fresh list
			// and queries again.
			allSchemasLoaded = true;
		}
		catch (Exception e)
		{
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}

	}				

    /**
     * {@inheritDoc}
     */      
    public boolean eIsSet(final EStructuralFeature eFeature)
    {
        // If this is the schemas feature, then make sure that the schemas
        // list is loaded.
        final int id = eDerivedStructuralFeatureID(eFeature);
        // For the schemas feature, getSchemas runs first so that the superclass check sees the
        // loaded list, not its state before loading.
        if (id == SQLSchemaPackage.DATABASE__SCHEMAS) {
            getSchemas();
        }
        
        return super.eIsSet(eFeature);
    }
    
}
