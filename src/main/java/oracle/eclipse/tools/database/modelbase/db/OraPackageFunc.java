package oracle.eclipse.tools.database.modelbase.db;

/**
 * A representation of the model object '<em><b>Package Function</b></em>'.
 */
public interface OraPackageFunc extends OraPackageObj {
} // OraPackageFunc
