/*
 * Routes an EMF model object to a handler method chosen by its model class, and returns that
 * handler's result. The public doSwitch reads the object's EClass. The EClass overload checks
 * whether that class belongs to the Oracle model package; if it does not, it climbs the
 * first-supertype chain until it does. The int overload then calls handlers from the most specific
 * type to the most general and stops at the first non-null result, falling back to defaultCase.
 * Every handler here returns null, so callers subclass and override only the handlers they need;
 * the static modelPackage, set by the constructor, is what the package check compares against.
 */
package oracle.eclipse.tools.database.modelbase.db.util;

import java.util.List;

import oracle.eclipse.tools.database.modelbase.db.ComposedType;
import oracle.eclipse.tools.database.modelbase.db.DatabaseLink;
import oracle.eclipse.tools.database.modelbase.db.Directory;
import oracle.eclipse.tools.database.modelbase.db.MaterializedView;
import oracle.eclipse.tools.database.modelbase.db.OraIndex;
import oracle.eclipse.tools.database.modelbase.db.OraJavaClass;
import oracle.eclipse.tools.database.modelbase.db.OraJavaData;
import oracle.eclipse.tools.database.modelbase.db.OraJavaJar;
import oracle.eclipse.tools.database.modelbase.db.OraJavaObject;
import oracle.eclipse.tools.database.modelbase.db.OraJavaResource;
import oracle.eclipse.tools.database.modelbase.db.OraJavaSource;
import oracle.eclipse.tools.database.modelbase.db.OraPackage;
import oracle.eclipse.tools.database.modelbase.db.OraPackageFunc;
import oracle.eclipse.tools.database.modelbase.db.OraPackageObj;
import oracle.eclipse.tools.database.modelbase.db.OraPackageProc;
import oracle.eclipse.tools.database.modelbase.db.OraProcedure;
import oracle.eclipse.tools.database.modelbase.db.OraPublicSynonym;
import oracle.eclipse.tools.database.modelbase.db.OraRecycleBinObj;
import oracle.eclipse.tools.database.modelbase.db.OraSchema;
import oracle.eclipse.tools.database.modelbase.db.OraSequence;
import oracle.eclipse.tools.database.modelbase.db.OraSynonym;
import oracle.eclipse.tools.database.modelbase.db.OraTable;
import oracle.eclipse.tools.database.modelbase.db.OraTrigger;
import oracle.eclipse.tools.database.modelbase.db.OraUser;
import oracle.eclipse.tools.database.modelbase.db.OraUserDefinedFunction;
import oracle.eclipse.tools.database.modelbase.db.OraView;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;
import oracle.eclipse.tools.database.modelbase.db.PackageBody;
import oracle.eclipse.tools.database.modelbase.db.PackageSpecification;
import oracle.eclipse.tools.database.modelbase.db.Synonym;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * Handler methods return null to mean "not handled here", which lets dispatch move on to the next,
 * more general handler; a subclass gives a result by overriding a handler to return non-null.
 */
public class OracleSwitch
{
  /**
   * Shared by all instances and subclasses, because it is static; it is assigned before any
   * instance method can run, since every instance is created through the constructor below.
   */
  protected static OraclePackage modelPackage;

  /**
   * Subclass constructors reach this through the implicit super() call. If two threads race past
   * the null check, both assign the same eINSTANCE singleton, so the field ends with the same
   * value either way.
   */
  public OracleSwitch()
  {
    if (modelPackage == null)
    {
      modelPackage = OraclePackage.eINSTANCE;
    }
  }

  /**
   * Calls eClass() on the argument, so a null argument throws NullPointerException before any
   * handler runs.
   */
  public Object doSwitch(EObject theEObject)
  {
    return doSwitch(theEObject.eClass(), theEObject);
  }

  /**
   * The recursion ends either at a class of the Oracle package or at a root class with no
   * supertypes. For example, a class from another package whose first supertype is OraTable is
   * dispatched exactly as an OraTable; a foreign root class reaches defaultCase.
   */
  protected Object doSwitch(EClass theEClass, EObject theEObject)
  {
    // Compares by reference with the package singleton; a class counts as Oracle's only if it is
    // directly contained in that package object.
    if (theEClass.eContainer() == modelPackage)
    {
      return doSwitch(theEClass.getClassifierID(), theEObject);
    }
    else
    {
      // Classes from other packages are dispatched via their first supertype
      List eSuperTypes = theEClass.getESuperTypes();
      // Only the first supertype is followed, so handlers reachable only through a second or later
      // supertype of a foreign class are never consulted.
      return
        eSuperTypes.isEmpty() ?
          defaultCase(theEObject) :
          doSwitch((EClass)eSuperTypes.get(0), theEObject);
    }
  }

