/*
 * A public synonym shown in the catalog tree under the schema being browsed, which is set as its
 * schema; the synonym itself belongs to PUBLIC. Its DDL is built from ALL_SYNONYMS by SourceUtil.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;

import oracle.eclipse.tools.database.connectivity.actions.IOracleDropableObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObjectAction;
import oracle.eclipse.tools.database.modelbase.db.impl.OraPublicSynonymImpl;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class OraclePublicSynonym extends OraPublicSynonymImpl implements
		ICatalogObject, OracleObject, OracleObjectAction, IOracleDropableObject {

	private static final long serialVersionUID = 5604385941877423290L;
	private String id;
	private String status;
	public static final String TYPE = "SYNONYM"; //$NON-NLS-1$
	public static final String OWNER = "PUBLIC"; //$NON-NLS-1$

	public OraclePublicSynonym() {
		super();
	}

	public String getOracleType() {
		return TYPE;
	}

	public String getOwner() {
		return OWNER;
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
		RefreshManager.getInstance().referesh(this);
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return ((OracleDatabase) database).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}
}
