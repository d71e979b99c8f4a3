/*
 * Supplies the possible column types from two sources: the predefined data types of the root
 * DBElement's DatabaseDefinition, and the names of the user-defined types in the schema the
 * element names. The generic INTERVAL type is split into INTERVAL DAY and INTERVAL YEAR. The
 * result is a Set, so a name found in both sources appears once, and if the root is not a
 * DBElement nothing is added.
 */
package oracle.eclipse.tools.database.model.internal;

import java.util.Iterator;
import java.util.Set;

import oracle.eclipse.tools.database.model.DBElement;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.sapphire.Element;
import org.eclipse.sapphire.PossibleValuesService;

public class ColumnTypeValuesProvider
extends PossibleValuesService
{
    /**
     * Constant that represents the "special" INTERVAL data type
     */
    public static final String INTERVAL_TYPE = "INTERVAL";
    
    /**
     * Constant that represents the INTERVAL YEAR data type
     */
    public static final String INTERVAL_YEAR_TYPE = "INTERVAL YEAR";
    
    /**
     * Constant that represents the INTERVAL DAY data type
     */
    public static final String INTERVAL_DAY_TYPE = "INTERVAL DAY";
        
    @SuppressWarnings( { "unchecked", "rawtypes" } )
    protected void compute( final Set<String> values )
    {
        // Unlike the enablers, which use the nearest DBElement ancestor, this reads the model
        // root.
        final Element model = context( Element.class ).root();
        
        if( model instanceof DBElement )
        {
            final DBElement dbElement = (DBElement) model;
            
            final DatabaseDefinition dbDefinition = 
                dbElement.getDatabaseDefinition().content();
            
            if ( dbDefinition != null)
            {
                // The definition's types are read through a raw Iterator and cast one by one,
                // which is why the unchecked and rawtypes warnings are suppressed.
                final Iterator iter = dbDefinition.getPredefinedDataTypes();
                
                while ( iter.hasNext() ) 
                {
                    final PredefinedDataTypeDefinition dataTypeDefinition = 
                        (PredefinedDataTypeDefinition)iter.next();
                    final DataType dataType = 
                        dbDefinition.getPredefinedDataType(dataTypeDefinition);
                    final String typeName = dataType.getName();
                    
                    // This is an exact, case-sensitive match: only a type named "INTERVAL" is
                    // replaced by the two variants, and every other name is added unchanged.
                    if ( typeName.equals(INTERVAL_TYPE)) 
                    {
                        values.add(INTERVAL_DAY_TYPE);
                        values.add(INTERVAL_YEAR_TYPE);
                    }
                    else
                    {
                        values.add(dataType.getName());
                    }
                }
            }
            
            // The schema lookup runs even when no database definition is set, so user-defined
            // types can still be offered on their own.
            final Schema schema = dbElement.resolveSchemaObject( dbElement.getSchemaName().content() );
            
            if( schema != null )
            {
                final EList udtList = schema.getUserDefinedTypes();
                
                for( Object typeObj : udtList )
                {
                    // Each entry of the raw list is cast to UserDefinedType, and its name is added
                    // as it stands.
                    UserDefinedType udt = (UserDefinedType)typeObj;
                    values.add( udt.getName() );
                }
            }
        }
    }
}
