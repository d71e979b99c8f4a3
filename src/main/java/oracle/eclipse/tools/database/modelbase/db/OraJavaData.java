package oracle.eclipse.tools.database.modelbase.db;

/**
 * A representation of the model object '<em><b>Java Data</b></em>'.
 */
public interface OraJavaData extends OraJavaObject {
} // OraJavaData
