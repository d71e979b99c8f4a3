/*
 * Stand-in for Sapphire's @NumericRange annotation (Sapphire is not served): the least value of a numeric property.
 */
package org.eclipse.sapphire.modeling.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface NumericRange
{
	String min() default "";
}
