/*
 * Stand-in for Sapphire's ReferenceValue (Sapphire is not served): a value that names an element;
 * target() finds, in the list at the @ElementReference path, the element whose key property has
 * the same text (ignoring case where @Collation says so).
 */
package org.eclipse.sapphire;

public class ReferenceValue<R, T> extends Value<R>
{
	ReferenceValue( ElementData owner, ValueProperty definition )
	{
		super( owner, definition );
	}

	@SuppressWarnings( "unchecked" )
	public T target()
	{
		final ElementReference reference = definition().annotation( ElementReference.class );
		final String str = text();

		if( reference != null && str != null )
		{
			for( Element element : owner().resolve( reference.list() ) )
			{
				final Property key = ElementData.of( element ).property( reference.key() );

				if( key instanceof Value && ( (Value<?>) key ).text() != null && sameText( str, ( (Value<?>) key ).text() ) )
				{
					return (T) element;
				}
			}
		}

		return null;
	}
}
