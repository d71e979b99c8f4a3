/*
 * Backs an Oracle schema node in the catalog tree with child lists that load lazily. Each getter
 * checks a flag for its category. On first use it calls a loader that queries Oracle dictionary
 * views over the containing database's connection and fills the inherited EMF list. Loading and
 * flag changes are synchronized on the schema instance. The refresh methods clear flags so the
 * next getter call reloads, while refreshTable and removeTable edit the tables list in place.
 * Query failures are logged through LoggingService rather than thrown, so a getter can return a
 * partial or empty list.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Vector;

import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.database.OraclePlugin;
import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.modelbase.db.Synonym;
import oracle.eclipse.tools.database.modelbase.db.impl.OraSchemaImpl;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionAdapter;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Oracle implementation of the schema interface.
 *
 */
public class OracleSchema extends OraSchemaImpl implements ICatalogObject {

	private static final long serialVersionUID = 3018607653689348199L;

	/**
	 * One flag per child category; false means the matching list must be reloaded on the next
	 * getter call, and the refresh methods are the only code shown that sets them back to false.
	 */
	private boolean tablesLoaded = false;

	private boolean matViewsLoaded = false;

	private boolean routinesLoaded = false;

	private boolean sequencesLoaded = false;

	private boolean udtsLoaded = false;

	private boolean recycleBinLoaded = false;//relates to the recyclebin

	private boolean databaseLinksLoaded = false;//relates to database links

	private boolean packagesLoaded = false;//relates to packages

	private boolean synonymsLoaded = false;//relates to all synonyms.

	private boolean publicSynonymsLoaded = false;//relates to public synonyms.

	private boolean otherUsersLoaded = false;

	private boolean directoriesLoaded = false;

	public static final String TYPE = "SCHEMA"; //$NON-NLS-1$

	public String getOracleType() {
		return TYPE;
	}

	/**
	 * Load the tables.
	 */
	private synchronized void loadTables() {
		if (tablesLoaded) {
			return;
		}

		// super.getTables() is used because this class's getTables() would re-enter this loader
		// while the flag is still false.
		EList list = super.getTables();

		// EMF notifications are switched off while the list is bulk-filled and the previous
		// setting is restored at the end, so listeners don't see one event per row.
		boolean deliver = eDeliver();
		eSetDeliver(false);

		Connection connection = getConnection();

		try {
			loadObjects(connection, list, this, OracleTable.class);

			// Views go into a separate temporary list because loadObjects clears whatever list it
			// is given; loading them straight into the tables list would wipe the tables just
			// read.
			List views = new Vector();
			loadObjects(connection, views, this, OracleView.class);

			list.addAll(views);

			views.clear();
		} catch (Exception e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}

		// The flag is set even when loading failed, so a failed load is not retried until a
		// refresh clears it.
		tablesLoaded = true;
		eSetDeliver(deliver);
	}

	/**
	 * Load the materialized views.
	 */
	private synchronized void loadMaterializedViews() {
		if (matViewsLoaded) {
			return;
		}

		EList list = super.getMaterializedViews();

		boolean deliver = eDeliver();
		eSetDeliver(false);

		Connection connection = getConnection();

		try {
			loadObjects(connection, list, this, OracleMaterializedView.class);
		} catch (Exception e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}

		matViewsLoaded = true;
		eSetDeliver(deliver);
	}

	/**
	 * Load routines (procedures and functions).
	 */
	private synchronized void loadRoutines() {
		if (routinesLoaded) {
			return;
		}

		EList list = super.getRoutines();
		// Functions are collected apart from procedures for the same reason as views in
		// loadTables: loadObjects clears its target list first.
		List functions = new Vector();

		boolean deliver = eDeliver();
		eSetDeliver(false);

		Connection connection = getConnection();

		try {

			loadObjects(connection, list, this, OracleProcedure.class);
			loadObjects(connection, functions, this, OracleFunction.class);
			list.addAll(functions);

		} catch (Exception e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}

		routinesLoaded = true;
		eSetDeliver(deliver);
	}

