/*
 * Represents an Oracle stored routine or package for the DTP SQL tools: it returns the routine's
 * source, saves edited source back to the database and describes its parameters. Parameters are
 * read from JDBC procedure-column metadata, filtered by the package name and overload order of an
 * OracleProcIdentifier, and then given type names parsed from the source. Before running edited
 * code as DDL through the control connection, save uses the Oracle lexer to check that the
 * routine's name is unchanged.
 */
package oracle.eclipse.tools.database.sqltools;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.dbtools.parser.LexerToken;
import oracle.eclipse.tools.database.connectivity.DBToolsMessages;
import oracle.eclipse.tools.database.connectivity.catalog.OraclePackageObject;
import oracle.eclipse.tools.database.connectivity.ddl.OracleDdlGenerator;
import oracle.eclipse.tools.database.sqltools.core.services.OracleProcIdentifier;

import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.IControlConnection;
import org.eclipse.datatools.sqltools.core.ProcIdentifier;
import org.eclipse.datatools.sqltools.core.dbitem.ParameterDescriptor;
import org.eclipse.datatools.sqltools.core.internal.dbitem.SQLObjectItem;
import org.eclipse.datatools.sqltools.sql.util.SQLUtil;

public class OracleSQLObjectItem extends SQLObjectItem {

	public OracleSQLObjectItem(ProcIdentifier proc, SQLObject routine,
			IControlConnection controlConn) {
		super(proc, routine, controlConn);
	}

	/**
	 * Works only when the held object is a Routine; for a package object the cast throws
	 * ClassCastException.
	 */
	public String getCode() throws SQLException {
		return ((Routine) getRoutine()).getSource().getBody();
	}

	/**
	 * Saves the changed code by running it as a CREATE OR REPLACE statement
	 * 
	 * @param code
	 * @throws SQLException
	 *             if the code renames the procedure
	 */
	public void save(String code) throws SQLException {
		// Example: for a procedure named FOO, code starting "procedure foo" passes because names
		// are compared case-insensitively, while "procedure bar" throws before any DDL runs.
		String newName = getNewProcName(code);
		String oldName = this.getProcIdentifier().getProcName();
		if (!newName.equalsIgnoreCase(oldName)) {
			throw new SQLException(DBToolsMessages.editProcNameErrorMsg);
		}
		DDLGenerator ddlg = new OracleDdlGenerator();
		SQLObject[] elements = { _routine };
		if (ddlg != null) {
			ddlg.getOptions(elements);

			String[] ddl = new String[1];
			// The code is expected to start with the object keyword, as in "PROCEDURE foo ...".
			// The prefix turns it into a statement that replaces the existing object.
			ddl[0] = "CREATE OR REPLACE " + code;
			this._controlConn.executeDDL(ddl);
		}
	}

	public ParameterDescriptor[] getParameterDescriptor() throws SQLException {
		// Descriptors are computed once and cached in _parameterDescriptors, so later calls return
		// the same array. Other object kinds skip the lookup and get the empty array below.
		if (_parameterDescriptors == null
				&& (_routine instanceof Routine || _routine instanceof OraclePackageObject)) {
			Connection conn = null;
			conn = getConnection();
			_parameterDescriptors = getParameterDescriptors(
					getControlConnection().getDatabaseIdentifier(), conn,
					getProcIdentifier().getType(), getProcIdentifier());
			Map defaultparamvalue = new HashMap();
			Map typeNames = new HashMap();
			// Only a Routine has source to parse. A package object keeps the empty maps, so its
			// parameters get no parser type names or defaults.
			if (_routine instanceof Routine) {
				String sql = getCode();
				defaultparamvalue = getParameterDefalutValues(sql);
				typeNames = getSPParamTypeNameMapFromParser(sql);				
			}
			if (_parameterDescriptors != null) {

				for (int i = 0; i < _parameterDescriptors.length; i++) {
					ParameterDescriptor param = _parameterDescriptors[i];
					// Lookups use the parameter name taken from the metadata. When a map has no
					// entry for that name, the descriptor stays as the metadata built it.
					String typeName=(String)typeNames.get(param.getName());
					if (typeName != null) {
						param.setSqlTypeNameFromParser(typeName);
					}
					if (defaultparamvalue != null) {
						String value = (String) defaultparamvalue.get(param
								.getName());
						if (value != null) {
							// For character types, the default is passed through SQLUtil.unquote
							// before it is stored; other defaults are stored as given.
							if (SQLUtil.isStringType(param.getSqlDataType())) {
								value = SQLUtil.unquote(value);
								param.setDefaultValue(value);
							} else {
								param.setDefaultValue(value);
							}
						}
					}
				}
			}
		}

		// Callers always get a non-null array. Because the empty array is cached too, the metadata
		// is not queried again.
		if (_parameterDescriptors == null) { // fall back to an empty array
			_parameterDescriptors = new ParameterDescriptor[0];
		}
		return _parameterDescriptors;
	}

