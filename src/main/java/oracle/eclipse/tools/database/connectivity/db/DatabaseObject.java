/*
 * Holds the identity of a database object (type, owner, name, id) together with its connection and
 * an OracleObject, and can be built by splitting a dot-separated identifier. Equality and hashing
 * use type, owner and id only, never the name.
 */
package oracle.eclipse.tools.database.connectivity.db;

import java.sql.Connection;
import java.util.Objects;

import oracle.eclipse.tools.database.OraclePlugin;
import oracle.eclipse.tools.database.connectivity.actions.OracleObject;

/**
 * POJO to represent Oracle database objects.
 * 
 */
public class DatabaseObject {
	private String id;
	private String name;
	private String type;
	private String owner;

	private Connection connection;
	
	private OracleObject oracleObject;
	
	public DatabaseObject() {
		super();
	}

	/**
	 * Token 0 is "$Oracle" and token 1 becomes the upper-cased type; built-in objects take their
	 * name from token 2, others take owner from token 2 and name from the last token, e.g.
	 * "$Oracle.PACKAGE.SCOTT.PKG" gives type PACKAGE, owner SCOTT, name PKG.
	 */
	public DatabaseObject(String debugClassName) {
		String[] tokens = debugClassName.split("\\.");
		if (tokens.length < 2 || !tokens[0].equals("$Oracle")) {
			// Not a "$Oracle.<type>..." identifier: reported, and nothing is taken from it.
			OraclePlugin.getInstance().handleError(null, this,
					new RuntimeException("Unexpected oracle identifier!"));
			return;
		}
		this.type = tokens[1].toUpperCase();
		if (isBuiltin()) {
			if (tokens.length != 3) {
				this.owner = null;
			}
			this.name = tokens[2];
		} else {
			if (tokens.length < 4) {
				// Fewer than four tokens is reported to the plugin's error handler, but
				// construction still continues.
				OraclePlugin.getInstance().handleError(null, this,
						new RuntimeException("Unexpected oracle identifier!"));
			}
			this.owner = tokens[2];
			this.name = tokens[tokens.length - 1];
			
		}
	}

	/**
	 * Indicates whether this is a built in Oracle element.
	 */
	public boolean isBuiltin() {
		return type.equals("BUILTIN");
	}
	
	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection conn) {
		this.connection = conn;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String _name) {
		// Cuts off a trailing parameter list, e.g. "GET_EMP(NUMBER)" is stored as "GET_EMP"; a "("
		// at index 0 is left in place.
		if(_name!=null&& _name.indexOf("(")>0){
			_name = _name.substring(0, _name.indexOf("("));
		}
		this.name = _name;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public void setOracleObject(OracleObject oracleObject) {
		this.oracleObject = oracleObject;
	}
	
	public OracleObject getOracleObject() {
		return this.oracleObject;
	}

	public boolean equals(Object another) {
		if (another == null) {
			return false;
		}
		if ((another instanceof DatabaseObject) == false) {
			return false;
		}
		DatabaseObject adb = (DatabaseObject) another;
		if (Objects.equals(adb.getType(), this.getType())
				&& Objects.equals(adb.getOwner(), this.getOwner())
				&& Objects.equals(adb.getId(), this.getId())) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Sums the hash codes of the fields equals compares, with a null field contributing zero, so
	 * equal objects hash alike.
	 */
	public int hashCode() {
		int hashCode = 0;
		if(this.getType() !=null){
			hashCode += this.getType().hashCode();
		}
		if(this.getOwner()!=null){
			hashCode += this.getOwner().hashCode();
		}
		if(this.getId() !=null){
			hashCode += this.getId().hashCode();
		}
		return hashCode;
	}
}
