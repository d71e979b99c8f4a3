/*
 * Stand-in for Sapphire's @DefaultValue annotation (Sapphire is not served): the default text of a value property; ${ Parent.Prop } stands for a property of the parent element.
 */
package org.eclipse.sapphire.modeling.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface DefaultValue
{
	String text();
}
