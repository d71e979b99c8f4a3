/*
 * Stand-in for Sapphire's @Service annotation (Sapphire is not served): a service class created for each instance of a property.
 */
package org.eclipse.sapphire.modeling.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface Service
{
	Class<? extends org.eclipse.sapphire.services.Service> impl();
}
