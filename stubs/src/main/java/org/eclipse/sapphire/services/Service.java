/*
 * Stand-in for Sapphire's Service (Sapphire is not served): the base of the services that
 * @Service/@Services attach to a property. One instance is made for each property instance, the
 * first time the property needs its services; init(Property) is the framework's call.
 */
package org.eclipse.sapphire.services;

import org.eclipse.sapphire.Property;

public abstract class Service
{
	private Property property;

	/**
	 * Called once by the framework with the property the service serves.
	 */
	public final void init( Property property )
	{
		this.property = property;
		init();
	}

	protected void init()
	{
	}

	/**
	 * The property itself when it is a T, else the nearest element (from the property's own
	 * element upwards) that is a T.
	 */
	@SuppressWarnings( "unchecked" )
	public <T> T context( Class<T> type )
	{
		if( type.isInstance( this.property ) )
		{
			return (T) this.property;
		}

		return this.property.element().nearest( type );
	}

	public void dispose()
	{
	}
}
