/*
 * Clears the referenced table of the enclosing foreign key when the property it listens to
 * changes, so that a table picked under the previous schema is not kept.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import oracle.eclipse.tools.database.connectivity.operations.IForeignKeyForNewTable;

import org.eclipse.sapphire.FilteredListener;
import org.eclipse.sapphire.PropertyContentEvent;

public class SchemaListener extends FilteredListener<PropertyContentEvent>
{

    @Override
    protected void handleTypedEvent( PropertyContentEvent event )
    {
        IForeignKeyForNewTable fk = event.property().nearest( IForeignKeyForNewTable.class );
        fk.setReferencedTable( null );
    }

}
