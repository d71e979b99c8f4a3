/*
 * Stand-in for Sapphire's Transient (Sapphire is not served): a transient property instance,
 * holding any object as it was set.
 */
package org.eclipse.sapphire;

public class Transient<T> extends Property
{
	private T content;

	Transient( ElementData owner, TransientProperty definition )
	{
		super( owner, definition );
	}

	public T content()
	{
		return this.content;
	}

	@SuppressWarnings( "unchecked" )
	void write( Object object )
	{
		if( object != this.content )
		{
			this.content = (T) object;
			fireContentEvent();
		}
	}
}
