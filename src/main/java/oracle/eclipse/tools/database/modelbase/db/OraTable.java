package oracle.eclipse.tools.database.modelbase.db;

import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;

/**
 * A representation of the model object '<em><b>Table</b></em>'.
 */
public interface OraTable extends PersistentTable {
} // OraTable
