/*
 * Enables a column's default-value property only when the column's type is found in the database
 * definition (INTERVAL DAY and INTERVAL YEAR as INTERVAL) and that definition says the type supports
 * defaults. The shared base class recomputes this whenever the column's Type changes.
 */
package oracle.eclipse.tools.database.model.internal;

import oracle.eclipse.tools.common.util.StringUtil;
import oracle.eclipse.tools.database.model.DBElement;
import oracle.eclipse.tools.database.model.IColumnDescriptor;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.sapphire.Element;

public class ColumnDefaultEnabler
    extends ColumnEnablementService
{
   
    @Override
    protected Boolean compute()
    {
        final IColumnDescriptor colDescriptor = (IColumnDescriptor) context( Element.class );
        final DBElement dbElement = colDescriptor.nearest( DBElement.class );
        final String colType = colDescriptor.getType().content();

        // When StringUtil reports the type empty, no lookup happens and the result is false.
        if( ! StringUtil.isEmpty( colType ) )
        {
            final DatabaseDefinition dbDefinition = 
                dbElement.getDatabaseDefinition().content();
            
            if( dbDefinition != null )
            {
                PredefinedDataTypeDefinition typeDefinition = 
                        dbDefinition.getPredefinedDataTypeDefinition( colType.startsWith( ColumnTypeValuesProvider.INTERVAL_TYPE ) ? ColumnTypeValuesProvider.INTERVAL_TYPE : colType );
                
                // When the lookup finds no definition (null), the property is disabled, just as
                // for a type that does not support defaults.
                if( (typeDefinition != null) && typeDefinition.isDefaultSupported() )
                    return true;
            }
        }
        
        return false;
    }
}
