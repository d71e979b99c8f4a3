/*
 * Resolves a ProcIdentifier to an object in the Oracle catalog model and uses that object to read
 * or save its source text. createDBItem looks up the profile's OracleDatabase and scans its
 * schemas for the identifier's owner. Within that schema it searches by kind: a table trigger, a
 * member declared inside a package, a package specification or body, or a standalone procedure or
 * function. It wraps the match in an OracleSQLObjectItem. getProcSource and saveRoutine both cast
 * whatever getDBItem returns to OracleSQLObjectItem, which is the only item type createDBItem
 * builds.
 */
package oracle.eclipse.tools.database.sqltools.core.services;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.connectivity.catalog.OracleDatabase;
import oracle.eclipse.tools.database.connectivity.catalog.OraclePackage;
import oracle.eclipse.tools.database.connectivity.catalog.OraclePackageBody;
import oracle.eclipse.tools.database.connectivity.catalog.OraclePackageObject;
import oracle.eclipse.tools.database.connectivity.catalog.OraclePackageSpecification;
import oracle.eclipse.tools.database.connectivity.catalog.OracleSchema;
import oracle.eclipse.tools.database.connectivity.db.DatabaseObject;
import oracle.eclipse.tools.database.connectivity.db.SourceUtil;
import oracle.eclipse.tools.database.connectivity.editors.SourceInput;
import oracle.eclipse.tools.database.modelbase.db.PackageBody;
import oracle.eclipse.tools.database.modelbase.db.PackageSpecification;
import oracle.eclipse.tools.database.sqltools.OracleSQLObjectItem;

import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.IControlConnection;
import org.eclipse.datatools.sqltools.core.IControlConnectionManager;
import org.eclipse.datatools.sqltools.core.ProcIdentifier;
import org.eclipse.datatools.sqltools.core.dbitem.IDBItem;
import org.eclipse.datatools.sqltools.core.profile.ProfileUtil;
import org.eclipse.datatools.sqltools.internal.core.AbstractControlConnection;
import org.eclipse.emf.common.util.EList;

