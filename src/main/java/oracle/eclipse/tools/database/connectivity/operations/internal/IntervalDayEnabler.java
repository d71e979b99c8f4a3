/*
 * Enables a field only when the column's type is "INTERVAL DAY", ignoring case. The inherited Type
 * listener re-evaluates this whenever the type changes.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import oracle.eclipse.tools.database.connectivity.operations.IColumnDescriptor;

import org.eclipse.sapphire.Element;
import org.eclipse.sapphire.services.EnablementServiceData;

public class IntervalDayEnabler extends ColumnEnablementService
{
	@Override
	protected EnablementServiceData compute()
	{
		IColumnDescriptor colDescriptor = (IColumnDescriptor) context( Element.class );
		String colType = colDescriptor.getType().content();

		// INTERVAL YEAR, the bare INTERVAL and a null type all give disabled.
		if( colType != null && colType.equalsIgnoreCase( ColumnTypeValuesProvider.INTERVAL_DAY_TYPE ) )
			return new EnablementServiceData( true );

		return new EnablementServiceData( false );
	}
}