	/**
	 * Returns the parameter default values of an SP source; no values are
	 * parsed here, so the map is always empty
	 * 
	 * @param sql
	 * @return
	 * @throws SQLException
	 */
	public Map getParameterDefalutValues(String sql) throws SQLException {

		Map paramdefaultvalue = new HashMap();

		return paramdefaultvalue;
	}

	public SQLObject getRoutine() {
		return _routine;
	}

	private static ParameterDescriptor[] getParameterDescriptors(
			DatabaseIdentifier databaseIdentifier, Connection connection,
			int type, ProcIdentifier proc) throws SQLException {
		DatabaseMetaData md = null;
		ResultSet rs = null;
		try {
			List parameters = new ArrayList();

			md = connection.getMetaData();
			String catalog = null;
			int order = 0;
			// For a package member, the package name becomes the JDBC catalog argument and its
			// overload order is used below. For a standalone routine, the catalog stays null and
			// the order stays 0.
			if ((proc instanceof OracleProcIdentifier) && (((OracleProcIdentifier)proc).getPackageName() != null)){
				catalog = ((OracleProcIdentifier)proc).getPackageName();
				order = ((OracleProcIdentifier)proc).getOverloadOrder();				
			}
			// The owner is passed as the schema pattern and the routine name as the name pattern;
			// "%" matches every column of the routine.
			rs = md.getProcedureColumns(catalog, proc.getOwnerName(), proc
					.getProcName(), "%");
			while (rs.next()) {
				String retCat = rs.getString(1);
				// Without a package name, rows with PROCEDURE_CAT (column 1) set belong to a
				// package member and are skipped, so only the standalone routine's rows remain.
				if (catalog == null && retCat != null){
					continue; 
				}				
				// A row with an OVERLOAD value is kept only when that value matches the order.
				// With order 2, rows with OVERLOAD "2" stay and rows with "1" or "3" are skipped;
				// rows with a null OVERLOAD are always kept.
				String numOverload = rs.getString("OVERLOAD");
				if (numOverload != null){
					String overloadStr = Integer.toString(order);
					if (!overloadStr.equals(numOverload)){
						continue; 
					}
				}
				// Columns are read by their JDBC getProcedureColumns position: 4 name, 5 parameter
				// kind, 6 java.sql.Types code, 7 type name, 8 precision, 10 scale, 12 nullability
				// and 13 remarks.
				String name = rs.getString(4);
				short parmType = rs.getShort(5);
				short sqlDataType = rs.getShort(6);
				String dataTypeName = rs.getString(7);

				// treat DOUBLE reported with type 0 as Types.DOUBLE
				if (dataTypeName.equalsIgnoreCase("double")
						&& sqlDataType == 0) {
					sqlDataType = Types.DOUBLE;
				}  

				int precision = rs.getInt(8);
				rs.getInt(9);				
				short scale = rs.getShort(10);
				rs.getShort(11);
				short nullable = rs.getShort(12);
				String comment = rs.getString(13);

				ParameterDescriptor p = new ParameterDescriptor(
						databaseIdentifier, name, parmType, sqlDataType,
						precision, scale, dataTypeName, nullable, comment);
				parameters.add(p);
			}
			return (ParameterDescriptor[]) parameters
					.toArray(new ParameterDescriptor[parameters.size()]);
		} finally {
			try {
				if (rs != null) {
					rs.close();
					rs = null;
				}
			} catch (SQLException e) {
			} finally {
				rs = null;
			}
		}
	}

	private String getNewProcName(String code) {
		// The name is read from a fixed token position in the lexed code: index 2 when the
		// identifier's package type is PACKAGE BODY, and index 1 for any other package member or
		// standalone routine.
		LinkedList<LexerToken> src = LexerToken.parse(code);

		ProcIdentifier proc = this.getProcIdentifier();
		if ((proc instanceof OracleProcIdentifier) && (((OracleProcIdentifier)proc).getPackageName() != null)){
			if (((OracleProcIdentifier)proc).getPackageType().equals("PACKAGE BODY")){
				return src.get(2).content;
			}else{
				return src.get(1).content;
			}
		}
		return src.get(1).content;
	}
}
