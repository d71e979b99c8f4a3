/*
 * Supplies the possible referenced-constraint names for a foreign key of a new table. These are
 * the names of all unique constraints on the referenced table when it resolves to a base table. A
 * listener on the referenced schema and referenced table properties refreshes the list when either
 * changes, and dispose removes it from both. getDbTable and getTableName override hooks of
 * ReferencedConstraintValuesProvider and read the same foreign key.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import java.util.List;
import java.util.Set;

import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;
import oracle.eclipse.tools.database.connectivity.operations.IForeignKeyForNewTable;
import oracle.eclipse.tools.database.model.internal.ReferencedConstraintValuesProvider;

import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.sapphire.FilteredListener;
import org.eclipse.sapphire.Listener;
import org.eclipse.sapphire.PropertyContentEvent;

public class ReferencedConstraintProviderForNewTable extends ReferencedConstraintValuesProvider
{

    private Listener listener;

    @Override
    protected void initPossibleValuesService()
    {
        // Held in a field so dispose can detach the same instance from both properties.
        this.listener = new FilteredListener<PropertyContentEvent>()
        {
            @Override
            protected void handleTypedEvent( PropertyContentEvent event )
            {
                refresh();
            }
        };
        
        IForeignKeyForNewTable fk 
            = context( IForeignKeyForNewTable.class );
        
        fk.getReferencedSchema().attach( listener );
        fk.getReferencedTable().attach( listener );
    }

    @Override
    public void dispose()
    {
        IForeignKeyForNewTable fk 
            = context( IForeignKeyForNewTable.class );
        
        fk.getReferencedSchema().detach( listener );
        fk.getReferencedTable().detach( listener );
        super.dispose();
    }

    @Override
    protected void compute( Set<String> values )
    {
        Table dbTable = getDbTable();
        
        // Tables that are not base tables contribute no names, leaving the set empty.
        if ( dbTable != null && dbTable instanceof BaseTable )
        {
            BaseTable baseTable = (BaseTable)dbTable;
            List<?> ucs = baseTable.getUniqueConstraints();

            for ( Object ucObj : ucs )
            {
                UniqueConstraint uc = (UniqueConstraint)ucObj;
                values.add( uc.getName() );
            }  
        }
    }
    
    /**
     * Returns null until both the referenced schema and table are set; otherwise the enclosing
     * create-table operation resolves them to a catalog table.
     */
    protected Table getDbTable()
    {
        IForeignKeyForNewTable fk 
        = context( IForeignKeyForNewTable.class );    
        
        String schema = fk.getReferencedSchema().content();
        String table = fk.getReferencedTable().content();
        
        if ( schema != null && table != null )
        {
            ICreateNewTableOperation operation = fk.nearest( ICreateNewTableOperation.class );
            return operation.resolveTableObject( schema, table );
        }
        else
        {
            return null;
        }
    }

    /**
     * Gives the referenced table's name as set on the foreign key, not the name of the table being
     * created.
     */
    @Override
    protected String getTableName()
    {
        IForeignKeyForNewTable fk 
            = context( IForeignKeyForNewTable.class );    
        
        return fk.getReferencedTable().content();
    }

}
