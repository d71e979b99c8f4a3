/*
 * Stand-in for DTP SQL tools' item with parameters, which is not served. Written from this
 * plug-in's callers: a database item, such as a routine, that takes parameters.
 */
package org.eclipse.datatools.sqltools.core.dbitem;

import java.sql.SQLException;

public interface IItemWithParameters extends IDBItem
{
	/** the parameters in their order, the return value of a function included */
	ParameterDescriptor[] getParameterDescriptor() throws SQLException;
}
