/*
 * Stand-in for Sapphire's @Label annotation (Sapphire is not served): the label of a property or enum constant; "&" marks a mnemonic.
 */
package org.eclipse.sapphire.modeling.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface Label
{
	String standard();

	String full() default "";
}
