/*
 * Enables a column's scale property only for types that the DatabaseDefinition reports as
 * supporting scale. It uses the same lookup as the other column enablers and is refreshed on Type
 * changes by ColumnEnablementService.
 */
package oracle.eclipse.tools.database.model.internal;

import oracle.eclipse.tools.common.util.StringUtil;
import oracle.eclipse.tools.database.model.DBElement;
import oracle.eclipse.tools.database.model.IColumnDescriptor;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.sapphire.Element;

public class ColumnScaleEnabler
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
                // The column's type text is looked up as it stands, so a name the definition does
                // not list gives null and a disabled scale field.
                PredefinedDataTypeDefinition typeDefinition = 
                        dbDefinition.getPredefinedDataTypeDefinition( colType );
                
                if( (typeDefinition != null) && typeDefinition.isScaleSupported() )
                    return true;
            }
        }
        
        // Reached for an empty type, a missing definition or a type without scale support.
        return false;
    }
}
