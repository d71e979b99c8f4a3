/*
 * Stand-in for WST's virtual reference (org.eclipse.wst.common.componentcore.resources
 * .IVirtualReference), which is not served: one module referenced by another.
 */
package org.eclipse.wst.common.componentcore.resources;

public interface IVirtualReference
{
	IVirtualComponent getReferencedComponent();
}
