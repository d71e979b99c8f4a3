/*
 * Stand-in for Sapphire's ElementHandle (Sapphire is not served): an element property instance,
 * holding at most one child element; content(true) makes it on demand (running its
 * InitialValueServices and firing a PropertyContentEvent).
 */
package org.eclipse.sapphire;

public class ElementHandle<T extends Element> extends Property
{
	private T content;

	ElementHandle( ElementData owner, ElementProperty definition )
	{
		super( owner, definition );
	}

	public T content()
	{
		return content( false );
	}

	@SuppressWarnings( "unchecked" )
	public T content( boolean createIfNecessary )
	{
		if( this.content == null && createIfNecessary )
		{
			this.content = (T) ElementData.create( ElementType.read( definition().contentType() ), this );
			ElementData.of( this.content ).initialValues();
			fireContentEvent();
		}

		return this.content;
	}

	@Override
	void dispose()
	{
		super.dispose();

		if( this.content != null )
		{
			this.content.dispose();
		}
	}
}
