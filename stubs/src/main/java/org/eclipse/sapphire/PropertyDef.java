/*
 * Stand-in for Sapphire's PropertyDef (Sapphire is not served): the definition of a property of an
 * element type, made in a static field of the element interface. A definition made from a base
 * definition refines it: it takes the base's name, and its annotations are its own followed by the
 * base chain's (the first found wins; @Service/@Services add up).
 */
package org.eclipse.sapphire;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.sapphire.modeling.annotations.Label;
import org.eclipse.sapphire.modeling.annotations.Service;
import org.eclipse.sapphire.modeling.annotations.Services;

public abstract class PropertyDef
{
	private final ElementType type;
	private final String name;
	private final PropertyDef base;
	private Field field;

	PropertyDef( ElementType type, String name, PropertyDef base )
	{
		this.type = type;
		this.name = name;
		this.base = base;
	}

	public String name()
	{
		return this.name;
	}

	abstract Property instantiate( ElementData owner );

	/**
	 * The static field that holds this definition, whose annotations describe it.
	 */
	Field field()
	{
		if( this.field == null )
		{
			for( Field f : this.type.cls().getDeclaredFields() )
			{
				try
				{
					if( Modifier.isStatic( f.getModifiers() ) && f.get( null ) == this )
					{
						this.field = f;
						break;
					}
				}
				catch( IllegalAccessException e )
				{
					throw new IllegalStateException( e );
				}
			}
		}

		return this.field;
	}

	Class<?> declaringClass()
	{
		return this.type.cls();
	}

	<A extends Annotation> A annotation( Class<A> annotationType )
	{
		for( PropertyDef def = this; def != null; def = def.base )
		{
			final A annotation = def.field().getAnnotation( annotationType );

			if( annotation != null )
			{
				return annotation;
			}
		}

		return null;
	}

	/**
	 * The classes named by @Service and @Services along the chain, own first, each once.
	 */
	List<Class<? extends org.eclipse.sapphire.services.Service>> serviceClasses()
	{
		final Set<Class<? extends org.eclipse.sapphire.services.Service>> classes = new LinkedHashSet<Class<? extends org.eclipse.sapphire.services.Service>>();

		for( PropertyDef def = this; def != null; def = def.base )
		{
			final Service service = def.field().getAnnotation( Service.class );

			if( service != null )
			{
				classes.add( service.impl() );
			}

			final Services services = def.field().getAnnotation( Services.class );

			if( services != null )
			{
				for( Service s : services.value() )
				{
					classes.add( s.impl() );
				}
			}
		}

		return new ArrayList<Class<? extends org.eclipse.sapphire.services.Service>>( classes );
	}

	/**
	 * The class given by @Type, or String for a value property without one.
	 */
	Class<?> contentType()
	{
		final Type type = annotation( Type.class );
		return type != null ? type.base() : String.class;
	}

	/**
	 * The full label (else the standard one, else the name) without mnemonic marks, capitalized.
	 */
	String label()
	{
		final Label label = annotation( Label.class );
		String text = label == null ? this.name : ( label.full().length() > 0 ? label.full() : label.standard() );
		text = text.replace( "&", "" );
		return Character.toUpperCase( text.charAt( 0 ) ) + text.substring( 1 );
	}
}
