/*
 * Primary-key column for the new-table operation. Its value references a column Name in the
 * operation's Columns list through ../../Columns, and PKColumnValidatorForNewTable is attached as
 * a further check.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import oracle.eclipse.tools.database.connectivity.operations.internal.PKColumnValidatorForNewTable;
import oracle.eclipse.tools.database.model.IConstraintColumn;

import org.eclipse.sapphire.ElementReference;
import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.Service;

public interface IPKColumnForNewTable extends IConstraintColumn
{

    /**
     * Element type that the refined constraint-column property registers against.
     */
    ElementType TYPE = new ElementType( IPKColumnForNewTable.class );

    // *** Constraint Column ***

    // @off

    @ElementReference( list = "../../Columns", key = "Name" )
    @Service( impl = PKColumnValidatorForNewTable.class )

    // @on

    ValueProperty PROP_CONSTRAINT_COLUMN = new ValueProperty( TYPE, IConstraintColumn.PROP_CONSTRAINT_COLUMN );

}
