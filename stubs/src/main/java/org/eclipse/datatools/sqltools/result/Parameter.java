/*
 * Stand-in for DTP SQL tools' result parameter, which is not served. Written from this plug-in's
 * callers: one routine parameter as the results view shows it after a run.
 */
package org.eclipse.datatools.sqltools.result;

public class Parameter
{
	private final String name;

	private final String type;

	private final String value;

	private final String dataType;

	private final String outValue;

	public Parameter(String name, String type, String value, String dataType, String outValue)
	{
		this.name = name;
		this.type = type;
		this.value = value;
		this.dataType = dataType;
		this.outValue = outValue;
	}

	public String getParamName()
	{
		return name;
	}

	public String getParamType()
	{
		return type;
	}

	public String getParamValue()
	{
		return value;
	}

	public String getParamDataType()
	{
		return dataType;
	}

	public String getParamOutValue()
	{
		return outValue;
	}

	public String toString()
	{
		return type + " " + name + " " + dataType + " in=" + value + " out=" + outValue;
	}
}
