/*
 * Stand-in for WST's server runtime type (org.eclipse.wst.server.core.IRuntimeType), which is not
 * served. This plug-in only compares runtime types by identity.
 */
package org.eclipse.wst.server.core;

public interface IRuntimeType
{
}
