package oracle.eclipse.tools.database.modelbase.db;

import org.eclipse.datatools.modelbase.sql.tables.Trigger;

/**
 * A representation of the model object '<em><b>Trigger</b></em>'.
 */
public interface OraTrigger extends Trigger {
} // OraTrigger
