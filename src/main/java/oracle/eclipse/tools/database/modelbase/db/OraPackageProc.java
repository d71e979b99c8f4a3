package oracle.eclipse.tools.database.modelbase.db;

/**
 * A representation of the model object '<em><b>Package Procedure</b></em>'.
 */
public interface OraPackageProc extends OraPackageObj {
} // OraPackageProc
