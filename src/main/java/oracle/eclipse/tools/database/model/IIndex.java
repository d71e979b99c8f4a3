/*
 * Declares the Sapphire model element for a database index. It reuses the inherited constraint
 * name property with index-specific labels and adds a Type value that defaults to "Non-unique". It
 * also holds a list of constraint column entries that must have at least one entry, with names
 * offered from the Columns list of the parent element.
 */
package oracle.eclipse.tools.database.model;

import oracle.eclipse.tools.database.model.internal.IndexTypePossibleValues;

import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.Length;
import org.eclipse.sapphire.ListProperty;
import org.eclipse.sapphire.PossibleValues;
import org.eclipse.sapphire.Type;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.DefaultValue;
import org.eclipse.sapphire.modeling.annotations.Label;
import org.eclipse.sapphire.modeling.annotations.Service;

public interface IIndex extends IConstraint 
{
    ElementType TYPE = new ElementType( IIndex.class );

    // *** Name ***

    @Label( standard = "name", full = "index name" )
    ValueProperty PROP_NAME = 
        new ValueProperty( TYPE, IConstraint.PROP_NAME );
    
    // *** Type ***

    @Label( standard = "t&ype" )
    @DefaultValue( text = "Non-unique" )
    @Service( impl = IndexTypePossibleValues.class )
    ValueProperty PROP_TYPE = new ValueProperty( TYPE, "Type" ); 
    
    /**
     * Type is kept as plain text; its default is exactly the text that IndexType writes for
     * NONUNIQUE.
     */
    Value<String> getType();
    void setType( String type );
    
    // *** Columns ***
    
    @Label( standard = "columns" )
    @Type( base = IConstraintColumn.class )
    @Length( min = 1 )
    @PossibleValues( property = "../Columns/Name" )
    ListProperty PROP_INDEX_COLUMNS = 
        new ListProperty( TYPE, "IndexColumns" ); 
    
    /**
     * The "../Columns/Name" path draws suggested names from the enclosing element's columns, one
     * level above this index.
     */
    ElementList<IConstraintColumn> getIndexColumns();
}
