package oracle.eclipse.tools.database.modelbase.db;

/**
 * A representation of the model object '<em><b>Java Resource</b></em>'.
 */
public interface OraJavaResource extends OraJavaObject {
} // OraJavaResource
