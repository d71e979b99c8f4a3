/*
 * Represents one database view in the catalog model and fills in its columns, query expression and
 * check type from the live connection the first time each is asked for. Three flags record what
 * has been loaded. The getters and loadColumnTypes check these flags before loading, and refresh
 * clears all three before passing the view to the refresh manager, so the next access reloads.
 * eIsSet is overridden so that model code asking whether a feature is set sees the loaded value
 * and not an empty one. Both private loaders switch off EMF notification while they rebuild the
 * model, then put back the earlier setting.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.database.OraclePlugin;
import oracle.eclipse.tools.database.connectivity.actions.IOracleDropableObject;
import oracle.eclipse.tools.database.connectivity.actions.IPrivilegeObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObjectAction;
import oracle.eclipse.tools.database.connectivity.ddl.OracleDdlParser;
import oracle.eclipse.tools.database.modelbase.db.impl.OraViewImpl;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.CheckType;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class OracleView extends OraViewImpl implements ICatalogObject,
		OracleObject, OracleObjectAction, IPrivilegeObject,
		IOracleDropableObject {

	private static final long serialVersionUID = 6154585331082419124L;

	private String id;

	private String status;

	/**
	 * Set at the end of loadColumns even when the column query threw SQLException, so a failed
	 * load is not retried until refresh clears the flag.
	 */
	private boolean columnsLoaded = false;

	private boolean columnTypesLoaded = false;

	/**
	 * Set only after the view text query runs to completion; after any exception it stays false,
	 * and the next getter tries again.
	 */
	private boolean viewLoaded = false;

	private OracleTableColumnLoader columnLoader = null;

	/**
	 * Bound in loadView with the view name as the first parameter and the schema name as the
	 * second.
	 */
	private String viewQuery = "SELECT TEXT FROM ALL_VIEWS WHERE VIEW_NAME = ? AND OWNER = ?";

	public static final String TYPE = "VIEW";

	public OracleView() {
		super();
		columnLoader = new OracleTableColumnLoader(this);
	}

	public String[] getSupportedPrivileges() {
		return (PRIVILEGES1.toArray(new String[PRIVILEGES1.size()]));
	}

	public String getOracleType() {
		return TYPE;
	}

	public String getOwner() {
		return getSchema().getName();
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

	/**
	 * Clearing the flags before the refresh call means listeners reacting to the refresh trigger
	 * fresh loads and not cached values.
	 */
	public synchronized void refresh() {
		columnsLoaded = false;
		columnTypesLoaded = false;
		viewLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	/**
	 * The cast requires the schema's database to be an OracleDatabase; any other database type
	 * throws ClassCastException.
	 */
	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return ((OracleDatabase) database).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	public synchronized EList getColumns() {
		if (!columnsLoaded)
			loadColumns();
		return columns;
	}

	/**
	 * Unlike the other lazy parts, column types are loaded only when this is called explicitly;
	 * neither getColumns nor eIsSet calls it.
	 */
	public synchronized void loadColumnTypes() {
		if (columnTypesLoaded)
			return;

		columnLoader.loadColumnTypes();
		columnTypesLoaded = true;
	}

	public synchronized QueryExpression getQueryExpression() {
		if (!viewLoaded)
			loadView();
		return queryExpression;
	}

	public synchronized CheckType getCheckType() {
		if (!viewLoaded)
			loadView();
		return checkType;
	}

	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {
		// trigger lazy loading of columns, check type and query expression
		int id = eDerivedStructuralFeatureID(eFeature);
		if (id == SQLTablesPackage.VIEW_TABLE__COLUMNS)
			getColumns();
		if (id == SQLTablesPackage.VIEW_TABLE__CHECK_TYPE)
			getCheckType();
		if (id == SQLTablesPackage.VIEW_TABLE__QUERY_EXPRESSION)
			getQueryExpression();

		return super.eIsSet(eFeature);
	}

	/**
	 * Runs under the same lock as getColumns, so the re-check of the flag stops a second load
	 * after another thread has finished one.
	 */
	private synchronized void loadColumns() {
		if (columnsLoaded)
			return;

		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {

			// The current columns are copied before the list is cleared, so the loader still has
			// the earlier column objects to work with.
			EList columns = super.getColumns();
			List existingCols = new ArrayList(columns);

			columnLoader.clearColumns(columns);
			columnLoader.loadColumns(columns, existingCols);

		} catch (SQLException e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}
		columnsLoaded = true;
		eSetDeliver(deliver);
	}

	private synchronized void loadView() {
		if (viewLoaded)
			return;
		Connection connection = getConnection();
		boolean deliver = eDeliver();
		eSetDeliver(false);

		try (PreparedStatement s = connection.prepareStatement(viewQuery);) {
			s.setString(1, getName());
			s.setString(2, getOwner());
			try (ResultSet r = s.executeQuery();) {
				// Each returned row is handed to a new DDL parser that writes into this view; if
				// no row matches, nothing is parsed, yet the view still counts as loaded.
				while (r.next()) {
					String text = r.getString("TEXT");
					OracleDdlParser ddlParser = new OracleDdlParser(
							getDatabaseDefinition());
					ddlParser.parseView(this, text);
				}
				viewLoaded = true;
			}
		} catch (Exception e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}
		eSetDeliver(deliver);
	}

	/**
	 * Looks up the definition registered for this view's database, which the DDL parser is built
	 * with.
	 */
	private DatabaseDefinition getDatabaseDefinition() {
		Database d = getSchema().getDatabase();
		return RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry()
				.getDefinition(d);
	}

}
