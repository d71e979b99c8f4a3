/*
 * Stand-in for Sapphire's Value (Sapphire is not served): a value property instance. It keeps the
 * text written to it, normalized by the property's normalization service (trimmed, empty to null,
 * unless the property names its own); text() falls back on the @DefaultValue (literal text and
 * ${ Parent.Prop }), content() parses that text into the @Type class (String, Integer, Boolean or
 * an enum by @EnumSerialization) and toString() gives the kept text. A write that changes the text
 * fires a PropertyContentEvent. validation() checks @Required, the type, @NumericRange, @Unique,
 * @MustExist with @ElementReference, the possible values (@PossibleValues or a
 * PossibleValuesService; not of an @ElementReference value) and the ValidationServices. The sole
 * value of a list entry takes the possible values of its list.
 */
package org.eclipse.sapphire;

import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.sapphire.modeling.Status;
import org.eclipse.sapphire.modeling.annotations.DefaultValue;
import org.eclipse.sapphire.modeling.annotations.EnumSerialization;
import org.eclipse.sapphire.modeling.annotations.MustExist;
import org.eclipse.sapphire.modeling.annotations.NumericRange;
import org.eclipse.sapphire.modeling.annotations.Required;
import org.eclipse.sapphire.services.Service;
import org.eclipse.sapphire.services.StandardValueNormalizationService;
import org.eclipse.sapphire.services.ValueNormalizationService;

public class Value<T> extends Property
{
	private static final Pattern PARENT_PROPERTY = Pattern.compile( "\\$\\{\\s*Parent\\.(\\w+)\\s*\\}" );

	private String text;

	Value( ElementData owner, ValueProperty definition )
	{
		super( owner, definition );
	}

	@SuppressWarnings( { "unchecked", "rawtypes" } )
	public static <T> Class<Value<T>> of( Class<T> type )
	{
		return (Class) Value.class;
	}

	/**
	 * The kept text, else the default text.
	 */
	public String text()
	{
		return this.text != null ? this.text : defaultText();
	}

	@SuppressWarnings( "unchecked" )
	public T content()
	{
		return (T) parse( text() );
	}

	@Override
	public String toString()
	{
		return this.text != null ? this.text : "<null>";
	}

	void write( Object object )
	{
		String str = null;

		if( object instanceof Enum )
		{
			str = serialize( (Enum<?>) object );
		}
		else if( object != null )
		{
			str = object.toString();
		}

		str = service( ValueNormalizationService.class ).normalize( str );

		if( str == null ? this.text != null : ! str.equals( this.text ) )
		{
			this.text = str;
			fireContentEvent();
		}
	}

	@Override
	void addImpliedServices( List<Service> list )
	{
		super.addImpliedServices( list );

		final Property parent = owner().parentProperty();
		final PossibleValuesService listValues = parent instanceof ElementList ? parent.service( PossibleValuesService.class ) : null;

		if( listValues != null && ElementType.read( parent.definition().contentType() ).properties().size() == 1 )
		{
			// the sole value of a list entry: the list's possible values are its own
			list.add( new PossibleValuesService()
			{
				@Override
				protected void compute( Set<String> values )
				{
					values.addAll( listValues.values() );
				}

				@Override
				public Status problem( Value<?> value )
				{
					return listValues.problem( value );
				}
			} );
		}

		boolean normalizes = false;

		for( Service service : list )
		{
			normalizes |= service instanceof ValueNormalizationService;
		}

		if( ! normalizes )
		{
			list.add( new StandardValueNormalizationService() );
		}
	}

	private String defaultText()
	{
		final DefaultValue defaultValue = definition().annotation( DefaultValue.class );

		if( defaultValue == null )
		{
			return null;
		}

		// Only the ${ Parent.Prop } form is resolved, and any other ${ } expression stays as
		// literal text, whereas Sapphire evaluates its full expression language in default values.
		final Matcher matcher = PARENT_PROPERTY.matcher( defaultValue.text() );

		if( matcher.matches() )
		{
			return parentText( matcher.group( 1 ) );
		}

		final StringBuffer buffer = new StringBuffer();

		while( matcher.find() )
		{
			final String value = parentText( matcher.group( 1 ) );
			matcher.appendReplacement( buffer, Matcher.quoteReplacement( value != null ? value : "" ) );
		}

		matcher.appendTail( buffer );
		return buffer.toString();
	}

