/*
 * Stand-in for Sapphire's @Image annotation (Sapphire is not served): the image of an element type.
 */
package org.eclipse.sapphire.modeling.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface Image
{
	String path();
}
