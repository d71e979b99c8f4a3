/*
 * Stand-in for Sapphire's Element (Sapphire is not served): the methods every model element has
 * besides the getters and setters of its own properties. Instances are made by
 * ElementType.instantiate() and by lists and element properties (see ElementData).
 */
package org.eclipse.sapphire;

import org.eclipse.sapphire.modeling.Status;

public interface Element
{
	/**
	 * This element if it is a T, else the nearest ancestor that is one, else null.
	 */
	<T> T nearest( Class<T> type );

	Element root();

	/**
	 * Notifies the listener of the events of the properties at the path ("Type",
	 * "Columns/Type"): list and element property names separated by "/".
	 */
	void attach( Listener listener, String path );

	void detach( Listener listener, String path );

	/**
	 * Removes a listener attached to this element itself, with no path.
	 */
	boolean detach( Listener listener );

	boolean disposed();

	void dispose();

	/**
	 * The errors of every property of this element and of its child elements.
	 */
	Status validation();
}
