/*
 * Stand-in for Sapphire's @PossibleValues annotation (Sapphire is not served): the values found at a model path are the choices for a value (which must be one of them) or for the entries of a list; {0} in the message is the value.
 */
package org.eclipse.sapphire;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface PossibleValues
{
	String property();

	String invalidValueMessage() default "";
}
