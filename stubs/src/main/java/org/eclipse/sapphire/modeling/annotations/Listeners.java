/*
 * Stand-in for Sapphire's @Listeners annotation (Sapphire is not served): listener classes created for each instance of a property, notified of its events.
 */
package org.eclipse.sapphire.modeling.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface Listeners
{
	Class<? extends org.eclipse.sapphire.Listener>[] value();
}
