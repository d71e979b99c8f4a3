/*
 * Base class for possible-value services that list the constraint names a foreign key can
 * reference. Its problem method reports a name that is not in the list as an error, naming the
 * entered text and the table that getTableName returns.
 */
package oracle.eclipse.tools.database.model.internal;

import org.eclipse.sapphire.LocalizableText;
import org.eclipse.sapphire.PossibleValuesService;
import org.eclipse.sapphire.Text;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.modeling.Status;

/**
 * Provides values for the constraint names referenced in a foreign key constraint
 *
 */
public abstract class ReferencedConstraintValuesProvider extends PossibleValuesService 
{
	@Text ( "Cannot find primary key or unique constraint name \"{0}\" in table \"{1}\"." )
	private static LocalizableText invalidName;
	    
    static 
    {        
        LocalizableText.init( ReferencedConstraintValuesProvider.class );
    }		
    
	protected abstract String getTableName();

    /**
     * The message shows the value's raw text, and the result is always an error status.
     */
    public Status problem( Value<?> value )
    {
    	String table = getTableName();
    	
        String msg = invalidName.format(value.text(), table); 
        
        return Status.createErrorStatus(msg);
    }
}
