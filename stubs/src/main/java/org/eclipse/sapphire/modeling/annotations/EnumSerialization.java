/*
 * Stand-in for Sapphire's @EnumSerialization annotation (Sapphire is not served): the text that an enum constant is written as.
 */
package org.eclipse.sapphire.modeling.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface EnumSerialization
{
	String primary();
}
