/*
 * Keeps the inherited routine containment and adds group ids only, mapping procedures to
 * ORACLE_PROCEDURE and functions to ORACLE_FUNCTION.
 */
package oracle.eclipse.tools.database.connectivity.containment;

import org.eclipse.datatools.connectivity.sqm.internal.core.containment.RoutineContainmentProvider;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.emf.ecore.EObject;

public class OracleRoutineContainmentProvider extends RoutineContainmentProvider
{

    public String getGroupId(EObject obj)
    {
	if (obj instanceof Procedure)
	{
	    return OracleGroupID.ORACLE_PROCEDURE;
	}
	if (obj instanceof Function)
	{
	    return OracleGroupID.ORACLE_FUNCTION;
	}
	// Any other routine kind, and a null argument, fail both instanceof checks and get null.
	return null;
    }

}
