/*
 * Stand-in for DTP SQL tools' plain routine identifier, which is not served. Written from this
 * plug-in's callers (the routine launcher reads one from a launch configuration): a value object,
 * equal when all its parts are.
 */
package org.eclipse.datatools.sqltools.core;

import java.util.Arrays;

public class ProcIdentifierImpl implements ProcIdentifier
{
	private final DatabaseIdentifier databaseIdentifier;

	private final String procName;

	private final int type;

	private final String ownerName;

	private final String tableName;

	public ProcIdentifierImpl(DatabaseIdentifier databaseIdentifier, String procName, int type, String ownerName,
			String tableName)
	{
		this.databaseIdentifier = databaseIdentifier;
		this.procName = procName;
		this.type = type;
		this.ownerName = ownerName;
		this.tableName = tableName;
	}

	public String getProcName()
	{
		return procName;
	}

	public int getType()
	{
		return type;
	}

	public String getOwnerName()
	{
		return ownerName;
	}

	public String getTableName()
	{
		return tableName;
	}

	public DatabaseIdentifier getDatabaseIdentifier()
	{
		return databaseIdentifier;
	}

	protected Object[] parts()
	{
		return new Object[] { getClass(), databaseIdentifier, procName, type, ownerName, tableName };
	}

	public boolean equals(Object o)
	{
		return o instanceof ProcIdentifierImpl && Arrays.equals(parts(), ((ProcIdentifierImpl) o).parts());
	}

	public int hashCode()
	{
		return Arrays.hashCode(parts());
	}

	public String toString()
	{
		return ownerName + "." + procName;
	}
}
