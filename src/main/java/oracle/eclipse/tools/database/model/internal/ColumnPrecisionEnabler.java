/*
 * Enables a column's precision property only for types that the DatabaseDefinition reports as
 * supporting precision. It uses the same lookup as the other column enablers and is refreshed on
 * Type changes by ColumnEnablementService.
 */
package oracle.eclipse.tools.database.model.internal;

import oracle.eclipse.tools.common.util.StringUtil;
import oracle.eclipse.tools.database.model.DBElement;
import oracle.eclipse.tools.database.model.IColumnDescriptor;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.sapphire.Element;

public class ColumnPrecisionEnabler
    extends ColumnEnablementService
{
   
    @Override
    protected Boolean compute()
    {
        final IColumnDescriptor colDescriptor = (IColumnDescriptor) context( Element.class );
        // The database definition comes from the nearest enclosing DBElement, so the answer
        // depends on which database that ancestor is set to.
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
                
                // Each failed step falls through to false: an empty type, no definition set, or a
                // type the definition does not list.
                if( (typeDefinition != null) && typeDefinition.isPrecisionSupported() )
                    return true;
            }
        }
        
        return false;
    }
}