	private String parentText( String name )
	{
		final Element parent = owner().parentElement();
		final Property property = parent != null ? ElementData.of( parent ).property( name ) : null;
		return property instanceof Value ? ( (Value<?>) property ).text() : null;
	}

	private Object parse( String str )
	{
		final Class<?> type = definition().contentType();

		if( str == null || type == String.class )
		{
			return str;
		}

		if( type == Integer.class )
		{
			try
			{
				return Integer.valueOf( str.trim() );
			}
			catch( NumberFormatException e )
			{
				return null;
			}
		}

		if( type == Boolean.class )
		{
			return str.equalsIgnoreCase( "true" ) ? Boolean.TRUE : ( str.equalsIgnoreCase( "false" ) ? Boolean.FALSE : null );
		}

		if( type.isEnum() )
		{
			for( Object constant : type.getEnumConstants() )
			{
				if( serialize( (Enum<?>) constant ).equalsIgnoreCase( str ) || ( (Enum<?>) constant ).name().equalsIgnoreCase( str ) )
				{
					return constant;
				}
			}
		}

		// Any other content type, or an enum text that matches no constant, ends here as null,
		// which validate reports as not valid.
		return null;
	}

	private static String serialize( Enum<?> constant )
	{
		try
		{
			final Field field = constant.getDeclaringClass().getField( constant.name() );
			final EnumSerialization serialization = field.getAnnotation( EnumSerialization.class );
			return serialization != null ? serialization.primary() : constant.name();
		}
		catch( NoSuchFieldException e )
		{
			throw new IllegalStateException( e );
		}
	}

	/**
	 * Equal texts, ignoring case where @Collation says so.
	 */
	boolean sameText( String a, String b )
	{
		final Collation collation = definition().annotation( Collation.class );
		return collation != null && Boolean.parseBoolean( collation.ignoreCaseDifferences() ) ? a.equalsIgnoreCase( b ) : a.equals( b );
	}

	@Override
	void validate( Status.CompositeStatusFactory factory )
	{
		final String str = text();
		final String label = definition().label();

		if( str == null )
		{
			if( definition().annotation( Required.class ) != null )
			{
				factory.merge( Status.createErrorStatus( MessageFormat.format( "{0} must be specified.", label ) ) );
			}

			return;
		}

		final Object content = parse( str );

		if( content == null )
		{
			factory.merge( Status.createErrorStatus( MessageFormat.format( "\"{0}\" is not a valid {1}.", str, definition().contentType().getSimpleName() ) ) );
			return;
		}

		final NumericRange range = definition().annotation( NumericRange.class );

		if( range != null && range.min().length() > 0 && ( (Number) content ).longValue() < Long.parseLong( range.min() ) )
		{
			factory.merge( Status.createErrorStatus( MessageFormat.format( "{0} must be at least {1}.", label, range.min() ) ) );
		}

		if( definition().annotation( Unique.class ) != null && owner().parentProperty() instanceof ElementList )
		{
			for( Element sibling : (ElementList<?>) owner().parentProperty() )
			{
				final Property other = ElementData.of( sibling ).property( name() );

				if( sibling != element() && other instanceof Value && ( (Value<?>) other ).text() != null && sameText( str, ( (Value<?>) other ).text() ) )
				{
					factory.merge( Status.createErrorStatus( MessageFormat.format( "{0} \"{1}\" is used more than once.", label, str ) ) );
					break;
				}
			}
		}

		if( this instanceof ReferenceValue && definition().annotation( MustExist.class ) != null && ( (ReferenceValue<?, ?>) this ).target() == null )
		{
			factory.merge( Status.createErrorStatus( MessageFormat.format( "{0} \"{1}\" cannot be found.", label, str ) ) );
		}

		for( PossibleValuesService service : services( PossibleValuesService.class ) )
		{
			if( definition().annotation( ElementReference.class ) == null && ! service.values().contains( str ) )
			{
				factory.merge( service.problem( this ) );
			}
		}
	}
}
