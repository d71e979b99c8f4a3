/*
 * Defines the group id strings that the containment providers return, one for each kind of catalog
 * object. Each named constant is read by position from a single unmodifiable list. The list order
 * and each constant's index must therefore change together.
 */
package oracle.eclipse.tools.database.connectivity.containment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface OracleGroupID {
	
	/**
	 * Holds 21 entries, indexes 0 to 20. Inserting or removing an entry shifts the meaning of
	 * every constant after it, and an index past the end would throw while the interface is being
	 * initialized.
	 */
	public static final List<String> ids = Collections.unmodifiableList(Arrays.asList(
			"core.oracle.db.Table",
			"core.oracle.db.View",
			"oracle.db.Index",
			"oracle.db.Package",
			"oracle.db.package.Body",
			"oracle.db.package.Specification",
			"oracle.db.StoredProcedure",
			"oracle.db.Function",
			"oracle.db.Trigger",
			"oracle.db.Type",
			"oracle.db.Sequence",
			"core.oracle.db.MaterializedView",
			"oracle.db.MaterializedViewLog",
			"oracle.db.Synonym",
			"oracle.db.PublicSynonym",
			"oracle.db.DatabaseLink",
			"oracle.db.Directory",
			"oracle.db.RecycleBin",
			"oracle.db.OtherUsers",
			"oracle.db.Column",
			"oracle.db.Constraint"
			));
	
	/**
	 * Table, view and materialized view ids carry a different prefix from the rest, so the strings
	 * cannot be built from one common pattern.
	 */
	public static final String ORACLE_TABLE = ids.get(0);
	public static final String ORACLE_VIEW = ids.get(1);
	public static final String ORACLE_INDEX = ids.get(2);
	/**
	 * The constant name is used by OraclePackageContainmentProvider exactly as spelled here.
	 */
	public static final String ORACLE_PACAKGE = ids.get(3);
	public static final String ORACLE_PACKAGE_BODY = ids.get(4);
	public static final String ORACLE_PACKAGE_SPECIFICATION = ids.get(5);
	public static final String ORACLE_PROCEDURE = ids.get(6);
	public static final String ORACLE_FUNCTION = ids.get(7);
	public static final String ORACLE_TRIGGER = ids.get(8);
	public static final String ORACLE_UDT = ids.get(9);
	public static final String ORACLE_SEQUENCE = ids.get(10);
	public static final String ORACLE_MATERIALIZED_VIEW = ids.get(11);
	public static final String ORACLE_MATERIALIZED_VIEW_LOG = ids.get(12);
	public static final String ORACLE_SYNONYM = ids.get(13);
	public static final String ORACLE_PUBLIC_SYNONYM = ids.get(14);
	public static final String ORACLE_DATABASE_LINK = ids.get(15);
	public static final String ORACLE_DIRECTORY = ids.get(16);
	public static final String ORACLE_RECYCLEBIN = ids.get(17);
	public static final String ORACLE_OTHER_USER = ids.get(18);
	public static final String ORACLE_COLUMN = ids.get(19);
	/**
	 * Index 20 is the last entry, so a new id must be appended to the list before a constant can
	 * read it.
	 */
	public static final String ORACLE_CONSTRAINT = ids.get(20);
}
