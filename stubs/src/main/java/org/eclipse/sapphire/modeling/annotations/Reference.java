/*
 * Stand-in for Sapphire's @Reference annotation (Sapphire is not served): the element type that a reference value resolves to.
 */
package org.eclipse.sapphire.modeling.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface Reference
{
	Class<?> target();
}
