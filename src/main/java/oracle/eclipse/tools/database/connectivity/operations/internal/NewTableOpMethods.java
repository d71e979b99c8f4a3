/*
 * Creates a new table in the database for a create-table operation. execute first runs
 * finalValidation. That method queries the data dictionary through the catalog's connection and
 * merges one error for each name already in use. Only when validation passes does execute take the
 * customized DDL, or generate DDL, and pass it to executeNewTableStmt. executeNewTableStmt splits
 * the DDL into statements and runs them on a new connection from the operation's connection
 * profile. If a statement fails, a table left behind under the operation's schema and name is
 * dropped before the error is returned.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.eclipse.tools.common.util.StringUtil;
import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.database.OraclePlugin;
import oracle.eclipse.tools.database.connectivity.catalog.OracleDatabase;
import oracle.eclipse.tools.database.connectivity.operations.ICheckConstraintForNewTable;
import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;
import oracle.eclipse.tools.database.connectivity.operations.IIndexForNewTable;
import oracle.eclipse.tools.database.connectivity.operations.IUniqueConstraintForNewTable;
import oracle.eclipse.tools.database.model.ICheckConstraint;
import oracle.eclipse.tools.database.model.IPKConstraint;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.SQLDevToolsConfiguration;
import org.eclipse.datatools.sqltools.core.SQLToolsFacade;
import org.eclipse.datatools.sqltools.core.services.ConnectionService;
import org.eclipse.datatools.sqltools.core.services.SQLService;
import org.eclipse.osgi.util.NLS;
import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.modeling.ProgressMonitor;
import org.eclipse.sapphire.modeling.Status;

public class NewTableOpMethods
{

    /**
     * Object type passed to ObjectExistChecker when looking up the table name in all_objects.
     */
    private static final String TABLE_TYPE = "TABLE";

    /**
     * Object type used for the primary key, unique, check constraint and index name checks alike,
     * so each of those names is compared against existing indexes only.
     */
    private static final String INDEX_TYPE = "INDEX";
    
    /**
     * When validation reports any clash, that status is returned unchanged and no statement is
     * run; otherwise the status of running the DDL is returned. A null monitor is replaced so the
     * progress calls below need no null checks.
     */
    public static Status execute( ICreateNewTableOperation operation, ProgressMonitor monitor )
    {
        if( monitor == null )
        {
            monitor = new ProgressMonitor();
        }

        // Three units: one after validation, one once the DDL text is ready, and done() closes the
        // task after execution.
        monitor.beginTask( Resources.executeTaskName, 3 );

        Status status = finalValidation( operation );

        if( status.ok() )
        {
            monitor.worked( 1 );
            
            // Customized DDL from the operation takes priority; only when StringUtil.isEmpty
            // judges it empty is DDL generated from the operation's model.
            String newTableDDL = operation.getCustomizedDdl().content();
            if ( StringUtil.isEmpty( newTableDDL ) )
            {
                newTableDDL = exportDdl( operation );
            }
            
            monitor.worked( 1 );
            
            status = executeNewTableStmt( operation, newTableDDL );
            monitor.done();
            return status;
        }
        else
        {
            return status;
        }
    }

    /**
     * Produces the same DDL that execute falls back to when no customized DDL is set; nothing is
     * run against the database.
     */
    public static String exportDdl( ICreateNewTableOperation operation )
    {
        return NewTableDDLGenerator.generateNewTableDDL( operation );
    }
    
    /**
     * Runs every statement split from newTableStmt, in order, on one Statement from a new
     * connection. On any exception it tries to drop the table if it now exists, logging and
     * swallowing errors from that cleanup, and returns an error built from the original exception.
     * The statement and connection are closed in finally.
     */
    private static Status executeNewTableStmt( ICreateNewTableOperation operation, String newTableStmt )
    {
        IConnectionProfile profile = operation.getConnectionProfile().content();
        String profileName = profile.getName();
        
        // Built from the profile name with an empty database name; the same identifier is used to
        // look up the configuration and to open, identify and close the connection.
        DatabaseIdentifier databaseIdentifier = new DatabaseIdentifier(profileName, "");
        SQLDevToolsConfiguration configuration = SQLToolsFacade.getConfigurationByProfileName(databaseIdentifier.getProfileName());
        ConnectionService conService =  configuration.getConnectionService();
        SQLService sqlService = configuration.getSQLService();
        
        // The profile's SQL service does the splitting, so a DDL text holding several statements
        // runs as separate execute calls.
        String[] stmts = sqlService.splitSQL( newTableStmt );
        
        Statement stmt = null;
        Connection conn = null;
        // Passed to closeConnection in finally; it is assigned only after the connection and
        // statement have been created.
        int connectionId = 0;
        
        try
        {
            conn = conService.createConnection( databaseIdentifier, true );
            
            if ( conn == null )
            {
                return Status.createErrorStatus( Resources.unableToConnect );
            }
            
            stmt = conn.createStatement();
            
            connectionId = SQLToolsFacade.getConnectionId ( databaseIdentifier, conn );
            
            // Execution stops at the first failing statement; statements that already ran are only
            // undone by the table drop below.
            for ( String sql : stmts )
            {
                stmt.execute( sql );
            }
            
            return Status.createOkStatus();
        }
        catch( Exception e )
        {
            // clean up 
            try
            {
                String schema = operation.getSchemaName().content();
                String tableName = operation.getName().content();
                
                // The drop happens only when the table exists, so a failure before the table was
                // created leaves nothing to drop. Any exception in this cleanup is logged and does
                // not replace the original error.
                if( ObjectExistChecker.objectExist( conn, schema, tableName, TABLE_TYPE ) )
                {

                    // cascade constraints also removes referential constraints in other tables
                    // that point at this table's keys, so the drop cannot fail on them.
                    StringBuilder dropTableSql = new StringBuilder().append( "drop table " )
                                                                    .append( schema )
                                                                    .append( "." )
                                                                    .append( tableName ).append(" cascade constraints");
                    stmt.execute( dropTableSql.toString() );
                }
                
            }
            catch( Exception se )
            {
                LoggingService.logException( OraclePlugin.getInstance(), se );
            }
            
            return Status.createErrorStatus( e );
        }
        finally
        {
            // A SQLException while closing returns an error status from finally, and by Java's
            // rules that replaces whatever the try or catch block returned, including an ok
            // status.
            try
            {
                if ( stmt != null )
                {
                    stmt.close();
                }
                
                if ( conn != null )
                {
                    conService.closeConnection( conn, connectionId, databaseIdentifier );
                }
            }
            catch( SQLException se )
            {
                return Status.createErrorStatus( se );
            }
        }
    }

    /**
     * Collects an error for every clash rather than stopping at the first. The table name is
     * checked as a TABLE. The primary key, unique, check constraint and index names are checked as
     * an INDEX, all under the operation's schema. For example, a taken table name plus one taken
     * index name gives a composite with two errors. A SQLException adds its own error and skips
     * the remaining checks.
     */
    private static Status finalValidation( ICreateNewTableOperation operation )
    {
        Status.CompositeStatusFactory status = Status.factoryForComposite();
        
        // Assumes the operation's database is an OracleDatabase, whose own connection is used for
        // the lookups instead of a profile connection; any other database type throws
        // ClassCastException.
        OracleDatabase oracleDb = (OracleDatabase)operation.getDatabase().content();

        Connection conn = oracleDb.getConnection();

        String owner = operation.getSchemaName().content();
        String tableName = operation.getName().content();

        try
        {
            if( ObjectExistChecker.objectExist( conn, owner, tableName, TABLE_TYPE ) )
            {
                String msg = NLS.bind( Resources.tableNameExist, tableName );
                status.merge( Status.createErrorStatus( msg ) );
            }

            IPKConstraint pk = operation.getPrimaryKey().content();
            
            // The primary key is optional; its name is checked only when one is defined.
            if ( pk != null )
            {
                String pkName = pk.getName().content();
                if( ObjectExistChecker.objectExist( conn, owner, pkName, INDEX_TYPE ) )
                {
                    String msg = NLS.bind( Resources.pkNameExist, pkName );
                    status.merge( Status.createErrorStatus( msg ) );
                }
            }
            
            ElementList<IUniqueConstraintForNewTable> uniqueConstraints  
               = operation.getUniqueConstraints();
            
            for ( IUniqueConstraintForNewTable uniqueConstraint : uniqueConstraints )
            {
                String uniqueName = uniqueConstraint.getName().content();
                if( ObjectExistChecker.objectExist( conn, owner, uniqueName, INDEX_TYPE ) )
                {
                    String msg = NLS.bind( Resources.uniqueNameExist, uniqueName );
                    status.merge( Status.createErrorStatus( msg ) ); 
                }
            }

            ElementList<ICheckConstraintForNewTable> checkConstraints  
              = operation.getCheckConstraints();
            
            for ( ICheckConstraint checkConstraint : checkConstraints )
            {
                String checkName = checkConstraint.getName().content();
                if( ObjectExistChecker.objectExist( conn, owner, checkName, INDEX_TYPE ) )
                {
                    String msg = NLS.bind( Resources.checkNameExist, checkName );
                    status.merge( Status.createErrorStatus( msg ) );
                }
            }

            ElementList<IIndexForNewTable> indices  
              = operation.getIndices();
            
            for ( IIndexForNewTable index : indices )
            {
                String indexName = index.getName().content();
                if( ObjectExistChecker.objectExist( conn, owner, indexName, INDEX_TYPE ) )
                {
                    String msg = NLS.bind( Resources.indexNameExist, indexName );
                    status.merge( Status.createErrorStatus( msg ) );
                }
            }
        }
        catch( SQLException e )
        {
            status.merge( Status.createErrorStatus( e ) );
        }

        return status.create();
    }
    
    /**
     * Message fields are filled by NLS from the bundle named after NewTableOpMethods's class name
     * when this class is first loaded.
     */
    private static final class Resources extends NLS
    {
        public static String executeTaskName;
        public static String tableNameExist;
        public static String pkNameExist;
        public static String uniqueNameExist;
        public static String checkNameExist;
        public static String indexNameExist;
        public static String unableToConnect;
        
        static 
        {
            initializeMessages( NewTableOpMethods.class.getName(), Resources.class );
        }
    }
}
