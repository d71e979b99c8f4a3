/*
 * Index column for the new-table operation. Its value must match the Name of a column in the
 * operation's Columns list.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import oracle.eclipse.tools.database.model.IConstraintColumn;

import org.eclipse.sapphire.ElementReference;
import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.ValueProperty;

public interface IIndexColumnForNewTable extends IConstraintColumn
{

    /**
     * The path ../../Columns climbs from this column to its index and then to the operation.
     * Columns are matched by their Name.
     */
    ElementType TYPE = new ElementType( IIndexColumnForNewTable.class );

    // *** Constraint Column ***

    // @off

    @ElementReference( list = "../../Columns", key = "Name" )

    // @on

    ValueProperty PROP_CONSTRAINT_COLUMN = new ValueProperty( TYPE, IConstraintColumn.PROP_CONSTRAINT_COLUMN );

}
