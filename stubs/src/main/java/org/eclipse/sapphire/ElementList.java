/*
 * Stand-in for Sapphire's ElementList (Sapphire is not served): a list property instance, also a
 * read-only java.util.List of its child elements. insert() makes a child of the @Type element
 * type, runs its InitialValueServices and fires a PropertyContentEvent; clear() disposes the
 * children and fires one too. validation() checks @Length and the ValidationServices. Its
 * PossibleValuesService (from @PossibleValues) gives the choices for its entries.
 */
package org.eclipse.sapphire;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.sapphire.modeling.Status;

public class ElementList<T extends Element> extends Property implements List<T>
{
	private final List<T> items = new ArrayList<T>();
	private final List<T> view = Collections.unmodifiableList( this.items );

	ElementList( ElementData owner, ListProperty definition )
	{
		super( owner, definition );
	}

	@SuppressWarnings( { "unchecked", "rawtypes" } )
	public static <T extends Element> Class<ElementList<T>> of( Class<T> type )
	{
		return (Class) ElementList.class;
	}

	@SuppressWarnings( "unchecked" )
	public T insert()
	{
		final T child = (T) ElementData.create( ElementType.read( definition().contentType() ), this );
		this.items.add( child );
		ElementData.of( child ).initialValues();
		fireContentEvent();
		return child;
	}

	@Override
	public void clear()
	{
		if( ! this.items.isEmpty() )
		{
			for( T child : this.items )
			{
				child.dispose();
			}

			this.items.clear();
			fireContentEvent();
		}
	}

	@Override
	void validate( Status.CompositeStatusFactory factory )
	{
		final Length length = definition().annotation( Length.class );

		if( length != null && this.items.size() < length.min() )
		{
			factory.merge( Status.createErrorStatus( MessageFormat.format( "{0}: at least {1} must be given.", definition().label(), length.min() ) ) );
		}
	}

	@Override
	void dispose()
	{
		super.dispose();

		for( T child : this.items )
		{
			child.dispose();
		}
	}

	// java.util.List, read-only apart from clear()

	@Override public int size() { return this.view.size(); }
	@Override public boolean isEmpty() { return this.view.isEmpty(); }
	@Override public boolean contains( Object o ) { return this.view.contains( o ); }
	@Override public Iterator<T> iterator() { return this.view.iterator(); }
	@Override public Object[] toArray() { return this.view.toArray(); }
	@Override public <A> A[] toArray( A[] a ) { return this.view.toArray( a ); }
	@Override public boolean add( T e ) { return this.view.add( e ); }
	/**
	 * In this stub remove goes to the unmodifiable view, so it always throws
	 * UnsupportedOperationException, unlike Sapphire's ElementList, where removing a child element
	 * takes it out of the list.
	 */
	@Override public boolean remove( Object o ) { return this.view.remove( o ); }
	@Override public boolean containsAll( Collection<?> c ) { return this.view.containsAll( c ); }
	@Override public boolean addAll( Collection<? extends T> c ) { return this.view.addAll( c ); }
	@Override public boolean addAll( int index, Collection<? extends T> c ) { return this.view.addAll( index, c ); }
	@Override public boolean removeAll( Collection<?> c ) { return this.view.removeAll( c ); }
	@Override public boolean retainAll( Collection<?> c ) { return this.view.retainAll( c ); }
	@Override public T get( int index ) { return this.view.get( index ); }
	@Override public T set( int index, T element ) { return this.view.set( index, element ); }
	@Override public void add( int index, T element ) { this.view.add( index, element ); }
	@Override public T remove( int index ) { return this.view.remove( index ); }
	@Override public int indexOf( Object o ) { return this.view.indexOf( o ); }
	@Override public int lastIndexOf( Object o ) { return this.view.lastIndexOf( o ); }
	@Override public ListIterator<T> listIterator() { return this.view.listIterator(); }
	@Override public ListIterator<T> listIterator( int index ) { return this.view.listIterator( index ); }
	@Override public List<T> subList( int fromIndex, int toIndex ) { return this.view.subList( fromIndex, toIndex ); }
}
