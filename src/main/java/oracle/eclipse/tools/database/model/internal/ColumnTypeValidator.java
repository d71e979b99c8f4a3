/*
 * Reports an error on a column typed LONG or LONG RAW when another column returned by the
 * subclass's columns() is also typed LONG or LONG RAW. Columns of any other type always pass.
 */
package oracle.eclipse.tools.database.model.internal;

import oracle.eclipse.tools.database.model.IColumnDescriptor;

import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.LocalizableText;
import org.eclipse.sapphire.Text;
import org.eclipse.sapphire.modeling.Status;
import org.eclipse.sapphire.services.ValidationService;

public abstract class ColumnTypeValidator
    extends ValidationService
{
    private static final String LONG_TYPE = "LONG";
    private static final String LONG_RAW_TYPE = "LONG RAW";
    
    @Text( "The table already contains column \"{0}\" of type \"{1}\"" )
    private static LocalizableText anotherLongType;
    
    static
    {
        LocalizableText.init( ColumnTypeValidator.class );
    }

    @Override
    protected Status compute()
    {
        final IColumnDescriptor col = context( IColumnDescriptor.class );
        final String type = col.getType().content();
        
        if( isLongType( type ) )
        {
            ElementList<? extends IColumnDescriptor> columns = columns();
            
            for( IColumnDescriptor another : columns )
            {
                // The identity comparison skips the column being validated, so a table with a
                // single LONG column validates with no error.
                if( another == col )
                    continue;
                
                String anotherType = another.getType().content();

                if( isLongType( anotherType ) )
                {
                    String name = another.getName().content();
                    
                    if( name == null )
                    {
                        name = "";
                    }
                    
                    // Only the first conflicting column is reported. For example, with A LONG and
                    // B LONG RAW, A's error names B and "LONG RAW", and B's error names A and
                    // "LONG".
                    String msg = anotherLongType.format( name, anotherType );
                    
                    return Status.createErrorStatus( msg );
                }
            }
        }
        
        return Status.createOkStatus();
    }
    
    /**
     * 
     * @param type type name to test
     * @return true if the type is either LONG or LONG RAW which can be used
     *         only for a single column in a table
     */
    private boolean isLongType( final String type )
    {
        // Whole-string match that ignores case: "long raw" counts, while "LONGRAW" or a null type
        // does not.
        if( type != null && (type.equalsIgnoreCase( LONG_TYPE ) || type.equalsIgnoreCase( LONG_RAW_TYPE )) )
        {
            return true;
        }
        
        return false;
    }
        
    /**
     * 
     * @return a list of columns for the table of the owning column descriptor 
     */
    protected abstract ElementList<? extends IColumnDescriptor> columns();
    
}
