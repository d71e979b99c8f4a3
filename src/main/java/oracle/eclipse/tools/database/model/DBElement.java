/*
 * Sapphire element that carries a database connection context. The connection profile, the
 * database, its definition and the selected schema are transient properties that hold the live
 * objects themselves, while the schema name is an ordinary string value. Looking up a schema or
 * table object by name is delegated to DBMethods.
 */
package oracle.eclipse.tools.database.model;

import oracle.eclipse.tools.database.model.internal.DBMethods;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.sapphire.Element;
import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.Transient;
import org.eclipse.sapphire.TransientProperty;
import org.eclipse.sapphire.Type;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.DelegateImplementation;
import org.eclipse.sapphire.modeling.annotations.Label;

public interface DBElement extends Element
{
    /**
     * TYPE has to be declared before the property constants, because interface fields are
     * initialized in textual order and each property constructor receives TYPE.
     */
    ElementType TYPE = new ElementType( DBElement.class );

    @Label( standard = "connection profile" )
    @Type( base = IConnectionProfile.class )
    TransientProperty PROP_CONNECTION_PROFILE = new TransientProperty( TYPE, "ConnectionProfile" );

    Transient< IConnectionProfile > getConnectionProfile();
    void setConnectionProfile( IConnectionProfile connectionProfile );

    @Type( base = Database.class )
    TransientProperty PROP_DATABASE = new TransientProperty( TYPE, "Database" );

    Transient< Database > getDatabase();
    void setDatabase( Database database );

    @Type( base = DatabaseDefinition.class )
    TransientProperty PROP_DATABASE_DEFINITION = new TransientProperty( TYPE, "DatabaseDefinition" );

    Transient< DatabaseDefinition > getDatabaseDefinition();
    void setDatabaseDefinition( DatabaseDefinition databaseDefinition );

    /**
     * Selected schema.
     */
    @Type( base = Schema.class )
    TransientProperty PROP_SCHEMA = new TransientProperty( TYPE, "Schema" );

    Transient< Schema > getSchema();
    void setSchema( Schema schema );
    
    /**
     * The & in the label marks the mnemonic letter that follows it.
     */
    @Label( standard = "&schema name" )
    ValueProperty PROP_SCHEMA_NAME = new ValueProperty( TYPE, "SchemaName" );
    
    /**
     * Name for the selected schema.
     */
    Value< String > getSchemaName();
    
    void setSchemaName( String schemaName );
    
    /**
     * The schema is looked up from the name passed in; this call does not read SchemaName.
     */
    @DelegateImplementation( DBMethods.class )
    Schema resolveSchemaObject( final String schemaName );
    
    /**
     * Takes both the schema name and the table name, so a table can be found in a schema other
     * than the selected one.
     */
    @DelegateImplementation( DBMethods.class )
    Table resolveTableObject( final String schemaName, final String tableName ); 
}
