/*
 * The SQL syntax that OracleSQLService hands to the DTP SQL tools for Oracle databases: the words
 * the SQL editor colours. The reserved words are those of OracleReservedWords, the types those of
 * DTP's Oracle definition; the rest are Oracle's SQL functions, conditions and constants and the
 * PL/SQL keywords that Oracle does not reserve in SQL.
 */
package oracle.eclipse.tools.database.sqltools.core.services;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.eclipse.tools.database.model.internal.OracleReservedWords;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.sqltools.sql.ISQLSyntax;

public class OracleSQLSyntax implements ISQLSyntax
{
  private static final String[] FUNCTIONS = { "ABS", "ADD_MONTHS", "ASCII", "AVG",
      "CAST", "CEIL", "CHR", "COALESCE", "CONCAT", "COUNT", "DECODE", "EXTRACT",
      "FLOOR", "GREATEST", "INITCAP", "INSTR", "LAST_DAY", "LEAST", "LENGTH",
      "LOWER", "LPAD", "LTRIM", "MAX", "MIN", "MOD", "MONTHS_BETWEEN", "NEXT_DAY",
      "NULLIF", "NVL", "NVL2", "POWER", "REGEXP_INSTR", "REGEXP_REPLACE",
      "REGEXP_SUBSTR", "REPLACE", "ROUND", "RPAD", "RTRIM", "SIGN", "SQRT",
      "SUBSTR", "SUM", "TO_CHAR", "TO_DATE", "TO_NUMBER", "TO_TIMESTAMP",
      "TO_TIMESTAMP_TZ", "TRANSLATE", "TRIM", "TRUNC", "UPPER" };

  private static final String[] PREDICATES = { "BETWEEN", "EXISTS", "IN", "IS",
      "LIKE", "LIKEC", "LIKE2", "LIKE4", "REGEXP_LIKE" };

  private static final String[] UNRESERVED_WORDS = { "BEGIN", "BODY", "BULK",
      "CASCADE", "CASE", "CLOSE", "COLLECT", "COMMIT", "CONSTRAINT", "CURSOR",
      "DECLARE", "ELSIF", "END", "EXCEPTION", "EXECUTE", "EXIT", "FETCH",
      "FOREIGN", "FORALL", "FUNCTION", "IF", "KEY", "LOOP", "MERGE", "NOCOPY",
      "OPEN", "OTHERS", "OUT", "PACKAGE", "PRAGMA", "PRIMARY", "PROCEDURE",
      "RAISE", "RECORD", "REFERENCES", "REPLACE", "RETURN", "ROLLBACK",
      "SAVEPOINT", "SEQUENCE", "TRUNCATE", "TYPE", "WHEN", "WHILE" };

  private static final String[] CONSTANTS = { "TRUE", "FALSE", "CURRENT_DATE",
      "CURRENT_TIMESTAMP", "LOCALTIMESTAMP", "SYSTIMESTAMP", "DBTIMEZONE",
      "SESSIONTIMEZONE" };

  public String[] getFunctions()
  {
    return FUNCTIONS;
  }

  public String[] getPredicates()
  {
    return PREDICATES;
  }

  public String[] getReservedwords()
  {
    return OracleReservedWords.getWords();
  }

  public String[] getUnreservedwords()
  {
    return UNRESERVED_WORDS;
  }

  /*
   * The names of the predefined types of DTP's Oracle definition (none while no definition is
   * registered).
   */
  public String[] getTypes()
  {
    List<String> types = new ArrayList<String>();
    DatabaseDefinition definition = RDBCorePlugin.getDefault()
        .getDatabaseDefinitionRegistry().getDefinition("Oracle", "11");
    if(definition != null)
    {
      for(Iterator<?> i = definition.getPredefinedDataTypes(); i.hasNext();)
      {
        types.add(definition.getPredefinedDataType(
            (PredefinedDataTypeDefinition) i.next()).getName());
      }
    }
    return types.toArray(new String[types.size()]);
  }

  public String[] getConstants()
  {
    return CONSTANTS;
  }

  public Object[] getAllWords()
  {
    return new Object[] { getReservedwords(), getUnreservedwords(),
        getPredicates(), getTypes(), getConstants(), getFunctions(),
        getGlobalVariables() };
  }

  public String[] getSingleLineComments()
  {
    return new String[] { "--" };
  }

  /*
   * Oracle has no global variables.
   */
  public String[] getGlobalVariables()
  {
    return new String[0];
  }
}
