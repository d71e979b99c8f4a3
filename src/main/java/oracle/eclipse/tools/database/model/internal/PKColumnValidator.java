/*
 * Reports an error when the subclass's primary key column has a type that DBMethods.canBeKey
 * rejects for the element's database definition. A missing column, a disposed column or a column
 * without a type passes.
 */
package oracle.eclipse.tools.database.model.internal;

import oracle.eclipse.tools.database.model.DBElement;
import oracle.eclipse.tools.database.model.IColumnDescriptor;

import org.eclipse.sapphire.LocalizableText;
import org.eclipse.sapphire.Text;
import org.eclipse.sapphire.modeling.Status;
import org.eclipse.sapphire.services.ValidationService;

/**
 * Validates that a primary key column has a valid type.
 *
 */
public abstract class PKColumnValidator extends ValidationService
{
	@Text( "Column {0} of type {1} is invalid in a primary key constraint" )
	private static LocalizableText invalidColumn;
    
    static 
    {
        LocalizableText.init( PKColumnValidator.class );
    }
	
	
	@Override
	protected Status compute() 
	{
		IColumnDescriptor pkCol = getPkColumn();
		
		// A disposed descriptor is skipped, so a column that has been removed is never read.
		if (pkCol != null && (!pkCol.disposed()))
		{
			String colType = pkCol.getType().content();
			
			if (colType != null && (!DBMethods.canBeKey(colType, context(DBElement.class).getDatabaseDefinition().content())))
			{
				return Status.createErrorStatus(invalidColumn.format(pkCol.getName().content(), colType));
			}
		}
		
		return Status.createOkStatus();
	}
	
	/**
	 * Returning null means there is no column to check.
	 */
	public abstract IColumnDescriptor getPkColumn();
}