public class OracleControlConnection extends AbstractControlConnection
    implements IControlConnection
{

  public OracleControlConnection(IControlConnectionManager manager,
      DatabaseIdentifier databaseIdentifier)
  {
    super(manager, databaseIdentifier);
  }

  /**
   * Hook called before disconnecting; this connection does no Oracle-specific cleanup here.
   */
  protected void aboutToDisconnect()
  {

  }

  /**
   * Returns the first catalog object that matches the identifier's owner, kind and name, or null
   * if none matches. Schemas are scanned in the order getAllSchemas gives them.
   */
  public IDBItem createDBItem(ProcIdentifier proc)
  {
    // The profile's database is cast to OracleDatabase; when it is null the method falls through
    // to return null.
    OracleDatabase db = (OracleDatabase) ProfileUtil
        .getDatabase(_databaseIdentifier);
    if(db != null)
    {
      List schemas = db.getAllSchemas();
      for(Iterator i = schemas.iterator(); i.hasNext();)
      {
        Schema schema = (Schema) i.next();
        // Schemas with a null name are skipped, and the owner is compared case-sensitively with
        // equals, so "SCOTT" does not match "scott".
        if(schema.getName() != null
            && schema.getName().equals(proc.getOwnerName()))
        {
          // trigger
          if(proc.getType() == ProcIdentifier.TYPE_TRIGGER)
          {
            // Each trigger of each table in the schema is checked; a match needs both the table
            // name and the trigger name to equal the identifier's values.
            EList tables = schema.getTables();
            for(Iterator iter = tables.iterator(); iter.hasNext();)
            {
              Table table = (Table) iter.next();
              EList triggers = table.getTriggers();
              for(Iterator triggerIter = triggers.iterator(); triggerIter
                  .hasNext();)
              {
                Trigger trigger = (Trigger) triggerIter.next();
                if(table.getName().equals(proc.getTableName())
                    && trigger.getName().equals(proc.getProcName()))
                {
                  return new OracleSQLObjectItem(proc, trigger, this);
                }
              }
            }
          }
          else if(proc instanceof OracleProcIdentifier
              && ((OracleProcIdentifier) proc).getPackageName() != null)
          {
            // Only an OracleProcIdentifier carrying a package name reaches this branch; its
            // package type decides whether a member inside a package or the package itself is
            // wanted.
            OracleProcIdentifier oraProcId = (OracleProcIdentifier) proc;

            String type = oraProcId.getPackageType();
            if(type.equals("PACKAGE BODY OBJECT") //$NON-NLS-1$
                || type.equals("PACKAGE OBJECT")) //$NON-NLS-1$
            {
              // The overload order tells apart same-named members, so two overloads of one
              // procedure in one package resolve to different declarations.
              int order = oraProcId.getOverloadOrder();
              OraclePackageObject packObj = getPackageObject(
                  (OracleSchema) schema, oraProcId.getPackageName(), oraProcId
                      .getPackageType(), proc.getProcName(), order);
              if(packObj != null)
              {
                return new OracleSQLObjectItem(proc, packObj, this);
              }
              // Returning here ends the search over all schemas, so a later schema with the same
              // owner name is never tried.
              return null;
            }
            else
            {
              // Here the identifier's procedure name is the package name. For a package named PKG,
              // a type equal to the package's Oracle type selects its specification; any other
              // type selects the body, if one exists.
              EList packages = ((OracleSchema) schema).getPackages();
              for(Iterator iter = packages.iterator(); iter.hasNext();)
              {
                OraclePackage oraPack = (OraclePackage) iter.next();
                if(oraPack.getName().equals(oraProcId.getProcName()))
                {
                  // match package type
                  if(type.equals(oraPack.getOracleType()))
                  {
                    return new OracleSQLObjectItem(proc, oraPack
                        .getSpecification(), this);
                  }
                  else if(oraPack.getBody() != null)
                  {
                    return new OracleSQLObjectItem(proc, oraPack.getBody(),
                        this);
                  }
                }
              }
              return null;
            }
          }
          else
          {
            // For a standalone routine, TYPE_SP accepts only a Procedure and TYPE_UDF only a
            // Function with the same name; any other type matches nothing.
            EList routines = schema.getRoutines();
            for(Iterator iter = routines.iterator(); iter.hasNext();)
            {
              Routine routine = (Routine) iter.next();
              // procedure
              if(proc.getType() == ProcIdentifier.TYPE_SP)
              {
                if((routine instanceof Procedure)
                    && routine.getName().equals(proc.getProcName()))
                {
                  return new OracleSQLObjectItem(proc, routine, this);
                }
              }
              // function
              else if(proc.getType() == ProcIdentifier.TYPE_UDF)
              {
                if((routine instanceof Function)
                    && routine.getName().equals(proc.getProcName()))
                {
                  return new OracleSQLObjectItem(proc, routine, this);
                }
              }
            }
          }
        }
      }
    }
    return null;
  }

  /**
   * Fetches the item for the identifier and finds the schema that owns the wrapped object; for
   * packages this comes through the owning OraclePackage. It then reads the text through
   * getSource, or returns null for any other object kind.
   */
  public String getProcSource(ProcIdentifier proc) throws SQLException
  {
    OracleSQLObjectItem item = (OracleSQLObjectItem) getDBItem(proc);
    SQLObject routine = item.getRoutine();
    if(routine instanceof Routine)
    {
      Routine typedRoutine = (Routine) routine;
      Schema schema = typedRoutine.getSchema();
      return getSource(schema, typedRoutine);
    }
    else if(routine instanceof Trigger)
    {
      Trigger trigger = (Trigger) routine;
      Schema schema = trigger.getSchema();
      return getSource(schema, trigger);
    }
    else if(routine instanceof PackageSpecification)
    {
      // The specification is cast to the Oracle subtype to reach its owning package, so this
      // branch needs an OraclePackageSpecification instance.
      OraclePackageSpecification pack = (OraclePackageSpecification) routine;
      Schema schema = pack.getOraclePackage().getSchema();
      return getSource(schema, pack);
    }
    else if(routine instanceof PackageBody)
    {
      OraclePackageBody pack = (OraclePackageBody) routine;
      Schema schema = pack.getOraclePackage().getSchema();
      return getSource(schema, pack);
    }
    return null;
  }

  /**
   * Saving is delegated to the item built for the identifier; the cast needs getDBItem to return
   * an OracleSQLObjectItem.
   */
  public void saveRoutine(ProcIdentifier proc, String code) throws SQLException
  {
    OracleSQLObjectItem item = (OracleSQLObjectItem) getDBItem(proc);
    item.save(code);
  }

  /**
   * Finds the package by exact name, then scans its body declarations for "PACKAGE BODY OBJECT" or
   * its specification declarations for any other type. It returns the first declaration whose name
   * and overload order both match, or null.
   */
  private OraclePackageObject getPackageObject(OracleSchema schema,
      String packageName, String packageType, String procName, int overloadOrder)
  {
    EList packages = schema.getPackages();
    for(Iterator iter = packages.iterator(); iter.hasNext();)
    {
      OraclePackage oraPack = (OraclePackage) iter.next();
      if(oraPack.getName().equals(packageName))
      {
        EList decls = null;
        // A package with no body or no specification leaves decls null, so that package yields no
        // match and the scan moves to the next package.
        if(packageType.equals("PACKAGE BODY OBJECT")) //$NON-NLS-1$
        {
          PackageBody packBody = oraPack.getBody();
          if(packBody != null)
          {
            decls = packBody.getDeclarations();
          }
        }
        else
        {
          PackageSpecification packSpec = oraPack.getSpecification();
          if(packSpec != null)
          {
            decls = packSpec.getDeclarations();
          }
        }
        if(decls != null)
        {
          for(Iterator iter2 = decls.iterator(); iter2.hasNext();)
          {
            // Every declaration is cast to OraclePackageObject, so the declarations list must hold
            // only that type.
            OraclePackageObject packObj = (OraclePackageObject) iter2.next();
            if(packObj.getName().equals(procName)
                && packObj.getOrder() == overloadOrder)
            {
              return packObj;
            }
          }
        }
      }
    }
    return null;
  }

  /**
   * Builds a DatabaseObject describing the object by name, Oracle type, id and owner, wraps it in
   * a SourceInput and has SourceUtil read the text over the schema's connection.
   */
  private String getSource(Schema schema, SQLObject sqlObject)
  {
    // construct a database object
    DatabaseObject dbObject = new DatabaseObject();
    dbObject.setName(sqlObject.getName());
    // The object must implement OracleObject, and the schema must be an OracleSchema; otherwise
    // the casts here throw ClassCastException.
    dbObject.setType(((OracleObject) sqlObject).getOracleType());
    dbObject.setId(((OracleObject) sqlObject).getId());
    dbObject.setOwner(schema.getName());
    dbObject.setOracleObject((OracleObject) sqlObject);
    // construct a SourceInput
    SourceInput sourceInput = new SourceInput(dbObject);
    // get source
    SourceUtil sourceUtil = new SourceUtil();
    sourceUtil.setConnection(((OracleSchema) schema).getConnection());
    return sourceUtil.getSource(sourceInput, false, false, true);
  }
}
