/*
 * Stand-in for Sapphire's PropertyContentEvent (Sapphire is not served): the content of a
 * property changed (a value written, a list entry added or the list cleared, an element created).
 */
package org.eclipse.sapphire;

public final class PropertyContentEvent extends PropertyEvent
{
	PropertyContentEvent( Property property )
	{
		super( property );
	}
}
