/*
 * Applies the same migration to driver instances whose version property begins with "11". The jar
 * list is pointed at ojdbc6.jar in the "oracle.database.driver.11" plugin, and the generic default
 * property set gets the combined name and ID. Instances of other versions are left alone and
 * report false.
 */
package oracle.eclipse.tools.database.connectivity.internal;

import oracle.eclipse.tools.util.PluginUtil;

import org.eclipse.core.runtime.IPath;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.IDriverMigrator;
import org.eclipse.datatools.connectivity.drivers.IPropertySet;

@SuppressWarnings( "restriction" )
public class OracleDriverMigrator11 implements IDriverMigrator
{

    @Override
    public boolean performMigration( final DriverInstance driver )
    {
        final String driverVersion = driver.getProperty( "org.eclipse.datatools.connectivity.db.version" );
        // Prefix test, so values such as "11" and "11.2" both match.
        if ( driverVersion.startsWith( "11" ) )
        {
            final IPath pluginPath = PluginUtil.getPluginLocation( "oracle.database.driver.11" );
            final IPropertySet propSet = driver.getPropertySet();
            // Overwrites the base "jarList" property with the OS-specific absolute path of the
            // bundled jar.
            propSet.getBaseProperties()
                   .setProperty( "jarList", pluginPath.append( "ojdbc6.jar" ).toOSString() );
            // A custom property-set name is kept. Only the generic default is given the new name
            // and its matching template-based ID.
            if( propSet.getName().equals( "Oracle Database Driver Default" ) )
            {
                propSet.setName( "Oracle Database 10g and 11g Driver Default" );
                propSet.setID( "DriverDefn.oracle.eclipse.tools.database.11.driverTemplate.Oracle Database 10g and 11g Driver Default" );
            }
            return true;
        }

        return false;
    }

    @Override
    public String getNewDriverTemplateID()
    {
        return "oracle.eclipse.tools.database.11.driverTemplate";
    }

}
