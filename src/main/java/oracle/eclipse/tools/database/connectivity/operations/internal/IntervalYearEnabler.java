/*
 * Enables a column property only when the column's type is INTERVAL YEAR, compared without regard
 * to case; a null or any other type gives disabled data.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import oracle.eclipse.tools.database.connectivity.operations.IColumnDescriptor;

import org.eclipse.sapphire.Element;
import org.eclipse.sapphire.services.EnablementServiceData;

public class IntervalYearEnabler extends ColumnEnablementService
{
	@Override
	protected EnablementServiceData compute()
	{
		IColumnDescriptor colDescriptor = (IColumnDescriptor) context(Element.class);

		// The type is read from the context element's descriptor each time, so enablement follows
		// the current type.
		String colType = (String) colDescriptor.getType().content();

		if (colType != null && colType.equalsIgnoreCase("INTERVAL YEAR"))  //$NON-NLS-1$
			return new EnablementServiceData(true);
		else
			return new EnablementServiceData(false);
	}
}
