/*
 * Offers schema names taken from the database of the model's root element. An OracleDatabase
 * contributes getAllSchemas; any other database contributes its getSchemas. A root that is not a
 * DBElement, or one with no database set, yields no values.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import java.util.List;
import java.util.Set;

import oracle.eclipse.tools.database.connectivity.catalog.OracleDatabase;
import oracle.eclipse.tools.database.model.DBElement;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.sapphire.Element;
import org.eclipse.sapphire.PossibleValuesService;

public class SchemaValuesProvider extends PossibleValuesService
{

    @Override
    protected void compute( Set<String> values )
    {
        Element model = context(Element.class).root();
        if( model instanceof DBElement )
        {
            DBElement dbElement = (DBElement)model;
            Database db = dbElement.getDatabase().content();

            if( db != null )
            {
                List<?> list = null;
                if ( db instanceof OracleDatabase )
                {
                    list = ( (OracleDatabase)db ).getAllSchemas();
                }
                else
                {
                    list = db.getSchemas();
                }
                
                for ( Object schemaObj : list )
                {
                    // Each list entry is cast to Schema, so an entry of another type throws
                    // ClassCastException.
                    Schema schema = (Schema)schemaObj;
                    values.add( schema.getName() );
                }
            }
        }
    }

}
