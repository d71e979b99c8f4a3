/*
 * String helpers of the ORM utilities.
 */
package oracle.eclipse.tools.database.orm.internal.util;

public class StringUtil
{
	/**
	 * Replaces every occurrence of find in s with repl, literally (no pattern).
	 */
	public static String strReplaceAll(String s, String find, String repl)
	{
		return s.replace(find, repl);
	}
}
