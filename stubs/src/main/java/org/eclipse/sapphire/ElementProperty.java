/*
 * Stand-in for Sapphire's ElementProperty (Sapphire is not served): a property holding at most one
 * child element of the @Type element type, reached through an ElementHandle.
 */
package org.eclipse.sapphire;

public final class ElementProperty extends PropertyDef
{
	public ElementProperty( ElementType type, String name )
	{
		super( type, name, null );
	}

	@Override
	Property instantiate( ElementData owner )
	{
		return new ElementHandle<Element>( owner, this );
	}
}
