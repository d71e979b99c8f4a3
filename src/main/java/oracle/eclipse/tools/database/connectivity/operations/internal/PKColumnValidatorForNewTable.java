/*
 * Validates a primary key column reference inside a create-table operation, reusing
 * PKColumnValidator's checks. The referenced column's name and type can change in the operation's
 * column list. A listener on Columns/Name and Columns/Type therefore refreshes the validation
 * after each such edit. dispose detaches that listener again.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;
import oracle.eclipse.tools.database.model.IColumnDescriptor;
import oracle.eclipse.tools.database.model.internal.PKColumnValidator;

import org.eclipse.sapphire.FilteredListener;
import org.eclipse.sapphire.Listener;
import org.eclipse.sapphire.Property;
import org.eclipse.sapphire.PropertyContentEvent;
import org.eclipse.sapphire.ReferenceValue;

public class PKColumnValidatorForNewTable extends PKColumnValidator 
{
    private Listener listener;

    @Override
    protected void initValidationService()
    {
        super.initValidationService();

        ICreateNewTableOperation operation 
          = context( ICreateNewTableOperation.class );

        // Outside a create-table operation no listener is created, and dispose relies on the field
        // staying null in that case.
        if( operation != null )
        {
            listener = new FilteredListener<PropertyContentEvent>()
            {
                @Override
                protected void handleTypedEvent( PropertyContentEvent event )
                {
                    refresh();
                }
            };

            // add listener to columns name and type
            
            operation.attach( listener, "Columns/Name" );
            operation.attach( listener, "Columns/Type" );
            
        }
    }

    @Override
    public IColumnDescriptor getPkColumn()
    {
        // The context property is cast to a reference value from a column name to a column
        // descriptor; target() resolves that name to the descriptor that is validated.
        ReferenceValue<String, IColumnDescriptor> value 
          = (ReferenceValue<String, IColumnDescriptor>)context( Property.class );
        return value.target();
    }

    @Override
    public void dispose()
    {
        if( listener != null )
        {
            ICreateNewTableOperation operation
              = context( ICreateNewTableOperation.class );
            
            // The paths must match those given to attach, or the listener stays registered.
            operation.detach( listener, "Columns/Name" );
            operation.detach( listener, "Columns/Type" );

            listener = null;
        }

        super.dispose();
    }
}