	/**
	 * Load the sequences
	 */
	private synchronized void loadSequences() {
		if (sequencesLoaded) {
			return;
		}

		EList list = super.getSequences();

		boolean deliver = eDeliver();
		eSetDeliver(false);

		Connection connection = getConnection();

		try {
			loadObjects(connection, list, this, OracleSequence.class);
		} catch (Exception e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}

		sequencesLoaded = true;
		eSetDeliver(deliver);
	}

	/**
	 * Load the user defined types
	 */
	private synchronized void loadUDTs() {
		if (udtsLoaded) {
			return;
		}

		EList list = super.getUserDefinedTypes();

		boolean deliver = eDeliver();
		eSetDeliver(false);

		Connection connection = getConnection();

		try {
			loadObjects(connection, list, this, OracleComposedType.class);
		} catch (Exception e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}

		udtsLoaded = true;
		eSetDeliver(deliver);
	}

	/**
	 * Load the database links
	 */
	private synchronized void loadDatabaseLinks() {
		if (databaseLinksLoaded) {
			return;
		}

		// The query selects every column, so the reads below depend on column order: position 2 is
		// the link name, 3 the user name, 4 the host and 5 the creation time.
		final String sqlGetDBLinks = "select * from all_db_links where owner = ?"; //$NON-NLS-1$

		this.databaseLinks = super.getDatabaseLinks();
		databaseLinks.clear();

		boolean deliver = eDeliver();
		eSetDeliver(false);

		Connection connection = getConnection();

		try {

			try (PreparedStatement s = connection.prepareStatement(sqlGetDBLinks)) {

				// Dictionary owner values are matched in upper case, so a schema named in lower
				// case still finds its links.
				String owner = getName().toUpperCase();
				s.setString(1, owner);

				try (ResultSet rs = s.executeQuery()) {
					while (rs.next()) {

						String linkName = rs.getString(2);
						String userName = rs.getString(3);
						String host = rs.getString(4);
						String created = rs.getString(5);

						OracleDatabaseLink dbLink = new OracleDatabaseLink();
						dbLink.setName(linkName);
						dbLink.setOwner(owner);
						dbLink.setHost(host);
						dbLink.setUserName(userName);
						dbLink.setCreated(created);
						// The link name serves as the id because this query supplies no object id,
						// and every loaded link is marked VALID without reading a status column.
						dbLink.setId(linkName);
						dbLink.setStatus("VALID"); //$NON-NLS-1$

						databaseLinks.add(dbLink);
					}
				}
			}

		} catch (SQLException e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}

		databaseLinksLoaded = true;
		eSetDeliver(deliver);
	}

	/**
	 * Load the packages
	 */
	private synchronized void loadPackages() {
		if (packagesLoaded)
			return;

		this.packages = super.getPackages();

		boolean deliver = eDeliver();
		eSetDeliver(false);

		Connection connection = getConnection();

		try {
			loadObjects(connection, packages, this, OraclePackage.class);
		} catch (Exception e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}

		packagesLoaded = true;
		eSetDeliver(deliver);
	}

	/**
	 * Load the synonyms
	 */
	private synchronized void loadSynonyms() {
		if (synonymsLoaded) {
			return;
		}

		this.synonyms = super.getSynonyms();
		this.synonyms.clear();

		boolean deliver = eDeliver();
		eSetDeliver(false);

		Connection connection = getConnection();

		try {
			loadObjects(connection, this.synonyms, this, OracleSynonym.class);
		} catch (Exception e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}

		synonymsLoaded = true;
		eSetDeliver(deliver);
	}

