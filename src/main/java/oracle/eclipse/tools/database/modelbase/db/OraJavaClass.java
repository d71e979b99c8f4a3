package oracle.eclipse.tools.database.modelbase.db;

/**
 * A representation of the model object '<em><b>Java Class</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.OraJavaClass#getResolverSpec <em>Resolver Spec</em>}</li>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.OraJavaClass#isIsDerived <em>Is Derived</em>}</li>
 * </ul>
 */
public interface OraJavaClass extends OraJavaObject {
	/**
	 * Returns the value of the '<em><b>Resolver Spec</b></em>' attribute.
	 * @return the value of the '<em>Resolver Spec</em>' attribute.
	 * @see #setResolverSpec(String)
	 */
	String getResolverSpec();

	/**
	 * Sets the value of the '{@link oracle.eclipse.tools.database.modelbase.db.OraJavaClass#getResolverSpec <em>Resolver Spec</em>}' attribute.
	 * @param value the new value of the '<em>Resolver Spec</em>' attribute.
	 * @see #getResolverSpec()
	 */
	void setResolverSpec(String value);

	/**
	 * Returns the value of the '<em><b>Is Derived</b></em>' attribute.
	 * @return the value of the '<em>Is Derived</em>' attribute.
	 * @see #setIsDerived(boolean)
	 */
	boolean isIsDerived();

	/**
	 * Sets the value of the '{@link oracle.eclipse.tools.database.modelbase.db.OraJavaClass#isIsDerived <em>Is Derived</em>}' attribute.
	 * @param value the new value of the '<em>Is Derived</em>' attribute.
	 * @see #isIsDerived()
	 */
	void setIsDerived(boolean value);

} // OraJavaClass
