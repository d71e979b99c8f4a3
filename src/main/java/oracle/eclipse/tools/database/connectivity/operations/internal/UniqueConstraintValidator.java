/*
 * Extends the inherited unique-constraint column check so that it reruns whenever related parts of
 * the enclosing create-table operation change. initValidationService runs the superclass setup
 * first and then attaches one listener to three property paths. dispose detaches that listener
 * from the same three paths and only then lets the superclass tear down. The public getters hand
 * the operation to Utils for primary-key columns, a column looked up by name, and the unique
 * constraints.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import java.util.List;

import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;
import oracle.eclipse.tools.database.model.IColumnDescriptor;
import oracle.eclipse.tools.database.model.IUniqueConstraint;
import oracle.eclipse.tools.database.model.internal.UniqueConstraintColumnsValidator;

import org.eclipse.sapphire.FilteredListener;
import org.eclipse.sapphire.Listener;
import org.eclipse.sapphire.PropertyContentEvent;

public final class UniqueConstraintValidator extends UniqueConstraintColumnsValidator
{
    /**
     * Stays null until initValidationService runs and again after dispose.
     */
    private Listener listener;
    
    @Override
    protected void initValidationService()
    {
        super.initValidationService();
        
        // Any content change on a watched path calls refresh, so edits made outside the validated
        // property still update the result.
        this.listener = new FilteredListener<PropertyContentEvent>()
        {
            protected void handleTypedEvent( final PropertyContentEvent event )
            {
                UniqueConstraintValidator.this.refresh();
            }
        };
        
        final ICreateNewTableOperation op = context( ICreateNewTableOperation.class );
        // These strings must match the ones in dispose exactly, or the listener stays attached to
        // the operation after disposal.
        op.attach( this.listener, "PrimaryKey/ConstraintColumns/ConstraintColumn" );
        op.attach( this.listener, "UniqueConstraints/ConstraintColumns/ConstraintColumn" );
        // A change to any column's type also reruns validation.
        op.attach( this.listener, "Columns/Type" );
    }
    
    @Override
    public void dispose()
    {
        if ( listener != null )
        {
            final ICreateNewTableOperation op = context( ICreateNewTableOperation.class );
            op.detach( listener, "PrimaryKey/ConstraintColumns/ConstraintColumn" );
            op.detach( listener, "UniqueConstraints/ConstraintColumns/ConstraintColumn" );
            op.detach( listener, "Columns/Type" );
            // Clearing the field makes a second dispose skip the detach calls.
            listener = null;
        }
        
        super.dispose();
    }
    
    public List<? extends IColumnDescriptor> getPKCols()
    {
        return Utils.getPKCols( context( ICreateNewTableOperation.class ) );
    }
    
    /**
     * The match ignores case, and the result is null for a null name or when no column matches.
     */
    public IColumnDescriptor getColumn( final String colName )
    {
        return Utils.getColumn( context( ICreateNewTableOperation.class ), colName );
    }
    
    public List<IUniqueConstraint> getUniqueConstraints()
    {
        return Utils.getUniqueConstraints( context( ICreateNewTableOperation.class ) );
    }
    
}
