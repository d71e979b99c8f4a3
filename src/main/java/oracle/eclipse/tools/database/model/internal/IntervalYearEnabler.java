/*
 * Enables a property only when its column descriptor's type is INTERVAL YEAR, ignoring case. Any
 * other type, or a null type, disables it.
 */
package oracle.eclipse.tools.database.model.internal;

import oracle.eclipse.tools.database.model.IColumnDescriptor;

import org.eclipse.sapphire.Element;

/**
 * Enables precision field for INTERVAL YEAR column component
 *
 */
public class IntervalYearEnabler extends ColumnEnablementService
{
	@Override
    protected Boolean compute() 
    {
		// The cast requires this service to sit under an IColumnDescriptor element.
		IColumnDescriptor colDescriptor = (IColumnDescriptor) context( Element.class );
		String colType = colDescriptor.getType().content();
		
		if (colType != null && colType.equalsIgnoreCase("INTERVAL YEAR"))
		{
			return true;
		}
	
		return false;
    }
}
