/*
 * Stand-in for Sapphire's @Unique annotation (Sapphire is not served): a value must differ from the same property of the other entries of its list.
 */
package org.eclipse.sapphire;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface Unique
{
}
