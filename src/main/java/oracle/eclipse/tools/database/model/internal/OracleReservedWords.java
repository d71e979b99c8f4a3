/*
 * The words that Oracle Database reserves in SQL: none of them may name a table, column,
 * constraint or index without quotes. OracleNameValidator asks constains(name), ignoring case;
 * OracleSQLSyntax hands them to the SQL editor.
 */
package oracle.eclipse.tools.database.model.internal;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class OracleReservedWords
{
	private static final Set<String> WORDS = new HashSet<String>( Arrays.asList(
		"ACCESS", "ADD", "ALL", "ALTER", "AND", "ANY", "AS", "ASC", "AUDIT", "BETWEEN", "BY",
		"CHAR", "CHECK", "CLUSTER", "COLUMN", "COMMENT", "COMPRESS", "CONNECT", "CREATE", "CURRENT",
		"DATE", "DECIMAL", "DEFAULT", "DELETE", "DESC", "DISTINCT", "DROP", "ELSE", "EXCLUSIVE",
		"EXISTS", "FILE", "FLOAT", "FOR", "FROM", "GRANT", "GROUP", "HAVING", "IDENTIFIED",
		"IMMEDIATE", "IN", "INCREMENT", "INDEX", "INITIAL", "INSERT", "INTEGER", "INTERSECT",
		"INTO", "IS", "LEVEL", "LIKE", "LOCK", "LONG", "MAXEXTENTS", "MINUS", "MLSLABEL", "MODE",
		"MODIFY", "NOAUDIT", "NOCOMPRESS", "NOT", "NOWAIT", "NULL", "NUMBER", "OF", "OFFLINE",
		"ON", "ONLINE", "OPTION", "OR", "ORDER", "PCTFREE", "PRIOR", "PRIVILEGES", "PUBLIC", "RAW",
		"RENAME", "RESOURCE", "REVOKE", "ROW", "ROWID", "ROWNUM", "ROWS", "SELECT", "SESSION",
		"SET", "SHARE", "SIZE", "SMALLINT", "START", "SUCCESSFUL", "SYNONYM", "SYSDATE", "TABLE",
		"THEN", "TO", "TRIGGER", "UID", "UNION", "UNIQUE", "UPDATE", "USER", "VALIDATE", "VALUES",
		"VARCHAR", "VARCHAR2", "VIEW", "WHENEVER", "WHERE", "WITH" ) );

	/** the words, in upper case and in alphabetical order */
	public static String[] getWords()
	{
		String[] words = WORDS.toArray( new String[ WORDS.size() ] );
		Arrays.sort( words );
		return words;
	}

	public static boolean constains( String word )
	{
		return word != null && WORDS.contains( word.toUpperCase() );
	}
}
