/*
 * Catalog column that fetches its type and identity details from the Oracle database only when
 * first asked. The getters for data type, contained type, default value, description and
 * nullability share one load through the owning table or view. The identity getter loads
 * separately. Two flags record what has been loaded, and refresh() clears only the identity flag.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.impl.ColumnImpl;
import org.eclipse.emf.ecore.EStructuralFeature;

public class OracleColumn extends ColumnImpl implements ICatalogObject {

	/**
	 * Set after the identity load; refresh() clears it so the next getIdentitySpecifier() call
	 * loads again.
	 */
	private boolean identityLoaded = false;
	
	/**
	 * Set by loadColumnType() or by either type setter; nothing here clears it, so refresh()
	 * leaves type details cached.
	 */
	private boolean columnTypeLoaded = false;

	private static final long serialVersionUID = -3609456397913750911L;
	
	public OracleColumn() {
		
	}
	
	@Override
	public void refresh() {
		identityLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}
	

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return ((OracleDatabase) database).getConnection();
	}

	public Database getCatalogDatabase() {
		// Needs the column to sit in a table that has a schema; for a detached column this chain
		// throws NullPointerException.
		return this.getTable().getSchema().getDatabase();
	}

	@Override
	public IdentitySpecifier getIdentitySpecifier() {
		if (!identityLoaded) {
			loadIdentity();
		}
		return identitySpecifier;
	}
	
	public String getDefaultValue() {
		if (!columnTypeLoaded) {
			loadColumnType();
		}
		return defaultValue;
	}

	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {
		// Forcing the lazy load first means the base check sees the loaded identity or default
		// value rather than a feature that has not been fetched yet.
		int id = eDerivedStructuralFeatureID(eFeature);
		if (id == SQLTablesPackage.COLUMN__IDENTITY_SPECIFIER){
			getIdentitySpecifier();
		} else if(id == SQLTablesPackage.COLUMN__DEFAULT_VALUE) {
			getDefaultValue();
		}
		return super.eIsSet(eFeature);
	}
	
	public void setDataType(DataType newType){
		// An explicitly set type counts as loaded, so later getters return it without calling
		// loadColumnType().
		columnTypeLoaded = true;
		super.setDataType(newType);
	}
	
	public void setContainedType(SQLDataType value){
		columnTypeLoaded = true;
		super.setContainedType(value);
	}

	public DataType getDataType() {
		if (!columnTypeLoaded) {
			loadColumnType();
		}
		return super.getDataType();
	}

	public String getDescription() {
		if (!columnTypeLoaded) {
			loadColumnType();
		}
		return super.getDescription();
	}

	public SQLDataType getContainedType() {
		if (!columnTypeLoaded) {
			loadColumnType();
		}
		return super.getContainedType();
	}

	public boolean isNullable() {
		if (!columnTypeLoaded) {
			loadColumnType();
		}
		return super.isNullable();
	}

	private synchronized void loadIdentity() {
		if (identityLoaded)
			return;
		Connection connection = getConnection();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		loadIdentity(connection, this);
		identityLoaded = true;
		eSetDeliver(deliver);
	}
	
	private synchronized void loadColumnType(){
		// Types are loaded for the whole owning view or table at once; for any other table type
		// nothing is fetched, yet the column is still marked loaded.
		Table table = this.getTable();
		if(table instanceof OracleView){
			((OracleView)table).loadColumnTypes();
		} else if(table instanceof OracleTable) {
			((OracleTable)table).loadColumnTypes();
		}
		columnTypeLoaded = true;
	}

	public static void loadIdentity(Connection connection, Column column) {
	}

}
