/*
 * Validates one constraint column entry. The entry is rejected when it names a table column whose
 * type cannot be part of a key. The named column and its type are found through the inherited
 * helpers. A listener on every table column's Name and Type revalidates the entry when a column is
 * renamed or retyped. A name that matches no table column yields OK.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import oracle.eclipse.tools.database.connectivity.operations.IConstraintColumn;
import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;

import org.eclipse.sapphire.FilteredListener;
import org.eclipse.sapphire.Listener;
import org.eclipse.sapphire.LocalizableText;
import org.eclipse.sapphire.PropertyContentEvent;
import org.eclipse.sapphire.Text;
import org.eclipse.sapphire.modeling.Status;

public final class ConstraintColumnValidator extends ConstraintColumnsValidator
{
    @Text("Column {0} of type {1} is invalid in a primary key constraint")
    private static LocalizableText invalidColumn;

    private Listener listener;

    static
    {
        LocalizableText.init( ConstraintColumnValidator.class );
    }
    
    @Override
    protected void initValidationService()
    {
        super.initValidationService();
        
        final ICreateNewTableOperation operation = context( ICreateNewTableOperation.class );
        
        // The operation may be absent from the context; then no listener is attached, and dispose
        // skips its detach because the field stays null.
        if( operation != null )
        {
            this.listener = new FilteredListener<PropertyContentEvent>()
            {
                @Override
                protected void handleTypedEvent( final PropertyContentEvent event )
                {
                    ConstraintColumnValidator.this.refresh();
                }
            };
            
            operation.attach( this.listener, "Columns/Name" );  //$NON-NLS-1$
            operation.attach( this.listener, "Columns/Type" );  //$NON-NLS-1$
        }
    }
    
    @Override
    protected Status compute()
    {
        final IConstraintColumn column = context( IConstraintColumn.class );
        // The operation is found by walking up from the constraint column rather than from the
        // service context.
        final ICreateNewTableOperation operation = column.nearest( ICreateNewTableOperation.class );
        final String colName = column.getColumnName().content();
        
        // A null column name, or a name matching no table column (getColType returns null), is not
        // reported here.
        if( colName != null )
        {
            String colType = getColType( colName, operation );

            if( colType != null )
            {
                // canBeKey maps the interval variants and rejects types without key support and
                // TIMESTAMP WITH TIME ZONE.
                if( ! canBeKey( colName, colType, operation ) )
                    return Status.createErrorStatus( invalidColumn.format( new Object[] { colName, colType } ) );
            }
        }
        
        return Status.createOkStatus();
    }
    
    @Override
    public void dispose()
    {
        if( this.listener != null )
        {
            ICreateNewTableOperation operation = context( ICreateNewTableOperation.class );
            operation.detach( this.listener, "Columns/Name" );  //$NON-NLS-1$
            operation.detach( this.listener, "Columns/Type" );  //$NON-NLS-1$
            // Clearing the field makes a second dispose skip the detach.
            this.listener = null;
        }
        
        super.dispose();
    }
}
