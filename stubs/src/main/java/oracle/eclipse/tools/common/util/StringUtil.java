/*
 * Stand-in for the string helpers of the product's common plug-in, which is not served. Written
 * from this plug-in's callers: only the members they call.
 */
package oracle.eclipse.tools.common.util;

public class StringUtil
{
	/**
	 * True for null, the empty string and a string of white space only.
	 */
	public static boolean isEmpty(String s)
	{
		return s == null || s.trim().length() == 0;
	}
}
