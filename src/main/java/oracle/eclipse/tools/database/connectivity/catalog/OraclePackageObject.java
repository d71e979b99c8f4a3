/*
 * A procedure or function declared in a package specification or body. Its type is
 * PACKAGE OBJECT or PACKAGE BODY OBJECT, it remembers its package's name, and its order numbers
 * overloads of the same name (1, 2, ...) within the specification or the body.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.modelbase.db.impl.OraPackageObjImpl;

public class OraclePackageObject extends OraPackageObjImpl implements OracleObject {

	private static final long serialVersionUID = -8014407232386125387L;
	private String id;
	private String status;
	private String packageName;
	private int order;

	public OraclePackageObject(String name, String type, String packageName) {
		super();
		setName(name);
		setType(type);
		this.packageName = packageName;
	}

	public String getOracleType() {
		return getType();
	}

	public String getOwner() {
		return getSchema().getName();
	}

	public String getPackageName() {
		return packageName;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
