/*
 * Stand-in for Sapphire's @Collation annotation (Sapphire is not served): whether comparisons of a value (uniqueness, references) ignore case.
 */
package org.eclipse.sapphire;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface Collation
{
	String ignoreCaseDifferences() default "false";
}
