/*
 * Stand-in for DTP SQL tools' SQL syntax, which is not served. Declared as DTP declares it: the
 * words of a database's SQL that the SQL editor colours, each kind on its own.
 */
package org.eclipse.datatools.sqltools.sql;

public interface ISQLSyntax
{
	/** built-in function names */
	String[] getFunctions();

	String[] getPredicates();

	String[] getReservedwords();

	String[] getUnreservedwords();

	/** data type names */
	String[] getTypes();

	String[] getConstants();

	/** the arrays of all the kinds above: keywords, constants, predicates, types and functions */
	Object[] getAllWords();

	/** the marks that start a comment running to the end of the line */
	String[] getSingleLineComments();

	String[] getGlobalVariables();
}
