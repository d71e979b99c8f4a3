/*
 * Stand-in for DTP SQL tools' parameter descriptor, which is not served. Written from this
 * plug-in's callers: one parameter of a routine as JDBC procedure-column metadata describes it,
 * with the type name the routine's source declares and the default value, when known.
 */
package org.eclipse.datatools.sqltools.core.dbitem;

import java.sql.DatabaseMetaData;

import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;

public class ParameterDescriptor
{
	private final DatabaseIdentifier databaseIdentifier;

	private final String name;

	private final int parmType;

	private final int sqlDataType;

	private final int precision;

	private final short scale;

	private final String typeName;

	private final short nullable;

	private final String comment;

	private String sqlTypeNameFromParser;

	private String defaultValue;

	public ParameterDescriptor(DatabaseIdentifier databaseIdentifier, String name, int parmType, int sqlDataType,
			int precision, short scale, String typeName, short nullable, String comment)
	{
		this.databaseIdentifier = databaseIdentifier;
		this.name = name;
		this.parmType = parmType;
		this.sqlDataType = sqlDataType;
		this.precision = precision;
		this.scale = scale;
		this.typeName = typeName;
		this.nullable = nullable;
		this.comment = comment;
	}

	public String getName()
	{
		return name;
	}

	/** the JDBC procedure-column kind: 1 IN, 2 INOUT, 3 RESULT, 4 OUT, 5 RETURN */
	public int getParmType()
	{
		return parmType;
	}

	public String getParamTypeAsString()
	{
		switch (parmType)
		{
		case DatabaseMetaData.procedureColumnIn:
			return "IN";
		case DatabaseMetaData.procedureColumnInOut:
			return "INOUT";
		case DatabaseMetaData.procedureColumnResult:
			return "RESULT";
		case DatabaseMetaData.procedureColumnOut:
			return "OUT";
		case DatabaseMetaData.procedureColumnReturn:
			return "RETURN";
		default:
			return "UNKNOWN";
		}
	}

	/** a java.sql.Types code */
	public int getSqlDataType()
	{
		return sqlDataType;
	}

	/** the type name the routine's source declares, else the one the metadata reports */
	public String getTypeName()
	{
		return sqlTypeNameFromParser != null ? sqlTypeNameFromParser : typeName;
	}

	public void setSqlTypeNameFromParser(String sqlTypeNameFromParser)
	{
		this.sqlTypeNameFromParser = sqlTypeNameFromParser;
	}

	public String getDefaultValue()
	{
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	public String toString()
	{
		return getParamTypeAsString() + " " + name + " " + getTypeName();
	}
}
