/*
 * Enables a column's size property only when the DatabaseDefinition reports length support for the
 * column's type. It uses the same lookup as the other column enablers and is refreshed on Type
 * changes by ColumnEnablementService.
 */
package oracle.eclipse.tools.database.model.internal;

import oracle.eclipse.tools.common.util.StringUtil;
import oracle.eclipse.tools.database.model.DBElement;
import oracle.eclipse.tools.database.model.IColumnDescriptor;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.sapphire.Element;

public class ColumnSizeEnabler
    extends ColumnEnablementService
{
   
    @Override
    protected Boolean compute()
    {
        final IColumnDescriptor colDescriptor = (IColumnDescriptor) context( Element.class );
        final DBElement dbElement = colDescriptor.nearest( DBElement.class );
        final String colType = colDescriptor.getType().content();

        if( ! StringUtil.isEmpty( colType ) )
        {
            final DatabaseDefinition dbDefinition = 
                dbElement.getDatabaseDefinition().content();
            
            if( dbDefinition != null )
            {
                PredefinedDataTypeDefinition typeDefinition = 
                        dbDefinition.getPredefinedDataTypeDefinition( colType );
                
                // With no DatabaseDefinition set on the DBElement, size is disabled for every
                // type, since this check is never reached.
                if( (typeDefinition != null) && typeDefinition.isLengthSupported() )
                    return true;
            }
        }
        
        return false;
    }
}
