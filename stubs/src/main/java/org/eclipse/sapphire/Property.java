/*
 * Stand-in for Sapphire's Property (Sapphire is not served): one property of one element
 * instance. It holds its listeners (those attached and one of each @Listeners class) and its
 * services (one of each @Service/@Services class, made and initialized on first need), and answers
 * enablement (all EnablementServices agree) and validation (its own checks plus its
 * ValidationServices).
 */
package org.eclipse.sapphire;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.sapphire.modeling.Status;
import org.eclipse.sapphire.modeling.annotations.Listeners;
import org.eclipse.sapphire.services.Service;
import org.eclipse.sapphire.services.ValidationService;

public abstract class Property
{
	private final ElementData owner;
	private final PropertyDef definition;
	private final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();
	private List<Service> services;

	Property( ElementData owner, PropertyDef definition )
	{
		this.owner = owner;
		this.definition = definition;

		final Listeners classes = definition.annotation( Listeners.class );

		if( classes != null )
		{
			for( Class<? extends Listener> cls : classes.value() )
			{
				this.listeners.add( create( cls ) );
			}
		}
	}

	static <T> T create( Class<T> cls )
	{
		try
		{
			return cls.getDeclaredConstructor().newInstance();
		}
		catch( ReflectiveOperationException e )
		{
			throw new IllegalStateException( e );
		}
	}

	ElementData owner()
	{
		return this.owner;
	}

	public Element element()
	{
		return this.owner.element();
	}

	public PropertyDef definition()
	{
		return this.definition;
	}

	public String name()
	{
		return this.definition.name();
	}

	/**
	 * This property if it is a T, else the nearest element from its own element upwards.
	 */
	@SuppressWarnings( "unchecked" )
	public <T> T nearest( Class<T> type )
	{
		return type.isInstance( this ) ? (T) this : element().nearest( type );
	}

	public void attach( Listener listener )
	{
		this.listeners.add( listener );
	}

	public boolean detach( Listener listener )
	{
		return this.listeners.remove( listener );
	}

	public boolean enabled()
	{
		for( EnablementService service : services( EnablementService.class ) )
		{
			if( ! Boolean.TRUE.equals( service.data() ) )
			{
				return false;
			}
		}

		return true;
	}

	public Status validation()
	{
		final Status.CompositeStatusFactory factory = Status.factoryForComposite();

		validate( factory );

		for( ValidationService service : services( ValidationService.class ) )
		{
			factory.merge( service.data() );
		}

		return factory.create();
	}

	/**
	 * The checks that the property's annotations ask for.
	 */
	void validate( Status.CompositeStatusFactory factory )
	{
	}

	public <S extends Service> S service( Class<S> type )
	{
		final List<S> list = services( type );
		return list.isEmpty() ? null : list.get( 0 );
	}

	<S> List<S> services( Class<S> type )
	{
		final List<S> list = new ArrayList<S>();

		for( Service service : services() )
		{
			if( type.isInstance( service ) )
			{
				list.add( type.cast( service ) );
			}
		}

		return list;
	}

	private List<Service> services()
	{
		if( this.services == null )
		{
			final List<Service> list = new ArrayList<Service>();

			for( Class<? extends Service> cls : this.definition.serviceClasses() )
			{
				list.add( create( cls ) );
			}

			addImpliedServices( list );
			this.services = list;

			for( Service service : list )
			{
				service.init( this );
			}
		}

		return this.services;
	}

	/**
	 * Services that the property's annotations or kind imply: the possible values that
	 * @PossibleValues names (of a value, or of a list's entries).
	 */
	void addImpliedServices( List<Service> list )
	{
		final PossibleValues possibleValues = this.definition.annotation( PossibleValues.class );

		if( possibleValues != null )
		{
			list.add( new PathPossibleValuesService( possibleValues ) );
		}
	}

	/**
	 * Tells the property's listeners, then the path listeners of its element and the element's
	 * ancestors, that its content changed.
	 */
	void fireContentEvent()
	{
		final Event event = new PropertyContentEvent( this );

		for( Listener listener : this.listeners )
		{
			listener.handle( event );
		}

		this.owner.firePathEvent( name(), event );
	}

	void dispose()
	{
		if( this.services != null )
		{
			for( Service service : this.services )
			{
				service.dispose();
			}
		}
	}
}
