/*
 * Holds the invalidPKConstraint message, which NLS fills from the bundle named after this class
 * when the class loads.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import org.eclipse.osgi.util.NLS;

public class ValuesProviderResources extends NLS
{
    public static String invalidPKConstraint;
    
    static
    {
        initializeMessages( ValuesProviderResources.class.getName(), ValuesProviderResources.class );
    }
}
