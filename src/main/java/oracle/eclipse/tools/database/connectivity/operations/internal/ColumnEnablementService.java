/*
 * Base class for the column enablement services. At init it attaches a listener to the column's
 * Type property, so a type change calls refresh() and re-runs the subclass's compute(). On dispose
 * it detaches that same listener.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import oracle.eclipse.tools.database.connectivity.operations.IColumnDescriptor;

import org.eclipse.sapphire.Element;
import org.eclipse.sapphire.FilteredListener;
import org.eclipse.sapphire.Listener;
import org.eclipse.sapphire.PropertyContentEvent;
import org.eclipse.sapphire.services.EnablementService;

public abstract class ColumnEnablementService extends EnablementService
{
	/**
	 * Kept so that dispose can detach the same instance that init attached.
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
		
		// Attached by property path on the column element, so dispose must detach with the same
		// listener and the same "Type" path.
		colDescriptor.attach( this.typePropertyListener, "Type" );
	}

	@Override
	public void dispose()
	{
		super.dispose();
		
		IColumnDescriptor colDescriptor = (IColumnDescriptor) context( Element.class );
		colDescriptor.detach( this.typePropertyListener, "Type" );
	}
}
