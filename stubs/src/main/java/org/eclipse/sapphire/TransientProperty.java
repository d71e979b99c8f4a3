/*
 * Stand-in for Sapphire's TransientProperty (Sapphire is not served): a property holding any
 * object, kept in memory only.
 */
package org.eclipse.sapphire;

public final class TransientProperty extends PropertyDef
{
	public TransientProperty( ElementType type, String name )
	{
		super( type, name, null );
	}

	@Override
	Property instantiate( ElementData owner )
	{
		return new Transient<Object>( owner, this );
	}
}
