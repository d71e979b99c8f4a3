/*
 * Rejects a unique constraint whose column list matches the primary key's columns or another
 * unique constraint's columns, using containsSameColumns from the parent validator.
 * initValidationService attaches a listener to the column names under the primary key and under
 * every unique constraint, so editing any of them revalidates this list; dispose detaches both
 * paths. compute finds the constraint and the operation above the validated column list and
 * reports the first match found.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import oracle.eclipse.tools.database.connectivity.operations.IConstraintColumn;
import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;
import oracle.eclipse.tools.database.connectivity.operations.IPKConstraint;
import oracle.eclipse.tools.database.connectivity.operations.IUniqueConstraint;

import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.FilteredListener;
import org.eclipse.sapphire.Listener;
import org.eclipse.sapphire.LocalizableText;
import org.eclipse.sapphire.PropertyContentEvent;
import org.eclipse.sapphire.Text;
import org.eclipse.sapphire.modeling.Status;

public final class UniqueConstraintColumnsValidator extends ConstraintColumnsValidator
{
	/**
	 * The Text annotations give default templates that LocalizableText.init assigns to these
	 * static fields when the class loads; {0} is this constraint's name and {1} the other one's.
	 */
	@Text( "Unique key {0} columns match the primary key" )
    private static LocalizableText containsSameColumnsAsPK;
    
    
    @Text( "Unique key {0} columns match unique key {1}" )
    private static LocalizableText containsSameColumnsAsUK;
    

    static
    {
        LocalizableText.init( UniqueConstraintColumnsValidator.class );
    }
    
    private Listener listener;

    
    @Override
    protected void initValidationService() 
    {
    	super.initValidationService();
    	
    	this.listener = new FilteredListener<PropertyContentEvent>() 
        {
            @Override
			protected void handleTypedEvent( final PropertyContentEvent event ) 
            {
                UniqueConstraintColumnsValidator.this.refresh();
            }
        };
        
        final ICreateNewTableOperation op = context( ICreateNewTableOperation.class );
        // Both paths share one listener, and each must be detached with the same path in dispose.
        op.attach( this.listener, "PrimaryKey/ConstraintColumns/ColumnName" );
        op.attach( this.listener, "UniqueConstraints/ConstraintColumns/ColumnName" );
    }

    
    
    @Override
    protected Status compute()
    {
        final ElementList<IConstraintColumn> list = context( ElementList.of( IConstraintColumn.class ) );
        
        IUniqueConstraint uniqueConstraint = (IUniqueConstraint) list.nearest(IUniqueConstraint.class);
        
        // Not doing any check if the unique constraint name is not validated
        Status validation = uniqueConstraint.getName().validation();
        
        if (validation.ok())
        {
        
	        final ICreateNewTableOperation operation = (ICreateNewTableOperation) list.nearest(ICreateNewTableOperation.class);
	     
	        IPKConstraint pk = (IPKConstraint) operation.getPrimaryKey().content();
	        
	        // With no primary key, only the unique constraints are compared.
	        if (pk != null)
	        {
	        	ElementList<IConstraintColumn> pkCols = pk.getConstraintColumns();
	        	
	            boolean matchesPK = containsSameColumns(list,pkCols);
	            
	            if( matchesPK )
	            {
	                return Status.createErrorStatus( containsSameColumnsAsPK.format( uniqueConstraint.getName().content() ) );
	            }
	        }
	
	        final ElementList<IUniqueConstraint> uniqueConstraints = operation.getUniqueConstraints();
	        
	        for( IUniqueConstraint another : uniqueConstraints ) 
	        {
	            // Comparing by identity skips the constraint being validated, so when two distinct
	            // constraints have equal columns, each of them reports an error naming the other.
	            if( another != uniqueConstraint ) 
	            {
	            	final boolean equal = containsSameColumns(list, another.getConstraintColumns());
	            	
	                if( equal ) 
	                {
	                    return Status.createErrorStatus
	                        (
	                            containsSameColumnsAsUK.format
	                            (
	                                uniqueConstraint.getName().content(),
	                                another.getName().content()
	                            )
	                        );
	                }
	            }
	        }
        }

        return Status.createOkStatus();
    }

    
    @Override
	public void dispose() 
    {
        // The null check and the reset below make a second dispose call skip the detach.
        if( this.listener != null ) 
        {
            final ICreateNewTableOperation operation = (ICreateNewTableOperation) context( ICreateNewTableOperation.class );
            operation.detach( this.listener, "PrimaryKey/ConstraintColumns/ColumnName" );
            operation.detach( this.listener, "UniqueConstraints/ConstraintColumns/ColumnName" );
            this.listener = null;
        }
        
        super.dispose();
    }
    
}