	/**
	 * Load the schema objects.
	 *
	 * @param connection a SQL connection.
	 * @param list a list (Vector) where objects should be stored.
	 * @param schema the schema these objects are in.
	 * @param dbobject these returned objects Class type
	 */
	private static void loadObjects(Connection connection, List list, Schema schema, Class dbobject) throws SQLException {
		// Objects whose names start with BIN$ are left out so recycle-bin entries don't show up as
		// ordinary objects; the newest DDL change comes first.
		final String sqlGetAllExceptRecycleBin = "select object_name,object_id,status from all_objects where owner = ? and object_type = ? and object_name not like 'BIN$%' order by LAST_DDL_TIME desc"; //$NON-NLS-1$

		// Clearing first makes reloads replace the contents rather than append duplicates.
		list.clear();

		try (PreparedStatement stmtGetAll = connection.prepareStatement(sqlGetAllExceptRecycleBin)) {
			// A throwaway instance of the requested class is created only to ask for its Oracle
			// type name, which becomes the object_type bind value; for example OracleSequence
			// supplies the type it reports from getOracleType.
			OracleObject oo = (OracleObject) dbobject.newInstance();

			// The schema argument must be an OracleSchema, otherwise the cast throws and the error
			// is logged below.
			OracleSchema oSchema = (OracleSchema) schema;

			stmtGetAll.setString(1, oSchema.getName().toUpperCase());
			stmtGetAll.setString(2, oo.getOracleType());

			try (ResultSet rs = stmtGetAll.executeQuery()) {
				while (rs.next()) {
					String name = rs.getString("object_name"); //$NON-NLS-1$
					String id = rs.getString("object_id"); //$NON-NLS-1$
					String status = rs.getString("status"); //$NON-NLS-1$

					// A fresh instance is made for every row; the requested class must have a
					// public no-argument constructor and implement both OracleObject and
					// ENamedElement.
					oo = (OracleObject) dbobject.newInstance();

					ENamedElement element = (ENamedElement) oo;
					element.setName(name);
					oo.setId(id);
					oo.setStatus(status);

					try {
						list.add(oo);
					} catch (Exception ex) {
						LoggingService.logException(OraclePlugin.getInstance(), ex);
					}
				}
			}
		} catch (Exception ex) {
			LoggingService.logException(OraclePlugin.getInstance(), ex);
		} catch (Error err) {
			LoggingService.logException(OraclePlugin.getInstance(), err);
		}

	}

	@Override
	public synchronized void refresh() {
		tablesLoaded = false;
		matViewsLoaded = false;
		routinesLoaded = false;
		sequencesLoaded = false;
		udtsLoaded = false;
		recycleBinLoaded = false;
		databaseLinksLoaded = false;
		packagesLoaded = false;
		synonymsLoaded = false;
		publicSynonymsLoaded = false;
		otherUsersLoaded = false;
		directoriesLoaded = false;

		// After every category is marked stale, the RefreshManager is told about this schema so
		// views can requery it.
		RefreshManager.getInstance().referesh(this);
	}

	/**
	 * Marks only the category for one Oracle object type name and sends no refresh notice.
	 * Matching is exact and case-sensitive, unknown names are ignored, and synonyms are reset
	 * through refreshSynonyms instead.
	 */
	public synchronized void refresh(String type) {

		if (type.equals("TABLE") || type.equals("VIEW")) { //$NON-NLS-1$ //$NON-NLS-2$
			tablesLoaded = false;
		} else if (type.equals("MATERIALIZED VIEW")) { //$NON-NLS-1$
			matViewsLoaded = false;
		} else if (type.equals("SEQUENCE")) { //$NON-NLS-1$
			sequencesLoaded = false;
		} else if (type.equals("TYPE")) { //$NON-NLS-1$
			udtsLoaded = false;
		} else if (type.equals("DATABASE LINK")) { //$NON-NLS-1$
			databaseLinksLoaded = false;
		} else if (type.equals("PACKAGE") || type.equals("PACKAGE BODY")) { //$NON-NLS-1$ //$NON-NLS-2$
			packagesLoaded = false;
		} else if (type.equals("DIRECTORY")) { //$NON-NLS-1$
			directoriesLoaded = false;
		} else if (type.equals("RECYCLE BIN")) { //$NON-NLS-1$
			recycleBinLoaded = false;
		} else if (type.equals("PROCEDURE") || type.equals("FUNCTION")) { //$NON-NLS-1$ //$NON-NLS-2$
			routinesLoaded = false;
		}
	}

