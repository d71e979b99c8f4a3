/*
 * Stand-in for Sapphire's @Type annotation (Sapphire is not served): the class of a property's content (value types) or of its child elements (lists, element properties).
 */
package org.eclipse.sapphire;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface Type
{
	Class<?> base();
}
