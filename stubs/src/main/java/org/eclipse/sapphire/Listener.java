/*
 * Stand-in for Sapphire's Listener (Sapphire is not served): receives the events of what it is
 * attached to.
 */
package org.eclipse.sapphire;

public abstract class Listener
{
	public abstract void handle( Event event );
}
