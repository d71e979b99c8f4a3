/*
 * Offers the table names a foreign key can reference: the base tables of its referenced schema,
 * resolved through the enclosing create-table operation. A listener on the referenced schema
 * property recomputes the list when the schema changes, and dispose detaches that same listener.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import java.util.Set;

import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;
import oracle.eclipse.tools.database.connectivity.operations.IForeignKeyForNewTable;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.sapphire.FilteredListener;
import org.eclipse.sapphire.Listener;
import org.eclipse.sapphire.PossibleValuesService;
import org.eclipse.sapphire.PropertyContentEvent;

public final class TableValuesProvider extends PossibleValuesService
{
    private Listener listener;

    @Override
    protected void initPossibleValuesService()
    {
        IForeignKeyForNewTable fk = context( IForeignKeyForNewTable.class );
        // The listener is stored in a field as it is attached, so dispose can detach the same
        // instance.
        fk.getReferencedSchema().attach( this.listener = new FilteredListener<PropertyContentEvent>()
        {
            @Override
            protected void handleTypedEvent( PropertyContentEvent event )
            {
                refresh();
            }
        } );
    }

    @Override
    public void dispose()
    {
        IForeignKeyForNewTable fk = context( IForeignKeyForNewTable.class );
        fk.getReferencedSchema().detach( this.listener );
        super.dispose();
    }


    @Override
    protected void compute( Set<String> values )
    {
        IForeignKeyForNewTable fk = context( IForeignKeyForNewTable.class );
        
        String schema = fk.getReferencedSchema().content();
        
        // With no schema chosen, or a schema the operation cannot resolve, the list stays empty.
        if ( schema != null )
        {
            ICreateNewTableOperation tableOp 
              = fk.nearest(ICreateNewTableOperation.class);
            
            Schema schemaObj = tableOp.resolveSchemaObject( schema );
            
            if ( schemaObj != null )
            {
                EList<?> tableList = schemaObj.getTables();
                for ( Object tableObj : tableList )
                {
                    // Only base tables are offered, matching the listeners and the constraint
                    // provider, which look for keys on base tables only.
                    if ( tableObj instanceof BaseTable )
                    {
                        values.add( ( (Table)tableObj ).getName() );    
                    }
                }
            }
        }
    }
}
