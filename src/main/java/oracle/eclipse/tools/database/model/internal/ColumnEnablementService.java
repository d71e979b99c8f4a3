/*
 * Base for the column enablement services: it listens to the column's Type property and calls
 * refresh() on each content change, so a subclass's compute() reruns whenever the type is edited.
 * It detaches that listener again on dispose.
 */
package oracle.eclipse.tools.database.model.internal;

import oracle.eclipse.tools.database.model.IColumnDescriptor;

import org.eclipse.sapphire.Element;
import org.eclipse.sapphire.EnablementService;
import org.eclipse.sapphire.FilteredListener;
import org.eclipse.sapphire.Listener;
import org.eclipse.sapphire.PropertyContentEvent;

public abstract class ColumnEnablementService
    extends EnablementService
{
    /**
     * Kept so that dispose() can detach the same listener instance that initEnablementService
     * attached.
     */
    private Listener typePropertyListener;

    protected void initEnablementService()
    {
        final IColumnDescriptor colDescriptor = (IColumnDescriptor) context( Element.class );

        this.typePropertyListener = new FilteredListener<PropertyContentEvent>()
        {
            @Override
            protected void handleTypedEvent( final PropertyContentEvent event )
            {
                refresh();
            }
        };

        // Attaching by the property name "Type" limits the refresh to edits of that one property,
        // not of other column properties.
        colDescriptor.attach( this.typePropertyListener, "Type" );
    }

    @Override
    public void dispose()
    {
        super.dispose();
        final IColumnDescriptor colDescriptor = (IColumnDescriptor) context( Element.class );
        colDescriptor.detach( this.typePropertyListener, "Type" );
    }
}
