package oracle.eclipse.tools.database.modelbase.db;

import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * A representation of the model object '<em><b>View</b></em>'.
 */
public interface OraView extends ViewTable {
} // OraView