	/**
	 * Updates the tables list after a single table changed and returns the table now held for
	 * newName, or null. If the name is unchanged, ignoring case, the existing entry is found and
	 * refreshed in place. Otherwise the old entry is removed and a new table is read from the
	 * dictionary and put at the old position.
	 */
	public synchronized OracleTable refreshTable(String newName, OracleTable oldTable) {
		// Going through getTables() loads the list first if it has not been loaded yet.
		EList tables = getTables();

		// A rename that only changes case, such as EMP to emp, takes this branch and reuses the
		// existing object.
		if (oldTable != null && oldTable.getName().equalsIgnoreCase(newName)) {
			OracleTable tbl;

			for (Object obj : tables) {
				if (obj instanceof OracleTable) {
					tbl = (OracleTable) obj;

					if (tbl.getName().equalsIgnoreCase(newName)) {
						oldTable = tbl;
						oldTable.refresh();

						return oldTable;
					}
				}
			}
		} else {
			OracleTable oo;

			int tblIndex = -1;

			if (oldTable != null) {
				int index = 0;

				for (Object obj : tables) {
					// Entries are compared by identity, not by name. Breaking right after the
					// remove keeps the for-each iterator from being advanced over a modified list.
					if (obj == oldTable) {
						tblIndex = index;

						tables.remove(tblIndex);

						break;
					}
					index++;
				}
			}

			// With no containing database nothing is queried and null is returned. In that case,
			// and when the lookup fails, an entry removed above stays removed.
			if (getDatabase() != null) {
				final String sqlGetTable = "select object_name,object_id,status from all_objects where owner = ? and object_type = ? and object_name = ?"; //$NON-NLS-1$

				oo = new OracleTable();

				try (PreparedStatement stmtGetTable = getConnection().prepareStatement(sqlGetTable)) {
					stmtGetTable.setString(1, getName().toUpperCase());
					stmtGetTable.setString(2, oo.getOracleType());
					stmtGetTable.setString(3, newName.toUpperCase());

					try (ResultSet rs = stmtGetTable.executeQuery()) {
						if (rs.next()) {
							String name = rs.getString("object_name"); //$NON-NLS-1$
							String id = rs.getString("object_id"); //$NON-NLS-1$
							String status = rs.getString("status"); //$NON-NLS-1$

							oo.setName(name);
							oo.setId(id);
							oo.setStatus(status);

							try {
								if (tblIndex != -1) {
									// Reinserting at the saved index keeps the renamed table in
									// the place the old one held in the list; for example, an old
									// table at index 3 is replaced at index 3.
									tables.add(tblIndex, oo);
								} else {
									tables.add(oo);
								}
							} catch (Exception ex) {
								LoggingService.logException(OraclePlugin.getInstance(), ex);
								return null;
							}
						} else {
							return null;
						}
					}
				} catch (Exception e) {
					LoggingService.logException(OraclePlugin.getInstance(), e);
					return null;
				} catch (Error e) {
					LoggingService.logException(OraclePlugin.getInstance(), e);
					return null;
				}

				return oo;
			}
		}

		return null;
	}

	/**
	 * Removes the first OracleTable whose name matches ignoring case and returns it, or returns
	 * null when none matches. Entries that are not OracleTable instances are skipped.
	 */
	public synchronized OracleTable removeTable(String tableName) {
		EList tables = getTables();
		OracleTable oldTable = null;

		for (Object obj : tables) {
			if (obj instanceof OracleTable) {
				OracleTable tbl = (OracleTable) obj;

				if (tbl.getName().equalsIgnoreCase(tableName)) {
					oldTable = tbl;
					break;
				}
			}
		}

		if (oldTable != null) {
			tables.remove(oldTable);
		}

		return oldTable;
	}

	/**
	 * Only marks the chosen synonym list as stale; the list is reloaded on its next getter call.
	 */
	public synchronized void refreshSynonyms(boolean isPublic) {
		if (isPublic) {
			publicSynonymsLoaded = false;
		} else {
			synonymsLoaded = false;
		}
	}

	/**
	 * Return the system object status.
	 *
	 * @return false.
	 */
	public boolean isSystemObject() {
		return false;
	}

	/**
	 * Return the connection used to load data.
	 *
	 * @return a connection object.
	 */
	public Connection getConnection() {
		// The containing database must be an OracleDatabase, because the connection is taken from
		// it through this cast.
		Database database = getDatabase();

		return ((OracleDatabase) database).getConnection();
	}

	/**
	 * Return the containing database.
	 *
	 * @return the containing database.
	 */
	public Database getCatalogDatabase() {
		return getDatabase();
	}

