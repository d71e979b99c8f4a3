package oracle.eclipse.tools.database.modelbase.db;

/**
 * A representation of the model object '<em><b>Java Jar</b></em>'.
 */
public interface OraJavaJar extends OraJavaObject {
} // OraJavaJar
