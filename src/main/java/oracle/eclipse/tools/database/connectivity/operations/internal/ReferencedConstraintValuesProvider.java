/*
 * Offers as possible values the unique constraint names of the table that a foreign key refers to.
 * init attaches one listener to the key's referenced schema and referenced table and broadcasts on
 * any change, so the value list is recomputed when either is edited. fillPossibleValues resolves
 * the table through the nearest create-table operation, and getInvalidValueMessage names the
 * referenced table in its error.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import java.util.List;
import java.util.Set;

import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;
import oracle.eclipse.tools.database.connectivity.operations.IFKConstraint;

import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.sapphire.FilteredListener;
import org.eclipse.sapphire.Listener;
import org.eclipse.sapphire.PropertyContentEvent;
import org.eclipse.sapphire.services.PossibleValuesService;

public class ReferencedConstraintValuesProvider extends PossibleValuesService
{
	@Override
	protected void init() 
	{
	    super.init();
	    
	    final Listener listener = new FilteredListener<PropertyContentEvent>() 
	    {
	        @Override
			protected void handleTypedEvent( final PropertyContentEvent event ) 
	        {
	            ReferencedConstraintValuesProvider.this.broadcast();
	        }
	    };
	    
	    final IFKConstraint fk = context( IFKConstraint.class );
	    fk.getReferencedSchema().attach(listener);
	    fk.getReferencedTable().attach(listener);
	}
	
	
	protected void fillPossibleValues(Set<String> values) 
	{
	    IFKConstraint fk = context( IFKConstraint.class );
	    String schema = (String) fk.getReferencedSchema().content();
	    String table = (String) fk.getReferencedTable().content();

	    // Until both schema and table are set, no values are offered.
	    if( schema != null && table != null )
	    {
	    	ICreateNewTableOperation operation = (ICreateNewTableOperation)fk.nearest(ICreateNewTableOperation.class);
	    	
	    	Table tableObj = operation.resolveTableObject(schema, table);
	    	
	    	// A table that does not resolve, or is not a base table, adds nothing; instanceof is
	    	// false for null.
	    	if (tableObj instanceof BaseTable)
	    	{
	    		BaseTable baseTable = (BaseTable)tableObj;
	    		
	    		List<?> ucs = baseTable.getUniqueConstraints();
	    		
	    		for (Object ucObj : ucs)
	    		{
	    			UniqueConstraint uc = (UniqueConstraint) ucObj;
	    			
	    			// The values set collects names, so two constraints with the same name give
	    			// one entry.
	    			values.add(uc.getName());
	    		}
	    	}
	    }
	}

	
	public String getInvalidValueMessage(String invalidValue) 
	{
	    final IFKConstraint fk = context( IFKConstraint.class );
	    String table = (String) fk.getReferencedTable().content();
	    
	    return ValuesProviderResources.bind( ValuesProviderResources.invalidPKConstraint, invalidValue, table );
	}
	
}
