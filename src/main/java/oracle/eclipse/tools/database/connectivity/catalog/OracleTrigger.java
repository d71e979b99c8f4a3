/*
 * Catalog trigger that loads, on demand, the columns an update trigger fires on. getTriggerColumn,
 * and eIsSet for the trigger-column feature, call loadColumn. loadColumn queries ALL_TRIGGER_COLS
 * by trigger name, table name and both owners, and resolves each name to a Column of the subject
 * table. columnLoaded marks a finished load; refresh clears the list and the flag so the next
 * access queries again. The connection and database are reached through the schema, which must
 * therefore be set first.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Iterator;

import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.database.OraclePlugin;
import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.modelbase.db.impl.OraTriggerImpl;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class OracleTrigger extends OraTriggerImpl implements ICatalogObject, OracleObject{
	private static final long serialVersionUID = 3976740254881363508L;
	private String id;
	private String status;
	private boolean columnLoaded = false;
	public static final String TYPE = "TRIGGER";
	private String columnQuery = "SELECT utc.COLUMN_NAME FROM ALL_TRIGGER_COLS utc WHERE utc.TRIGGER_NAME = ? AND utc.TABLE_NAME = ? AND utc.TRIGGER_OWNER = ? AND utc.TABLE_OWNER = ?";
	
	public String getOracleType()
	{
		return TYPE;
	}
	
	public String getOwner()
	{
		return this.getSchema().getName();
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

	public void refresh() {
		// The list is cleared only after a completed load, so a refresh before any load leaves it
		// as is.
		if(columnLoaded){
			this.triggerColumn.clear();
			columnLoaded = false;
		}
		RefreshManager.getInstance().referesh(this);
	}
	
	public EList getTriggerColumn() {
		if(!columnLoaded){
			loadColumn();
		}
		return super.getTriggerColumn();
	}
	
	public boolean isSystemObject() {
		return false;
	}
	
	public Connection getConnection()
	{
		return ((ICatalogObject) this.getCatalogDatabase()).getConnection();
	}
	
	public Database getCatalogDatabase() {
		return this.getSchema().getDatabase();
	}
	
	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {
		int id = this.eDerivedStructuralFeatureID(eFeature);
		// Reading the getter first fills the lazy column list, so EMF sees the loaded columns when
		// it reports whether the feature is set.
		if(id == SQLTablesPackage.TRIGGER__TRIGGER_COLUMN){
			this.getTriggerColumn();
		}
		return super.eIsSet(eFeature);
	}
	
	private synchronized void loadColumn(){
		// Only update triggers have columns to load; for other triggers the flag never becomes
		// true, and each access just rechecks without querying.
		if(!this.columnLoaded && this.isUpdateType()){
			EList columnCollection = super.getTriggerColumn();
			Connection conn = this.getConnection();
			if(conn == null)
			{
				return;
			}
			boolean delivery = eDeliver();
			// Notifications are switched off while the loaded columns are added, then restored to
			// their prior state after the query, whether it succeeded or failed.
			eSetDeliver(false);
			try (PreparedStatement stmt = conn.prepareStatement(columnQuery)){
				stmt.setString(1, getName());
				stmt.setString(2, this.getSubjectTable().getName());
				stmt.setString(3, getOwner());
				stmt.setString(4, this.getSubjectTable().getSchema().getName());
				try(ResultSet results = stmt.executeQuery()){
					while(results.next()){
						String colName = results.getString("COLUMN_NAME");
						columnCollection.add(getColumn(colName));
					}
					// The flag is set only after all rows are read; if an exception occurs it
					// stays false, and the next access tries again.
					this.columnLoaded = true;
				}
			}catch(Exception ex){
				LoggingService.logException(OraclePlugin.getInstance(), ex);
			}
			eSetDeliver(delivery);
		}
	}
	
	/**
	 * Exact, case-sensitive match against the subject table's columns; the first column with the
	 * name is returned.
	 */
	private Column getColumn(String colName){
		Table t = this.getSubjectTable();
		Iterator it = t.getColumns().iterator();
		while(it.hasNext()){
			Column c = (Column)it.next();
			if(c.getName().equals(colName)){
				return c;
			}
		}
		return null;
	}
}
