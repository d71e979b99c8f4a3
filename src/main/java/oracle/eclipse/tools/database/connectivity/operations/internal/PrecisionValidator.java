/*
 * Validates an integer precision against the type of its column: TIMESTAMP and INTERVAL types
 * allow 0 to 9, NUMBER, NUMERIC and DECIMAL allow 1 to 38, and other types or a null value pass. A
 * listener attached to the column's type property in initValidationService refreshes this
 * validation whenever the type changes, so the precision is rechecked after a type switch. dispose
 * detaches that listener before the superclass disposes.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import oracle.eclipse.tools.database.connectivity.operations.IColumnDescriptor;

import org.eclipse.osgi.util.NLS;
import org.eclipse.sapphire.FilteredListener;
import org.eclipse.sapphire.Listener;
import org.eclipse.sapphire.PropertyContentEvent;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.modeling.Status;
import org.eclipse.sapphire.services.ValidationService;

public final class PrecisionValidator extends ValidationService
{
	private static final class Resources extends NLS
    {
		public static String timestampPrecisionMsg;
		
		public static String numberPrecisionMsg;

        static
        {
            initializeMessages( PrecisionValidator.class.getName(), Resources.class );
        }
    }
	
	/**
	 * Kept so that dispose can detach the same instance that was attached.
	 */
	private Listener typeListener;
	
    @Override
    protected void initValidationService() 
    {
    	final IColumnDescriptor col = context( IColumnDescriptor.class );
        col.getType().attach
        (
            this.typeListener = new FilteredListener<PropertyContentEvent>()
            {
                @Override
                protected void handleTypedEvent( final PropertyContentEvent event )
                {
                    PrecisionValidator.this.refresh();
                }
            } 
        );
    }
    
    @Override
    public void dispose()
    {
        context( IColumnDescriptor.class ).getType().detach( this.typeListener );
        super.dispose();
    }
	
	
    @Override
    protected Status compute()
    {
    	@SuppressWarnings("unchecked")
		final Value<Integer> obj = (Value<Integer>) context(Value.of(Integer.class));
        final Integer valueObj = (Integer) obj.content();
        
        if (valueObj != null)
        {
        	int value = valueObj.intValue();
	
        	IColumnDescriptor col = (IColumnDescriptor) obj.nearest(IColumnDescriptor.class);
        	String type = (String) col.getType().content();
	
        	if (type != null)
        	{
        		// Uppercasing makes the type comparisons case-insensitive; temporal types match by
        		// prefix, so 'timestamp(6) with time zone' gets the 0 to 9 range, while the
        		// numeric types must match exactly.
        		type = type.toUpperCase();
        	
        		if (type.startsWith("TIMESTAMP") || type.startsWith("INTERVAL")) //$NON-NLS-1$ //$NON-NLS-2$
        		{
        			if (value < 0 || value > 9)
        			{
        				return Status.createErrorStatus(Resources.timestampPrecisionMsg);
        			}
        		}
        		else if (type.equals("NUMBER")) //$NON-NLS-1$
        		{
        			// For example, precision 40 on NUMBER fails and 38 passes; the message is
        			// bound with the type name.
        			if (value < 1 || value > 38)
        			{
        				String msg = NLS.bind(Resources.numberPrecisionMsg, "NUMBER");  //$NON-NLS-1$
        				
        				return Status.createErrorStatus(msg);
        			}
        		}
        		else if (type.equals("NUMERIC")) //$NON-NLS-1$
        		{
        			if (value < 1 || value > 38)
        			{
        				String msg = NLS.bind(Resources.numberPrecisionMsg, "NUMERIC");  //$NON-NLS-1$
        				
        				return Status.createErrorStatus(msg);
        			}
        		}
        		else if (type.equals("DECIMAL")) //$NON-NLS-1$
        		{
        			if (value < 1 || value > 38)
        			{
        				String msg = NLS.bind(Resources.numberPrecisionMsg, "DECIMAL");  //$NON-NLS-1$
        				
        				return Status.createErrorStatus(msg);
        			}
        		}
 	
        	}
        }
        
        
        return Status.createOkStatus();
    }
}
