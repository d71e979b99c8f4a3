/*
 * Unique-constraint column for the new-table operation. Its value must match the Name of a column
 * in the operation's Columns list.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import oracle.eclipse.tools.database.model.IConstraintColumn;

import org.eclipse.sapphire.ElementReference;
import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.ValueProperty;

public interface IUniqueColumnForNewTable extends IConstraintColumn
{

    /**
     * ../../Columns climbs from the column to its constraint and then to the operation, matching
     * on Name.
     */
    ElementType TYPE = new ElementType( IUniqueColumnForNewTable.class );

    // *** Constraint Column ***

    // @off

    @ElementReference( list = "../../Columns", key = "Name" )
    
    // @on

    ValueProperty PROP_CONSTRAINT_COLUMN = new ValueProperty( TYPE, IConstraintColumn.PROP_CONSTRAINT_COLUMN );

}
