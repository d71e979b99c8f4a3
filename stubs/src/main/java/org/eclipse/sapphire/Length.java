/*
 * Stand-in for Sapphire's @Length annotation (Sapphire is not served): the least number of entries a list property must hold.
 */
package org.eclipse.sapphire;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface Length
{
	int min() default 0;
}
