/*
 * A catalog object on which privileges can be granted; the lists hold the privileges for each
 * kind of object.
 */
package oracle.eclipse.tools.database.connectivity.actions;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface IPrivilegeObject
{
	/** Privileges on the data of tables and views. */
	List<String> PRIVILEGES1 = Collections.unmodifiableList(Arrays.asList("SELECT", "INSERT", "UPDATE", "DELETE")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/** Privileges on the definition of tables. */
	List<String> PRIVILEGES2 = Collections.unmodifiableList(Arrays.asList("ALTER", "INDEX", "REFERENCES")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/** Privileges on routines, packages and types. */
	List<String> PRIVILEGES3 = Collections.unmodifiableList(Arrays.asList("EXECUTE", "DEBUG")); //$NON-NLS-1$ //$NON-NLS-2$

	String[] getSupportedPrivileges();
}
