/*
 * Stand-in for Sapphire's @MustExist annotation (Sapphire is not served): a reference value must resolve to an element.
 */
package org.eclipse.sapphire.modeling.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface MustExist
{
}
