/*
 * Checks an Integer precision against the range its column's type allows, and runs again whenever
 * the column type changes, through a listener attached during init. TIMESTAMP and INTERVAL types
 * allow 0 to 9, NUMBER, NUMERIC and DECIMAL allow 1 to 38, and FLOAT allows 1 to 126. Any other
 * type, a null type or a null value passes. Messages come from the nested Resources bundle.
 */
package oracle.eclipse.tools.database.model.internal;

import oracle.eclipse.tools.database.model.IColumnDescriptor;

import org.eclipse.osgi.util.NLS;
import org.eclipse.sapphire.FilteredListener;
import org.eclipse.sapphire.PropertyContentEvent;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.modeling.Status;
import org.eclipse.sapphire.services.ValidationService;

public final class PrecisionValidator 
extends ValidationService
{
    @Override
    protected void initValidationService()
    {
        // Requires the context to be an IColumnDescriptor.
        final IColumnDescriptor col = context( IColumnDescriptor.class );
        col.getType().attach
                ( 
              new FilteredListener<PropertyContentEvent>()
              {
                  @Override
                  protected void handleTypedEvent( final PropertyContentEvent event )
                  {
                      // The allowed range depends on the type, so a type change must trigger
                      // validation again. Example: changing NUMBER to TIMESTAMP makes a precision
                      // of 20 invalid.
                      refresh();
                  }
              }
                );
    }

    @Override
    protected Status compute()
    {
        Status status = null;
        
        Value<Integer> valueProperty = context(Value.of(Integer.class));
        
        Integer valueObj = valueProperty.content();
        
        if (valueObj != null)
        {
        	int value = valueObj.intValue();
        	
	        // nearest climbs from the value property to the descriptor that owns it.
	        IColumnDescriptor col = valueProperty.nearest(IColumnDescriptor.class);
	        
	        String type = col.getType().content();
	        
	        if (type != null)
	        {        
	        	// After uppercasing, TIMESTAMP and INTERVAL are matched by prefix, so "timestamp
	        	// with time zone" gets the 0 to 9 range. NUMBER, NUMERIC, DECIMAL and FLOAT must
	        	// match exactly.
	        	type = type.toUpperCase();
	
	            // Example: precision 10 on TIMESTAMP fails, and 9 passes.
	            if (type.startsWith("TIMESTAMP") || type.startsWith("INTERVAL"))
	            {
	            	//range 0 to 9
	            	if (value < 0 || value > 9)
	            	{
	            		String msg = NLS.bind(Resources.timestampPrecisionMsg, type);
	            		status = Status.createErrorStatus(msg);
	            	}
	            }
	            else if (type.equals("NUMBER") || type.equals("NUMERIC") || type.equals("DECIMAL"))
	            {
	            	//range 1 to 38
	            	if (value < 1 || value > 38)
	            	{
	            		String msg = NLS.bind(Resources.numberPrecisionMsg, type);
	            		status = Status.createErrorStatus(msg);
	            	}
	            }
	            else if (type.equals("FLOAT"))
	            {
	            	//range 1 to 126
	            	if (value < 1 || value > 126)
	            	{
	            		String msg = NLS.bind(Resources.floatPrecisionMsg, type);
	            		status = Status.createErrorStatus(msg);
	            	}
	            }
        	}
        }
        
        return (status != null ? status : Status.createOkStatus());
    }
    
    /**
     * Loads the three message strings from a bundle named after PrecisionValidator's class name.
     */
    private static final class Resources
    extends NLS
    {
    	public static String timestampPrecisionMsg;
    	public static String numberPrecisionMsg;
    	public static String floatPrecisionMsg;
        
        static 
        {
            initializeMessages( PrecisionValidator.class.getName(), Resources.class );
        }
    }
}
