/*
 * Reports whether an object with the given owner, name and type exists. It runs a parameterized
 * query on the all_objects dictionary view through the caller's connection. It closes its own
 * statement and result set but leaves the connection open.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ObjectExistChecker
{
    private static final String nameExistQuery 
        =  "select object_name from all_objects where owner = ? and object_name = ? and object_type = ?";

    public static boolean objectExist( Connection connection, String owner,
                                       String name, String type )
    throws SQLException
    {
        boolean exist = false;
        PreparedStatement nameExistStmt = connection.prepareStatement( nameExistQuery );
        ResultSet rs = null;

        if ( nameExistStmt != null )
        {
            try
            {
                // Values are upper-cased before binding, so for example owner "hr" and name "emp"
                // match an object stored as HR.EMP. A null owner, name or type throws
                // NullPointerException here.
                nameExistStmt.setString( 1, owner.toUpperCase() );
                nameExistStmt.setString( 2, name.toUpperCase() );
                nameExistStmt.setString( 3, type.toUpperCase() );
                rs = nameExistStmt.executeQuery();
                // A single matching row is enough to report the object as existing.
                if( rs.next() )
                    exist = true;
            }
            finally
            {
                if( rs != null )
                    rs.close();

                nameExistStmt.close();
            }
            
        }
        
        return exist;
    }
}
