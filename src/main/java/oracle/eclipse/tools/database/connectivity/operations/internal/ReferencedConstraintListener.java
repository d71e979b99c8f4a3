/*
 * Rebuilds a foreign key's column pairs when a property it listens to changes. It resolves the
 * referenced schema and table to a catalog table and finds the named unique constraint on it. It
 * then inserts one pair per constraint member, pre-filling each local column with the first unused
 * column of the new table that has the same type name.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import java.util.HashSet;
import java.util.List;

import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;
import oracle.eclipse.tools.database.connectivity.operations.IFKConstraintColumnPair;
import oracle.eclipse.tools.database.connectivity.operations.IForeignKeyForNewTable;
import oracle.eclipse.tools.database.model.IColumnDescriptor;

import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.FilteredListener;
import org.eclipse.sapphire.PropertyContentEvent;

public class ReferencedConstraintListener extends FilteredListener<PropertyContentEvent>
{

    @Override
    protected void handleTypedEvent( PropertyContentEvent event )
    {
        IForeignKeyForNewTable fk = event.property().element().nearest( IForeignKeyForNewTable.class );
        String referedSchema = fk.getReferencedSchema().content();
        String referedTable = fk.getReferencedTable().content();
        String referedConstraint = fk.getReferencedConstraint().content();
        
        // Cleared before any check, so pairs from a previous reference never remain, and an
        // unresolvable reference leaves the list empty.
        fk.getAssociations().clear();
        
        if ( referedSchema != null && referedTable != null )
        {
            ICreateNewTableOperation operation = event.property().element().nearest(ICreateNewTableOperation.class);
            Table table = operation.resolveTableObject( referedSchema, referedTable );
            
            // Only base tables are searched for unique constraints; any other table kind yields no
            // pairs.
            if ( table instanceof BaseTable )
            {
                BaseTable baseTable = (BaseTable)table;
                UniqueConstraint parentConstraint = findParentConstraint( baseTable, referedConstraint );
                
                if ( parentConstraint != null )
                {
                    // pre-populate columns
                    // find columns with matching type
                    List<?> referencedCols = parentConstraint.getMembers();

                    // Local column names already paired in this pass, so no two referenced columns
                    // get the same local column.
                    HashSet<String> matchedCols = new HashSet<String>();
                    IFKConstraintColumnPair newPair;
                    
                    for ( Object colObj : referencedCols )
                    {
                        Column referencedCol = (Column)colObj;
                        // A pair is inserted for every referenced column even when no local column
                        // matches, leaving its local column unset. For example, a constraint on ID
                        // NUMBER and CODE VARCHAR2, with local columns A NUMBER and B NUMBER,
                        // pairs ID with A and gives CODE a pair with no local column.
                        newPair = fk.getAssociations().insert();
                        newPair.setReferencedColumn( referencedCol.getName() );
                        IColumnDescriptor srcCol = findSourceColumn( operation.getColumns(), matchedCols, referencedCol );
                        
                        if ( srcCol != null )
                        {
                            newPair.setLocalColumn( srcCol.getName().content() );
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Returns the first unique constraint whose name equals constraintName ignoring case, or null;
     * a null constraintName matches nothing, since equalsIgnoreCase(null) is false.
     */
    private UniqueConstraint findParentConstraint( BaseTable baseTable, String constraintName )
    {
        UniqueConstraint parentConstraint = null;
        List<?> ucObjs = baseTable.getUniqueConstraints();
        
        
        for ( Object ucObj : ucObjs )
        {
            UniqueConstraint uc = (UniqueConstraint)ucObj;
            
            if ( uc.getName().equalsIgnoreCase( constraintName ) )
            {
                parentConstraint = uc;
                break;
            }
        }

        return parentConstraint;    
    }
    
    /**
     * Scans the source columns in list order and returns the first one whose type name equals the
     * referenced column's type name ignoring case and whose name is not yet in matchedCols. The
     * chosen name is added to matchedCols. Only type names are compared, so length and precision
     * play no part.
     */
    private IColumnDescriptor findSourceColumn( ElementList<? extends IColumnDescriptor> srcCols, 
                                                HashSet<String> matchedCols,
                                                Column referencedColumn )
    {
        IColumnDescriptor matchedCol = null;
        DataType targetType = referencedColumn.getDataType();
        String targetTypeName = targetType.getName();
        
        String colTypeName;
        
        for ( IColumnDescriptor srcCol : srcCols )
        {
            colTypeName= srcCol.getType().content();
            
            if ( targetTypeName.equalsIgnoreCase( colTypeName ) )
            {
                if ( !matchedCols.contains( srcCol.getName().content() ) )
                {
                    matchedCol = srcCol;
                    matchedCols.add( srcCol.getName().content() );
                    break;
                }
            }
        }
        return matchedCol;
    }
    
}
