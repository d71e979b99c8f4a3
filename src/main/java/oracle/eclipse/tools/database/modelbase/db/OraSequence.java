package oracle.eclipse.tools.database.modelbase.db;

import org.eclipse.datatools.modelbase.sql.schema.Sequence;

/**
 * A representation of the model object '<em><b>Sequence</b></em>'.
 */
public interface OraSequence extends Sequence {
} // OraSequence