	/**
	 * Return the list of tables.
	 *
	 * @return a list of table objects.
	 */
	public synchronized EList getTables() {
		if (!tablesLoaded) {
			loadTables();
		}

		return tables;
	}

	/**
	 * Return the list of materialized views.
	 *
	 * @return a list of materialized view objects.
	 */
	public synchronized EList getMaterializedViews() {
		if (!matViewsLoaded) {
			loadMaterializedViews();

			//set the schema of the materialized view objects
			for (Object obj : materializedViews) {
				OracleMaterializedView matView = (OracleMaterializedView) obj;
				matView.setSchema(this);
			}
		}

		return materializedViews;
	}

	/**
	 * Return the list of routines.
	 *
	 * @return a list of routine objects.
	 */
	public synchronized EList getRoutines() {
		if (!routinesLoaded) {
			loadRoutines();
		}

		return routines;
	}

	/**
	 * Return the list of sequences.
	 *
	 * @return a list of sequence objects.
	 */
	public synchronized EList getSequences() {
		if (!sequencesLoaded) {
			loadSequences();
		}

		return sequences;
	}

	/**
	 * Return the list of user defined types.
	 *
	 * @return a list of user defined type objects.
	 */
	public synchronized EList getUserDefinedTypes() {
		if (!udtsLoaded) {
			loadUDTs();
		}

		return userDefinedTypes;
	}

	/**
	 * Return the list of objects in the recycle bin.
	 *
	 * @return a list of recycle bin objects.
	 */
	public synchronized EList getRecycleBin() {
		if (!recycleBinLoaded) {
			// Recycle-bin contents come from the current user's recycle bin, not from this
			// schema's owner.
			loadRecycleBin();
		}

		return recycleBin;
	}

	/**
	 * Return the list of database links.
	 *
	 * @return a list of database link objects.
	 */
	public synchronized EList getDatabaseLinks() {
		if (!databaseLinksLoaded) {
			loadDatabaseLinks();
		}

		return databaseLinks;
	}

	/**
	 * Return the list of packages
	 *
	 * @return a list of package objects.
	 */
	public synchronized EList getPackages() {
		if (!this.packagesLoaded) {
			loadPackages();
		}

		return packages;
	}

	/**
	 * Return the list of synonyms.
	 *
	 * @return a list of synonym objects.
	 */
	public synchronized EList getSynonyms() {
		if (!this.synonymsLoaded) {
			loadSynonyms();

			//Set the schema of the synonymous objects
			for (Object obj : this.synonyms) {
				Synonym synonym = (Synonym) obj;
				synonym.setSchema(this);
			}
		}

		return synonyms;
	}

	/**
	 * Return the list of public synonyms.
	 *
	 * @return a list of public synonyms.
	 */
	public synchronized EList getPublicSynonyms() {
		if (!publicSynonymsLoaded) {
			loadPublicSynonyms();
		}

		return publicSynonyms;
	}

	/**
	 * Is the list of public synonyms loaded.
	 * It is used for determining the text of
	 * context menu item.
	 *
	 */
	public synchronized boolean arePublicSynonymsLoaded() {
		return publicSynonymsLoaded;
	}

	/**
	 * Return the list of other users.
	 *
	 * @return a list with the other users.
	 */
	public synchronized EList getOtherUsers() {
		if (!otherUsersLoaded) {
			loadOtherUsers();
		}

		return otherUsers;
	}

	/**
	 * Set the containing database.
	 *
	 * @param newDatabase the new database.
	 */
	public synchronized void setDatabase(Database newDatabase) {
		database = newDatabase;
	}

