/*
 * Stand-in for DTP SQL tools' database helper, which is not served. Written from this plug-in's
 * callers: getCorrectParamType maps a parameter kind reported by a database to the JDBC
 * procedure-column kind (1 IN, 2 INOUT, 4 OUT, 5 RETURN); databases that report JDBC kinds keep it.
 */
package org.eclipse.datatools.sqltools.core;

public class DBHelper
{
	public int getCorrectParamType(int paramType)
	{
		return paramType;
	}
}
