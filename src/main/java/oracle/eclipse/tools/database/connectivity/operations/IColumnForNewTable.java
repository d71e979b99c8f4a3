/*
 * Column descriptor used inside the new-table operation. Its Type property is refined from
 * IColumnDescriptor.PROP_TYPE so that ColumnTypeValidatorForNewTable checks the type entered for
 * each new column.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import oracle.eclipse.tools.database.connectivity.operations.internal.ColumnTypeValidatorForNewTable;
import oracle.eclipse.tools.database.model.IColumnDescriptor;

import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.Service;

public interface IColumnForNewTable extends IColumnDescriptor
{
    ElementType TYPE = new ElementType( IColumnForNewTable.class );

    // @off

    @Service( impl = ColumnTypeValidatorForNewTable.class )

    // @on

    ValueProperty PROP_TYPE = new ValueProperty( TYPE, IColumnDescriptor.PROP_TYPE );
}
