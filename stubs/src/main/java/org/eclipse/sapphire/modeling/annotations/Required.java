/*
 * Stand-in for Sapphire's @Required annotation (Sapphire is not served): a value property must have a value (its default counts).
 */
package org.eclipse.sapphire.modeling.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface Required
{
}
