/*
 * Models an Oracle PL/SQL package whose specification and body declarations are loaded lazily from
 * the database. The specification lists subprograms from ALL_PROCEDURES and asks ALL_ARGUMENTS
 * whether each is a function. For the body, ALL_OBJECTS is checked first; then the source is
 * fetched and parsed, and each top-level function or procedure becomes a declaration. Each
 * declaration gets an overload order counted per name, with separate counters for specification
 * and body. refresh clears the flags, the body check and both counters so everything is rebuilt on
 * next access.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import oracle.dbtools.parser.LexerToken;
import oracle.dbtools.parser.plsql.LazyNode;
import oracle.dbtools.parser.plsql.StackParser;
import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.database.OraclePlugin;
import oracle.eclipse.tools.database.connectivity.actions.IOracleDDLObject;
import oracle.eclipse.tools.database.connectivity.actions.IOracleDropableObject;
import oracle.eclipse.tools.database.connectivity.actions.IOracleEditableObject;
import oracle.eclipse.tools.database.connectivity.actions.IPrivilegeObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObjectAction;
import oracle.eclipse.tools.database.connectivity.db.DatabaseObject;
import oracle.eclipse.tools.database.connectivity.db.SourceUtil;
import oracle.eclipse.tools.database.connectivity.editors.SourceInput;
import oracle.eclipse.tools.database.modelbase.db.PackageBody;
import oracle.eclipse.tools.database.modelbase.db.PackageSpecification;
import oracle.eclipse.tools.database.modelbase.db.impl.OraPackageImpl;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;

public class OraclePackage extends OraPackageImpl implements ICatalogObject,
	OracleObject, OracleObjectAction, IOracleDropableObject, IOracleDDLObject,
	IOracleEditableObject, IPrivilegeObject {

	private static final long serialVersionUID = 7017480868029132881L;
	private String id;
	private String status;
	
	/**
	 * Prepared for a load of the specification and closed at its end.
	 */
	private PreparedStatement stmt = null;
	private PreparedStatement functionStmt = null;
	private boolean specLoaded = false;
	private boolean bodyLoaded = false;
	/**
	 * hasBodyFlagSet records that the ALL_OBJECTS check ran; hasBody, bodyId and bodyStatus hold
	 * its outcome until refresh.
	 */
	private boolean hasBodyFlagSet = false;
	private boolean hasBody = false;
	private String bodyId = null;
	private String bodyStatus = null;
	/**
	 * Per-name counters for overload numbering; they are cleared only in refresh, together with
	 * the loaded flags, so a reload numbers from 1 again.
	 */
	private HashMap<String, Integer> specOverloadMap = new HashMap<String, Integer>();
	private HashMap<String, Integer> bodyOverloadMap = new HashMap<String, Integer>();
	

	public static final String TYPE = "PACKAGE";
	public static final String PACKAGE_BODY_TYPE = "PACKAGE BODY";
	public static final String PACKAGE_OBJECT_TYPE = "PACKAGE OBJECT";
	public static final String PACKAGE_BODY_OBJECT_TYPE = "PACKAGE BODY OBJECT";
	
	public String getOracleType() {
		return TYPE;
	}
	
	public String getOwner() {
		return getSchema().getName();
	}
	
	public String[] getSupportedPrivileges() {
		return PRIVILEGES3.toArray(new String[PRIVILEGES3.size()]);
	}
	
	public synchronized void refresh() {
		this.specLoaded = false;
		this.bodyLoaded = false;
		this.hasBody = false;
		this.hasBodyFlagSet = false;
		specOverloadMap.clear();
		bodyOverloadMap.clear();
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	/**
	 * Assumes the schema's database is an OracleDatabase; otherwise the cast throws
	 * ClassCastException.
	 */
	public Connection getConnection() {
		Database catalogDatabase = getCatalogDatabase();
		return ((OracleDatabase)catalogDatabase).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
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
	
	public synchronized PackageBody getBody() {
		if (!bodyLoaded) {
			loadBody();
		}
		return super.getBody();
	}
	
	/**
	 * Runs the ALL_OBJECTS query at most once per refresh: hasBodyFlagSet is set after success or
	 * a logged error, and after an error hasBody stays false until the next refresh.
	 */
	public synchronized boolean hasPackageBody() {
		if (!hasBodyFlagSet) {
			Connection connection = getConnection();
			PreparedStatement bodyStmt = null;
			ResultSet bodyRst = null;
			
			hasBody = false;
			
			try {
				bodyStmt = connection.prepareStatement("SELECT object_name, object_id, status FROM ALL_OBJECTS WHERE object_name=? AND object_type=? AND owner=?");
				bodyStmt.setString(1, getName());
				bodyStmt.setString(2, PACKAGE_BODY_TYPE);
				bodyStmt.setString(3, getSchema().getName());

				bodyRst = bodyStmt.executeQuery();
				// Only the first matching row is read; its id and status are kept for the body
				// object.
				if (bodyRst.next()) {
					hasBody = true;
					this.bodyId = bodyRst.getString(2);
					this.bodyStatus = bodyRst.getString(3);
				}
			} catch (Exception e) {
				LoggingService.logException(OraclePlugin.getInstance(),e);
			} finally {
				try {
					if (bodyStmt != null) {
						bodyStmt.close();
						bodyStmt = null;
					}
					if (bodyRst != null) {
						bodyRst.close();
						bodyRst = null;
					}
				} catch (Exception ie) {
					LoggingService.logException(OraclePlugin.getInstance(),ie);
				}

			}

			this.hasBodyFlagSet = true;
		}
		return hasBody;
	}
	
	/**
	 * The body object is created once and reused; its declarations are emptied each time and
	 * refilled only when hasPackageBody finds a body, and bodyLoaded is set either way.
	 */
	private synchronized void loadBody() {
		PackageBody pkgBody = super.getBody();
		if (pkgBody == null) {
			pkgBody = new OraclePackageBody(this);
			pkgBody.setName(this.getName());
			((OraclePackageBody)pkgBody).setId(bodyId);
			((OraclePackageBody)pkgBody).setStatus(bodyStatus);
			super.setBody(pkgBody);
		}
		EList decls = pkgBody.getDeclarations();
		decls.clear(); 
		boolean delivering = this.eDeliver();
		this.eSetDeliver(false);
		if (hasPackageBody()) {
			((OraclePackageBody)pkgBody).setId(bodyId);
			((OraclePackageBody)pkgBody).setStatus(bodyStatus);
			String source = getPackageBodySource((OraclePackageBody)pkgBody);
			parsePackageBody(source, decls);
		}
		bodyLoaded = true;
		this.eSetDeliver(delivering);
	}
	
	public synchronized PackageSpecification getSpecification() {
		if (!specLoaded) {
			loadSpecification();
		}
		return super.getSpecification();
	}
	
	/**
	 * Reads the inherited specification directly, since getSpecification would call back into this
	 * loader; a query error is logged, keeps the declarations added so far, and specLoaded is
	 * still set.
	 */
	private synchronized void loadSpecification() {
		PackageSpecification pkgSpec = super.getSpecification();
		if (pkgSpec == null) {
			pkgSpec = new OraclePackageSpecification(this);
			pkgSpec.setName(this.getName());
			super.setSpecification(pkgSpec);
		}
		EList decls = pkgSpec.getDeclarations();
		decls.clear(); 
		Connection connection = getConnection();
		boolean delivering = this.eDeliver();
		this.eSetDeliver(false);
		
		ResultSet rst = null;
		
		try {
			if (stmt == null) {
				stmt = connection.prepareStatement("SELECT procedure_name FROM ALL_PROCEDURES WHERE object_name=? AND owner=?");
			}
			stmt.setString(1, getName());
			stmt.setString(2, getOwner());
			rst = stmt.executeQuery();
			while (rst.next()) {
				String name = rst.getString("procedure_name");
				// Rows without a procedure name are skipped, so only named subprograms become
				// declarations.
				if (name != null && name.length() > 0) {
					// An SQLException from isFunction reaches the catch below, which ends the loop
					// and leaves the remaining rows unread.
					boolean isFunction = this.isFunction(this.getName(), name);
					
					OraclePackageObject objImpl = null;
					if (isFunction) {
						objImpl = new OraclePackageFunc(name, PACKAGE_OBJECT_TYPE, this.getName());
					} else {
						objImpl = new OraclePackageProc(name, PACKAGE_OBJECT_TYPE, this.getName());
					}
					objImpl.setSchema(getSchema());
					// Numbering happens before the object is added: two rows both named CALC get
					// orders 1 and 2.
					handleOverload(specOverloadMap, objImpl);
					decls.add(objImpl);
				}
			}
		} catch (Exception e) {
			LoggingService.logException(OraclePlugin.getInstance(),e);
		} finally {
			try {
				if (rst != null) {
					rst.close();
				}
				if (stmt != null) {
					stmt.close();
					stmt = null;
				}
				if (functionStmt != null) {
					functionStmt.close();
					functionStmt = null;
				}
			} catch (Exception ie) {
				LoggingService.logException(OraclePlugin.getInstance(),ie);
			}
		}
		specLoaded = true;
		this.eSetDeliver(delivering);
	}
	
	/**
	 * Check if the procedure is really a function.
	 * @param packageName - String - package name.
	 * @param procName - String - procedure name.
	 * @return boolean - true if procName is really a function of packageName.
	 */
	private boolean isFunction(String packageName, String procName) throws SQLException {
		boolean ret = false;
		Connection connection = getConnection();
		ResultSet rst = null;

		try {
			if (functionStmt == null) {
				functionStmt = connection.prepareStatement("SELECT argument_name FROM ALL_ARGUMENTS WHERE object_name=? AND PACKAGE_NAME=? AND owner=? AND in_out='OUT' AND position=0");
			}
			functionStmt.setString(1, procName);
			functionStmt.setString(2, packageName);
			functionStmt.setString(3, getOwner());
			rst = functionStmt.executeQuery();
			// Any returned row is enough to answer true; the row contents are not read.
			if(rst.next()) {
				ret = true;
			}
		} finally {
			try {
				if (rst != null) {
					rst.close();
				}
			} catch (Exception ie) {
				LoggingService.logException(OraclePlugin.getInstance(),ie);
			}
		}
		return ret;
	}
	
	/**
	 * Builds a descriptor of the body (package name, body type, body id, owner and the body object
	 * itself) and asks SourceUtil for its source over the schema's connection.
	 */
	private String getPackageBodySource(OraclePackageBody packageBody) {
		// get body source
		DatabaseObject objToGetSrouce = new DatabaseObject();
		objToGetSrouce.setName(this.getName());
		objToGetSrouce.setType(packageBody.getOracleType());
		objToGetSrouce.setId(packageBody.getId());
		objToGetSrouce.setOwner(schema.getName());
		objToGetSrouce.setOracleObject(packageBody);
		SourceInput sourceInput = new SourceInput(objToGetSrouce);
		SourceUtil sourceProvider = new SourceUtil();
		sourceProvider.setConnection(((OracleSchema)schema).getConnection());			
		return sourceProvider.getSource(sourceInput, false, false, true);
	}
	
	/**
	 * Returns without adding anything unless the parsed root starts with the keyword package and
	 * has exactly one shallow child for which isAs() holds; only that child's direct children are
	 * scanned.
	 */
	private void parsePackageBody(String sql, EList decls) {
		LinkedList<LexerToken> lst = LexerToken.parse(sql);
		LazyNode root = StackParser.parse(lst);
		if (!root.startToken.equalsIgnoreCase("package")) {
			return;
		}
		List<LazyNode> arguments = root.shallowChildren();
		if ((arguments.size() != 1) || !arguments.get(0).isAs()) {
			return;
		}
		List<LazyNode> body = arguments.get(0).shallowChildren();
		for (LazyNode f : body) {
			if (f.startToken.equalsIgnoreCase("function")) {
				// function
				if (f.from < lst.size() - 1) {
					// The name is the token right after the function keyword; the bound check
					// above keeps f.from + 1 inside the token list.
					LexerToken token = lst.get(f.from + 1);
					if (token != null) {
						String name = token.content;
						if (name != null && name.length() > 0) {
							// Upper-casing makes get_total and GET_TOTAL share one overload
							// counter.
							OraclePackageObject objImpl = new OraclePackageFunc(name.toUpperCase(), PACKAGE_BODY_OBJECT_TYPE, this.getName());
							handleOverload(bodyOverloadMap, objImpl);
							objImpl.setSchema(getSchema());
							decls.add(objImpl);
						}
					}
				}
			} else if (f.startToken.equalsIgnoreCase("procedure")) {
				// procedure
				if (f.from < lst.size() - 1) {
					// Same name extraction as for functions, using the token after the procedure
					// keyword.
					LexerToken token = lst.get(f.from + 1);
					if (token != null) {
						String name = token.content;
						if (name != null && name.length() > 0) {
							OraclePackageObject objImpl = new OraclePackageProc(name.toUpperCase(), PACKAGE_BODY_OBJECT_TYPE, this.getName());
							handleOverload(bodyOverloadMap, objImpl);
							objImpl.setSchema(getSchema());
							decls.add(objImpl);
						}
					}
				}
			}
		}
	}
	
	/**
	 * The first occurrence of a name stores and assigns 1, and each later one increments, so three
	 * declarations named FOO get orders 1, 2 and 3.
	 */
	private void handleOverload(HashMap<String, Integer> overLoadMap, OraclePackageObject objImpl) {
		Integer i = overLoadMap.get(objImpl.getName());
		if (i == null) {
			overLoadMap.put(objImpl.getName(), 1);
			objImpl.setOrder(1);
		} else {
			int j = i.intValue() + 1;
			overLoadMap.put(objImpl.getName(), j);
			objImpl.setOrder(j);
		}
	}
}
