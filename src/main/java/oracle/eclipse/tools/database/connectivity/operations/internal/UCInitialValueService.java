/*
 * Feeds the inherited constraint initial-value logic with three inputs taken from the enclosing
 * create-table operation: the table's name, the fixed prefix "UK_", and the unique constraints the
 * table already has.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;
import oracle.eclipse.tools.database.model.IConstraint;
import oracle.eclipse.tools.database.model.internal.ConstraintInitialValueService;

import org.eclipse.sapphire.ElementList;

public class UCInitialValueService extends ConstraintInitialValueService
{
    protected String getTableName()
    {
        ICreateNewTableOperation table = context( ICreateNewTableOperation.class );
        // Content is null while the table has no name yet, and it is passed on unchanged.
        return table.getName().content();
    }
    
    protected String getPrefix()
    {
        return "UK_";
    }
    
    protected ElementList<? extends IConstraint> getExistingConstraints()
    {
        ICreateNewTableOperation table = context( ICreateNewTableOperation.class );
        return table.getUniqueConstraints();
    }
}
