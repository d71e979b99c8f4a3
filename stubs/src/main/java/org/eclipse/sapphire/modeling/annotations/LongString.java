/*
 * Stand-in for Sapphire's @LongString annotation (Sapphire is not served): marks a value property that holds multi-line text.
 */
package org.eclipse.sapphire.modeling.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface LongString
{
}
