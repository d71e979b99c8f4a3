/*
 * A parameter (or the scalar return) of an Oracle procedure or function, read from
 * DatabaseMetaData.getProcedureColumns by OracleProcedure and OracleFunction.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import org.eclipse.datatools.modelbase.sql.routines.impl.ParameterImpl;

public class OracleParameter extends ParameterImpl {

	private static final long serialVersionUID = 3185466707926620913L;

	public OracleParameter() {
		super();
	}
}
