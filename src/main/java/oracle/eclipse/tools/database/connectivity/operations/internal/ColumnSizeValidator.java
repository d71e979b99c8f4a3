/*
 * Validates a column's integer size against its type. A size is required for NVARCHAR2, VARCHAR2
 * and RAW, and an upper limit applies to CHAR, NCHAR and RAW (2000) and to NVARCHAR2 and VARCHAR2
 * (4000). A listener on the column's Type value revalidates the size whenever the type changes,
 * even if the size itself is unchanged. Message texts come from an NLS bundle loaded by the nested
 * Resources class.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import oracle.eclipse.tools.database.connectivity.operations.IColumnDescriptor;

import org.eclipse.osgi.util.NLS;
import org.eclipse.sapphire.FilteredListener;
import org.eclipse.sapphire.Listener;
import org.eclipse.sapphire.PropertyContentEvent;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.modeling.Status;
import org.eclipse.sapphire.services.ValidationService;

public final class ColumnSizeValidator extends ValidationService
{
    /**
     * Attached in init and detached in dispose; it calls refresh() when the column type changes.
     */
    private Listener typeListener;

    @Override
    protected void initValidationService()
    {
        final IColumnDescriptor col = context( IColumnDescriptor.class );
        this.typeListener = new FilteredListener<PropertyContentEvent>() 
        {
            @Override
            protected void handleTypedEvent(PropertyContentEvent event)
            {
                refresh();
            }
        };
        // Listening on Type rather than size matters: a column with VARCHAR2 and size 3000 is
        // valid, but switching its type to CHAR must raise the 2000 limit error without any edit
        // to the size.
        col.getType().attach( this.typeListener );
    }
    
    @Override
    public void dispose()
    {
        // Detached from the same Type value it was attached to, before the base class is disposed.
        context( IColumnDescriptor.class ).getType().detach( this.typeListener );
        super.dispose();
    }
    
    @Override
    protected Status compute()
    {
        @SuppressWarnings( "unchecked" )
        final Value<Integer> obj = context( Value.of( Integer.class ) );
        final IColumnDescriptor colDesc = (IColumnDescriptor) obj.element();
        String colType = colDesc.getType().content(); 
        
        // A null type yields OK, whatever the size is.
        if( colType != null )
        {
            // Upper-casing makes every type comparison below case-insensitive, so "varchar2" is
            // treated as VARCHAR2.
            final String colTypeUpper = colType.toUpperCase();
            // Only these three types reject a missing size; CHAR, NCHAR and all other types accept
            // a null size.
            if( ( colTypeUpper.equals( "NVARCHAR2" ) || //$NON-NLS-1$
                    colTypeUpper.equals( "VARCHAR2" ) || //$NON-NLS-1$ //$NON-NLS-2$
                    colTypeUpper.equals( "RAW" ) ) && //$NON-NLS-1$
                    obj.content() == null )
            {
                // This message names the type as the user typed it, while the limit messages below
                // use the upper-case literal.
                String msg = NLS.bind( Resources.mustHaveSize, colType );
                return Status.createErrorStatus( msg );
            }

            // Limits use a strict greater-than test: CHAR with size 2000 passes, and 2001 yields
            // sizeMsg bound to "CHAR" and "2000".
            if( obj.content() != null )
            {
                int size = obj.content();

                if( ( colTypeUpper.equals( "CHAR" ) ) && size > 2000 ) //$NON-NLS-1$
                {
                    String msg = NLS.bind( Resources.sizeMsg, "CHAR", "2000" ); //$NON-NLS-1$ //$NON-NLS-2$
                    return Status.createErrorStatus( msg );
                }
                else if( ( colTypeUpper.equals( "NCHAR" ) ) && size > 2000 ) //$NON-NLS-1$
                {
                    String msg = NLS.bind( Resources.sizeMsg, "NCHAR", "2000" ); //$NON-NLS-1$ //$NON-NLS-2$
                    return Status.createErrorStatus( msg );
                }
                else if( ( colTypeUpper.equals( "NVARCHAR2" ) ) && size > 4000 ) //$NON-NLS-1$
                {
                    String msg = NLS.bind( Resources.sizeMsg, "NVARCHAR2", "4000" ); //$NON-NLS-1$ //$NON-NLS-2$
                    return Status.createErrorStatus( msg );
                }
                else if( ( colTypeUpper.equals( "VARCHAR2" ) ) && size > 4000 ) //$NON-NLS-1$
                {
                    String msg = NLS.bind( Resources.sizeMsg, "VARCHAR2", "4000" ); //$NON-NLS-1$ //$NON-NLS-2$
                    return Status.createErrorStatus( msg );
                }
                else if( ( colTypeUpper.equals( "RAW" ) ) && size > 2000 ) //$NON-NLS-1$
                {
                    String msg = NLS.bind( Resources.sizeMsg, "RAW", "2000" ); //$NON-NLS-1$ //$NON-NLS-2$
                    return Status.createErrorStatus( msg );
                }
            }
        }        
        return Status.createOkStatus();
    }
    
    /**
     * NLS.initializeMessages fills mustHaveSize and sizeMsg by field name from a properties bundle
     * named after ColumnSizeValidator's fully qualified class name.
     */
    private static final class Resources extends NLS
    {
        public static String mustHaveSize;
        public static String sizeMsg;
        
        static
        {
            initializeMessages( ColumnSizeValidator.class.getName(), Resources.class );
        }
    }
}
