/*
 * Stand-in for Sapphire's LocalizableText (Sapphire is not served): a message text. init(Class)
 * fills each static LocalizableText field of the class with the text of its @Text annotation;
 * format binds {0}, {1}, ... as java.text.MessageFormat does.
 */
package org.eclipse.sapphire;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.MessageFormat;

public final class LocalizableText
{
	private final String text;

	private LocalizableText( String text )
	{
		this.text = text;
	}

	public static void init( Class<?> cls )
	{
		for( Field field : cls.getDeclaredFields() )
		{
			final Text text = field.getAnnotation( Text.class );

			if( text != null && field.getType() == LocalizableText.class && Modifier.isStatic( field.getModifiers() ) )
			{
				try
				{
					field.setAccessible( true );
					field.set( null, new LocalizableText( text.value() ) );
				}
				catch( IllegalAccessException e )
				{
					throw new IllegalStateException( e );
				}
			}
		}
	}

	public String format( Object... args )
	{
		return MessageFormat.format( this.text, args );
	}

	@Override
	public String toString()
	{
		return this.text;
	}
}
