/*
 * Stand-in for DTP SQL tools' database definition id, which is not served. Written from DTP's
 * configuration registry, which gives each registered configuration the id of the product and
 * version it is registered for: ids of one product are equal when their versions agree as far as
 * both go ("11" and "11.2" are equal, "10" and "11" are not).
 */
package org.eclipse.datatools.sqltools.core;

import java.util.Arrays;

public class DatabaseVendorDefinitionId
{
	private final String productName;

	private final String version;

	public DatabaseVendorDefinitionId(String productName, String version)
	{
		this.productName = productName;
		this.version = version;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof DatabaseVendorDefinitionId)
				|| !String.valueOf(productName).equals(String.valueOf(((DatabaseVendorDefinitionId) o).productName)))
		{
			return false;
		}
		String[] mine = String.valueOf(version).split("\\.");
		String[] other = String.valueOf(((DatabaseVendorDefinitionId) o).version).split("\\.");
		int common = Math.min(mine.length, other.length);
		return Arrays.equals(mine, 0, common, other, 0, common);
	}

	public int hashCode()
	{
		return String.valueOf(productName).hashCode();
	}

	/** product + "_" + version */
	public String toString()
	{
		return productName + "_" + version;
	}
}
