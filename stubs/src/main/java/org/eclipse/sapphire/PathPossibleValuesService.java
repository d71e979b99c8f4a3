/*
 * Part of the Sapphire stand-in (Sapphire is not served): the possible values that @PossibleValues
 * names by a model path ("../Columns/Name", "/Columns/Name": the elements at the path from the
 * element of the value or list, then the texts of their property); its problem message is the
 * annotation's, with {0} the value.
 */
package org.eclipse.sapphire;

import java.text.MessageFormat;
import java.util.Set;

import org.eclipse.sapphire.modeling.Status;

final class PathPossibleValuesService extends PossibleValuesService
{
	private final PossibleValues annotation;

	PathPossibleValuesService( PossibleValues annotation )
	{
		this.annotation = annotation;
	}

	@Override
	protected void compute( Set<String> values )
	{
		final String path = this.annotation.property();
		final int slash = path.lastIndexOf( '/' );
		final String elementsPath = slash == 0 ? "/" : path.substring( 0, Math.max( slash, 0 ) );
		final Element element = context( Property.class ).element();

		for( Element e : ElementData.of( element ).resolve( elementsPath ) )
		{
			final Property property = ElementData.of( e ).property( path.substring( slash + 1 ) );

			if( property instanceof Value && ( (Value<?>) property ).text() != null )
			{
				values.add( ( (Value<?>) property ).text() );
			}
		}
	}

	@Override
	public Status problem( Value<?> value )
	{
		if( this.annotation.invalidValueMessage().length() == 0 )
		{
			return super.problem( value );
		}

		return Status.createErrorStatus( MessageFormat.format( this.annotation.invalidValueMessage(), value.text() ) );
	}
}
