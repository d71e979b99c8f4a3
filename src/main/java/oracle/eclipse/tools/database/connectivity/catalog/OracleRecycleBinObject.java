package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;

import oracle.eclipse.tools.database.modelbase.db.impl.OraRecycleBinObjImpl;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Represents an object found in an Oracle schema's recycle bin.
 */
public class OracleRecycleBinObject extends OraRecycleBinObjImpl implements
		ICatalogObject {

	/**
	 * Standard constructor setting name, objectName, and type for the new
	 * OracleRecycleBinObject instance.
	 * 
	 * @param name
	 *            The (potentially opaque) recycle bin name for the object.
	 * @param objectName
	 *            The actual object name.
	 * @param type
	 *            The object's Oracle type.
	 */
	public OracleRecycleBinObject(String name, String objectName, String type) {
		this.name = name; // In OraRecycleBinObjImpl model
		this.objectName = objectName; // In OraRecycleBinObjImpl model
		this.type = type; // In OraRecycleBinObjImpl model
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#refresh()
	 */
	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#getConnection()
	 */
	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return ((OracleDatabase) database).getConnection();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#getCatalogDatabase()
	 */
	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

}
