/*
 * Validates an index's column list. It reports an error when the list has the same names, in the
 * same order and ignoring case, as the primary key, any unique constraint or any other index. It
 * checks them in that order and reports the first match. Listeners on the column names of the
 * primary key, the unique constraints and all indices revalidate the index when any of them
 * changes. No check runs while the index's own name fails validation.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import oracle.eclipse.tools.database.connectivity.operations.IConstraintColumn;
import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;
import oracle.eclipse.tools.database.connectivity.operations.IIndex;
import oracle.eclipse.tools.database.connectivity.operations.IPKConstraint;
import oracle.eclipse.tools.database.connectivity.operations.IUniqueConstraint;

import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.FilteredListener;
import org.eclipse.sapphire.Listener;
import org.eclipse.sapphire.LocalizableText;
import org.eclipse.sapphire.PropertyContentEvent;
import org.eclipse.sapphire.Text;
import org.eclipse.sapphire.modeling.Status;

/*
 * This validator will produce an error if a new index has exactly the 
 * same columns in exactly the same order as an existing index
 * OR if a new index has exactly the same columns in exactly 
 * the same order as a unique key constraint or as the pk constraint.
 */
public final class IndexColumnsValidator extends ConstraintColumnsValidator
{
    /**
     * {0} is the index name.
     */
    @Text("Index {0} columns match the primary key" )
    private static LocalizableText containsSameColumnsAsPK;
    
    /**
     * {0} is the index name and {1} the unique constraint's name.
     */
    @Text("Index {0} columns match unique key {1}")
    private static LocalizableText containsSameColumnsAsUK;
    
    /**
     * {0} is this index's name and {1} the other index's name.
     */
    @Text("Index {0} columns match index {1}")
    private static LocalizableText containsSameColumnsAsIndex;
    
    /**
     * One listener instance is attached to three paths and is detached from the same three in
     * dispose.
     */
    private Listener listener;
    
    static
    {
        LocalizableText.init( IndexColumnsValidator.class );
    }
 
    @Override
    protected void initValidationService()
    {
        super.initValidationService();
        
        // Revalidate the index when the PK constraint columns, the unique key
        // constraint columns or any index columns change.
        this.listener = new FilteredListener<PropertyContentEvent>()
        {
            @Override
            protected void handleTypedEvent( final PropertyContentEvent event )
            {
                refresh();
            }
        };
        
        // The operation is taken from the context with no null check, unlike
        // ConstraintColumnValidator.
        ICreateNewTableOperation op = context( ICreateNewTableOperation.class );
        op.attach( this.listener, "PrimaryKey/ConstraintColumns/ColumnName" );  //$NON-NLS-1$
        op.attach( this.listener, "UniqueConstraints/ConstraintColumns/ColumnName" );  //$NON-NLS-1$        
        op.attach( this.listener, "Indices/IndexColumns/ColumnName" );  //$NON-NLS-1$        
    }
 
    @Override
    protected Status compute()
    {
        // The validated property is the index's column list; the index and the operation are found
        // by walking up from it.
        ElementList<IConstraintColumn> list = context( ElementList.of( IConstraintColumn.class ) );
        IIndex index = list.nearest( IIndex.class );
        
        // While the index name has a validation problem, no column error is reported.
        if( index.getName().validation().ok() )
        {
            ICreateNewTableOperation operation = list.nearest( ICreateNewTableOperation.class );
            IPKConstraint pk = operation.getPrimaryKey().content();
            
            // Check if matches pk.
            if( pk != null )
            {
                ElementList<IConstraintColumn> pkCols = pk.getConstraintColumns();
                // containsSameColumns runs first and guarantees equal sizes, which
                // columnsInSameOrder needs because it indexes the second list by the first list's
                // size.
                if( containsSameColumns( list, pkCols ) && columnsInSameOrder( list, pkCols ) )
                {
                    String msg = containsSameColumnsAsPK.format( new Object[] { index.getName().content() } );
                    return Status.createErrorStatus( msg );
                }
            }
            
            // Check if matches a unique constraint.
            ElementList<IUniqueConstraint> uniqueConstraints = operation.getUniqueConstraints();

            for( IUniqueConstraint uk : uniqueConstraints )
            {
                ElementList<IConstraintColumn> ukCols = uk.getConstraintColumns();
                if( containsSameColumns( list, ukCols ) && columnsInSameOrder( list, ukCols ) )
                {
                    String msg = containsSameColumnsAsUK.format( new Object[] { index.getName().content(), uk.getName().content() } );
                    return Status.createErrorStatus( msg );
                }
            }
            
            // Check if matches another index.
            ElementList<IIndex> indices = operation.getIndices();
            
            for( IIndex another : indices )
            {
                // The reference comparison skips the index being validated, so it never matches
                // itself.
                if( another != index )
                {
                    ElementList<IConstraintColumn> anotherCols = another.getIndexColumns();
                    // Example: index IX1 on [A, B] and IX2 on [a, b] gives "Index IX1 columns
                    // match index IX2", while IX2 on [B, A] fails the order check and passes.
                    if( containsSameColumns( list, anotherCols ) && columnsInSameOrder( list, anotherCols ) )
                    {
                        String msg = containsSameColumnsAsIndex.format( new Object[] { index.getName().content(), another.getName().content() } );
                        return Status.createErrorStatus( msg );
                    }
                }
            }
        }
        
        return Status.createOkStatus();
    }

    /**
     * Compares names position by position, ignoring case. It is only called after
     * containsSameColumns has succeeded, so the lists have equal sizes and the first list has no
     * null names.
     */
    private static boolean columnsInSameOrder( ElementList<? extends IConstraintColumn> colList1, 
                                               ElementList<? extends IConstraintColumn> colList2 )
    {
        final int size = colList1.size();
        for( int i = 0; i < size; i++ )
        {
            IConstraintColumn col1 = colList1.get( i );
            IConstraintColumn col2 = colList2.get( i );
            
            String name1 = col1.getColumnName().content();
            String name2 = col2.getColumnName().content();
            
            if( ! name1.equalsIgnoreCase( name2 ) )
                return false;
        }
        
        return true;
    }
    
    @Override
    public void dispose()
    {
        if( this.listener != null )
        {
            ICreateNewTableOperation op = context( ICreateNewTableOperation.class );
            op.detach( this.listener, "PrimaryKey/ConstraintColumns/ColumnName" );  //$NON-NLS-1$
            op.detach( this.listener, "UniqueConstraints/ConstraintColumns/ColumnName" );  //$NON-NLS-1$
            op.detach( this.listener, "Indices/IndexColumns/ColumnName" );  //$NON-NLS-1$
            // Clearing the field makes a repeated dispose skip the detach.
            this.listener = null;
        }
        
        super.dispose();
    }
}