  // Each case tries the most specific handler first, then walks up the type hierarchy
  protected Object doSwitch(int classifierID, EObject theEObject)
  {
    // Each cast is valid because classifierID belongs to theEObject's own class or to one of its
    // supertypes reached above. Once any handler returns non-null, every later handler in that
    // case is skipped.
    switch (classifierID)
    {
      // The chain runs materialized view, then view table, derived table, table, SQL object, named
      // element, model element. A subclass that overrides only caseTable therefore gets its result
      // for materialized views, OraViews and OraTables alike, unless a more specific handler
      // answers first.
      case OraclePackage.MATERIALIZED_VIEW:
      {
        MaterializedView materializedView = (MaterializedView)theEObject;
        Object result = caseMaterializedView(materializedView);
        if (result == null) result = caseViewTable(materializedView);
        if (result == null) result = caseDerivedTable(materializedView);
        if (result == null) result = caseTable(materializedView);
        if (result == null) result = caseSQLObject(materializedView);
        if (result == null) result = caseENamedElement(materializedView);
        if (result == null) result = caseEModelElement(materializedView);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // Composed types pass through caseUserDefinedType and caseDataType; this is the only case
      // that consults caseDataType.
      case OraclePackage.COMPOSED_TYPE:
      {
        ComposedType composedType = (ComposedType)theEObject;
        Object result = caseComposedType(composedType);
        if (result == null) result = caseUserDefinedType(composedType);
        if (result == null) result = caseDataType(composedType);
        if (result == null) result = caseSQLObject(composedType);
        if (result == null) result = caseENamedElement(composedType);
        if (result == null) result = caseEModelElement(composedType);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // OraPackage has no intermediate handler: after its own handler the chain goes straight to
      // caseSQLObject.
      case OraclePackage.ORA_PACKAGE:
      {
        OraPackage oraPackage = (OraPackage)theEObject;
        Object result = caseOraPackage(oraPackage);
        if (result == null) result = caseSQLObject(oraPackage);
        if (result == null) result = caseENamedElement(oraPackage);
        if (result == null) result = caseEModelElement(oraPackage);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case OraclePackage.DATABASE_LINK:
      {
        DatabaseLink databaseLink = (DatabaseLink)theEObject;
        Object result = caseDatabaseLink(databaseLink);
        if (result == null) result = caseSQLObject(databaseLink);
        if (result == null) result = caseENamedElement(databaseLink);
        if (result == null) result = caseEModelElement(databaseLink);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case OraclePackage.PACKAGE_BODY:
      {
        PackageBody packageBody = (PackageBody)theEObject;
        Object result = casePackageBody(packageBody);
        if (result == null) result = caseSQLObject(packageBody);
        if (result == null) result = caseENamedElement(packageBody);
        if (result == null) result = caseEModelElement(packageBody);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case OraclePackage.PACKAGE_SPECIFICATION:
      {
        PackageSpecification packageSpecification = (PackageSpecification)theEObject;
        Object result = casePackageSpecification(packageSpecification);
        if (result == null) result = caseSQLObject(packageSpecification);
        if (result == null) result = caseENamedElement(packageSpecification);
        if (result == null) result = caseEModelElement(packageSpecification);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // caseSchema is consulted only after caseOraSchema returns null.
      case OraclePackage.ORA_SCHEMA:
      {
        OraSchema oraSchema = (OraSchema)theEObject;
        Object result = caseOraSchema(oraSchema);
        if (result == null) result = caseSchema(oraSchema);
        if (result == null) result = caseSQLObject(oraSchema);
        if (result == null) result = caseENamedElement(oraSchema);
        if (result == null) result = caseEModelElement(oraSchema);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // Plain synonyms go from caseSynonym straight to caseSQLObject.
      case OraclePackage.SYNONYM:
      {
        Synonym synonym = (Synonym)theEObject;
        Object result = caseSynonym(synonym);
        if (result == null) result = caseSQLObject(synonym);
        if (result == null) result = caseENamedElement(synonym);
        if (result == null) result = caseEModelElement(synonym);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case OraclePackage.DIRECTORY:
      {
        Directory directory = (Directory)theEObject;
        Object result = caseDirectory(directory);
        if (result == null) result = caseSQLObject(directory);
        if (result == null) result = caseENamedElement(directory);
        if (result == null) result = caseEModelElement(directory);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // The chain narrows from the Oracle function through caseUserDefinedFunction, caseFunction
      // and caseRoutine before the generic SQL handlers.
      case OraclePackage.ORA_USER_DEFINED_FUNCTION:
      {
        OraUserDefinedFunction oraUserDefinedFunction = (OraUserDefinedFunction)theEObject;
        Object result = caseOraUserDefinedFunction(oraUserDefinedFunction);
        if (result == null) result = caseUserDefinedFunction(oraUserDefinedFunction);
        if (result == null) result = caseFunction(oraUserDefinedFunction);
        if (result == null) result = caseRoutine(oraUserDefinedFunction);
        if (result == null) result = caseSQLObject(oraUserDefinedFunction);
        if (result == null) result = caseENamedElement(oraUserDefinedFunction);
        if (result == null) result = caseEModelElement(oraUserDefinedFunction);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case OraclePackage.ORA_RECYCLE_BIN_OBJ:
      {
        OraRecycleBinObj oraRecycleBinObj = (OraRecycleBinObj)theEObject;
        Object result = caseOraRecycleBinObj(oraRecycleBinObj);
        if (result == null) result = caseSQLObject(oraRecycleBinObj);
        if (result == null) result = caseENamedElement(oraRecycleBinObj);
        if (result == null) result = caseEModelElement(oraRecycleBinObj);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // caseOraPackageObj is reached here and, as the fallback, from the procedure and function
      // cases further down.
      case OraclePackage.ORA_PACKAGE_OBJ:
      {
        OraPackageObj oraPackageObj = (OraPackageObj)theEObject;
        Object result = caseOraPackageObj(oraPackageObj);
        if (result == null) result = caseSQLObject(oraPackageObj);
        if (result == null) result = caseENamedElement(oraPackageObj);
        if (result == null) result = caseEModelElement(oraPackageObj);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // caseTable is reached after casePersistentTable and caseBaseTable, so an override of
      // caseBaseTable takes precedence over caseTable for Oracle tables.
      case OraclePackage.ORA_TABLE:
      {
        OraTable oraTable = (OraTable)theEObject;
        Object result = caseOraTable(oraTable);
        if (result == null) result = casePersistentTable(oraTable);
        if (result == null) result = caseBaseTable(oraTable);
        if (result == null) result = caseTable(oraTable);
        if (result == null) result = caseSQLObject(oraTable);
        if (result == null) result = caseENamedElement(oraTable);
        if (result == null) result = caseEModelElement(oraTable);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // Shares its chain below caseOraView with the materialized view case: view table, derived
      // table and table.
      case OraclePackage.ORA_VIEW:
      {
        OraView oraView = (OraView)theEObject;
        Object result = caseOraView(oraView);
        if (result == null) result = caseViewTable(oraView);
        if (result == null) result = caseDerivedTable(oraView);
        if (result == null) result = caseTable(oraView);
        if (result == null) result = caseSQLObject(oraView);
        if (result == null) result = caseENamedElement(oraView);
        if (result == null) result = caseEModelElement(oraView);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // Procedures reach caseRoutine through caseProcedure, the same routine handler that
      // user-defined functions reach.
      case OraclePackage.ORA_PROCEDURE:
      {
        OraProcedure oraProcedure = (OraProcedure)theEObject;
        Object result = caseOraProcedure(oraProcedure);
        if (result == null) result = caseProcedure(oraProcedure);
        if (result == null) result = caseRoutine(oraProcedure);
        if (result == null) result = caseSQLObject(oraProcedure);
        if (result == null) result = caseENamedElement(oraProcedure);
        if (result == null) result = caseEModelElement(oraProcedure);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case OraclePackage.ORA_TRIGGER:
      {
        OraTrigger oraTrigger = (OraTrigger)theEObject;
        Object result = caseOraTrigger(oraTrigger);
        if (result == null) result = caseTrigger(oraTrigger);
        if (result == null) result = caseSQLObject(oraTrigger);
        if (result == null) result = caseENamedElement(oraTrigger);
        if (result == null) result = caseEModelElement(oraTrigger);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // caseTypedElement sits between caseSequence and caseSQLObject; this case is the only one
      // that consults it.
      case OraclePackage.ORA_SEQUENCE:
      {
        OraSequence oraSequence = (OraSequence)theEObject;
        Object result = caseOraSequence(oraSequence);
        if (result == null) result = caseSequence(oraSequence);
        if (result == null) result = caseTypedElement(oraSequence);
        if (result == null) result = caseSQLObject(oraSequence);
        if (result == null) result = caseENamedElement(oraSequence);
        if (result == null) result = caseEModelElement(oraSequence);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // OraSynonym falls back to caseSynonym, so an override of caseSynonym covers plain synonyms
      // as well as this type.
      case OraclePackage.ORA_SYNONYM:
      {
        OraSynonym oraSynonym = (OraSynonym)theEObject;
        Object result = caseOraSynonym(oraSynonym);
        if (result == null) result = caseSynonym(oraSynonym);
        if (result == null) result = caseSQLObject(oraSynonym);
        if (result == null) result = caseENamedElement(oraSynonym);
        if (result == null) result = caseEModelElement(oraSynonym);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case OraclePackage.ORA_INDEX:
      {
        OraIndex oraIndex = (OraIndex)theEObject;
        Object result = caseOraIndex(oraIndex);
        if (result == null) result = caseIndex(oraIndex);
        if (result == null) result = caseSQLObject(oraIndex);
        if (result == null) result = caseENamedElement(oraIndex);
        if (result == null) result = caseEModelElement(oraIndex);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // Public synonyms also fall back to caseSynonym, but they do not pass through
      // caseOraSynonym.
      case OraclePackage.ORA_PUBLIC_SYNONYM:
      {
        OraPublicSynonym oraPublicSynonym = (OraPublicSynonym)theEObject;
        Object result = caseOraPublicSynonym(oraPublicSynonym);
        if (result == null) result = caseSynonym(oraPublicSynonym);
        if (result == null) result = caseSQLObject(oraPublicSynonym);
        if (result == null) result = caseENamedElement(oraPublicSynonym);
        if (result == null) result = caseEModelElement(oraPublicSynonym);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // Falls back to caseOraPackageObj before the generic handlers, so one override there serves
      // package procedures and package functions alike.
      case OraclePackage.ORA_PACKAGE_PROC:
      {
        OraPackageProc oraPackageProc = (OraPackageProc)theEObject;
        Object result = caseOraPackageProc(oraPackageProc);
        if (result == null) result = caseOraPackageObj(oraPackageProc);
        if (result == null) result = caseSQLObject(oraPackageProc);
        if (result == null) result = caseENamedElement(oraPackageProc);
        if (result == null) result = caseEModelElement(oraPackageProc);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case OraclePackage.ORA_PACKAGE_FUNC:
      {
        OraPackageFunc oraPackageFunc = (OraPackageFunc)theEObject;
        Object result = caseOraPackageFunc(oraPackageFunc);
        if (result == null) result = caseOraPackageObj(oraPackageFunc);
        if (result == null) result = caseSQLObject(oraPackageFunc);
        if (result == null) result = caseENamedElement(oraPackageFunc);
        if (result == null) result = caseEModelElement(oraPackageFunc);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // caseOraSchema comes before caseSchema here, so an override of caseOraSchema also answers
      // for users unless caseOraUser returns non-null first.
      case OraclePackage.ORA_USER:
      {
        OraUser oraUser = (OraUser)theEObject;
        Object result = caseOraUser(oraUser);
        if (result == null) result = caseOraSchema(oraUser);
        if (result == null) result = caseSchema(oraUser);
        if (result == null) result = caseSQLObject(oraUser);
        if (result == null) result = caseENamedElement(oraUser);
        if (result == null) result = caseEModelElement(oraUser);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // The five Java case blocks that follow each fall back to caseOraJavaObject before
      // caseSQLObject.
      case OraclePackage.ORA_JAVA_OBJECT:
      {
        OraJavaObject oraJavaObject = (OraJavaObject)theEObject;
        Object result = caseOraJavaObject(oraJavaObject);
        if (result == null) result = caseSQLObject(oraJavaObject);
        if (result == null) result = caseENamedElement(oraJavaObject);
        if (result == null) result = caseEModelElement(oraJavaObject);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case OraclePackage.ORA_JAVA_CLASS:
      {
        OraJavaClass oraJavaClass = (OraJavaClass)theEObject;
        Object result = caseOraJavaClass(oraJavaClass);
        if (result == null) result = caseOraJavaObject(oraJavaClass);
        if (result == null) result = caseSQLObject(oraJavaClass);
        if (result == null) result = caseENamedElement(oraJavaClass);
        if (result == null) result = caseEModelElement(oraJavaClass);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case OraclePackage.ORA_JAVA_SOURCE:
      {
        OraJavaSource oraJavaSource = (OraJavaSource)theEObject;
        Object result = caseOraJavaSource(oraJavaSource);
        if (result == null) result = caseOraJavaObject(oraJavaSource);
        if (result == null) result = caseSQLObject(oraJavaSource);
        if (result == null) result = caseENamedElement(oraJavaSource);
        if (result == null) result = caseEModelElement(oraJavaSource);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case OraclePackage.ORA_JAVA_RESOURCE:
      {
        OraJavaResource oraJavaResource = (OraJavaResource)theEObject;
        Object result = caseOraJavaResource(oraJavaResource);
        if (result == null) result = caseOraJavaObject(oraJavaResource);
        if (result == null) result = caseSQLObject(oraJavaResource);
        if (result == null) result = caseENamedElement(oraJavaResource);
        if (result == null) result = caseEModelElement(oraJavaResource);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case OraclePackage.ORA_JAVA_JAR:
      {
        OraJavaJar oraJavaJar = (OraJavaJar)theEObject;
        Object result = caseOraJavaJar(oraJavaJar);
        if (result == null) result = caseOraJavaObject(oraJavaJar);
        if (result == null) result = caseSQLObject(oraJavaJar);
        if (result == null) result = caseENamedElement(oraJavaJar);
        if (result == null) result = caseEModelElement(oraJavaJar);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case OraclePackage.ORA_JAVA_DATA:
      {
        OraJavaData oraJavaData = (OraJavaData)theEObject;
        Object result = caseOraJavaData(oraJavaData);
        if (result == null) result = caseOraJavaObject(oraJavaData);
        if (result == null) result = caseSQLObject(oraJavaData);
        if (result == null) result = caseENamedElement(oraJavaData);
        if (result == null) result = caseEModelElement(oraJavaData);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // Any classifier ID without a case above goes straight to defaultCase and skips the generic
      // handlers such as caseSQLObject.
      default: return defaultCase(theEObject);
    }
  }

  /**
   * This type-specific handler and the ones after it return null, so dispatch moves on to the next
   * handler listed in the type's case.
   */
  public Object caseMaterializedView(MaterializedView object)
  {
    return null;
  }

  public Object caseComposedType(ComposedType object)
  {
    return null;
  }

  public Object caseOraPackage(OraPackage object)
  {
    return null;
  }

  public Object caseDatabaseLink(DatabaseLink object)
  {
    return null;
  }

  public Object casePackageBody(PackageBody object)
  {
    return null;
  }

  public Object casePackageSpecification(PackageSpecification object)
  {
    return null;
  }

  /**
   * Consulted for OraSchema and, after caseOraUser, for OraUser.
   */
  public Object caseOraSchema(OraSchema object)
  {
    return null;
  }

  /**
   * Consulted for Synonym, OraSynonym and OraPublicSynonym objects.
   */
  public Object caseSynonym(Synonym object)
  {
    return null;
  }

  public Object caseDirectory(Directory object)
  {
    return null;
  }

  public Object caseOraUserDefinedFunction(OraUserDefinedFunction object)
  {
    return null;
  }

  public Object caseOraRecycleBinObj(OraRecycleBinObj object)
  {
    return null;
  }

  /**
   * Consulted for OraPackageObj and, after their own handlers, for OraPackageProc and
   * OraPackageFunc.
   */
  public Object caseOraPackageObj(OraPackageObj object)
  {
    return null;
  }

  public Object caseOraTable(OraTable object)
  {
    return null;
  }

  public Object caseOraView(OraView object)
  {
    return null;
  }

  public Object caseOraProcedure(OraProcedure object)
  {
    return null;
  }

  public Object caseOraTrigger(OraTrigger object)
  {
    return null;
  }

  public Object caseOraSequence(OraSequence object)
  {
    return null;
  }

  public Object caseOraSynonym(OraSynonym object)
  {
    return null;
  }

  public Object caseOraIndex(OraIndex object)
  {
    return null;
  }

  public Object caseOraPublicSynonym(OraPublicSynonym object)
  {
    return null;
  }

  public Object caseOraPackageProc(OraPackageProc object)
  {
    return null;
  }

  public Object caseOraPackageFunc(OraPackageFunc object)
  {
    return null;
  }

  public Object caseOraUser(OraUser object)
  {
    return null;
  }

  /**
   * Consulted for OraJavaObject and, as the fallback, for the class, source, resource, jar and
   * data Java types.
   */
  public Object caseOraJavaObject(OraJavaObject object)
  {
    return null;
  }

  public Object caseOraJavaClass(OraJavaClass object)
  {
    return null;
  }

  public Object caseOraJavaSource(OraJavaSource object)
  {
    return null;
  }

  public Object caseOraJavaResource(OraJavaResource object)
  {
    return null;
  }

  public Object caseOraJavaJar(OraJavaJar object)
  {
    return null;
  }

  public Object caseOraJavaData(OraJavaData object)
  {
    return null;
  }

  /**
   * The last handler before defaultCase in every case chain, so an override here answers for every
   * listed Oracle type whose more specific handlers return null.
   */
  public Object caseEModelElement(EModelElement object)
  {
    return null;
  }

  /**
   * Consulted just before caseEModelElement in every case chain.
   */
  public Object caseENamedElement(ENamedElement object)
  {
    return null;
  }

  /**
   * Every listed case passes through this handler, so an override returning non-null keeps
   * named-element, model-element and default handling from ever running for those types.
   */
  public Object caseSQLObject(SQLObject object)
  {
    return null;
  }

  /**
   * Reached by the materialized view, OraView and OraTable cases.
   */
  public Object caseTable(Table object)
  {
    return null;
  }

  /**
   * Reached only by the materialized view and OraView chains, after caseViewTable.
   */
  public Object caseDerivedTable(DerivedTable object)
  {
    return null;
  }

  /**
   * Reached by the materialized view and OraView cases.
   */
  public Object caseViewTable(ViewTable object)
  {
    return null;
  }

  /**
   * Reached only through the composed type chain, after caseUserDefinedType.
   */
  public Object caseDataType(DataType object)
  {
    return null;
  }

  public Object caseUserDefinedType(UserDefinedType object)
  {
    return null;
  }

  /**
   * Reached by OraSchema and OraUser, after the Oracle-specific schema handlers.
   */
  public Object caseSchema(Schema object)
  {
    return null;
  }

  /**
   * Reached by OraUserDefinedFunction, after caseFunction, and by OraProcedure, after
   * caseProcedure.
   */
  public Object caseRoutine(Routine object)
  {
    return null;
  }

  public Object caseFunction(Function object)
  {
    return null;
  }

  /**
   * Reached only by OraUserDefinedFunction, right after its own handler.
   */
  public Object caseUserDefinedFunction(UserDefinedFunction object)
  {
    return null;
  }

  public Object caseBaseTable(BaseTable object)
  {
    return null;
  }

  /**
   * Reached only by OraTable, before caseBaseTable.
   */
  public Object casePersistentTable(PersistentTable object)
  {
    return null;
  }

  public Object caseProcedure(Procedure object)
  {
    return null;
  }

  /**
   * Reached only by OraTrigger, after caseOraTrigger.
   */
  public Object caseTrigger(Trigger object)
  {
    return null;
  }

  /**
   * Reached only by OraSequence, after caseSequence.
   */
  public Object caseTypedElement(TypedElement object)
  {
    return null;
  }

  public Object caseSequence(Sequence object)
  {
    return null;
  }

  /**
   * Reached only by OraIndex, after caseOraIndex.
   */
  public Object caseIndex(Index object)
  {
    return null;
  }

  /**
   * Reached when every handler in a case returns null, when the classifier ID has no case, or when
   * a foreign class has no Oracle class on its first-supertype chain; its return value, null here,
   * is what doSwitch returns.
   */
  public Object defaultCase(EObject object)
  {
    return null;
  }
}
