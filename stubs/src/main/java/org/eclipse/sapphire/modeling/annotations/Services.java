/*
 * Stand-in for Sapphire's @Services annotation (Sapphire is not served): several @Service entries on one property.
 */
package org.eclipse.sapphire.modeling.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface Services
{
	Service[] value();
}
