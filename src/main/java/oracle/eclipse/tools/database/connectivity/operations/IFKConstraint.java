/*
 * Models a foreign key: its default name, the referenced schema, table and constraint, the column
 * associations and the delete rule. Each of the three reference properties is required. Each draws
 * its choices from a values provider class and has a listener class attached for changes. The
 * referenced schema starts from the owning table's schema. The default name embeds the referenced
 * table, so it follows whichever table is chosen.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import oracle.eclipse.tools.database.connectivity.operations.internal.ReferencedConstraintListener;
import oracle.eclipse.tools.database.connectivity.operations.internal.ReferencedConstraintValuesProvider;
import oracle.eclipse.tools.database.connectivity.operations.internal.SchemaListener;
import oracle.eclipse.tools.database.connectivity.operations.internal.SchemaValuesProvider;
import oracle.eclipse.tools.database.connectivity.operations.internal.TableListener;
import oracle.eclipse.tools.database.connectivity.operations.internal.TableValuesProvider;

import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.ListProperty;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.DefaultValue;
import org.eclipse.sapphire.modeling.annotations.Label;
import org.eclipse.sapphire.modeling.annotations.Listeners;
import org.eclipse.sapphire.modeling.annotations.Required;
import org.eclipse.sapphire.modeling.annotations.Service;
import org.eclipse.sapphire.modeling.annotations.Type;

public interface IFKConstraint extends IConstraint
{
	ElementType TYPE = new ElementType( IFKConstraint.class );
	
    /**
     * With no parent the default is null. Otherwise table EMP referencing DEPT at index 1 gives
     * FK_EMP_DEPT_1.
     */
    @DefaultValue( text = "${ Parent == null ? null : Concat( 'FK_', Parent.Name, '_', ReferencedTable, '_', This.Index ) }" )
	ValueProperty PROP_NAME = new ValueProperty( TYPE, IConstraint.PROP_NAME );
	
	/**
	 * Defaults to the parent table's Schema, so a key within the same schema needs no entry. The
	 * blank line below does not detach these annotations from the field.
	 */
	@Label(standard = "referenced &schema" )
	@Required
	@DefaultValue( text = "${ Parent.Schema }" )
	@Service( impl = SchemaValuesProvider.class )
	@Listeners( SchemaListener.class )
	
	ValueProperty PROP_REFERENCED_SCHEMA = new ValueProperty( TYPE, "ReferencedSchema" );
	Value<String> getReferencedSchema();
	void setReferencedSchema(String value);
	
	@Label(standard = "referenced &table" )
	@Required
	@Service( impl = TableValuesProvider.class )
	@Listeners( TableListener.class )
	ValueProperty PROP_REFERENCED_TABLE = new ValueProperty( TYPE, "ReferencedTable" );
	Value<String> getReferencedTable();
	void setReferencedTable(String value);
	
	@Label(standard = "referenced c&onstraint" )
	@Service( impl = ReferencedConstraintValuesProvider.class )
	@Required
	@Listeners( ReferencedConstraintListener.class )
	ValueProperty PROP_REFERENCED_CONSTRAINT = new ValueProperty( TYPE, "ReferencedConstraint" );
	Value<String> getReferencedConstraint();
	void setReferencedConstraint(String value);
	
	/**
	 * Each association is an IFKConstraintColumnPair element. Unlike the column lists of the other
	 * constraint types, this property declares no count constraint.
	 */
	@Label(standard = "associations" )
    @Type( base = IFKConstraintColumnPair.class )
    ListProperty PROP_ASSOCIATIONS = new ListProperty( TYPE, "Associations" );
    ElementList<IFKConstraintColumnPair> getAssociations();
    
    /**
     * Defaults to the text RESTRICT, which must match the serialized form of an OnDeleteType
     * constant for the default to parse into the enum.
     */
    @Type(base = OnDeleteType.class)
    @Label(standard = "on &delete" )
    @DefaultValue(text = "RESTRICT")
    ValueProperty PROP_ON_DELETE_TYPE = new ValueProperty( TYPE, "OnDeleteType" );
    Value<OnDeleteType> getOnDeleteType();
    void setOnDeleteType( String value );
    void setOnDeleteType( OnDeleteType value );
}
