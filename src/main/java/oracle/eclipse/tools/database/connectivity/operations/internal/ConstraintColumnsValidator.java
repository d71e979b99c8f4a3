/*
 * Shared helpers for the constraint and index validators. getColType finds a table column's type
 * by name, canBeKey decides whether a type may take part in a key, and containsSameColumns
 * compares two column lists as sets of names. All name comparisons ignore case.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import oracle.eclipse.tools.database.connectivity.operations.IColumnDescriptor;
import oracle.eclipse.tools.database.connectivity.operations.IConstraintColumn;
import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.services.ValidationService;

public abstract class ConstraintColumnsValidator extends ValidationService
{
    /**
     * Returns the type of the first table column whose name matches ignoring case. It returns null
     * when no column matches, and columns with a null name are skipped.
     */
    protected String getColType( final String colName, final ICreateNewTableOperation operation )
    {
        String type = null;
        final ElementList<IColumnDescriptor> columns = operation.getColumns();

        for( IColumnDescriptor col : columns )
        {
            final String name = col.getName().content();
            
            if( name != null )
            {
                if( name.equalsIgnoreCase( colName ) )
                {
                    type = col.getType().content();
                    break;
                }
            }
        }
        
        return type;
    }
    
    /**
     * A type can be a key column only if its predefined definition supports key constraints and it
     * is not TIMESTAMP WITH TIME ZONE. Example: "interval day" is mapped to INTERVAL, looked up,
     * and accepted if that definition allows keys. A null type returns false.
     */
    protected boolean canBeKey( final String colName, 
                                String colType, 
                                final ICreateNewTableOperation operation )
    {
        boolean ret = false;
        final DatabaseDefinition dbDefinition = operation.resolveDatabaseDefinition();
        
        if( colType != null )
        {
            // The type choices split INTERVAL into DAY and YEAR variants, so both are mapped back
            // to INTERVAL, the name the database definition lists.
            if( colType.equalsIgnoreCase( ColumnTypeValuesProvider.INTERVAL_DAY_TYPE ) ||
                colType.equalsIgnoreCase( ColumnTypeValuesProvider.INTERVAL_YEAR_TYPE ) )
            {
                // Convert the interval types to a common type.
                colType = ColumnTypeValuesProvider.INTERVAL_TYPE;
            }
            
            final PredefinedDataTypeDefinition typeDefinition = dbDefinition.getPredefinedDataTypeDefinition( colType );
            
            if( typeDefinition != null && typeDefinition.isKeyConstraintSupported() )
            {
                // TIMESTAMP WITH TIME ZONE is rejected as a key column.
                if( ! colType.equalsIgnoreCase( "TIMESTAMP WITH TIME ZONE" ) ) //$NON-NLS-1$
                    ret = true;
            }
        }
        
        return ret;
    }
    
    /**
     * The lists must have equal sizes, and each name in the first must appear in the second,
     * ignoring case and order. Example: [A, B] and [b, a] match, while [A, B] and [A, C] do not.
     */
    protected boolean containsSameColumns( final ElementList<? extends IConstraintColumn> colList1, 
                                           final ElementList<? extends IConstraintColumn> colList2 )
    {
        if( colList1.size() != colList2.size() )
            return false;
        
        for( IConstraintColumn col1 : colList1 )
        {
            String colName1 = col1.getColumnName().content();
            boolean foundMatch = false;
            
            // A null name in the first list never matches, so the method returns false.
            if( colName1 != null )
            {
                for( IConstraintColumn col2 : colList2 )
                {
                    final String colName2 = col2.getColumnName().content();
                    
                    if( colName2 != null )
                    {
                        if( colName2.equalsIgnoreCase( colName1 ) )
                        {
                            foundMatch = true;
                            break;
                        }
                    }
                }
            }
            
            if( ! foundMatch )
                return false;
        }
        
        return true;
    }
}
