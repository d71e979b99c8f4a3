/*
 * Stand-in for Sapphire's InitialValueService (Sapphire is not served): computes the text written
 * to its value property when the element is created by a list insert() or an element property.
 */
package org.eclipse.sapphire;

import org.eclipse.sapphire.services.DataService;

public abstract class InitialValueService extends DataService<String>
{
}