	/**
	 * Two schemas are equal when they are the same object, or when both databases wrap connection
	 * adapters over the identical native connection. Schema names are not compared. When either
	 * database is null they are equal only if both are null.
	 */
	@Override
	public boolean equals(Object another) {
		if (another instanceof OracleSchema) {
			OracleSchema schema2 = (OracleSchema) another;
			if (schema2 == this)
				return true;
			Database db1 = getDatabase();
			Database db2 = schema2.getDatabase();
			if (db1 != null && db2 != null) {
				Connection conn1 = ((OracleDatabase) getDatabase()).getConnection();
				Connection conn2 = ((OracleDatabase) schema2.getDatabase()).getConnection();
				if (conn1 instanceof ConnectionAdapter && conn2 instanceof ConnectionAdapter) {
					if (((ConnectionAdapter) conn1).getNativeConnection() == ((ConnectionAdapter) conn2).getNativeConnection())
						return true;
				}
			} else if (db1 == db2) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Return the list of directories.
	 *
	 * @return a list of directories.
	 */
	public synchronized EList getDirectories() {
		if (!directoriesLoaded) {
			loadDirectories();
		}

		return directories;
	}

	/**
	 * Follows the same pattern as the other loaders but fills the list through loadBin instead of
	 * loadObjects.
	 */
	private synchronized void loadRecycleBin() {
		if (recycleBinLoaded) {
			return;
		}

		EList list = super.getRecycleBin();

		boolean deliver = eDeliver();
		eSetDeliver(false);

		Connection connection = getConnection();

		try {
			loadBin(connection, list, this);
		} catch (Exception e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}

		recycleBinLoaded = true;
		eSetDeliver(deliver);
	}

	/**
	 * Builds one OracleRecycleBinObject per row from the original name, the recycle-bin object
	 * name and the type. The list is cleared first, and errors are logged rather than thrown.
	 */
	private static void loadBin(Connection connection, List list, Schema schema) throws SQLException {
		final String sqlGetAllFromRecycleBin = "select original_name, object_name, type from user_recyclebin"; //$NON-NLS-1$

		list.clear();

		try (PreparedStatement stmt = connection.prepareStatement(sqlGetAllFromRecycleBin)) {
			try (ResultSet rs = stmt.executeQuery()) {
				while (rs.next()) {
					String name = rs.getString("original_name"); //$NON-NLS-1$
					String objectName = rs.getString("object_name"); //$NON-NLS-1$
					String type = rs.getString("type"); //$NON-NLS-1$

					OracleRecycleBinObject recycleBinObj = new OracleRecycleBinObject(name, objectName, type);

					list.add(recycleBinObj);
				}
			}
		} catch (Exception ex) {
			LoggingService.logException(OraclePlugin.getInstance(), ex);
		} catch (Error err) {
			LoggingService.logException(OraclePlugin.getInstance(), err);
		}
	}

	/**
	 * Lists every database user except the connected one, sorted by name, and wraps each as an
	 * OracleOtherUser in this schema's database. The flag is set only after the query finishes, so
	 * a failed load is tried again on the next call.
	 */
	protected synchronized void loadOtherUsers() {
		if (otherUsersLoaded) {
			return;
		}

		EList list = super.getOtherUsers();

		list.clear();

		try (PreparedStatement stmtGetOthers = getConnection().prepareStatement(sqlGetOthers)) {
			// The excluded user comes from the connection metadata, not from this schema's name,
			// so browsing another schema still excludes the logged-in user.
			stmtGetOthers.setString(1, getConnection().getMetaData().getUserName().toUpperCase());

			try (ResultSet rs = stmtGetOthers.executeQuery()) {
				while (rs.next()) {
					String schemaName = rs.getString(1);

					Schema schema = new OracleOtherUser();
					schema.setName(schemaName);
					schema.setDatabase(getDatabase());

					list.add(schema);
				}

				otherUsersLoaded = true;
			}
		} catch (Exception e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}
	}

	/**
	 * Loads every directory visible to the connection, whatever its owner. The join with
	 * all_objects supplies the id and status that all_directories lacks.
	 */
	protected synchronized void loadDirectories() {
		if (directoriesLoaded) {
			return;
		}

		EList list = super.getDirectories();

		list.clear();

		final String sql = "SELECT d.owner, d.directory_name, d.directory_path" //$NON-NLS-1$
				+ ", o.object_id, o.status" //$NON-NLS-1$
				+ " FROM all_directories d, all_objects o where o.object_type='DIRECTORY' and o.owner=d.owner and o.object_name=d.directory_name"; //$NON-NLS-1$

		try (Statement stmt = getConnection().createStatement()) {
			try (ResultSet rs = stmt.executeQuery(sql)) {
				while (rs.next()) {
					String owner = rs.getString(1);
					String name = rs.getString(2);
					String path = rs.getString(3);
					String id = rs.getString(4);
					String status = rs.getString(5);

					OracleDirectory dir = new OracleDirectory();
					dir.setOwner(owner);
					dir.setName(name);
					dir.setPath(path);
					dir.setId(id);
					dir.setStatus(status);

					list.add(dir);
				}

				// Unlike the list loaders near the top of the class, this flag is only set after a
				// successful query, so failures are retried.
				directoriesLoaded = true;
			}
		} catch (Exception e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}
	}

	/**
	 * A parenthesized SQL list of owner names, concatenated into sqlGetPublicSynonyms; synonyms
	 * whose target belongs to one of these owners are left out.
	 */
	private static final String systemUsers = "('SYS', 'SYSTEM', 'SYSMAN', 'DBSNMP', 'OUTLN', 'MDSYS', 'ORDSYS', 'ORDPLUGINS', 'CTXSYS', 'DSSYS', " //$NON-NLS-1$ //$NON-NLS-2$
			+ "'PERFSTAT', 'WKPROXY', 'WKSYS', 'WMSYS', 'XDB', 'ANONYMOUS', 'ODM', 'ODM_MTR', 'OLAPSYS', 'TRACESVR', 'REPADMIN', 'DMSYS', " //$NON-NLS-1$ //$NON-NLS-2$
			+ "'EXFSYS', 'lbacsys', 'mddata', 'mgmt_view', 'tracesrv', 'mtssys', 'oaspublic', 'websys', 'wk_proxy', 'wk_test')"; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Joins public synonyms with their dictionary rows by name to get each synonym's object id and
	 * status.
	 */
	private static final String sqlGetPublicSynonyms = "select s.synonym_name, o.object_id, o.status from all_synonyms s, all_objects o " + "where s.owner = 'PUBLIC' " //$NON-NLS-1$ //$NON-NLS-2$
			+ "and s.table_owner not in " + systemUsers + " and o.object_type = 'SYNONYM' and o.owner = 'PUBLIC' and s.synonym_name = o.object_name"; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Fills the public synonym list and sets each entry's schema to this one. The flag is set only
	 * after success, which arePublicSynonymsLoaded reports.
	 */
	protected synchronized void loadPublicSynonyms() {
		if (publicSynonymsLoaded) {
			return;
		}

		EList list = super.getPublicSynonyms();

		list.clear();

		try (Statement stmt = getConnection().createStatement()) {
			try (ResultSet rs = stmt.executeQuery(sqlGetPublicSynonyms)) {
				while (rs.next()) {
					String name = rs.getString("synonym_name"); //$NON-NLS-1$
					String id = rs.getString("object_id"); //$NON-NLS-1$
					String status = rs.getString("status"); //$NON-NLS-1$

					OraclePublicSynonym synonym = new OraclePublicSynonym();
					synonym.setName(name);
					synonym.setSchema(this);
					synonym.setId(id);
					synonym.setStatus(status);

					list.add(synonym);
				}

				publicSynonymsLoaded = true;
			}
		} catch (Exception e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);
		}
	}

	private static final String sqlGetOthers = "select username from all_users WHERE username <> ? order by username"; //$NON-NLS-1$

	/**
	 * For the tables and routines features, the matching lazy list is loaded before the
	 * superclass checks whether the feature is set, so an unloaded list is not reported as empty.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		int id = eDerivedStructuralFeatureID(eFeature);

		if (id == SQLSchemaPackage.SCHEMA__TABLES) {
			getTables();
		}

		if (id == SQLSchemaPackage.SCHEMA__ROUTINES) {
			getRoutines();
		}

		return super.eIsSet(eFeature);
	}

	/**
	 * Returns the first element whose name matches exactly, case included, and whose EClass is the
	 * given metaclass, or null when none does. Every element must be an SQLObject, or the cast
	 * throws.
	 */
	protected static Object findElement(Object[] list, String name, EClass metaclass) {
		Object object = null;

		for (Object element : list) {
			SQLObject sqlObject = (SQLObject) element;

			if (sqlObject.getName().equals(name) && sqlObject.eClass() == metaclass) {
				object = element;
				break;
			}
		}

		return object;
	}

}
