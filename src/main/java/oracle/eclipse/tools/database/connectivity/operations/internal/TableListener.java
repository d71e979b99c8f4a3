/*
 * Sets a foreign key's referenced constraint to the primary key name of its referenced table when
 * the property it listens to changes. Every case that cannot supply one sets the constraint to
 * null, so a constraint from a previous table never remains. Those cases are: schema or table not
 * set, table not a base table, or no primary key.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;
import oracle.eclipse.tools.database.connectivity.operations.IForeignKeyForNewTable;

import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.sapphire.FilteredListener;
import org.eclipse.sapphire.PropertyContentEvent;

public class TableListener extends FilteredListener<PropertyContentEvent>
{

    @Override
    protected void handleTypedEvent( PropertyContentEvent event )
    {
        IForeignKeyForNewTable fk = event.property().nearest( IForeignKeyForNewTable.class );
        
        String referedSchema = fk.getReferencedSchema().content();
        String referedTable = fk.getReferencedTable().content();
        
        if ( referedSchema != null && referedTable != null )
        {
            // Uses the same operation-based resolution as ReferencedConstraintListener and the
            // constraint provider, so all three see the same table.
            ICreateNewTableOperation operation = event.property().nearest( ICreateNewTableOperation.class);
            Table table = operation.resolveTableObject( referedSchema, referedTable );
            
            if ( table instanceof BaseTable )
            {
                BaseTable baseTable = (BaseTable)table;
                PrimaryKey primaryKey = baseTable.getPrimaryKey();
                
                if ( primaryKey != null )
                {
                    fk.setReferencedConstraint( primaryKey.getName() );
                }
                else
                {
                    fk.setReferencedConstraint( null );
                }
            }
            else
            {
                fk.setReferencedConstraint( null );
            }
        }
        else
        {
            fk.setReferencedConstraint( null );
        }
    }

}
