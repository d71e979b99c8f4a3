/*
 * Catalog entry for an Oracle object type whose attribute list is read lazily from ALL_TYPE_ATTRS.
 * The first getAttributes() call, or the first after refresh(), runs one query by type name and
 * owner. Each result row becomes a new data type element named after the attribute. The entry
 * reports itself as an Oracle object of kind TYPE.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.database.OraclePlugin;
import oracle.eclipse.tools.database.connectivity.actions.IOracleDropableObject;
import oracle.eclipse.tools.database.connectivity.actions.IPrivilegeObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObjectAction;
import oracle.eclipse.tools.database.modelbase.db.impl.ComposedTypeImpl;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class OracleComposedType extends ComposedTypeImpl implements
		ICatalogObject, OracleObject, IOracleDropableObject,
		OracleObjectAction, IPrivilegeObject {

	private static final long serialVersionUID = 8449699773477306991L;
	public OracleComposedType() {
	}
	private String id;
	
	private String status;

	/**
	 * Prepared on demand in loadAttributes() and then closed and nulled in its finally block, so
	 * each load prepares a fresh statement.
	 */
	private PreparedStatement stmt = null;

	/**
	 * Guards the lazy load; refresh() resets it, and it is set even when the query fails, so a
	 * failed load is not retried until the next refresh.
	 */
	private boolean attributesLoaded = false;
	
	public final static String TYPE = "TYPE"; //$NON-NLS-1$

	public String getOracleType() {
		return TYPE;
	}

	public String getOwner() {
		// The schema name serves as the owner bind value in the attribute query.
		return getSchema().getName();
	}

	public String[] getSupportedPrivileges() {
		
		return PRIVILEGES3.toArray(new String[PRIVILEGES3.size()]);
	}

	public synchronized void refresh() {
		this.attributesLoaded = false;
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
		return this.getSchema().getDatabase();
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

	public synchronized EList getAttributes() {
		if (!attributesLoaded) {
			loadAttributes();
		}
		// Returns the inherited field that loadAttributes() filled through super.getAttributes(),
		// which bypasses this override and so cannot recurse.
		return this.attributes;
	}

	private synchronized void loadAttributes() {
		if (attributesLoaded) {
			return;
		}
		EList attrs = super.getAttributes();
		// Old entries are cleared so that a reload after refresh() does not append duplicates.
		attrs.clear();
		Connection connection = this.getConnection();
		boolean deliver = eDeliver();
		// Change notifications stay off while the list is rebuilt and are restored to their
		// previous setting at the end.
		eSetDeliver(false);
		ResultSet resultSet = null;
		try {

			if (stmt == null) {
				stmt = connection.prepareStatement(
						"SELECT attr_name, attr_type_name " //$NON-NLS-1$
								+ "FROM ALL_TYPE_ATTRS WHERE type_name=? AND owner=?"); //$NON-NLS-1$
			}

			stmt.setString(1, this.getName());
			stmt.setString(2, getOwner());
			resultSet = stmt.executeQuery();
			while (resultSet.next()) {
				String attr_name = resultSet.getString("attr_name"); //$NON-NLS-1$
				String attr_type_name = resultSet.getString("attr_type_name"); //$NON-NLS-1$
				// Each attribute is stored as a data type element renamed to the attribute name; a
				// null type name makes equalsIgnoreCase throw, which the catch below logs, keeping
				// the rows added so far.
				DataType datatype = (DataType) getDataType(attr_type_name);
				datatype.setName(attr_name);
				attrs.add(datatype);
			}

		} catch (Exception e) {
			LoggingService.logException(OraclePlugin.getInstance(),e);
		} finally {
			try {
				if (resultSet != null)
					resultSet.close();
				if (stmt != null)
					stmt.close();
				stmt = null;
			} catch (Exception e) {
				LoggingService.logException(OraclePlugin.getInstance(), e);
			}
		}
		this.attributesLoaded = true;
		eSetDeliver(deliver);
	}

	private EObject getDataType(String type) {
		EClass eclaz = null;
		// Only VARCHAR2, matched case-insensitively, maps to a character string type; NUMBER, DATE
		// and every other name become a structured user-defined type.
		if (type.equalsIgnoreCase("VARCHAR2")) //$NON-NLS-1$
			eclaz = SQLDataTypesPackage.eINSTANCE
					.getCharacterStringDataType();
		else
			eclaz = SQLDataTypesPackage.eINSTANCE
					.getStructuredUserDefinedType();
		// The element comes from the data model factory of the definition registered for this
		// schema's database rather than being instantiated directly.
		DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(getSchema().getDatabase());
		DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
		
		return factory.create(eclaz);

	}

}
