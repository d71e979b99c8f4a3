package oracle.eclipse.tools.database.modelbase.db;

import org.eclipse.datatools.modelbase.sql.constraints.Index;

/**
 * A representation of the model object '<em><b>Index</b></em>'.
 */
public interface OraIndex extends Index {
} // OraIndex
