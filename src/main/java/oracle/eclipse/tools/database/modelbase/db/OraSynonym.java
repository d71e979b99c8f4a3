package oracle.eclipse.tools.database.modelbase.db;

/**
 * A representation of the model object '<em><b>Synonym</b></em>'.
 */
public interface OraSynonym extends Synonym {
} // OraSynonym
