/*
 * Validates the column list of a unique constraint and stops at the first failure. It first checks
 * that each column's type can be part of a key, then that the columns differ from the primary
 * key's, then that they differ from every other unique constraint's. Subclasses supply the column
 * lookup, the primary key columns and the sibling unique constraints.
 */
package oracle.eclipse.tools.database.model.internal;

import java.util.List;

import oracle.eclipse.tools.database.model.DBElement;
import oracle.eclipse.tools.database.model.IColumnDescriptor;
import oracle.eclipse.tools.database.model.IConstraintColumn;
import oracle.eclipse.tools.database.model.IUniqueConstraint;

import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.LocalizableText;
import org.eclipse.sapphire.Text;
import org.eclipse.sapphire.modeling.Status;
import org.eclipse.sapphire.services.ValidationService;

public abstract class UniqueConstraintColumnsValidator extends ValidationService
{
    @Text( "Unique Key constraint {0} is defined identically to Primary Key constraint" )
    private static LocalizableText containsSameColumnsAsPK;
    
    @Text( "Unique Key constraint {0} is defined identically to Unique Key constraint {1}" )
    private static LocalizableText containsSameColumnsAsUK;
    
    @Text( "Column {0} of type {1} is invalid in a unique constraint." )
    private static LocalizableText invalidColumn;
    
    static
    {
        // Populates the @Text fields, which compute formats into its error messages.
        LocalizableText.init( UniqueConstraintColumnsValidator.class );
    }
    
    @Override
    protected Status compute()
    {
        final ElementList<IConstraintColumn> list = context( ElementList.of( IConstraintColumn.class ) );
        final IUniqueConstraint uniqueConstraint = list.nearest( IUniqueConstraint.class );
        
        // A disposed constraint is treated as valid and none of the checks run.
        if( uniqueConstraint.disposed() )
        {
            return Status.createOkStatus();
        }
        
        // Column names that getColumn cannot resolve to a descriptor are skipped rather than
        // reported.
        for( IConstraintColumn constraintCol : uniqueConstraint.getConstraintColumns() )
        {
            final String colName = constraintCol.getConstraintColumn().content();
            final IColumnDescriptor col = getColumn( colName );
            
            if( col != null )
            {
                final String colType = col.getType().content();
                
                // A column with no type counts as invalid. Otherwise DBMethods.canBeKey judges the
                // type against the database definition of the enclosing DBElement. Null names or
                // types appear as empty text in the message.
                if( colType == null
                    || ! DBMethods.canBeKey (colType,
                         context(DBElement.class).getDatabaseDefinition().content() ) )
                {
                    return Status.createErrorStatus( invalidColumn.format( colName != null ? colName : "",
                                                                           colType != null ? colType : "" ) );
                }
            }
        }
        
        final List<? extends IColumnDescriptor> pkCols = getPKCols();
        
        // An empty primary key list skips the comparison, so a constraint is never reported as
        // duplicating an absent key.
        if( ! pkCols.isEmpty() && ColumnsUtil.containsSameColumns( list, pkCols ) )
        {
            return Status.createErrorStatus( containsSameColumnsAsPK.format( uniqueConstraint.getName().content() ) );
        }
        
        final List<IUniqueConstraint> uniqueConstraints = getUniqueConstraints();
        
        for( IUniqueConstraint another : uniqueConstraints )
        {
            // The identity test keeps the constraint from matching itself. Only the first matching
            // sibling is named in the error.
            if( another != uniqueConstraint
                && ColumnsUtil.containsSameColumns2( list, another.getConstraintColumns() ) )
            {
                return Status.createErrorStatus
                       (
                        containsSameColumnsAsUK.format
                        (
                         uniqueConstraint.getName().content(),
                         another.getName().content()
                        )
                       );
            }
        }

        return Status.createOkStatus();
    }

    /**
     * Returning null means the column is unknown, and it is skipped. getPKCols and
     * getUniqueConstraints must return non-null lists, because compute calls isEmpty on the first
     * and iterates the second.
     */
    public abstract IColumnDescriptor getColumn( String columnName);
    
    public abstract List<? extends IColumnDescriptor> getPKCols();
    
    public abstract List<IUniqueConstraint> getUniqueConstraints();
}
