/*
 * Enables a property only when its column descriptor's type is INTERVAL DAY, ignoring case. A null
 * type or any other type disables it.
 */
package oracle.eclipse.tools.database.model.internal;

import oracle.eclipse.tools.database.model.IColumnDescriptor;

import org.eclipse.sapphire.Element;

/**
 * Enables precision fields for INTERVAL DAY column type
 *
 */
public class IntervalDayEnabler extends ColumnEnablementService
{
	@Override
    protected Boolean compute() 
    {
		// The cast requires this service to sit under an IColumnDescriptor element.
		IColumnDescriptor colDescriptor = (IColumnDescriptor) context( Element.class );
		String colType = colDescriptor.getType().content();
		
		if (colType != null && colType.equalsIgnoreCase("INTERVAL DAY"))
		{
			return true;
		}
	
		return false;
    }
}
