/*
 * Reports an error status when the validated element list is empty and an OK status otherwise; the
 * message text comes from a bundle named after the validator class.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import org.eclipse.osgi.util.NLS;
import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.modeling.Status;
import org.eclipse.sapphire.services.ValidationService;

public final class NonEmptyColumnsValidator extends ValidationService
{
	private static final class Resources extends NLS
    {
		public static String noColumns;

        static
        {
            initializeMessages( NonEmptyColumnsValidator.class.getName(), Resources.class );
        }
    }
	
	@Override
    protected Status compute()
    {
        final ElementList<?> list = context( ElementList.class );
        
        // A list with one or more entries passes whatever it contains.
        if (list.size()==0)
        {
        	String msg = Resources.noColumns;
        	
        	return Status.createErrorStatus(msg);
        }
        
        return Status.createOkStatus();
    }
}
