package oracle.eclipse.tools.database.modelbase.db;

import org.eclipse.datatools.modelbase.sql.routines.Procedure;

/**
 * A representation of the model object '<em><b>Procedure</b></em>'.
 */
public interface OraProcedure extends Procedure {
} // OraProcedure
