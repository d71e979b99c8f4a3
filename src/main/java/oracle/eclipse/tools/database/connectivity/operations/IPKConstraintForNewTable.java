/*
 * Primary key of the new-table operation. It narrows the inherited constraint columns to
 * IPKColumnForNewTable elements.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import oracle.eclipse.tools.database.model.IPKConstraint;

import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.Length;
import org.eclipse.sapphire.ListProperty;
import org.eclipse.sapphire.PossibleValues;
import org.eclipse.sapphire.Type;
import org.eclipse.sapphire.modeling.annotations.Label;

public interface IPKConstraintForNewTable extends IPKConstraint
{

    ElementType TYPE = new ElementType( IPKConstraintForNewTable.class );

    // *** Constraint Columns ***

    // @off

    @Label( standard = "columns" )
    @PossibleValues( property = "../Columns/Name" )
    @Type( base = IPKColumnForNewTable.class )
    @Length( min = 1 )

    // @on

    ListProperty PROP_CONSTRAINT_COLUMNS = new ListProperty( TYPE, "ConstraintColumns" );

    ElementList<IPKColumnForNewTable> getConstraintColumns();

}
