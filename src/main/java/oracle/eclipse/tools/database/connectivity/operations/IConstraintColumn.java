/*
 * One column reference inside a constraint or index column list: a required column name, shown
 * with a column icon.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import oracle.eclipse.tools.database.connectivity.operations.internal.ConstraintColumnValidator;

import org.eclipse.sapphire.Element;
import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.Image;
import org.eclipse.sapphire.modeling.annotations.Label;
import org.eclipse.sapphire.modeling.annotations.NoDuplicates;
import org.eclipse.sapphire.modeling.annotations.Required;
import org.eclipse.sapphire.modeling.annotations.Service;

@Image(path="oracle/eclipse/tools/database/connectivity/operations/column.png")
public interface IConstraintColumn extends Element
{
    ElementType TYPE = new ElementType( IConstraintColumn.class );
    
    /**
     * NoDuplicates compares against sibling entries in the same list, so listing one column twice
     * in a key or index flags both entries. The attached validator class adds its own check.
     */
    @Service( impl = ConstraintColumnValidator.class )
    @Label(standard = "column")
	@Required
	@NoDuplicates
    ValueProperty PROP_COLUMN_NAME = new ValueProperty( TYPE, "ColumnName" );
    Value<String> getColumnName();
    void setColumnName( String value );
}
