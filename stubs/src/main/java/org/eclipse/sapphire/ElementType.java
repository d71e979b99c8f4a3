/*
 * Stand-in for Sapphire's ElementType (Sapphire is not served): the type of a model element,
 * made in the TYPE field of its interface. It is made before the interface's property fields, so
 * the properties are read from the fields on first use; where a property name is defined more than
 * once along the interfaces, the most derived definition wins. instantiate() makes a root element.
 */
package org.eclipse.sapphire;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ElementType
{
	private static final Map<Class<?>, ElementType> TYPES = new ConcurrentHashMap<Class<?>, ElementType>();

	private final Class<?> cls;
	private Map<String, PropertyDef> properties;

	public ElementType( Class<?> cls )
	{
		this.cls = cls;
		TYPES.put( cls, this );
	}

	/**
	 * The type of an element interface (its TYPE field, made when the interface initializes).
	 */
	static ElementType read( Class<?> cls )
	{
		try
		{
			Class.forName( cls.getName(), true, cls.getClassLoader() );
		}
		catch( ClassNotFoundException e )
		{
			throw new IllegalStateException( e );
		}

		return TYPES.get( cls );
	}

	Class<?> cls()
	{
		return this.cls;
	}

	@SuppressWarnings( "unchecked" )
	public <T extends Element> T instantiate()
	{
		return (T) ElementData.create( this, null );
	}

	synchronized Collection<PropertyDef> properties()
	{
		if( this.properties == null )
		{
			final Map<String, PropertyDef> map = new LinkedHashMap<String, PropertyDef>();

			for( Field f : this.cls.getFields() )
			{
				if( Modifier.isStatic( f.getModifiers() ) && PropertyDef.class.isAssignableFrom( f.getType() ) )
				{
					final PropertyDef def;

					try
					{
						def = (PropertyDef) f.get( null );
					}
					catch( IllegalAccessException e )
					{
						throw new IllegalStateException( e );
					}

					final PropertyDef current = map.get( def.name() );

					if( current == null || current.declaringClass().isAssignableFrom( def.declaringClass() ) )
					{
						map.put( def.name(), def );
					}
				}
			}

			this.properties = map;
		}

		return this.properties.values();
	}
}
