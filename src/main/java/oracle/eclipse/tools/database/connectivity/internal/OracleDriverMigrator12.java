/*
 * Migrates driver instances whose version property begins with "12". It renames the generic
 * default property set to the 12c name and ID, then points its jar list at ojdbc7.jar in the
 * "oracle.database.driver" plugin. The result tells the caller whether anything was changed.
 */
package oracle.eclipse.tools.database.connectivity.internal;

import oracle.eclipse.tools.util.PluginUtil;

import org.eclipse.core.runtime.IPath;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.IDriverMigrator;
import org.eclipse.datatools.connectivity.drivers.IPropertySet;

public class OracleDriverMigrator12 implements IDriverMigrator
{

    @Override
    public boolean performMigration( final DriverInstance driver )
    {
        final String driverVersion = driver.getProperty( "org.eclipse.datatools.connectivity.db.version" );

        // Any version not starting with "12" is skipped and reported as not migrated.
        if ( driverVersion.startsWith( "12" ) )
        {
            final IPath pluginPath = PluginUtil.getPluginLocation( "oracle.database.driver" );
            final IPropertySet propSet = driver.getPropertySet();
            
            // Renaming runs before the jar update, but both act on the same property set. Their
            // order does not change the outcome.
            if( propSet.getName().equals( "Oracle Database Driver Default" ) )
            {
                propSet.setName( "Oracle Database 12c Driver Default" );
                propSet.setID( "DriverDefn.oracle.eclipse.tools.database.12.driverTemplate.Oracle Database 12c Driver Default" );
            }
            // A renamed property set also gets this jar path, so every matching instance ends up
            // on the bundled jar.
            propSet.getBaseProperties()
                   .setProperty( "jarList", pluginPath.append( "ojdbc7.jar" ).toOSString() );
            return true;
        }

        return false;
    }

    @Override
    public String getNewDriverTemplateID()
    {
        return "oracle.eclipse.tools.database.12.driverTemplate";
    }

}
