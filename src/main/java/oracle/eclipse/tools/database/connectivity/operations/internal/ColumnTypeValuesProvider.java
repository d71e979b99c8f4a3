/*
 * Supplies the choices for a column's Type. It lists every predefined data type name from the
 * operation's database definition, offering INTERVAL as two choices, "INTERVAL DAY" and "INTERVAL
 * YEAR", and adds the names of user-defined types in the operation's selected schema. Nothing is
 * added unless the model root is a table-creation operation. Matching against these values ignores
 * case.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import java.util.Iterator;
import java.util.Set;

import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.sapphire.Element;
import org.eclipse.sapphire.services.PossibleValuesService;

public class ColumnTypeValuesProvider extends PossibleValuesService
{
	/**
	 * These constants are shared: ConstraintColumnsValidator maps the two variants back to
	 * INTERVAL for its type-definition lookup, and IntervalDayEnabler tests for INTERVAL DAY.
	 */
	public static final String INTERVAL_TYPE = "INTERVAL"; //$NON-NLS-1$
	public static final String INTERVAL_YEAR_TYPE = "INTERVAL YEAR"; //$NON-NLS-1$
	public static final String INTERVAL_DAY_TYPE = "INTERVAL DAY"; //$NON-NLS-1$

	protected void fillPossibleValues( final Set<String> values )
	{
		// Using the root lets this work from any element in the table-creation model, not only the
		// column itself.
		final Element model = context( Element.class ).root();

		if( model instanceof ICreateNewTableOperation )
		{
			final ICreateNewTableOperation newTableOp = (ICreateNewTableOperation)model;

			final DatabaseDefinition dbDefinition = newTableOp.resolveDatabaseDefinition();
			
			// Without a database definition, no predefined types are listed, but schema
			// user-defined types below are still added.
			if( dbDefinition != null )
			{
				for( Iterator<?> iter = dbDefinition.getPredefinedDataTypes(); iter.hasNext(); ) 
				{
					final PredefinedDataTypeDefinition dataTypeDefinition = (PredefinedDataTypeDefinition)iter.next();
					// The displayed name comes from the DataType produced for each definition.
					final DataType dataType = dbDefinition.getPredefinedDataType( dataTypeDefinition );
					final String typeName = dataType.getName();
					
					// for now INTERVAL must be one of the interval day or interval year definitions.
					if( typeName.equals( INTERVAL_TYPE ) )
					{
						// Adding to a Set drops a name that repeats, whether it is a predefined or
						// a user-defined type.
						values.add( INTERVAL_DAY_TYPE );
						values.add( INTERVAL_YEAR_TYPE );
					}
					else
					{
						values.add( dataType.getName() );
					}
				}
			}

			// The schema is resolved from the operation's Schema property; if it does not resolve,
			// no user-defined types are offered.
			final Schema schema = (Schema)newTableOp.resolveSchemaObject( newTableOp.getSchema().content() );

			if( schema != null )
			{
				final EList<?> udtList = schema.getUserDefinedTypes();

				for( Object typeObj : udtList )
				{
					UserDefinedType udt = (UserDefinedType)typeObj;

					values.add( udt.getName() );
				}
			}
		}
	}
		
    /**
     * Returning false makes matching against the offered names ignore case, in line with the
     * case-insensitive type checks elsewhere.
     */
    public boolean isCaseSensitive()
    {
        return false;
    }
}
