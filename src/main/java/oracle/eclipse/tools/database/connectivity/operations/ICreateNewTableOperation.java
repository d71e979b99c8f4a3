/*
 * Models creating a table as an executable element. It holds the schema, the table name, at least
 * one column, an optional primary key, and lists of unique constraints, foreign keys, check
 * constraints and indexes, plus editable DDL text. The child types are the "ForNewTable" variants,
 * whose column references resolve against this element's Columns list by relative paths. Both
 * execute and exportDdl are delegated to NewTableOpMethods, which reads the properties declared
 * here.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import oracle.eclipse.tools.database.connectivity.operations.internal.NewTableOpMethods;
import oracle.eclipse.tools.database.connectivity.operations.internal.SchemaValuesProvider;
import oracle.eclipse.tools.database.model.DBElement;
import oracle.eclipse.tools.database.model.internal.CaptilizationService;
import oracle.eclipse.tools.database.model.internal.OracleNameValidator;

import org.eclipse.sapphire.ElementHandle;
import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.ElementProperty;
import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.ExecutableElement;
import org.eclipse.sapphire.Length;
import org.eclipse.sapphire.ListProperty;
import org.eclipse.sapphire.Type;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.ProgressMonitor;
import org.eclipse.sapphire.modeling.Status;
import org.eclipse.sapphire.modeling.annotations.DelegateImplementation;
import org.eclipse.sapphire.modeling.annotations.Label;
import org.eclipse.sapphire.modeling.annotations.LongString;
import org.eclipse.sapphire.modeling.annotations.Required;
import org.eclipse.sapphire.modeling.annotations.Service;
import org.eclipse.sapphire.modeling.annotations.Services;

public interface ICreateNewTableOperation extends ExecutableElement, DBElement
{

    /**
     * Every property below is registered against this type. Interface fields initialize in textual
     * order, so TYPE must stay above them.
     */
    ElementType TYPE = new ElementType( ICreateNewTableOperation.class );

    // *** Schema Name ***

    // @off

    @Service( impl = SchemaValuesProvider.class )
    @Required

    // @on

    ValueProperty PROP_SCHEMA_NAME = new ValueProperty( TYPE, DBElement.PROP_SCHEMA_NAME );

    // *** Name ***

    // @off

    @Label( standard = "n&ame", full = "table n&ame" )
    @Required
    
    @Services
    ({
        // The name is checked by OracleNameValidator and also has CaptilizationService attached.
        // Because it is @Required, an empty name makes the operation invalid.
        @Service( impl = OracleNameValidator.class ),
        @Service( impl = CaptilizationService.class )
    })

    // @on

    ValueProperty PROP_NAME = new ValueProperty( TYPE, "Name" );

    /**
     * Returns a Value wrapper rather than the string itself, so callers read its content and can
     * also see its validation state.
     */
    Value<String> getName();

    void setName( final String value );

    // *** Columns ***

    // @off

    @Label( standard = "columns" )
    @Type( base = IColumnForNewTable.class )
    @Length( min = 1 )

    // @on

    ListProperty PROP_COLUMNS = new ListProperty( TYPE, "Columns" );

    ElementList<IColumnForNewTable> getColumns();

    // *** Primary Key ***

    // @off

    @Type( base = IPKConstraintForNewTable.class )
    @Label( standard = "primary key" )

    // @on

    ElementProperty PROP_PRIMARY_KEY = new ElementProperty( TYPE, "PrimaryKey" );

    /**
     * A single optional child reached through a handle. The handle stays empty when no primary key
     * is defined.
     */
    ElementHandle<IPKConstraintForNewTable> getPrimaryKey();

    // *** Unique Constraints ***

    // @off

    @Label( standard = "unique constraints" )
    @Type( base = IUniqueConstraintForNewTable.class )

    // @on

    ListProperty PROP_UNIQUE_CONSTRAINTS = new ListProperty( TYPE, "UniqueConstraints" );

    /**
     * Each unique constraint picks its columns from this operation's Columns names.
     */
    ElementList<IUniqueConstraintForNewTable> getUniqueConstraints();

    // *** Foreign Keys
    
    // @off

    @Label(standard = "foreign keys")
    @Type(base = IForeignKeyForNewTable.class)

    // @on
    ListProperty PROP_FOREIGN_KEYS = new ListProperty(TYPE, "ForeignKeys");

    /**
     * Each foreign key's referenced schema defaults to this operation's SchemaName through the ${
     * Parent.SchemaName } expression.
     */
    ElementList<IForeignKeyForNewTable> getForeignKeys();
    
    // *** Check Constraints ***

    // @off

    @Label( standard = "check constraints" )
    @Type( base = ICheckConstraintForNewTable.class )

    // @on

    ListProperty PROP_CHECK_CONSTRAINTS = new ListProperty( TYPE, "CheckConstraints" );

    /**
     * Check constraints with their own name services. Nothing here requires at least one.
     */
    ElementList<ICheckConstraintForNewTable> getCheckConstraints();

    // *** Indices ***

    // @off

    @Label( standard = "indexes" )
    @Type( base = IIndexForNewTable.class )

    // @on

    ListProperty PROP_INDICES = new ListProperty( TYPE, "Indices" );

    /**
     * Each index lists columns that must name entries of this operation's Columns list.
     */
    ElementList<IIndexForNewTable> getIndices();

    // *** Customized DDL ***

    // @off

    @LongString 
    @Label( standard = "&DDL" )

    // @on

    ValueProperty PROP_CUSTOMIZED_DDL = new ValueProperty( TYPE, "CustomizedDdl" );

    Value<String> getCustomizedDdl();

    void setCustomizedDdl( final String value );

    // *** Execute ***

    @DelegateImplementation( NewTableOpMethods.class )
    Status execute( final ProgressMonitor monitor );

    // *** Export DDL ***

    @DelegateImplementation( NewTableOpMethods.class )
    String exportDdl();

}
