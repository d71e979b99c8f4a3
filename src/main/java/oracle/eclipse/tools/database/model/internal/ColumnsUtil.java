/*
 * Compares lists of column names position by position, ignoring case. One method matches
 * constraint column entries against column descriptors, and the other matches two lists of
 * constraint column entries.
 */
package oracle.eclipse.tools.database.model.internal;

import java.util.List;

import oracle.eclipse.tools.database.model.IColumnDescriptor;
import oracle.eclipse.tools.database.model.IConstraintColumn;

public class ColumnsUtil
{
    /**
     * Order matters: (ID, NAME) against (NAME, ID) is false, while (id) against (ID) is true, and
     * two empty lists are true.
     */
    public static boolean containsSameColumns
    (
        final List<IConstraintColumn> constraintCols,
        final List<? extends IColumnDescriptor> columns
    )
    {
        // A size mismatch returns false before any name is read.
        if( constraintCols.size() != columns.size() )
        {
            return false;
        }
        
        for( int i = 0; i < constraintCols.size(); ++i )
        {
            final IConstraintColumn constraintCol = constraintCols.get( i );
            final IColumnDescriptor column = columns.get( i );
            
            final String name1 = constraintCol.getConstraintColumn().content();
            final String name2 = column.getName().content();
            
            // Two null names count as equal, while a null name against a non-null name is a
            // mismatch.
            if( (name1 == null && name2 != null) ||
                (name1 != null && name2 == null) ||
                (name1 != null && name2 != null && !name1.equalsIgnoreCase( name2 )) )
            {
                return false;
            }
        }
        
        return true;
    }
    

    /**
     * Same rule as containsSameColumns, but both names are read through getConstraintColumn().
     */
    public static boolean containsSameColumns2
    (
        final List<IConstraintColumn> constraintCols1,
        final List<IConstraintColumn> constraintCols2
    )
    {
        // Lists of different sizes fail at once, without any names being compared.
        if( constraintCols1.size() != constraintCols2.size() )
        {
            return false;
        }
        
        for( int i = 0; i < constraintCols1.size(); ++i )
        {
            final IConstraintColumn constraintCol1 = constraintCols1.get( i );
            final IConstraintColumn constraintCol2 = constraintCols2.get( i );
            
            final String name1 = constraintCol1.getConstraintColumn().content();
            final String name2 = constraintCol2.getConstraintColumn().content();
            
            if( (name1 == null && name2 != null) ||
                (name1 != null && name2 == null) ||
                (name1 != null && name2 != null && ! name1.equalsIgnoreCase( name2 )) )
            {
                return false;
            }
        }
        
        return true;
    }
}
