/*
 * Repoints a stored driver instance whose version property begins with "10" at ojdbc6.jar inside
 * the "oracle.database.driver.11" plugin. It also renames the generic default property set. The
 * returned flag tells the migration caller whether this instance was changed.
 */
package oracle.eclipse.tools.database.connectivity.internal;

import oracle.eclipse.tools.util.PluginUtil;

import org.eclipse.core.runtime.IPath;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.IDriverMigrator;
import org.eclipse.datatools.connectivity.drivers.IPropertySet;

public class OracleDriverMigrator10 implements IDriverMigrator
{

    @Override
    public boolean performMigration( final DriverInstance driver )
    {
        final String driverVersion = driver.getProperty( "org.eclipse.datatools.connectivity.db.version" );

        // A prefix match, so "10", "10.2" and "10g" all qualify. Any other version leaves the
        // instance untouched and returns false.
        if ( driverVersion.startsWith( "10" ) )
        {
            final IPath pluginPath = PluginUtil.getPluginLocation( "oracle.database.driver.11" );
            final IPropertySet propSet = driver.getPropertySet();
            // The jar path is rebuilt from wherever the plugin is installed now. The old stored
            // path is overwritten.
            propSet.getBaseProperties()
                   .setProperty( "jarList", pluginPath.append( "ojdbc6.jar" ).toOSString() );
            // Only the stock default name is renamed. A property set the user renamed keeps its
            // name and ID but still gets the new jar path.
            if( propSet.getName().equals( "Oracle Database Driver Default" ) )
            {
                propSet.setName( "Oracle Database 10g and 11g Driver Default" );
                propSet.setID( "DriverDefn.oracle.eclipse.tools.database.10.driverTemplate.Oracle Database 10g and 11g Driver Default" );
            }
            return true;
        }

        return false;
    }

    @Override
    public String getNewDriverTemplateID()
    {
        return "oracle.eclipse.tools.database.10.driverTemplate";
    }

}
