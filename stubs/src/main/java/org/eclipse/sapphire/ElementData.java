/*
 * Part of the Sapphire stand-in (Sapphire is not served): the state of one model element and the
 * java.lang.reflect.Proxy handler that makes an element interface work. A getter returns the
 * property instance of that name, a setter writes it, a method with @DelegateImplementation(C)
 * calls C's static method of the same name with the element first (also when called through a
 * super-interface such as ExecutableElement), and the Element methods act on this state. Path
 * listeners attached to an element hear the events of the properties below it.
 */
package org.eclipse.sapphire;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.sapphire.modeling.Status;
import org.eclipse.sapphire.modeling.annotations.DelegateImplementation;

/**
 * Each element is a dynamic proxy whose handler is its ElementData: create builds the proxy first
 * and then makes one property per definition of the type, so ElementData.of can get the state back
 * from any element. Elements form a tree through parentProperty, which root, nearest, resolve and
 * firePathEvent all climb. resolve expands one path segment at a time across every element reached
 * so far, and firePathEvent prefixes the parent property's name at each step up, so an event at
 * "Type" on a column reaches a listener on the owning table at "Columns/Type". Equality and hash
 * codes go by proxy identity, and a delegate call rethrows the cause of any exception its static
 * target throws.
 */
final class ElementData implements InvocationHandler
{
	private final ElementType type;
	private final Property parentProperty;
	private final Map<String, Property> properties = new LinkedHashMap<String, Property>();
	private final List<PathListener> pathListeners = new CopyOnWriteArrayList<PathListener>();
	private Element element;
	private boolean disposed;

	private static final class PathListener
	{
		final Listener listener;
		final String path;

		PathListener( Listener listener, String path )
		{
			this.listener = listener;
			this.path = path;
		}
	}

	private ElementData( ElementType type, Property parentProperty )
	{
		this.type = type;
		this.parentProperty = parentProperty;
	}

	static Element create( ElementType type, Property parentProperty )
	{
		final ElementData data = new ElementData( type, parentProperty );
		data.element = (Element) Proxy.newProxyInstance( type.cls().getClassLoader(), new Class<?>[] { type.cls() }, data );

		for( PropertyDef def : type.properties() )
		{
			data.properties.put( def.name(), def.instantiate( data ) );
		}

		return data.element;
	}

	static ElementData of( Element element )
	{
		return (ElementData) Proxy.getInvocationHandler( element );
	}

	Element element()
	{
		return this.element;
	}

	Property property( String name )
	{
		return this.properties.get( name );
	}

	Property parentProperty()
	{
		return this.parentProperty;
	}

	Element parentElement()
	{
		return this.parentProperty != null ? this.parentProperty.element() : null;
	}

	/**
	 * Writes the initial values of a new element.
	 */
	void initialValues()
	{
		for( Property property : this.properties.values() )
		{
			if( property instanceof Value )
			{
				final InitialValueService service = property.service( InitialValueService.class );

				if( service != null )
				{
					( (Value<?>) property ).write( service.data() );
				}
			}
		}
	}

	/**
	 * The elements at a path from this element: ".." is the parent element, a name the children
	 * of that list or element property, a leading "/" starts at the root.
	 */
	List<Element> resolve( String path )
	{
		List<Element> current = new ArrayList<Element>();
		current.add( path.startsWith( "/" ) ? root() : this.element );

		for( String segment : path.split( "/" ) )
		{
			if( segment.length() == 0 )
			{
				continue;
			}

			final List<Element> next = new ArrayList<Element>();

			for( Element e : current )
			{
				if( segment.equals( ".." ) )
				{
					if( of( e ).parentElement() != null )
					{
						next.add( of( e ).parentElement() );
					}
				}
				else
				{
					final Property property = of( e ).property( segment );

					if( property instanceof ElementList )
					{
						next.addAll( (ElementList<?>) property );
					}
					else if( property instanceof ElementHandle && ( (ElementHandle<?>) property ).content() != null )
					{
						next.add( ( (ElementHandle<?>) property ).content() );
					}
				}
			}

			current = next;
		}

		return current;
	}

	/**
	 * Tells the path listeners of this element and of its ancestors about an event of the property
	 * at the given path (relative to this element); a listener hears the events at its path and on
	 * the way to it.
	 */
	void firePathEvent( String path, Event event )
	{
		ElementData data = this;

		while( true )
		{
			for( PathListener entry : data.pathListeners )
			{
				if( entry.path.equals( path ) || entry.path.startsWith( path + "/" ) )
				{
					entry.listener.handle( event );
				}
			}

			if( data.parentProperty == null )
			{
				return;
			}

			path = data.parentProperty.name() + "/" + path;
			data = data.parentProperty.owner();
		}
	}

