/*
 * Describes a unique constraint as the inherited name with its own labels, plus a
 * ConstraintColumns list that must hold at least one column entry.
 */
package oracle.eclipse.tools.database.model;

import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.Length;
import org.eclipse.sapphire.ListProperty;
import org.eclipse.sapphire.Type;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.Label;

public interface IUniqueConstraint extends IConstraint 
{
    ElementType TYPE = new ElementType( IUniqueConstraint.class );

    // *** Name ***

    @Label( standard = "name" , full = "unique constraint name")
    ValueProperty PROP_NAME = 
        new ValueProperty( TYPE, IConstraint.PROP_NAME );

    // *** Columns ***
    
    @Label( standard = "columns" )
    @Type( base = IConstraintColumn.class )
    @Length( min = 1 )
    ListProperty PROP_CONSTRAINT_COLUMNS = 
        new ListProperty( TYPE, "ConstraintColumns" );

    ElementList<IConstraintColumn> getConstraintColumns();
}
