/*
 * Stand-in for Sapphire's FilteredListener (Sapphire is not served): passes on only the events of
 * the type given as its type argument, read from the subclass's generic superclass.
 */
package org.eclipse.sapphire;

import java.lang.reflect.ParameterizedType;

public abstract class FilteredListener<T extends Event> extends Listener
{
	private final Class<?> eventType;

	protected FilteredListener()
	{
		Class<?> cls = getClass();
		Class<?> found = Event.class;

		while( cls != FilteredListener.class )
		{
			if( cls.getGenericSuperclass() instanceof ParameterizedType )
			{
				final ParameterizedType type = (ParameterizedType) cls.getGenericSuperclass();

				if( type.getRawType() == FilteredListener.class && type.getActualTypeArguments()[ 0 ] instanceof Class )
				{
					found = (Class<?>) type.getActualTypeArguments()[ 0 ];
					break;
				}
			}

			cls = cls.getSuperclass();
		}

		this.eventType = found;
	}

	@Override
	@SuppressWarnings( "unchecked" )
	public final void handle( Event event )
	{
		if( this.eventType.isInstance( event ) )
		{
			handleTypedEvent( (T) event );
		}
	}

	protected abstract void handleTypedEvent( T event );
}
