/*
 * Stand-in for Sapphire's ListProperty (Sapphire is not served): a property holding a list of
 * child elements of the @Type element type.
 */
package org.eclipse.sapphire;

public final class ListProperty extends PropertyDef
{
	public ListProperty( ElementType type, String name )
	{
		super( type, name, null );
	}

	public ListProperty( ElementType type, ListProperty base )
	{
		super( type, base.name(), base );
	}

	@Override
	Property instantiate( ElementData owner )
	{
		return new ElementList<Element>( owner, this );
	}
}
