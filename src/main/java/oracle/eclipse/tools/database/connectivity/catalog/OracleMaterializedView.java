/*
 * Models an Oracle materialized view in the catalog tree and fills its column and trigger lists
 * from the live database on first access. getColumns and getTriggers check a per-list loaded flag
 * and call a private loader. The loader refills the inherited list with EMF notification switched
 * off, then restores the previous delivery setting. refresh, refreshColumns and refreshTrigger
 * reset those flags so the next getter reloads. Every lookup, including the JDBC connection,
 * starts from the schema, so it must be set before any list is read.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.database.OraclePlugin;
import oracle.eclipse.tools.database.connectivity.actions.IOracleColumnRefresher;
import oracle.eclipse.tools.database.connectivity.actions.IOracleDropableObject;
import oracle.eclipse.tools.database.connectivity.actions.IOracleTriggerRefresher;
import oracle.eclipse.tools.database.connectivity.actions.IPrivilegeObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObjectAction;
import oracle.eclipse.tools.database.modelbase.db.impl.MaterializedViewImpl;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.expressions.ValueExpression;
import org.eclipse.datatools.modelbase.sql.expressions.ValueExpressionDefault;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.CheckType;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class OracleMaterializedView extends MaterializedViewImpl implements ICatalogObject, 
    OracleObject, IPrivilegeObject, IOracleDropableObject,
    OracleObjectAction, IOracleColumnRefresher, IOracleTriggerRefresher {

	private static final long serialVersionUID = 4491785933115003187L;
	private String id;
	private String status;
	public static final String TYPE = "MATERIALIZED VIEW";
	
	public String getOracleType() {
		return TYPE;
	}
	
	public String getOwner() {
		return getSchema().getName();
	}

	/**
	 * Each constant is copied into its own HashSet, dropping duplicates inside it, so order within
	 * each group follows set iteration; PRIVILEGES2 entries come first, and a name present in both
	 * groups appears twice.
	 */
	public String[] getSupportedPrivileges() {
		List<String> list = new ArrayList<String>();
		list.addAll(new HashSet<String>(PRIVILEGES2));
		list.addAll(new HashSet<String>(PRIVILEGES1));
		return list.toArray(new String[list.size()]);
	}
	
	public void setSchema(Schema schema) {
		this.schema = schema;		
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
	 * Clears all three loaded flags before handing the object to RefreshManager, so any getter
	 * called after the refresh reloads from the database instead of returning the cached lists.
	 */
	public synchronized void refresh() {
		this.columnsLoaded = false;
		this.viewLoaded = false;
		this.triggersLoaded = false;
		RefreshManager.getInstance().referesh(this);		
	}
	
	/**
	 * Only clears when a load has happened; the next getColumns call then reloads through
	 * loadColumns.
	 */
	public synchronized void refreshColumns() {
		if (this.columnsLoaded) {
			columnsLoaded = false;
			columns.clear();
		}
	}
	
	public synchronized void refreshTrigger() {
		if (triggersLoaded) {
			this.triggersLoaded = false;
			triggers.clear();
		}
	}

	public boolean isSystemObject() {
		return false;
	}
	
	/**
	 * Assumes the schema's database is an OracleDatabase; any other Database implementation makes
	 * the cast throw ClassCastException.
	 */
	public Connection getConnection() {
		Database catalogDatabase = getCatalogDatabase();
		return ((OracleDatabase)catalogDatabase).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	private boolean columnsLoaded = false;
	
	public synchronized EList getColumns() {
		if (!this.columnsLoaded) {
			loadColumns(); 
		}

		return columns;
	}
	
	public synchronized EList getTriggers() {
		if (!this.triggersLoaded) {
			loadTriggers(); 
		}
		return triggers;
	}
	
	public synchronized QueryExpression getQueryExpression() {
		if (!this.viewLoaded) {
			loadView();
		}
		return queryExpression;
	}
	
	public synchronized CheckType getCheckType() {
		if (!viewLoaded) {
			loadView();
		}
		return checkType;
	}	

	/**
	 * Forces the lazy load of the requested feature before the inherited check, so a value not yet
	 * read from the database is not reported as unset merely because it was never loaded.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		int featureID = eDerivedStructuralFeatureID(eFeature);
		switch (featureID) {
		case SQLTablesPackage.VIEW_TABLE__COLUMNS:
			getColumns();
			break;
		case SQLTablesPackage.VIEW_TABLE__CHECK_TYPE:
			getCheckType();
			break;
		case SQLTablesPackage.VIEW_TABLE__QUERY_EXPRESSION:
			getQueryExpression();
			break;
		}
		return super.eIsSet(eFeature);
	}
	
	/**
	 * On any exception the error is logged and columnsLoaded stays false, so the next getColumns
	 * call clears the list, including rows already added, and queries again.
	 */
	private synchronized void loadColumns() {
		if (this.columnsLoaded) {
			return;
		}
		
		// Reads the inherited list directly because calling the overridden getColumns here would
		// re-enter this loader endlessly while columnsLoaded is still false.
		EList columnList = super.getColumns();
		columnList.clear();
		Connection connection = getConnection();
		// Delivery is saved and switched off so adding many columns sends no per-item change
		// notifications; the saved value is restored after the finally block.
		boolean delivering = this.eDeliver();
		this.eSetDeliver(false);
		
		ResultSet rst = null;
		
		try {
			DatabaseMetaData metadata = getConnection().getMetaData();
			String catalog = null;
			// The catalog is only passed when the driver supports catalogs in table definitions;
			// otherwise null tells JDBC not to narrow by catalog.
			if (metadata.supportsCatalogsInTableDefinitions()) {
				catalog = connection.getCatalog();
			}
			DatabaseDefinition definition = getDatabaseDefinition();
		    DataModelElementFactory factory = definition.getDataModelElementFactory();

			rst = metadata.getColumns(catalog,
					this.getSchema().getName(),
					this.getName(), null);
			
			while ( rst.next() ) {
				//1 TABLE_CAT String
				//2 TABLE_SCHEM String
				//3 TABLE_NAME String
				//4 COLUMN_NAME String 
				//5 DATA_TYPE short
				//6 TYPE_NAME String
				//7 COLUMN_SIZE int
				//8 BUFFER_LENGTH - not used
				//9 DECIMAL_DIGITS int
				//10 NUM_PREC_RADIX int
				//11 NULLABLE int
				//12 REMARKS String
				//13 COLUMN_DEF String
				//14 SQL_DATA_TYPE - not used
				//15 SQL_DATETIME_SUB - not used
				//16 CHAR_OCTET_LENGTH int
				//17 ORDINAL_POSITION int
				//18 IS_NULLABLE String
				OracleColumn column = new OracleColumn();
				String name = rst.getString(4);
				column.setName(name);
				String description = rst.getString(12);
				column.setDescription(description);
				String typeName = rst.getString(6);
				// Types the database definition knows become a PredefinedDataType: COLUMN_SIZE
				// goes to length if supported, else to precision, and DECIMAL_DIGITS to scale. A
				// row with COLUMN_SIZE 10 and DECIMAL_DIGITS 2 for a precision-and-scale type
				// gives precision 10, scale 2.
				PredefinedDataTypeDefinition predDataTypeDef = definition.getPredefinedDataTypeDefinition(typeName);
				if( predDataTypeDef != null ) {
					PredefinedDataType newDataType = definition.getPredefinedDataType(predDataTypeDef);
										
					int size = 0;
					if(predDataTypeDef.isLengthSupported()){
						EStructuralFeature len = newDataType.eClass().getEStructuralFeature("length"); //$NON-NLS-1$
						size = rst.getInt(7);
						newDataType.eSet(len, size);
					}
					else if(predDataTypeDef.isPrecisionSupported()) {
						EStructuralFeature len = newDataType.eClass().getEStructuralFeature("precision"); //$NON-NLS-1$
						size = rst.getInt(7);
						newDataType.eSet(len, size);						
					}
					
					if( predDataTypeDef.isScaleSupported() ) {
						EStructuralFeature scale = newDataType.eClass().getEStructuralFeature("scale"); //$NON-NLS-1$
						int sc = rst.getInt(9);
						newDataType.eSet(scale, sc);
					}
					
					column.setContainedType(newDataType);					
				} else {
					// A type name the definition does not know is kept as the SQL text of a
					// default value expression set as the column's generate expression, so the
					// name is not lost.
					ValueExpression valueExpr = (ValueExpression) factory.create(SQLExpressionsPackage.eINSTANCE.getValueExpressionDefault());
					column.setGenerateExpression(valueExpr);
				    ((ValueExpressionDefault)valueExpr).setSQL(typeName);
				}
				columnList.add(column);
			}
			columnsLoaded = true;
		} catch (Exception e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}
		finally {
			try {
				if(rst!=null){
					rst.close();
				}
			} catch (Exception e) {
				LoggingService.logException(OraclePlugin.getInstance(), e);
			}

		}
		this.eSetDeliver(delivering);
	}
	
	private boolean triggersLoaded = false;
	/**
	 * Guards against re-entry: the methods are synchronized but Java monitors are reentrant, so a
	 * call back into getTriggers from the same thread during the load would otherwise start a
	 * second load.
	 */
	private boolean triggersLoading = false;
	
	private synchronized void loadTriggers() {
		
		if (this.triggersLoaded || triggersLoading) {
			return;
		}

		triggersLoading = true;
		EList triggerList = super.getTriggers();
		boolean delivering = this.eDeliver();
		this.eSetDeliver(false);
		
		OracleTriggerLoader.loadTriggers(triggerList, getConnection(), getCatalogDatabase(), getSchema(), this);

		// Once the loader returns, triggers count as loaded whether or not any were found, and are
		// only reloaded after refresh or refreshTrigger.
		triggersLoading = false;
		triggersLoaded = true;
		this.eSetDeliver(delivering);
	}

	private boolean viewLoaded = false;
	private synchronized void loadView() {
		if (viewLoaded) return;
		
		boolean delivering = this.eDeliver();
		this.eSetDeliver(false);
		
		//TODO: Load view definition
		
		this.eSetDeliver(delivering);
	}
	
	/**
	 * Looks up the definition registered for this schema's database; loadColumns uses it both for
	 * type mapping and for its element factory.
	 */
	private DatabaseDefinition getDatabaseDefinition() {
	    Database database = getSchema().getDatabase();
	    return RDBCorePlugin.getDefault()
	        	.getDatabaseDefinitionRegistry().getDefinition(database);
	}
}
