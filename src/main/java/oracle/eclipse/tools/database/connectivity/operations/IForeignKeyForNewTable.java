/*
 * Extends the foreign-key model for the new-table operation with the target of the reference:
 * schema, table and constraint. Each of these is required, is filled from a values provider and
 * has a listener class attached. The referenced schema defaults to the parent operation's schema.
 * The column pairs and the on-delete rule complete the definition. Name is redeclared from
 * IForeignKey.PROP_NAME only to attach FKInitialValueService.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import oracle.eclipse.tools.database.connectivity.operations.internal.FKInitialValueService;
import oracle.eclipse.tools.database.connectivity.operations.internal.ReferencedConstraintListener;
import oracle.eclipse.tools.database.connectivity.operations.internal.ReferencedConstraintProviderForNewTable;
import oracle.eclipse.tools.database.connectivity.operations.internal.SchemaListener;
import oracle.eclipse.tools.database.connectivity.operations.internal.SchemaValuesProvider;
import oracle.eclipse.tools.database.connectivity.operations.internal.TableListener;
import oracle.eclipse.tools.database.connectivity.operations.internal.TableValuesProvider;
import oracle.eclipse.tools.database.model.IForeignKey;

import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.ListProperty;
import org.eclipse.sapphire.Type;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.DefaultValue;
import org.eclipse.sapphire.modeling.annotations.Label;
import org.eclipse.sapphire.modeling.annotations.Listeners;
import org.eclipse.sapphire.modeling.annotations.Required;
import org.eclipse.sapphire.modeling.annotations.Service;

public interface IForeignKeyForNewTable extends IForeignKey
{

    /**
     * Element type that the redeclared and new properties below register against.
     */
    ElementType TYPE = new ElementType( IForeignKeyForNewTable.class );

    // *** Constraint Name ***
    
    // @off
    
    @Service( impl = FKInitialValueService.class )
    
    // @on
    
    ValueProperty PROP_NAME = new ValueProperty( TYPE, IForeignKey.PROP_NAME );

    // *** Referenced Schema Name ***

    // @off
    
    @Label(standard = "referenced &schema")
    @Required
    @DefaultValue(text = "${ Parent.SchemaName }")

    @Service( impl = SchemaValuesProvider.class )
    @Listeners(SchemaListener.class)

    // @on

    ValueProperty PROP_REFERENCED_SCHEMA = new ValueProperty( TYPE, "ReferencedSchema" );

    /**
     * Defaults to ${ Parent.SchemaName }, evaluated on the owning operation, so a new foreign key
     * targets the table's own schema until changed. Choices come from SchemaValuesProvider, the
     * same provider the operation uses for its schema, and SchemaListener observes edits.
     */
    Value<String> getReferencedSchema();

    void setReferencedSchema( final String value );
    
    // *** Referenced Table Name ***

    // @off
    
    @Label( standard = "referenced &table" )
    @Required

    @Service( impl = TableValuesProvider.class )
    @Listeners( TableListener.class )

    // @on

    ValueProperty PROP_REFERENCED_TABLE = new ValueProperty( TYPE, "ReferencedTable" );

    /**
     * Required. TableValuesProvider supplies candidate tables and TableListener observes edits to
     * this value.
     */
    Value<String> getReferencedTable();

    void setReferencedTable( final String value );
    
    // *** Referenced Constraint Name ***

    // @off
    
    @Label( standard = "referenced c&onstraint" )
    @Required

    @Service( impl = ReferencedConstraintProviderForNewTable.class )
    @Listeners( ReferencedConstraintListener.class )

    // @on

    ValueProperty PROP_REFERENCED_CONSTRAINT = new ValueProperty( TYPE, "ReferencedConstraint" );

    /**
     * Required. ReferencedConstraintProviderForNewTable supplies candidates and
     * ReferencedConstraintListener observes changes.
     */
    Value<String> getReferencedConstraint();

    void setReferencedConstraint( final String value );
    
    // *** Associations ***
    
    // @off
    
    @Label(standard = "associations")
    @Type(base = IFKConstraintColumnPair.class)
    
    // @on
    
    ListProperty PROP_ASSOCIATIONS = new ListProperty(TYPE, "Associations");

    /**
     * Each pair maps a local column to a referenced column. No minimum length is declared, so an
     * empty list is not flagged by this model.
     */
    ElementList<IFKConstraintColumnPair> getAssociations();

    // *** On Delete Type ***
    
    // @off
    
    @Type( base = OnDeleteType.class )
    @Label( standard = "on &delete" )
    @DefaultValue(text = "RESTRICT")
    
    // @on
    
    ValueProperty PROP_ON_DELETE_TYPE = new ValueProperty( TYPE, "OnDeleteType" );

    /**
     * Typed as OnDeleteType with a default of "RESTRICT". That matches the primary serialization
     * of RESTRICT, so an unset value reads back as RESTRICT.
     */
    Value<OnDeleteType> getOnDeleteType();

    /**
     * The string overload takes the serialized form, for example "SET NULL" for SETNULL, not the
     * constant name.
     */
    void setOnDeleteType( final String value );
    
    /**
     * The typed overload stores the enum constant directly.
     */
    void setOnDeleteType( final OnDeleteType value );
    
}
