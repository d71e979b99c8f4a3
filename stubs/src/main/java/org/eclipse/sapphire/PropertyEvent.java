/*
 * Stand-in for Sapphire's PropertyEvent (Sapphire is not served): an event about one property
 * instance.
 */
package org.eclipse.sapphire;

public abstract class PropertyEvent extends Event
{
	private final Property property;

	protected PropertyEvent( Property property )
	{
		this.property = property;
	}

	public Property property()
	{
		return this.property;
	}
}
