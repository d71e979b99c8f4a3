/*
 * Stand-in for Sapphire's ValueProperty (Sapphire is not served): a property holding one value
 * kept as text (typed by @Type; a @Reference one yields a ReferenceValue).
 */
package org.eclipse.sapphire;

import org.eclipse.sapphire.modeling.annotations.Reference;

public final class ValueProperty extends PropertyDef
{
	public ValueProperty( ElementType type, String name )
	{
		super( type, name, null );
	}

	public ValueProperty( ElementType type, ValueProperty base )
	{
		super( type, base.name(), base );
	}

	@Override
	Property instantiate( ElementData owner )
	{
		return annotation( Reference.class ) != null ? new ReferenceValue<Object, Element>( owner, this ) : new Value<Object>( owner, this );
	}
}
