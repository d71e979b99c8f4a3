/*
 * Stand-in for Sapphire's @Text annotation (Sapphire is not served): the text of a LocalizableText field.
 */
package org.eclipse.sapphire;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface Text
{
	String value();
}
