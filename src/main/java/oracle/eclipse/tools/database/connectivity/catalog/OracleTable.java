/*
 * Models an Oracle table in the catalog and fills its columns, constraints, indexes and triggers
 * from the data dictionary only when they are first requested. Each getter checks its own loaded
 * flag and, if needed, runs a loader against the JDBC connection of the owning OracleDatabase. EMF
 * notification delivery is turned off while a list is filled and restored afterwards. The refresh
 * methods reset flags and clear the cached lists, so the next getter call queries the database
 * again. Constraints come from two places: primary keys from DatabaseMetaData, and foreign, check
 * and unique constraints from queries on ALL_CONSTRAINTS and ALL_CONS_COLUMNS.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.database.OraclePlugin;
import oracle.eclipse.tools.database.connectivity.actions.IOracleColumnRefresher;
import oracle.eclipse.tools.database.connectivity.actions.IOracleDropableObject;
import oracle.eclipse.tools.database.connectivity.actions.IOracleTriggerRefresher;
import oracle.eclipse.tools.database.connectivity.actions.IPrivilegeObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObjectAction;
import oracle.eclipse.tools.database.modelbase.db.impl.OraTableImpl;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.core.rte.jdbc.JDBCForeignKey;
import org.eclipse.datatools.connectivity.sqm.core.rte.jdbc.JDBCPrimaryKey;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class OracleTable extends OraTableImpl implements ICatalogObject, OracleObject, OracleObjectAction, IPrivilegeObject, IOracleDropableObject, IOracleColumnRefresher, IOracleTriggerRefresher {
		
	/**
	 * Plain values behind getId/getStatus and their setters; none of the loading code reads them.
	 */
	private String id;
	private String status;
	
	/**
	 * Rows are sorted by index name and then by column position, so all rows of one index arrive
	 * together in key order; the static loadIndexes depends on this grouping.
	 */
	public final static String tableIndexSql = "select i.owner, i.index_name, i.table_name, i.index_type, i.uniqueness, column_name " +
			"from all_indexes i, all_ind_columns ic " + 
			"where i.index_name=ic.index_name and i.owner=ic.index_owner and i.table_name=ic.table_name and i.owner=? and i.table_name=? " +
			"order by i.index_name, column_position" ; 
	
	
	/**
	 * Each row becomes one check constraint; constraints whose name was generated by the database
	 * are filtered out here.
	 */
	private static String tableCCSql = "select CONSTRAINT_NAME, SEARCH_CONDITION from ALL_CONSTRAINTS " +
			"WHERE OWNER = ? AND TABLE_NAME = ? AND CONSTRAINT_TYPE = 'C' AND GENERATED <> 'GENERATED NAME'";
	
	/**
	 * Rows are sorted only by position, not by constraint name, so rows of different unique
	 * constraints can interleave; loadUniqueConstraints groups them with a map for that reason.
	 */
	private static String tableUCSql = "select a.CONSTRAINT_NAME, c.column_name from all_CONSTRAINTS a, all_cons_columns c " +
			"WHERE a.owner = c.owner and a.TABLE_NAME = c.table_name and constraint_type = 'U' and " +
			"a.constraint_name = c.constraint_name and a.owner = ? and a.table_name= ? order by position";
	
	/**
	 * Sorted by constraint name and then position, so the rows of one foreign key are adjacent;
	 * each row also carries the referenced owner, referenced constraint name and delete rule.
	 */
	private static String fkColsSql = "select a.CONSTRAINT_NAME, a.r_owner, a.r_constraint_name, a.delete_rule, c.column_name " +
			"from all_constraints a, all_cons_columns c " +
			"WHERE a.owner = c.owner and a.TABLE_NAME = c.table_name and constraint_type = 'R' and " +
			"a.constraint_name = c.constraint_name and a.owner = ? and a.table_name = ? order by constraint_name, position";
	
	/**
	 * Lists the columns of the constraint a foreign key points to, in key order; the table name in
	 * each row tells which table that constraint belongs to.
	 */
	private static String fkRefColsSql = "select table_name, column_name from all_cons_columns " +
			"where owner = ? and constraint_name = ? order by position";
	
	private static final long serialVersionUID = 498951109735195053L;
	
	@Override
	public String[] getSupportedPrivileges() {
		// Each list is passed through a HashSet, which removes duplicates within that list but
		// gives no fixed order; PRIVILEGES2 entries come first, and a value present in both lists
		// appears twice.
		List<String> l = new ArrayList<String>();
		l.addAll(new HashSet<String>(PRIVILEGES2));
		l.addAll(new HashSet<String>(PRIVILEGES1));
		return l.toArray(new String[l.size()]);
	}

	/**
	 * A loaded flag is set once its list has been filled and is reset by the matching refresh
	 * method; the loading flags stop re-entry, so a getter reached during its own load returns the
	 * partly filled list.
	 */
	private boolean columnsLoaded = false;
	private boolean columnTypesLoaded = false;
	private boolean constraintsLoaded = false;
	private boolean constraintsLoading = false;
	private boolean indexesLoaded = false;
	private boolean triggersLoaded = false;
	private boolean triggersLoading = false;
	
	public static final String TYPE = "TABLE";
	/**
	 * Bound to this table in the constructor and used for both the column list and the column
	 * types.
	 */
	private OracleTableColumnLoader columnLoader = null;
	
	public OracleTable() {
		super();
		columnLoader = new OracleTableColumnLoader(this);
	}
	
	@Override
	public String getOracleType() {
		return TYPE;
	}
	
	@Override
	public String getOwner() {
		return getSchema().getName();
	}
		
	/**
	 * Only lists that were actually loaded are cleared; the column list is not cleared here
	 * because loadColumns clears it itself on the next getColumns call.
	 */
	@Override
	public synchronized void refresh(){
		// reset the loaded flags
		this.columnsLoaded = false;
		this.columnTypesLoaded	= false;
		// clear the constraints
		if (this.constraintsLoaded) {
			constraintsLoaded = false;
			this.constraints.clear();
		}
		// clear the indexes
		if (this.indexesLoaded) {
			indexesLoaded = false;
			this.index.clear();
		}
		// clear the triggers
		if (this.triggersLoaded) {
			this.triggersLoaded = false;
			this.triggers.clear();
		}
		
		// refresh
		RefreshManager.getInstance().referesh(this);
	}
	
	/**
	 * Only the triggers are reset; columns, constraints and indexes keep their cached state.
	 */
	@Override
	public synchronized void refreshTrigger() {
		// clear the triggers
		if (this.triggersLoaded) {
			this.triggersLoaded = false;
			this.triggers.clear();
		}
	}
	
	@Override
	public synchronized void refreshColumns(){
		this.columnsLoaded = false;
		this.columnTypesLoaded	= false;
	}
	
	public synchronized void refreshConstraints(){
		if (this.constraintsLoaded) {
			constraintsLoaded = false;
			this.constraints.clear();
		}
	}
	
	public synchronized void refreshIndexes(){
		if (this.indexesLoaded) {
			indexesLoaded = false;
			this.index.clear();
		}
	}
		
	public boolean isSystemObject() {
		return false;
	}
	
	@Override
	public Connection getConnection() 
	{
		// Returns null when the schema has no database; the loaders treat a null connection as
		// nothing to load. The database must be an OracleDatabase for the cast to work.
		Connection con = null;
		Database database = getCatalogDatabase();
		if ( database!=null )
		{
			con = (( OracleDatabase ) database).getConnection();
		}
		return con;
	}
	
	public Database getCatalogDatabase() {
		return this.getSchema().getDatabase();
	}
	
	@Override
	public synchronized EList getColumns() {
		if ( !columnsLoaded )
			loadColumns();

		return this.columns;
	}
	
	/**
	 * Tracked apart from the column list, so types can be loaded later or not at all; both refresh
	 * and refreshColumns reset this flag.
	 */
	public synchronized void loadColumnTypes(){
		if(columnTypesLoaded)
			return;
		columnLoader.loadColumnTypes();
		columnTypesLoaded	= true;
	}
	
	@Override
	public synchronized EList getConstraints() 
	{
		if ( !this.constraintsLoaded )
			loadConstraints();

		return this.constraints;
	}
	
	@Override
	public synchronized EList getIndex() 
	{
		if (!indexesLoaded)
		{
			loadIndexes();
		}
		return this.index;
	}
	
	@Override
	public synchronized EList getTriggers(){
		if(!triggersLoaded){
			loadTriggers();
		}
		return this.triggers;
	}
	
	@Override
	@SuppressWarnings("rawtypes")
	public boolean eIsSet(EStructuralFeature eFeature)
	{
		// Calling the lazy getters first makes EMF see the loaded contents rather than an empty
		// list for columns, constraints and indexes; triggers are not forced here.
		int id = eDerivedStructuralFeatureID(eFeature);
		if (id == SQLTablesPackage.PERSISTENT_TABLE__COLUMNS)
			getColumns();
		else if (id == SQLTablesPackage.PERSISTENT_TABLE__CONSTRAINTS)
			getConstraints();
		else if (id == SQLTablesPackage.PERSISTENT_TABLE__INDEX)
			getIndex();
	
		return super.eIsSet(eFeature);
	}
		
	private synchronized void loadColumns()
	{
		if(columnsLoaded)
			return;
		// Delivery is switched off so that filling the list does not send one notification per
		// column; the earlier setting is restored at the end.
		final boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			@SuppressWarnings("unchecked")
			EList<Column> columns = super.getColumns();
			// The copy is taken before clearing so the loader still has the previous Column
			// objects after the live list is emptied.
			List<Column> existingCols = new ArrayList(columns);
			this.columnLoader.clearColumns(columns);
			this.columnLoader.loadColumns(columns, existingCols);
		} catch (SQLException e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}
		// Set even after a logged SQLException, so a failed load is not retried until refresh or
		// refreshColumns.
		columnsLoaded = true;
		eSetDeliver(deliver);
	}

	private synchronized void loadIndexes() 
	{
		if (indexesLoaded)
			return;
		// The flag is set before querying, so a re-entrant getIndex returns at once; after any
		// exception the list stays as it is until the next refresh.
		indexesLoaded = true;
		final boolean deliver = eDeliver();
		eSetDeliver(false);
		
		try 
		{
			// super.getIndex() gives the raw list, which avoids calling the lazy getIndex again
			// while it is being filled.
			loadIndexes (getConnection(), super.getIndex(), this);
		}
		catch (Exception ex)
		{}
		eSetDeliver(deliver);
	}
	
	private synchronized void loadConstraints()
	{
		if (constraintsLoaded || constraintsLoading)
			return;
		
		// With no connection the method returns before any flag is set, so the next getConstraints
		// tries again.
		Connection connection = getConnection();
		if (connection == null)
			return;
		
		constraintsLoading = true;
		
		final boolean deliver = eDeliver();
		eSetDeliver(false);
		
		//add primary, foreign, check and unique constraints
		try
		{
			DatabaseMetaData metaData = connection.getMetaData();
			// Each loader is handed the raw super list, so adding to it never re-enters this lazy
			// getter.
			loadPrimaryKeys(metaData, super.getConstraints());
			loadForeignKeys(metaData, super.getConstraints());
			loadCheckKeys(super.getConstraints());
			loadUniqueConstraints(super.getConstraints());
		}
		catch (Exception ex)
		{
			LoggingService.logException(OraclePlugin.getInstance(), ex);
		}
		constraintsLoading = false;
		constraintsLoaded = true;
		eSetDeliver(deliver);
	}
	
	/**
	 * Works for any Table argument, but the table must be an OracleTable for the primary key
	 * lookup below. Consecutive rows with the same index name build one index; for example rows
	 * (IDX_A, C1), (IDX_A, C2), (IDX_B, C1) give IDX_A with members C1 and C2, and IDX_B with
	 * member C1.
	 */
	public static void loadIndexes(Connection connection, EList indexList, Table table) throws SQLException {
		// add indexes
		if (connection == null) return;
		
		Schema schema = table.getSchema();		
        Database database = schema.getDatabase();        
        DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
        final DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
		
		PrimaryKey primaryKey = ( ( OracleTable ) table ).getPrimaryKey();

		try
		{
			try (
				final PreparedStatement stmtGetTableIndex = connection.prepareStatement(tableIndexSql)) {

				stmtGetTableIndex.setString(1, table.getSchema().getName());
				stmtGetTableIndex.setString(2, table.getName());
				try(final ResultSet r = stmtGetTableIndex.executeQuery()) {
					Index index = null;
					String prevIndexName = null;
					
					while (r.next()) {

						String indexName = r.getString(2); // index_name

						if (indexName == null)
							continue;

						// primary keys have already been loaded
						if (primaryKey != null && primaryKey.getName().equalsIgnoreCase(indexName))
							continue;

						if (prevIndexName == null || !indexName.equals(prevIndexName)) {

							// start of a new index

							final String indexType = r.getString(4); // INDEX_TYPE
							// BITMAP indexes get their own model class; every other index type
							// uses OracleIndex.
							if (indexType.equals("BITMAP")) {
								index = new OracleBitmapIndex();
							} else {
								index = new OracleIndex();
							}
							index.setName(indexName);
							index.setSchema(table.getSchema());

							final String uniqueness = r.getString(5); // UNIQUENESS
							// Only the literal UNIQUE marks the index unique; any other value,
							// such as NONUNIQUE, clears the flag.
							if (uniqueness.equals("UNIQUE")) { 
								index.setUnique(true);
							} else {
								index.setUnique(false);
							}
							indexList.add(index);
							prevIndexName = indexName;
						}

						// add members
						final String columnName = r.getString(6); // COLUMN_NAME
						// A column name that matches no table column adds no member, so an index
						// can end up with fewer members than rows, or none at all, yet it is still
						// listed.
						if (columnName != null) {
							final Column column = getColumn(table, columnName);
							if (column != null) {
								final IndexMember member = (IndexMember) factory
										.create(SQLConstraintsPackage.eINSTANCE.getIndexMember());
								member.setColumn(column);
								index.getMembers().add(member);
							}
						}
					} // while
				}
			}
		}
		catch (Exception ex)
		{
			LoggingService.logException(OraclePlugin.getInstance(), ex);
		}
	}
	
	private synchronized void loadCheckKeys(EList constraintList)
	{
		Connection connection = getConnection();
		if (connection == null)
			return;
		
		Schema schema = getSchema();
        Database database = schema.getDatabase();        
        DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
        final DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
		
		try
		{
			try (
				final PreparedStatement stmt = connection.prepareStatement(tableCCSql)) {

				stmt.setString(1, getSchema().getName());
				stmt.setString(2, getName());
				try(final ResultSet rs = stmt.executeQuery()) {
					while (rs.next()) {
						// Each row makes a new check constraint whose condition text is stored as
						// the SQL of a default search condition.
						CheckConstraint cc = (CheckConstraint)
									factory.create(SQLConstraintsPackage.eINSTANCE.getCheckConstraint());
						cc.setName(rs.getString("CONSTRAINT_NAME"));
						SearchCondition sc = (SearchCondition)
									factory.create(SQLExpressionsPackage.eINSTANCE.getSearchConditionDefault());
						sc.setSQL(rs.getString("SEARCH_CONDITION"));
						cc.setSearchCondition(sc);
						constraintList.add(cc);
					}
				}
			}
		}
		catch (Exception ex)
		{
			LoggingService.logException(OraclePlugin.getInstance(), ex);
		}
	}
	
	private synchronized void loadUniqueConstraints(EList constraintList)
	{
		Connection connection = getConnection();
		if (connection == null)
			return;
		
		Schema schema = getSchema();
        Database database = schema.getDatabase();        
        DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
        final DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
        
		try
		{
			try (
				final PreparedStatement stmt = connection.prepareStatement(tableUCSql)) {

				stmt.setString(1, getSchema().getName());
				stmt.setString(2, getName());
				try(final ResultSet rs = stmt.executeQuery()) {
					// Keyed by constraint name because rows of different constraints can
					// interleave. For example, rows UC1/A, UC2/B, UC1/C give UC1 with members A
					// and C and UC2 with member B.
					HashMap<String, UniqueConstraint> ucMap = new HashMap<String, UniqueConstraint>();
					
					while (rs.next()) {
						
						String ucName = rs.getString(1); // CONSTRAINT_NAME
						UniqueConstraint uc = ucMap.get(ucName);
						if (uc == null)
						{
							uc = (UniqueConstraint) factory.create(SQLConstraintsPackage.eINSTANCE.getUniqueConstraint());
							uc.setName(ucName);
							constraintList.add(uc);
						}

						String colName = rs.getString(2); // COLUMN_NAME
						Column column = getColumn(this, colName);
						if (column != null)
						{
							uc.getMembers().add(column);
						}
						ucMap.put(ucName, uc);
					}
				}
			}
		}
		catch (Exception ex)
		{
			LoggingService.logException(OraclePlugin.getInstance(), ex);
		}
	}
	
	/**
	 * The JDBC result set gives COLUMN_NAME in column 4, KEY_SEQ in column 5 and PK_NAME in column
	 * 6. Returns null and adds nothing when the table has no primary key rows.
	 */
	private synchronized JDBCPrimaryKey loadPrimaryKeys(DatabaseMetaData metaData, EList constraintList)
	{
		JDBCPrimaryKey key = null;
		
		//add primary keys
		try
		{
			try(final ResultSet r = metaData.getPrimaryKeys(null, getSchema().getName(), getName())){
				DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(getCatalogDatabase());
				databaseDefinition.getDataModelElementFactory();
				// JDBC orders primary key rows by column name, so the columns are first collected
				// by KEY_SEQ and then added in key order.
				KeyColumnCollection columns = new KeyColumnCollection(this);
				
				while (r.next())
				{
					// The key is created on the first row only; every row of one primary key
					// carries the same PK_NAME.
					if (key == null)
					{
						final String name = r.getString(6);
						key = new JDBCPrimaryKey();
						key.setName(name);
						constraintList.add(key);
					}
					 
					String columnName = r.getString(4);
					int seq = r.getInt(5);
					columns.add(seq, columnName);
				}
				Iterator it = columns.iterator();
				while(it.hasNext()){
					Column column = (Column) it.next();
					key.getMembers().add(column);
				}
			}
		}
		catch (Exception ex)
		{
			LoggingService.logException(OraclePlugin.getInstance(), ex);
		}
		
		return key;
	}
	
	/**
	 * The first row of each foreign key creates it and resolves its referenced columns with the
	 * second statement, which is reused with new parameters for each key. Every row, the first
	 * included, then adds its own column to the foreign key members.
	 */
	private synchronized void loadForeignKeys(DatabaseMetaData metaData, EList constraintList)
	{
		Connection connection = getConnection();
		if (connection == null)
			return;
		
		String sName = getSchema().getName();
		String tName = getName();
		
		try
		{
			try (
				final PreparedStatement stmt = connection.prepareStatement(fkColsSql);
				final PreparedStatement referredStmt = connection.prepareStatement(fkRefColsSql)) {

				stmt.setString(1, sName);
				stmt.setString(2, tName);
				
				try(final ResultSet r = stmt.executeQuery()) {
					Map<String,ForeignKey> fkMap = new HashMap<String,ForeignKey>();
					
					while (r.next()) {
						
						String fkName = r.getString(1); // CONSTRAINT_NAME
						String onDelete = r.getString(4); // DELETE_RULE
						String fkColName = r.getString(5); // COLUMN_NAME
						
						ForeignKey fk = null;
						
						if (fkMap.containsKey(fkName))
						{
							fk = fkMap.get(fkName);
						}
						else
						{
							fk = new JDBCForeignKey();
							fk.setName(fkName);
							// Only CASCADE and SET NULL are mapped; any other delete rule leaves
							// the default on-delete action.
							if (onDelete.equals("CASCADE"))
							{
								fk.setOnDelete(ReferentialActionType.CASCADE_LITERAL);
							}
							else if (onDelete.equals("SET NULL"))
							{
								fk.setOnDelete(ReferentialActionType.SET_NULL_LITERAL);
							}
							constraintList.add(fk);
							fkMap.put(fkName, fk);
							
							// get the referred uc
							final String referredSchema = r.getString(2); // R_OWNER
							final String referredConstraint = r.getString(3); // R_CONSTRAINT_NAME
							referredStmt.setString(1, referredSchema);
							referredStmt.setString(2, referredConstraint);
							try(final ResultSet referredR = referredStmt.executeQuery()) {
								// Starting from an empty string makes the first row always look up
								// the referenced table; all later rows of the same constraint
								// reuse it.
								String prevReferredTableName = "";
								OracleTable	pkTable = null;
								UniqueConstraint	uc = null;
								while (referredR.next()) {
									
									final String referredTableName = referredR.getString(1);
									final String referredColName = referredR.getString(2);
									
									if (!referredTableName.equals(prevReferredTableName))
									{
										pkTable = (OracleTable) getTable(referredSchema, referredTableName);
										// If the referenced table is not in the model, the row is
										// skipped, so the foreign key gets no referenced table or
										// referenced columns from that row.
										if (pkTable == null)
											continue;
										
										fk.setReferencedTable(pkTable);
										prevReferredTableName = referredTableName;
										// A new unique constraint named after the referenced
										// constraint is attached to the foreign key; it collects
										// the referenced columns alongside the referenced members.
										uc = new OracleUniqueConstraint();
										uc.setName(referredConstraint);
										uc.setBaseTable(pkTable);
										fk.setUniqueConstraint(uc);
									}
									else
									{
										pkTable = (OracleTable) fk.getReferencedTable();
										uc = fk.getUniqueConstraint();
									}
									
									Column pkColumn = getColumn(pkTable, referredColName);
									if (pkColumn != null)
									{
										fk.getReferencedMembers().add(pkColumn);
										uc.getMembers().add(pkColumn);
									}
								}
							}
						}
						
						Column column = getColumn(this, fkColName);
						fk.getMembers().add(column);
					}
				}
			}
		}
		catch (Exception ex)
		{
			LoggingService.logException(OraclePlugin.getInstance(), ex);
		}
		
	}
	
	private synchronized void loadTriggers(){
		// The loading flag stops re-entry while OracleTriggerLoader fills the raw trigger list
		// with delivery switched off.
		if(!triggersLoaded && !triggersLoading){
			triggersLoading	= true;
			EList triggerList	= super.getTriggers();
			final boolean deliver = eDeliver();
			eSetDeliver(false);
			OracleTriggerLoader.loadTriggers(triggerList, getConnection(), getCatalogDatabase(), getSchema(), this);
			triggersLoading	= false;
			triggersLoaded	= true;
			eSetDeliver(deliver);
		}
	}
	
	/**
	 * Tries the table's own schema first and otherwise scans every schema of the OracleDatabase;
	 * names must match exactly, including case, and null is returned when none match.
	 */
	private static Schema getSchema(Table table, String schemaName) 
	{
		Schema s = table.getSchema();
		if (s.getName().equals(schemaName))
		{
			return s;
		}
		else
		{
		    OracleDatabase oracleDB = (OracleDatabase) s.getDatabase();
		    List list = oracleDB.getAllSchemas();
		    for (Iterator it = list.iterator(); it.hasNext(); )
	        {
	        	s = (Schema) it.next();	
	        	if (s.getName().equals(schemaName))
	        	{
	        		return s;
	        	}        	
	        }
		}
		return null;
	}
	
	/**
	 * Linear scan of the schema's tables by exact name; returns the first match or null.
	 */
	private Table getTable(String schemaName, String tableName) 
	{
		Schema schema = getSchema(this, schemaName);
		EList list = schema.getTables();
	    for (Iterator it = list.iterator(); it.hasNext(); )
        {
        	Table t = (Table) it.next();	
        	if (t.getName().equals(tableName))
        	{
        		return t;
        	}        	
        }
	    return null;
	}
	
	/**
	 * On an OracleTable, getColumns triggers the lazy column load, so calling this can query the
	 * database; the match is exact and case sensitive, and null means no such column.
	 */
	public static Column getColumn(Table table, String columnName) 
	{
		EList list = table.getColumns();
	    for (Iterator it = list.iterator(); it.hasNext(); )
        {
         	Column c = (Column) it.next();	
        	if (c.getName().equals(columnName))
        	{
        		return c;
        	}        	
        }
	    return null;
	}
	
	// helper class to resolve the order to add columns to
	// concatenated primary key constraints
	private static class KeyColumnCollection
	{
		/**
		 * Each collection is tied to one table; column names are resolved against it when they are
		 * added.
		 */
		public KeyColumnCollection(BaseTable table)
		{
			this.table = table;
		}
		
		/**
		 * For example, sequence 2 becomes k0000000002 and 10 becomes k0000000010, so 2 sorts
		 * before 10; a repeated sequence replaces the column stored earlier.
		 */
		public void add(int seq, String name)
		{
			final Column column = getColumn(name);
			// the key only drives the ordering in the map; the sequence
			// is zero-padded so that it sorts numerically
			final String key = "k" + String.format("%010d", seq);
			keyMap.put(key, column);
		}
		
		@SuppressWarnings("rawtypes")
		public Iterator iterator()
		{
			return keyMap.values().iterator();
		}
		
		@SuppressWarnings("rawtypes")
		private Column getColumn(String name)
	    {
	    	EList list = table.getColumns();
	        for (Iterator it = list.iterator(); it.hasNext(); )
	        {
	        	Column column = (Column) it.next();	
	        	if (column.getName().equals(name))
	        	{
	        		return column;
	        	}        	
	        }
	        return null;
	    }
	 
		// note use of TreeMap to keep the columns sorted in
		// concatenated key ordering.
		@SuppressWarnings("rawtypes")
		private final Map keyMap = new TreeMap();
		private BaseTable table;
	}
	
	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getStatus() {
		return status;
	}

	@Override
	public void setStatus(String status) {
		this.status = status;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Two tables are equal when their schemas are equal and their names match ignoring case;
		// an argument with no schema is never equal to a different instance.
		if(obj == this) return true;
		if(obj instanceof OracleTable){
			OracleTable oraTable = (OracleTable)obj;
			if(oraTable.getSchema() != null && (oraTable.getSchema().equals(this.getSchema()) && oraTable.getName().equalsIgnoreCase(this.getName()))){
				return true;
			}else{
				return false;
			}
		}
		return false;
	}
	
}
