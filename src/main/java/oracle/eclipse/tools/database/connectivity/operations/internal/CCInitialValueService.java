/*
 * Supplies the table name, the name prefix and the existing check constraints that the inherited
 * constraint initial-value logic works from, reading each from the enclosing create-new-table
 * operation through the service context.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;
import oracle.eclipse.tools.database.model.IConstraint;
import oracle.eclipse.tools.database.model.internal.ConstraintInitialValueService;

import org.eclipse.sapphire.ElementList;

public class CCInitialValueService extends ConstraintInitialValueService
{
    @Override
    protected String getTableName() 
    {
        final ICreateNewTableOperation table = context( ICreateNewTableOperation.class );
        return table.getName().content();
    }
    
    @Override
    protected String getPrefix() 
    {
        // Check constraints get this prefix, where the sibling services use FK_ and IDX_.
        return "CHK_";
    }

    @Override
    protected ElementList<? extends IConstraint> getExistingConstraints() 
    {
        final ICreateNewTableOperation table 
            = context( ICreateNewTableOperation.class );
        
        // This service reports the check constraint list, not the foreign keys or indices, as the
        // existing constraints.
        return table.getCheckConstraints();
    }
}
