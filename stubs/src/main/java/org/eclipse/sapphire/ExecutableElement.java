/*
 * Stand-in for Sapphire's ExecutableElement (Sapphire is not served): an element that carries out
 * an operation; element types redeclare execute with @DelegateImplementation.
 */
package org.eclipse.sapphire;

import org.eclipse.sapphire.modeling.ProgressMonitor;
import org.eclipse.sapphire.modeling.Status;

public interface ExecutableElement extends Element
{
	Status execute( ProgressMonitor monitor );
}
