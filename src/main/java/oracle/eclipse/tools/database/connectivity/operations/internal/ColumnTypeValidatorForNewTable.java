/*
 * Runs the inherited column type validation against the columns of the enclosing create-new-table
 * operation. It keeps the result current with a listener on the Columns/Type path that calls
 * refresh on every event. initValidationService has to run before dispose, because dispose
 * detaches that same listener instance from that same path.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;
import oracle.eclipse.tools.database.model.IColumnDescriptor;
import oracle.eclipse.tools.database.model.internal.ColumnTypeValidator;

import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.Event;
import org.eclipse.sapphire.Listener;

/**
 * Column type validator for a new table; it re-validates whenever the
 * type of any of the table's columns changes.
 */
public class ColumnTypeValidatorForNewTable extends ColumnTypeValidator
{
    private Listener columnsListener;
    
    @Override
    protected void initValidationService() 
    {
        this.columnsListener = new Listener() 
        {
            @Override
            public void handle( Event event ) 
            {
                refresh();
            }
        };
        
        final ICreateNewTableOperation table 
            = context( ICreateNewTableOperation.class );
        
        // The path reaches the type of each column in the list, so changing any single column's
        // type makes the whole column set validate again.
        table.attach( this.columnsListener, "Columns/Type" );
    }

    @Override
    protected ElementList<? extends IColumnDescriptor> columns() 
    {
        final ICreateNewTableOperation table 
            = context( ICreateNewTableOperation.class );
        
        return table.getColumns();
    }

    @Override
    public void dispose() 
    {
        final ICreateNewTableOperation table 
            = context( ICreateNewTableOperation.class );

        // The listener is detached only while the operation is still live. If the operation was
        // disposed first, detach is skipped but the field is still cleared.
        if( ! table.disposed() )
        {
            table.detach( this.columnsListener, "Columns/Type" );
        }
        
        this.columnsListener = null;
        
        // Base cleanup runs last, after this class has released its own listener.
        super.dispose();
    }
}
