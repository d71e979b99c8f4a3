/*
 * Stand-in for Sapphire's @PossibleValues annotation (Sapphire is not served): a value must be one of the values found at a model path; {0} in the message is the value.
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
