package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.database.OraclePlugin;
import oracle.eclipse.tools.database.connectivity.actions.IPrivilegeObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObjectAction;
import oracle.eclipse.tools.database.modelbase.db.impl.OraProcedureImpl;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This class represents an Oracle Procedure.
 */
public class OracleProcedure extends OraProcedureImpl implements
		ICatalogObject, OracleObject, IPrivilegeObject, OracleObjectAction {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 4007235317417756337L;
	// procedure id
	private String id;
	// procedure status
	private String status;
	/**
	 * The constant used to identify this as a standalone procedure. Used by
	 * {@link #getOracleType()}.
	 */
	public static final String TYPE = "PROCEDURE";
	// Prepared statement for SQL, closed at the end of each load
	private PreparedStatement _stmt = null;
	// the Oracle package name
	private String oraclePackageName;
	// SQL string
	private static String _sql = "SELECT text FROM all_source WHERE name = ? AND owner= ?" //$NON-NLS-1$
			+ " AND type = 'PROCEDURE' ORDER BY line"; //$NON-NLS-1$
	// parametersLoaded flag
	private boolean parameterLoaded = false;
	// sourceLoaded flag
	private boolean sourceLoaded = false;

	/**
	 * Default Constructor
	 */
	public OracleProcedure() {
		super();
	}

	@Override
	public String[] getSupportedPrivileges() {
		return PRIVILEGES3.toArray(new String[PRIVILEGES3.size()]);
	}

	/**
	 * Returns this procedure's Oracle type.
	 * 
	 * @return The Oracle name of this procedure's type.
	 * @see #TYPE
	 */
	@Override
	public String getOracleType() {
		return TYPE;
	}

	/**
	 * Returns the owner of this object. For Oracle, this will be the same value
	 * as the schema name.
	 * 
	 * @return The name of the user (and schema) that owns this object.
	 */
	@Override
	public String getOwner() {
		return getSchema().getName();
	}

	/**
	 * Returns this procedure's package name if applicable; null otherwise.
	 * 
	 * @return the package name if this procedure was defined in a package.
	 */
	public String getOraclePackageName() {
		return oraclePackageName;
	}

	/**
	 * Sets this procedure's package name.
	 * 
	 * @param packageName
	 *            The name of the package in which this procedure is defined.
	 */
	public void setOraclePackageName(String packageName) {
		this.oraclePackageName = packageName;
	}

	/**
	 * Marks the procedure as needing a refresh, then triggers the refresh.
	 */
	@Override
	public synchronized void refresh() {
		parameterLoaded = false;
		sourceLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

	/**
	 * Returns whether this procedure is an Oracle system procedure.
	 * 
	 * @return Always false.
	 */
	public boolean isSystemObject() {
		return false;
	}

	/**
	 * Gets the connection of the database that contains this object's schema.
	 * 
	 * @return The connection of the catalog database.
	 */
	@Override
	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return ((OracleDatabase) database).getConnection();
	}

	/**
	 * Gets the database that contains this object's schema.
	 * 
	 * @return The Database object of this object's schema.
	 */
	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	/**
	 * @return the instanceId
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the instanceId to set
	 */
	@Override
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the status
	 */
	@Override
	public String getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	@Override
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Returns the procedure's parameters, loading them first if they have not
	 * been loaded already.
	 */
	@Override
	public synchronized EList getParameters() {
		if (!parameterLoaded)
			loadParameters();
		return parameters;
	}

	/**
	 * @see #getSource()
	 * @return sourceLoaded.
	 */
	protected synchronized boolean isSourceLoaded() {
		return sourceLoaded;
	}

	/**
	 * Sets whether source for this procedure has been loaded.
	 * 
	 * @param sourceLoaded
	 *            If true, this procedure's source has been loaded. If false,
	 *            the source has not been loaded.
	 */
	protected synchronized void setSourceLoaded(boolean sourceLoaded) {
		this.sourceLoaded = sourceLoaded;
	}

	/**
	 * Returns the procedure's source, loading it first if necessary.
	 */
	@Override
	public synchronized Source getSource() {
		if (!sourceLoaded)
			loadSource();
		return source;
	}

	/**
	 * Loads the procedure's source if it has not been loaded already. This
	 * fetches the source for the procedure, and puts it in the
	 * {@link Routine}'s source object.
	 * 
	 * @see #getSource()
	 */
	private synchronized void loadSource() {
		if (sourceLoaded)
			return;
		// disable notifications while loading
		boolean deliver = eDeliver();
		eSetDeliver(false);
		
		Source src = SQLRoutinesFactory.eINSTANCE.createSource();
		ResultSet rs = null;

		try {
			if (_stmt == null) {
				_stmt = getConnection().prepareStatement(_sql);
			}
			_stmt.setString(1, getName());
			_stmt.setString(2, getSchema().getName().toUpperCase());

			String body = "";
			rs = _stmt.executeQuery();
			while (rs.next()) {
				String text = rs.getString("text");
				body += text;
			}
			
			src.setBody(body);
			setSource(src);

		} catch (Exception e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);
		} finally {
			try {
				if (rs != null) {
					rs.close();
					rs = null;
				}
				if (_stmt != null) {
					_stmt.close();
					_stmt = null;
				}
			} catch (Exception e) {
				LoggingService.logException(OraclePlugin.getInstance(), e);
			}
		}
		sourceLoaded = true;
		// re-enable notifications, which we disabled above
		eSetDeliver(deliver);
	}

	/**
	 * Loads the procedure's parameters if necessary.
	 */
	private synchronized void loadParameters() {
		if (parameterLoaded)
			return;

		// disable notifications while loading
		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			super.getParameters().clear();
			loadParameters(getConnection(), super.getParameters(), this);
		} catch (Exception e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}

		parameterLoaded = true;
		// re-enable notifications, which we disabled above
		eSetDeliver(deliver);
	}

	private static void loadParameters(Connection connection, EList parameterList,
			Routine routine) throws SQLException {

		Database database = routine.getSchema().getDatabase();
		DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(database);
		DatabaseMetaData metaData = connection.getMetaData();
		ResultSet r = metaData.getProcedureColumns("", routine
				.getSchema().getName(), routine.getName(), null);
		/*
		 * Each row of getProcedureColumns is a parameter or column description
		 * with the following fields:
		 * 
		 * PROCEDURE_CAT PROCEDURE_SCHEM PROCEDURE_NAME COLUMN_NAME COLUMN_TYPE
		 * DATA_TYPE TYPE_NAME PRECISION LENGTH SCALE RADIX NULLABLE REMARKS
		 */

		try {
			while (r.next()) {
				OracleParameter parameter = new OracleParameter();
				
				// get the name of the parameter
				String name = r.getString(4);
				// set the parameter name
				parameter.setName(name);
				
				// get the column type (DatabaseMetaData.procedureColumn* values)
				short columntype = r.getShort(5);
				if (columntype == DatabaseMetaData.procedureColumnInOut)
					parameter.setMode(ParameterMode.INOUT_LITERAL);
				else if (columntype == DatabaseMetaData.procedureColumnOut)
					parameter.setMode(ParameterMode.OUT_LITERAL);
				else if (columntype == DatabaseMetaData.procedureColumnIn)
					parameter.setMode(ParameterMode.IN_LITERAL);
				
				// Get the type name for the column type
				String typeName = r.getString(7);
				// Get the predefined data type definition from the database definition
				PredefinedDataTypeDefinition typeDefinition = databaseDefinition
						.getPredefinedDataTypeDefinition(typeName);
				if (typeDefinition != null) {
					PredefinedDataType type = databaseDefinition
							.getPredefinedDataType(typeDefinition);
					// set length of the column if supported
					if (typeDefinition.isLengthSupported()) {
						int length = r.getInt(9);
						EStructuralFeature feature = type.eClass()
								.getEStructuralFeature("length");
						type.eSet(feature, new Integer(length));
					}
					// set the precision if supported
					else if (typeDefinition.isPrecisionSupported()) {
						int precision = r.getInt(8);
						EStructuralFeature feature = type.eClass()
								.getEStructuralFeature("precision");
						type.eSet(feature, new Integer(precision));
					}
					// set the scale if supported
					if (typeDefinition.isScaleSupported()) {
						int scale = r.getInt(10);
						EStructuralFeature feature = type.eClass()
								.getEStructuralFeature("scale");
						type.eSet(feature, new Integer(scale));
					}

					parameter.setContainedType(type);
				}
				
				// Add the parameter to the list
				parameterList.add(parameter);
			}

		} catch (Exception e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);
		} finally {
			try {
				if (r != null) {
					r.close();
				}
			} catch (Exception e) {
				LoggingService.logException(OraclePlugin.getInstance(), e);
			}
		}
	}

}
