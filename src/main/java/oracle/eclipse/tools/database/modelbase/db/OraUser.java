package oracle.eclipse.tools.database.modelbase.db;

/**
 * A representation of the model object '<em><b>User</b></em>'.
 */
public interface OraUser extends OraSchema {
} // OraUser
