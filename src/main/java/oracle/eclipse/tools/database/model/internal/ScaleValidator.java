/*
 * Validates an integer scale property on a column descriptor and returns an error when the
 * column's type is NUMBER, NUMERIC or DECIMAL and the scale is outside -84 to 127. The service
 * subscribes to the column's type property during initialisation, so changing the type re-runs
 * compute even when the scale itself did not change.
 */
package oracle.eclipse.tools.database.model.internal;

import oracle.eclipse.tools.database.model.IColumnDescriptor;

import org.eclipse.osgi.util.NLS;
import org.eclipse.sapphire.FilteredListener;
import org.eclipse.sapphire.PropertyContentEvent;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.modeling.Status;
import org.eclipse.sapphire.services.ValidationService;

public class ScaleValidator extends ValidationService
{
    @Override
    protected void initValidationService()
    {
        // Listening on the type keeps the scale status current: without it, switching a column
        // from VARCHAR2 to NUMBER would leave an out-of-range scale unflagged.
        final Value<String> typeProperty = context( IColumnDescriptor.class ).getType();
        
        typeProperty.attach
        (
            new FilteredListener<PropertyContentEvent>()
            {
                @Override
                protected void handleTypedEvent( final PropertyContentEvent event )
                {
                    refresh();
                }
            }
        );
    }
    
    @Override
    protected Status compute()
    {
        final Value<Integer> scaleProperty = context( Value.of( Integer.class ) );
        final Integer scaleObj = scaleProperty.content();
        
        // An unset scale, or an unset type below, yields OK.
        if( scaleObj != null )
        {
            final int scale = scaleObj;
            final IColumnDescriptor column = scaleProperty.nearest( IColumnDescriptor.class );
            String typeName = column.getType().content();
            
            if( typeName != null )
            {
                // Upper-casing makes the check case-insensitive, so "decimal" matches DECIMAL.
                typeName = typeName.toUpperCase();
                
                final boolean isNumberType = typeName.equals( "NUMBER" )       //$NON-NLS-1$
                                                 || typeName.equals( "NUMERIC" )       //$NON-NLS-1$
                                                 || typeName.equals( "DECIMAL" );      //$NON-NLS-1$
                
                // Example: NUMBER with scale 128 or -85 is an error, while -84 and 127 pass;
                // VARCHAR2 with scale 200 passes.
                if( isNumberType && ( scale < -84 || scale > 127 ) )
                {
                    String msg = Resources.scaleOutofRangeMsg;
                    // The fixed word NUMBER is bound into the message's placeholder, even when the
                    // type is NUMERIC or DECIMAL.
                    msg = NLS.bind( msg, "NUMBER" ); //$NON-NLS-1$
                    
                    return Status.createErrorStatus( msg );
                }
            }
        }
        
        return Status.createOkStatus();
    }
    
    private static final class Resources extends NLS
    {
        public static String scaleOutofRangeMsg;
        
        static
        {
            // Fills the static string fields from a message bundle named after ScaleValidator's
            // fully qualified class name.
            initializeMessages( ScaleValidator.class.getName(), Resources.class );
        }
    }
}
