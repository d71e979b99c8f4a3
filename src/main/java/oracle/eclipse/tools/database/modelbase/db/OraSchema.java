package oracle.eclipse.tools.database.modelbase.db;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Schema</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.OraSchema#getMaterializedViews <em>Materialized Views</em>}</li>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.OraSchema#getPackages <em>Packages</em>}</li>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.OraSchema#getDatabaseLinks <em>Database Links</em>}</li>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.OraSchema#getRecycleBin <em>Recycle Bin</em>}</li>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.OraSchema#getSynonyms <em>Synonyms</em>}</li>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.OraSchema#getOtherUsers <em>Other Users</em>}</li>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.OraSchema#getDirectories <em>Directories</em>}</li>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.OraSchema#getPublicSynonyms <em>Public Synonyms</em>}</li>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.OraSchema#getJavaObjs <em>Java Objs</em>}</li>
 * </ul>
 */
public interface OraSchema extends Schema {
	/**
	 * Returns the value of the '<em><b>Materialized Views</b></em>' containment reference list.
	 * @return the value of the '<em>Materialized Views</em>' containment reference list.
	 */
	EList getMaterializedViews();

	/**
	 * Returns the value of the '<em><b>Packages</b></em>' containment reference list.
	 * @return the value of the '<em>Packages</em>' containment reference list.
	 */
	EList getPackages();

	/**
	 * Returns the value of the '<em><b>Database Links</b></em>' containment reference list.
	 * @return the value of the '<em>Database Links</em>' containment reference list.
	 */
	EList getDatabaseLinks();

	/**
	 * Returns the value of the '<em><b>Recycle Bin</b></em>' containment reference list.
	 * @return the value of the '<em>Recycle Bin</em>' containment reference list.
	 */
	EList getRecycleBin();

	/**
	 * Returns the value of the '<em><b>Synonyms</b></em>' containment reference list.
	 * @return the value of the '<em>Synonyms</em>' containment reference list.
	 */
	EList getSynonyms();

	/**
	 * Returns the value of the '<em><b>Other Users</b></em>' reference list.
	 * @return the value of the '<em>Other Users</em>' reference list.
	 */
	EList getOtherUsers();

	/**
	 * Returns the value of the '<em><b>Directories</b></em>' containment reference list.
	 * @return the value of the '<em>Directories</em>' containment reference list.
	 */
	EList getDirectories();

	/**
	 * Returns the value of the '<em><b>Public Synonyms</b></em>' containment reference list.
	 * @return the value of the '<em>Public Synonyms</em>' containment reference list.
	 */
	EList getPublicSynonyms();

	/**
	 * Returns the value of the '<em><b>Java Objs</b></em>' containment reference list.
	 * @return the value of the '<em>Java Objs</em>' containment reference list.
	 */
	EList getJavaObjs();

} // OraSchema
