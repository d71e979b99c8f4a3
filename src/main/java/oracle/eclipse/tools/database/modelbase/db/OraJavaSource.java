package oracle.eclipse.tools.database.modelbase.db;

/**
 * A representation of the model object '<em><b>Java Source</b></em>'.
 */
public interface OraJavaSource extends OraJavaObject {
} // OraJavaSource
