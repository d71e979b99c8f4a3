/*
 * Runs the inherited index column validation against the enclosing create-new-table operation.
 * Column lookup, primary key columns, unique constraints and indices are all fetched through Utils
 * from that operation. After the base setup, a single listener is attached on four paths: primary
 * key, unique constraint and index column references, plus column types. Any content change on
 * them calls refresh, and dispose detaches the listener from the same four paths before base
 * cleanup.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import java.util.List;

import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;
import oracle.eclipse.tools.database.model.IColumnDescriptor;
import oracle.eclipse.tools.database.model.IIndex;
import oracle.eclipse.tools.database.model.IUniqueConstraint;
import oracle.eclipse.tools.database.model.internal.IndexColumnsValidator;

import org.eclipse.sapphire.FilteredListener;
import org.eclipse.sapphire.Listener;
import org.eclipse.sapphire.PropertyContentEvent;

public final class IndexValidator extends IndexColumnsValidator
{
    private Listener listener;
    
    @Override
    protected void initValidationService() 
    {
        // Base setup runs first, so this class adds its listener on top of whatever the base class
        // registers.
        super.initValidationService();
        
        // FilteredListener passes only PropertyContentEvent instances to handleTypedEvent, so
        // other event kinds on these paths do not trigger a refresh.
        listener = new FilteredListener< PropertyContentEvent >() 
        {
            @Override
            protected void handleTypedEvent( final PropertyContentEvent event ) 
            {
                refresh();
            }
        };
        
        ICreateNewTableOperation op
            = context( ICreateNewTableOperation.class );
        
        // Together these four paths let the result change when a primary key, unique constraint or
        // index column reference changes, or when a column's type changes.
        op.attach( listener, "PrimaryKey/ConstraintColumns/ConstraintColumn" );
        op.attach( listener, "UniqueConstraints/ConstraintColumns/ConstraintColumn" );
        op.attach( listener, "Indices/IndexColumns/ConstraintColumn" );
        op.attach( listener, "Columns/Type" );
    }
    
    @Override
    public void dispose() 
    {
        // The null check skips detaching when init never ran. Because the field is cleared
        // afterwards, a repeated dispose does not detach a second time.
        if( listener != null )
        {
            final ICreateNewTableOperation op 
                = context( ICreateNewTableOperation.class );
            
            // These paths must be exactly the ones passed to attach, or the listener stays
            // registered on the operation.
            op.detach( listener, "PrimaryKey/ConstraintColumns/ConstraintColumn" );
            op.detach( listener, "UniqueConstraints/ConstraintColumns/ConstraintColumn" );
            op.detach( listener, "Indices/IndexColumns/ConstraintColumn" );
            op.detach( listener, "Columns/Type" );
            
            listener = null;
        }
        
        super.dispose();
    }
    
    @Override
    protected IColumnDescriptor getColumn( String colName ) 
    {
        final ICreateNewTableOperation op 
            = context( ICreateNewTableOperation.class );
        
        // Column lookup by name is delegated to Utils, using the operation's columns.
        return Utils.getColumn( op, colName );
    }

    @Override
    protected List< ? extends IColumnDescriptor > getPKCols() 
    {
        return Utils.getPKCols( context( ICreateNewTableOperation.class ) );
    }

    @Override
    protected List<IUniqueConstraint> getUniqueConstraints() 
    {
        return Utils.getUniqueConstraints( context( ICreateNewTableOperation.class ) );
    }

    @Override
    protected List<IIndex> getIndices() 
    {
        return Utils.getIndices( context( ICreateNewTableOperation.class ) );
    }
}
