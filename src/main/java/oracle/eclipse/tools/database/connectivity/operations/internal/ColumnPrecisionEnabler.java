/*
 * Enables a column's precision input only when its type name maps, through the table operation's
 * database definition, to a predefined data type that supports precision. The inherited Type
 * listener re-runs this check whenever the type changes.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import oracle.eclipse.tools.common.util.StringUtil;
import oracle.eclipse.tools.database.connectivity.operations.IColumnDescriptor;
import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.sapphire.Element;
import org.eclipse.sapphire.services.EnablementServiceData;

public class ColumnPrecisionEnabler extends ColumnEnablementService
{
	@Override
	protected EnablementServiceData compute()
	{
		IColumnDescriptor colDescriptor = (IColumnDescriptor) context( Element.class );
		ICreateNewTableOperation tableOp = colDescriptor.parent().element();

		String colType = colDescriptor.getType().content();

		// An empty or null type disables precision without resolving the database definition.
		if( ! StringUtil.isEmpty( colType ) ) 
		{
			// The definition comes from the parent table operation, so every column in that
			// operation is checked against the same database.
			DatabaseDefinition dbDefinition = tableOp.resolveDatabaseDefinition();

			if( dbDefinition != null )
			{
				PredefinedDataTypeDefinition typeDefinition = dbDefinition.getPredefinedDataTypeDefinition( colType );
				// An unknown type name or a missing database definition falls through to the
				// disabled result.
				if( typeDefinition != null && typeDefinition.isPrecisionSupported() )
					return new EnablementServiceData( true );
			}
		}

		return new EnablementServiceData( false );
	}
}
