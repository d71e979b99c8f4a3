/*
 * Static helpers that read the create-table operation's model into plain lists or single columns
 * for validators. Each list method builds and returns a new ArrayList, so a caller can change that
 * list without changing the model's own lists.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;
import oracle.eclipse.tools.database.connectivity.operations.IPKColumnForNewTable;
import oracle.eclipse.tools.database.connectivity.operations.IPKConstraintForNewTable;
import oracle.eclipse.tools.database.model.IColumnDescriptor;
import oracle.eclipse.tools.database.model.IIndex;
import oracle.eclipse.tools.database.model.IUniqueConstraint;

public class Utils
{
    /**
     * Collects the columns that the primary key refers to, in key order. The result is an empty
     * list when the operation has no primary key.
     */
    public static List<IColumnDescriptor> getPKCols(final ICreateNewTableOperation tableOp)
    {
        final IPKConstraintForNewTable pkCon = tableOp.getPrimaryKey().content();
        final List<IColumnDescriptor> pkCols = new ArrayList<IColumnDescriptor>();
        
        if ( pkCon != null)
        {
            for ( IPKColumnForNewTable pkCol : pkCon.getConstraintColumns() )
            {
                // target() is null for a reference that resolves to no column, and such entries
                // are left out. With key entries ID and XYZ, where no column is named XYZ, the
                // result holds only the ID column.
                final IColumnDescriptor col = pkCol.getConstraintColumn().target();
            
                if ( col != null )
                {
                    pkCols.add(col);
                }
            }
            
            return pkCols;
        }
        
        return pkCols;
    }
    
    /**
     * Returns null for a null name.
     */
    public static IColumnDescriptor getColumn(final ICreateNewTableOperation tableOp, final String colName)
    {
        if(colName == null)
        {
            return null;
        }
        
        for(Object element : tableOp.getColumns())
        {
            IColumnDescriptor col = (IColumnDescriptor)element;
            
            // Columns without a name are skipped. The comparison ignores case and the first match
            // wins: with columns ID and then id, a lookup of "Id" returns the ID column.
            if(col.getName().content() != null && 
                            col.getName().content().equalsIgnoreCase(colName))
            {
                return col;
            }
        }

        return null;
    }

    /**
     * Copies the unique constraints in list order. The cast expects every element to be an
     * IUniqueConstraint.
     */
    public static List<IUniqueConstraint> getUniqueConstraints(final ICreateNewTableOperation tableOp)
    {
        final List<IUniqueConstraint> ucs = new ArrayList<IUniqueConstraint>();
        
       for (Iterator iterator = tableOp.getUniqueConstraints().iterator(); iterator.hasNext();) 
       {
           IUniqueConstraint  uc = (IUniqueConstraint)iterator.next();
           
           ucs.add(uc);
       }
        
        return ucs;
    }

    /**
     * Uses the same copying as getUniqueConstraints, applied to the table's indices.
     */
    public static List<IIndex> getIndices(final ICreateNewTableOperation tableOp) {
        final List<IIndex> indices = new ArrayList<IIndex>();
        for(Iterator iterator = tableOp.getIndices().iterator(); iterator.hasNext();){
            IIndex index = (IIndex) iterator.next();
            indices.add(index);
        }
        return indices;
    }

}
