/*
 * Stand-in for Sapphire's @ElementReference annotation (Sapphire is not served): a value names an element of the list at a model path by the text of its key property.
 */
package org.eclipse.sapphire;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface ElementReference
{
	String list();

	String key();
}