	private Element root()
	{
		ElementData data = this;

		while( data.parentProperty != null )
		{
			data = data.parentProperty.owner();
		}

		return data.element;
	}

	private Object nearest( Class<?> cls )
	{
		for( ElementData data = this; data != null; data = data.parentProperty != null ? data.parentProperty.owner() : null )
		{
			if( cls.isInstance( data.element ) )
			{
				return data.element;
			}
		}

		return null;
	}

	private Status validation()
	{
		final Status.CompositeStatusFactory factory = Status.factoryForComposite();

		for( Property property : this.properties.values() )
		{
			factory.merge( property.validation() );

			if( property instanceof ElementList )
			{
				for( Element child : (ElementList<?>) property )
				{
					factory.merge( child.validation() );
				}
			}
			else if( property instanceof ElementHandle && ( (ElementHandle<?>) property ).content() != null )
			{
				factory.merge( ( (ElementHandle<?>) property ).content().validation() );
			}
		}

		return factory.create();
	}

	private void dispose()
	{
		if( ! this.disposed )
		{
			for( Property property : this.properties.values() )
			{
				property.dispose();
			}

			this.disposed = true;
		}
	}

	private boolean detach( Listener listener, String path )
	{
		for( PathListener entry : this.pathListeners )
		{
			if( entry.listener == listener && entry.path.equals( path ) )
			{
				return this.pathListeners.remove( entry );
			}
		}

		return false;
	}

	@Override
	public Object invoke( Object proxy, Method method, Object[] args ) throws Throwable
	{
		final String name = method.getName();
		final int count = args == null ? 0 : args.length;

		if( method.getDeclaringClass() == Object.class )
		{
			if( name.equals( "equals" ) )
			{
				return proxy == args[ 0 ];
			}

			if( name.equals( "hashCode" ) )
			{
				return System.identityHashCode( proxy );
			}

			return this.type.cls().getSimpleName() + "@" + Integer.toHexString( System.identityHashCode( proxy ) );
		}

		if( method.getDeclaringClass() == Element.class )
		{
			switch( name )
			{
				case "nearest": return nearest( (Class<?>) args[ 0 ] );
				case "root": return root();
				case "attach": this.pathListeners.add( new PathListener( (Listener) args[ 0 ], (String) args[ 1 ] ) ); return null;
				case "detach": return detach( (Listener) args[ 0 ], count == 2 ? (String) args[ 1 ] : "" );
				case "disposed": return this.disposed;
				case "dispose": dispose(); return null;
				case "validation": return validation();
				default: throw new UnsupportedOperationException( method.toString() );
			}
		}

		final DelegateImplementation delegate = this.type.cls().getMethod( name, method.getParameterTypes() ).getAnnotation( DelegateImplementation.class );

		if( delegate != null )
		{
			return delegate( delegate.value(), name, args );
		}

		final Property property = name.length() > 3 ? this.properties.get( name.substring( 3 ) ) : null;

		if( property != null && count == 0 && name.startsWith( "get" ) )
		{
			return property;
		}

		if( property != null && count == 1 && name.startsWith( "set" ) )
		{
			if( property instanceof Value )
			{
				( (Value<?>) property ).write( args[ 0 ] );
				return null;
			}

			if( property instanceof Transient )
			{
				( (Transient<?>) property ).write( args[ 0 ] );
				return null;
			}
		}

		throw new UnsupportedOperationException( method.toString() );
	}

	private Object delegate( Class<?> cls, String name, Object[] args ) throws Throwable
	{
		final int count = args == null ? 0 : args.length;

		for( Method method : cls.getMethods() )
		{
			if( Modifier.isStatic( method.getModifiers() ) && method.getName().equals( name ) && method.getParameterCount() == count + 1
				&& method.getParameterTypes()[ 0 ].isInstance( this.element ) )
			{
				final Object[] all = new Object[ count + 1 ];
				all[ 0 ] = this.element;

				if( count > 0 )
				{
					System.arraycopy( args, 0, all, 1, count );
				}

				try
				{
					return method.invoke( null, all );
				}
				catch( InvocationTargetException e )
				{
					throw e.getCause();
				}
			}
		}

		throw new UnsupportedOperationException( cls.getName() + "." + name );
	}
}
