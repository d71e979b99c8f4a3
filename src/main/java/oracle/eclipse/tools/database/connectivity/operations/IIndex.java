/*
 * Models a table index with a generated default name and a non-unique, unique or bitmap type. It
 * also holds a list of at least one column chosen from the names under the root's Columns list.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import oracle.eclipse.tools.database.connectivity.operations.internal.IndexColumnsValidator;
import oracle.eclipse.tools.database.connectivity.operations.internal.OracleNameValidator;

import org.eclipse.sapphire.Element;
import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.ListProperty;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.CountConstraint;
import org.eclipse.sapphire.modeling.annotations.DefaultValue;
import org.eclipse.sapphire.modeling.annotations.Label;
import org.eclipse.sapphire.modeling.annotations.PossibleValues;
import org.eclipse.sapphire.modeling.annotations.Required;
import org.eclipse.sapphire.modeling.annotations.Service;
import org.eclipse.sapphire.modeling.annotations.Type;

public interface IIndex extends Element
{
	ElementType TYPE = new ElementType( IIndex.class );

    /**
     * A parentless index defaults to null. Table EMP with this index at position 2 gets IDX_EMP_2,
     * and the name validator checks whichever name results.
     */
    @Label( standard = "n&ame", full="index n&ame" )
    @Required
    @Service( impl = OracleNameValidator.class )
    @DefaultValue( text = "${ Parent == null ? null : Concat( 'IDX_', Parent.Name, '_', This.Index ) }" )
    ValueProperty PROP_NAME = new ValueProperty( TYPE, "Name" );
    Value<String> getName();
    void setName( String value );
    
    /**
     * The default text Non-unique matches the primary serialization of IndexType.NONUNIQUE, so an
     * unset type reads as NONUNIQUE.
     */
    @Type( base = IndexType.class )
    @Label( standard = "t&ype" )
    @DefaultValue(text = "Non-unique")
    ValueProperty PROP_TYPE = new ValueProperty( TYPE, "Type" );
	Value<IndexType> getType();
	void setType( String value );
	void setType( IndexType value );
	
	/**
	 * Choices come from the Name values under the root's Columns list. CountConstraint flags an
	 * empty index, and the attached validator class is applied to the list as a whole.
	 */
	@Label( standard = "columns" )
	@Type( base = IConstraintColumn.class )
	@PossibleValues( property = "/Columns/Name" )
	@Service(impl = IndexColumnsValidator.class)
	@CountConstraint( min = 1 )
	ListProperty PROP_INDEX_COLUMNS = new ListProperty( TYPE, "IndexColumns" );
	ElementList<IConstraintColumn> getIndexColumns();
}
