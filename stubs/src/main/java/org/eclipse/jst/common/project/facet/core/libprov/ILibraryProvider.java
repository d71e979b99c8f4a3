/*
 * Stand-in for JST's library provider (org.eclipse.jst.common.project.facet.core.libprov
 * .ILibraryProvider), which is not served: the provider of a facet's libraries, named by its id.
 */
package org.eclipse.jst.common.project.facet.core.libprov;

public interface ILibraryProvider
{
	String getId();
}
