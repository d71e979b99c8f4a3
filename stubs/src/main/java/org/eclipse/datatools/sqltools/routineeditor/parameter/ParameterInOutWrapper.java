/*
 * Stand-in for DTP SQL tools' parameter wrapper, which is not served. Written from this plug-in's
 * callers: a routine parameter with the value given to a run and the value the run gave back.
 */
package org.eclipse.datatools.sqltools.routineeditor.parameter;

import org.eclipse.datatools.sqltools.core.dbitem.ParameterDescriptor;

public class ParameterInOutWrapper
{
	private final ParameterDescriptor parameterDescriptor;

	private String inValue;

	private String outValue;

	public ParameterInOutWrapper(ParameterDescriptor parameterDescriptor)
	{
		this.parameterDescriptor = parameterDescriptor;
	}

	public ParameterDescriptor getParameterDescriptor()
	{
		return parameterDescriptor;
	}

	public String getInValue()
	{
		return inValue;
	}

	public void setInValue(String inValue)
	{
		this.inValue = inValue;
	}

	public String getOutValue()
	{
		return outValue;
	}

	public void setOutValue(String outValue)
	{
		this.outValue = outValue;
	}
}
