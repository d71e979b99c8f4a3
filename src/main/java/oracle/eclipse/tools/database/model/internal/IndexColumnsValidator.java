/*
 * Checks an index's column list in stages and returns the first error it finds. First, each
 * resolvable column must have a type that DBMethods.canBeKey accepts. Next, the list must not
 * match the primary key columns, any unique constraint, or any other index. Subclasses supply the
 * columns, primary key, unique constraints and indices through the four abstract methods.
 */
package oracle.eclipse.tools.database.model.internal;

import java.util.List;

import oracle.eclipse.tools.database.model.DBElement;
import oracle.eclipse.tools.database.model.IColumnDescriptor;
import oracle.eclipse.tools.database.model.IConstraintColumn;
import oracle.eclipse.tools.database.model.IIndex;
import oracle.eclipse.tools.database.model.IUniqueConstraint;

import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.LocalizableText;
import org.eclipse.sapphire.Text;
import org.eclipse.sapphire.modeling.Status;
import org.eclipse.sapphire.services.ValidationService;

/**
 * Validates the column list of an index 
 *
 */
public abstract class IndexColumnsValidator extends ValidationService 
{
	/**
	 * Message patterns are filled in by LocalizableText.init in the static block, and {0} and {1}
	 * are the arguments passed to format.
	 */
	@Text ( "Index {0} is defined identically to Primary Key constraint" )
	private static LocalizableText containsSameColumnsAsPK;
	
	@Text ( "Index {0} is defined identically to Unique Key constraint {1}" )
	private static LocalizableText containsSameColumnsAsUK;
	
	@Text ( "Index {0} and index {1} index on the same column list" )
	private static LocalizableText containsSameColumnsAsIndex;
	
	@Text ( "Column {0} of type {1} is invalid for use in an index." )
	private static LocalizableText invalidColumn;
	
	static
	{        
	    LocalizableText.init( IndexColumnsValidator.class );
	}
	
	@Override
	protected Status compute() 
	{
		// The context is the list of constraint columns. The owning index is found from it with
		// nearest, and this same list is compared in the later stages.
		ElementList<IConstraintColumn> list = context( ElementList.of( IConstraintColumn.class ) );
		IIndex index = list.nearest( IIndex.class );
		
		//first make sure each column can be used in index
		for (IConstraintColumn constraintCol : index.getIndexColumns())
		{			
			String colName = constraintCol.getConstraintColumn().content();
			// Columns that getColumn cannot resolve are skipped, not reported.
			IColumnDescriptor col = getColumn(colName);
			
			if (col != null)
			{
				String colType = col.getType().content();
				
				if (colType != null && DBMethods.canBeKey(colType, context(DBElement.class).getDatabaseDefinition().content()))
				{
					continue;
				}
				else
				{
					// A null type also fails this check, and a null name or type is shown as an
					// empty string.
					return Status.createErrorStatus(invalidColumn.format((colName != null ? colName : ""), (colType != null ? colType : "")));
				}
			}
		}
		
		List<? extends IColumnDescriptor> pkCols = getPKCols();
			
		// An empty primary key list is not compared, so a table without a primary key never
		// matches at this stage.
		if (!pkCols.isEmpty() && ColumnsUtil.containsSameColumns(list, pkCols))
		{
			String msg = containsSameColumnsAsPK.format(index.getName().content());			
			
			return Status.createErrorStatus(msg);
		}
		
		List<IUniqueConstraint> uniqueConstraints = getUniqueConstraints();
		
		for (IUniqueConstraint constraint : uniqueConstraints)
		{
			if (ColumnsUtil.containsSameColumns2(list, constraint.getConstraintColumns()))
			{
				String msg = containsSameColumnsAsUK.format(index.getName().content(), constraint.getName().content());
				
				return Status.createErrorStatus(msg);
			}
		}

		List<IIndex> indices = getIndices();
		
		for (IIndex anotherIndex : indices)
		{
			// The reference comparison skips the index being validated, so it is not compared with
			// itself.
			if (anotherIndex != index && ColumnsUtil.containsSameColumns2(list, anotherIndex.getIndexColumns()))
			{
				String msg = containsSameColumnsAsIndex.format(index.getName().content(), anotherIndex.getName().content());
				
				return Status.createErrorStatus(msg);
			}
		}
		
		return Status.createOkStatus();
	}
	
	/**
	 * A null result makes the column skip the type check.
	 */
	protected abstract IColumnDescriptor getColumn(String colName);
	
	/**
	 * Must not return null, because isEmpty is called on the result. An empty list means there is
	 * no primary key.
	 */
	protected abstract List<? extends IColumnDescriptor> getPKCols();
	
	protected abstract List<IUniqueConstraint> getUniqueConstraints();
	
	protected abstract List<IIndex> getIndices();
}
