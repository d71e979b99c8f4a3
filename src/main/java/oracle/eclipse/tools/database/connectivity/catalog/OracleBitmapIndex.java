/*
 * An index whose ALL_INDEXES.INDEX_TYPE is BITMAP; the DDL builder emits CREATE BITMAP INDEX for it.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

public class OracleBitmapIndex extends OracleIndex {

	private static final long serialVersionUID = 4315706541229430416L;

	public OracleBitmapIndex() {
		super();
	}
}
