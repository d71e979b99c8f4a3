/*
 * Stand-in for WST's data model (org.eclipse.wst.common.frameworks.datamodel.IDataModel), which is
 * not served: the named properties an operation is run with.
 */
package org.eclipse.wst.common.frameworks.datamodel;

public interface IDataModel
{
	Object getProperty(String propertyName);
}
