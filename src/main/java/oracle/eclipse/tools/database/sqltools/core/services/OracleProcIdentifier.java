/*
 * Identifies an Oracle routine for the DTP SQL tools. Besides the owner, name and type of a
 * routine it names, for a package or a package member, the package, the package type
 * ("PACKAGE", "PACKAGE BODY", "PACKAGE OBJECT" or "PACKAGE BODY OBJECT") and the member's
 * overload order within the package (from 1; 0 for a standalone routine). The package name is
 * null for a standalone routine or trigger.
 */
package oracle.eclipse.tools.database.sqltools.core.services;

import java.util.Arrays;

import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.ProcIdentifier;

public class OracleProcIdentifier implements ProcIdentifier
{
  private DatabaseIdentifier databaseIdentifier;

  private String             procName;

  private int                type;

  private String             ownerName;

  private String             tableName;

  private String             packageName;

  private String             packageType;

  private int                overloadOrder;

  public OracleProcIdentifier(DatabaseIdentifier databaseIdentifier,
      String procName, int type, String ownerName, String tableName,
      String packageName, String packageType, int overloadOrder)
  {
    this.databaseIdentifier = databaseIdentifier;
    this.procName = procName;
    this.type = type;
    this.ownerName = ownerName;
    this.tableName = tableName;
    this.packageName = packageName;
    this.packageType = packageType;
    this.overloadOrder = overloadOrder;
  }

  public DatabaseIdentifier getDatabaseIdentifier()
  {
    return databaseIdentifier;
  }

  public String getProcName()
  {
    return procName;
  }

  public int getType()
  {
    return type;
  }

  public String getOwnerName()
  {
    return ownerName;
  }

  public String getTableName()
  {
    return tableName;
  }

  public String getPackageName()
  {
    return packageName;
  }

  public String getPackageType()
  {
    return packageType;
  }

  public int getOverloadOrder()
  {
    return overloadOrder;
  }

  private Object[] parts()
  {
    return new Object[] { databaseIdentifier, procName, type, ownerName,
        tableName, packageName, packageType, overloadOrder };
  }

  public boolean equals(Object o)
  {
    return o instanceof OracleProcIdentifier
        && Arrays.equals(parts(), ((OracleProcIdentifier) o).parts());
  }

  public int hashCode()
  {
    return Arrays.hashCode(parts());
  }
}
