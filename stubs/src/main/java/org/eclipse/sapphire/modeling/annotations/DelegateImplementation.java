/*
 * Stand-in for Sapphire's @DelegateImplementation annotation (Sapphire is not served): an element method is carried out by the static method of the same name in the given class, with the element as first argument.
 */
package org.eclipse.sapphire.modeling.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface DelegateImplementation
{
	Class<?> value();
}
