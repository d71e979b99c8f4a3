package oracle.eclipse.tools.database.modelbase.db;

import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Composed Type</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link oracle.eclipse.tools.database.modelbase.db.ComposedType#getAttributes <em>Attributes</em>}</li>
 * </ul>
 */
public interface ComposedType extends UserDefinedType {
	/**
	 * Returns the value of the '<em><b>Attributes</b></em>' containment reference list.
	 * @return the value of the '<em>Attributes</em>' containment reference list.
	 */
	EList getAttributes();

} // ComposedType
