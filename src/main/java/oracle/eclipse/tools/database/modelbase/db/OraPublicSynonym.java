package oracle.eclipse.tools.database.modelbase.db;

/**
 * A representation of the model object '<em><b>Public Synonym</b></em>'.
 */
public interface OraPublicSynonym extends Synonym {
} // OraPublicSynonym
