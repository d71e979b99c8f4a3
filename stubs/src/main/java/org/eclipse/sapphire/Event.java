/*
 * Stand-in for Sapphire's Event (Sapphire is not served): the base of what listeners receive.
 */
package org.eclipse.sapphire;

public abstract class Event
{
}
