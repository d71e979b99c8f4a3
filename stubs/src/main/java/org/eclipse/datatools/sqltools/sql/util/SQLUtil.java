/*
 * Stand-in for DTP SQL tools' SQL helpers, which are not served. Written from this plug-in's
 * callers: character type test, removal of literal quotes, hex form of bytes.
 */
package org.eclipse.datatools.sqltools.sql.util;

import java.sql.Types;

public class SQLUtil
{
	public static boolean isStringType(int sqlType)
	{
		switch (sqlType)
		{
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.LONGVARCHAR:
		case Types.NCHAR:
		case Types.NVARCHAR:
		case Types.LONGNVARCHAR:
		case Types.CLOB:
		case Types.NCLOB:
			return true;
		default:
			return false;
		}
	}

	/** 'it''s' gives it's; text not in single quotes comes back as it is. */
	public static String unquote(String s)
	{
		if (s != null && s.length() >= 2 && s.startsWith("'") && s.endsWith("'"))
		{
			return s.substring(1, s.length() - 1).replace("''", "'");
		}
		return s;
	}

	/** "0x" followed by two hex digits per byte */
	public static String toHexString(byte[] bytes)
	{
		StringBuilder hex = new StringBuilder("0x");
		for (byte b : bytes)
		{
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
