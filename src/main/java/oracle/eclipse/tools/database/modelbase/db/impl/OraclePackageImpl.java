/*
 * Builds and registers the EMF Ecore metamodel for Oracle database objects such as packages,
 * synonyms, database links, directories, recycle-bin entries and stored Java objects, layered on
 * the Eclipse DTP SQL model. Callers get the single instance through init(). It reuses or creates
 * the package and forces the DTP SQL packages to register. It then runs createPackageContents,
 * which makes every EClass and its own features, and initializePackageContents, which sets
 * supertypes, feature types, bounds and opposites. Last it freezes and registers the package. The
 * feature getters read a class's feature list by position, so each index must match the order of
 * the create calls in createPackageContents.
 */
package oracle.eclipse.tools.database.modelbase.db.impl;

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
import oracle.eclipse.tools.database.modelbase.db.OracleFactory;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;
import oracle.eclipse.tools.database.modelbase.db.PackageBody;
import oracle.eclipse.tools.database.modelbase.db.PackageSpecification;
import oracle.eclipse.tools.database.modelbase.db.Synonym;

import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Holds one EClass per modelled Oracle type. Each field stays null until createPackageContents
 * assigns it, so calling any getter earlier returns null, and a feature getter throws
 * NullPointerException.
 */
public class OraclePackageImpl extends EPackageImpl implements OraclePackage
{
  /**
   * Concrete class whose supertype is the DTP ViewTable. It adds one required ViewTable reference.
   */
  private EClass materializedViewEClass = null;
 
  private EClass composedTypeEClass = null;
 
  /**
   * Holds schema, body and specification references, in that order, at feature positions 0 to 2.
   */
  private EClass oraPackageEClass = null;
 
  private EClass databaseLinkEClass = null;
 
  private EClass packageBodyEClass = null;
 
  private EClass packageSpecificationEClass = null;
  
  /**
   * Supertype is the DTP Schema. It adds nine non-containment list references, and OraUser
   * inherits all of them.
   */
  private EClass oraSchemaEClass = null;
 
  /**
   * Shared supertype of OraSynonym and OraPublicSynonym. It holds a schema reference and two
   * String attributes naming the target owner and table.
   */
  private EClass synonymEClass = null;
 
  private EClass directoryEClass = null;
 
  private EClass oraUserDefinedFunctionEClass = null;
 
  private EClass oraRecycleBinObjEClass = null;
  
  /**
   * Shared supertype of OraPackageProc and OraPackageFunc, and the element type of both packages'
   * Declarations lists.
   */
  private EClass oraPackageObjEClass = null;

  /**
   * This and the classes down to oraUserEClass declare no features of their own. They only get a
   * supertype and an instance class during initialization.
   */
  private EClass oraTableEClass = null;

  private EClass oraViewEClass = null;

  private EClass oraProcedureEClass = null;

  private EClass oraTriggerEClass = null;

  private EClass oraSequenceEClass = null;

  private EClass oraSynonymEClass = null;

  private EClass oraIndexEClass = null;

  private EClass oraPublicSynonymEClass = null;

  private EClass oraPackageProcEClass = null;
  
  private EClass oraPackageFuncEClass = null;

  private EClass oraUserEClass = null;

  /**
   * Shared supertype of the five Java object classes below it. It carries the shortName attribute
   * and the schema back-reference they all inherit.
   */
  private EClass oraJavaObjectEClass = null;

  private EClass oraJavaClassEClass = null;

  private EClass oraJavaSourceEClass = null;

  private EClass oraJavaResourceEClass = null;

  private EClass oraJavaJarEClass = null;
  
  private EClass oraJavaDataEClass = null;

  /**
   * Passes the namespace URI and the factory singleton to EPackageImpl, which makes that factory
   * the one getOracleFactory later casts and returns.
   */
  private OraclePackageImpl()
  {
    super(eNS_URI, OracleFactory.eINSTANCE);
  }

  /**
   * Process-wide flag that makes init() build the package only once. It is set before the contents
   * are built, so a second call during or after the build skips straight to the registry lookup.
   */
  private static boolean isInited = false;

  /**
   * The sequence is fixed: resolve an instance, mark it inited, register the DTP dependencies,
   * create the classes, initialize them, freeze, register. initializePackageContents needs both
   * the created classes and the dependencies already in the registry.
   */
  public static OraclePackage init()
  {
    if (isInited) return (OraclePackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
    // If the registry already maps eNS_URI to an OraclePackageImpl, that object is reused. Any
    // other entry, such as a lazy descriptor or nothing at all, leads to a fresh instance.
    OraclePackageImpl theOraclePackage = 
      (OraclePackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof OraclePackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new OraclePackageImpl());
    isInited = true;
    // Reading eINSTANCE and calling eClass() on each DTP SQL package forces its static
    // initialization, so it is in the registry when initializePackageContents fetches it by
    // namespace URI. Without this, those lookups could return null, and adding supertypes would
    // throw.
    SQLSchemaPackage.eINSTANCE.eClass();
    SQLConstraintsPackage.eINSTANCE.eClass();
    SQLDataTypesPackage.eINSTANCE.eClass();
    SQLExpressionsPackage.eINSTANCE.eClass();
    SQLRoutinesPackage.eINSTANCE.eClass();
    SQLStatementsPackage.eINSTANCE.eClass();
    SQLTablesPackage.eINSTANCE.eClass();
    SQLAccessControlPackage.eINSTANCE.eClass();
    // Creation must come first, because initializePackageContents reads the EClass fields and the
    // positional feature getters, which are only filled by createPackageContents.
    theOraclePackage.createPackageContents();
    theOraclePackage.initializePackageContents();
    // Freezing marks the finished metadata as fixed, and this happens before the package is made
    // visible through the registry.
    theOraclePackage.freeze();
    // Puts the built instance under the namespace URI, replacing any descriptor that was there.
    // This is the entry that later init() calls return.
    EPackage.Registry.INSTANCE.put(eNS_URI, theOraclePackage);
    return theOraclePackage;
  }

  public EClass getMaterializedView()
  {
    return materializedViewEClass;
  }

  /**
   * Each feature getter takes the owning class's own feature list by position. Position 0 here is
   * the single reference created for this class in createPackageContents. Reordering the create
   * calls without changing these indexes returns the wrong feature or throws ClassCastException.
   */
  public EReference getMaterializedView_ViewTable()
  {
    return (EReference) materializedViewEClass.getEStructuralFeatures().get(0);
  }

  public EClass getComposedType()
  {
    return composedTypeEClass;
  }

  public EReference getComposedType_Attributes()
  {
    return (EReference) composedTypeEClass.getEStructuralFeatures().get(0);
  }

  public EClass getOraPackage()
  {
    return oraPackageEClass;
  }

  public EReference getOraPackage_Schema()
  {
    // Positions 0, 1 and 2 follow the order schema, body, specification in which the three
    // references are created.
    return (EReference) oraPackageEClass.getEStructuralFeatures().get(0);
  }

  public EReference getOraPackage_Body()
  {
    return (EReference) oraPackageEClass.getEStructuralFeatures().get(1);
  }

  public EReference getOraPackage_Specification()
  {
    return (EReference) oraPackageEClass.getEStructuralFeatures().get(2);
  }

  public EClass getDatabaseLink()
  {
    return databaseLinkEClass;
  }

  /**
   * DatabaseLink creates three attributes and then one reference. So positions 0 to 2 are cast to
   * EAttribute, and position 3 (getDatabaseLink_Schema) is cast to EReference.
   */
  public EAttribute getDatabaseLink_LinkName()
  {
    return (EAttribute) databaseLinkEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getDatabaseLink_UserName()
  {
    return (EAttribute) databaseLinkEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getDatabaseLink_Host()
  {
    return (EAttribute) databaseLinkEClass.getEStructuralFeatures().get(2);
  }

  public EReference getDatabaseLink_Schema()
  {
    return (EReference) databaseLinkEClass.getEStructuralFeatures().get(3);
  }

  public EClass getPackageBody()
  {
    return packageBodyEClass;
  }

  public EReference getPackageBody_Declarations()
  {
    return (EReference) packageBodyEClass.getEStructuralFeatures().get(0);
  }

  public EReference getPackageBody_Package()
  {
    return (EReference) packageBodyEClass.getEStructuralFeatures().get(1);
  }

  public EClass getPackageSpecification()
  {
    return packageSpecificationEClass;
  }

  public EReference getPackageSpecification_Declarations()
  {
    return (EReference) packageSpecificationEClass.getEStructuralFeatures().get(0);
  }

  public EReference getPackageSpecification_Package()
  {
    return (EReference) packageSpecificationEClass.getEStructuralFeatures().get(1);
  }

  public EClass getOraSchema()
  {
    return oraSchemaEClass;
  }

  /**
   * OraSchema's nine references sit at positions 0 to 8 in creation order: materializedViews,
   * packages, databaseLinks, recycleBin, synonyms, otherUsers, directories, publicSynonyms and
   * javaObjs. For example, javaObjs is the ninth call, so it is at index 8.
   */
  public EReference getOraSchema_MaterializedViews()
  {
    return (EReference) oraSchemaEClass.getEStructuralFeatures().get(0);
  }

  public EReference getOraSchema_Packages()
  {
    return (EReference) oraSchemaEClass.getEStructuralFeatures().get(1);
  }

  public EReference getOraSchema_DatabaseLinks()
  {
    return (EReference) oraSchemaEClass.getEStructuralFeatures().get(2);
  }
  
  public EReference getOraSchema_RecycleBin()
  {
    return (EReference) oraSchemaEClass.getEStructuralFeatures().get(3);
  }

  public EReference getOraSchema_Synonyms() 
  {
    return(EReference) oraSchemaEClass.getEStructuralFeatures().get(4);
  }

  public EReference getOraSchema_OtherUsers() 
  {
    return (EReference) oraSchemaEClass.getEStructuralFeatures().get(5);
  }

  public EReference getOraSchema_Directories() 
  {
    return (EReference) oraSchemaEClass.getEStructuralFeatures().get(6);
  }
  
  public EReference getOraSchema_PublicSynonyms()
  {
    return (EReference) oraSchemaEClass.getEStructuralFeatures().get(7);
  }

  public EReference getOraSchema_JavaObjs() 
  {
    return (EReference) oraSchemaEClass.getEStructuralFeatures().get(8);
  }

  public EClass getSynonym()
  {
    return synonymEClass;
  }

  public EReference getSynonym_Schema() 
  {
    // Synonym creates its reference first, so schema is at position 0 and the two String
    // attributes follow at 1 and 2.
    return (EReference) synonymEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getSynonym_TableOwner() 
  {
    return (EAttribute) synonymEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getSynonym_TableName()
  {
    return (EAttribute) synonymEClass.getEStructuralFeatures().get(2);
  }

  public EClass getDirectory()
  {
    return directoryEClass;
  }

  public EAttribute getDirectory_Path()
  {
    // Directory creates its attribute before its reference, the reverse of Synonym, so path is at
    // 0 and schema at 1.
    return (EAttribute) directoryEClass.getEStructuralFeatures().get(0);
  }

  public EReference getDirectory_Schema()
  {
    return (EReference) directoryEClass.getEStructuralFeatures().get(1);
  }

  public EClass getOraUserDefinedFunction()
  {
    return oraUserDefinedFunctionEClass;
  }

  public EReference getOraUserDefinedFunction_PackageBody()
  {
    return (EReference) oraUserDefinedFunctionEClass.getEStructuralFeatures().get(0);
  }

  public EClass getOraRecycleBinObj() 
  {
    return oraRecycleBinObjEClass;
  }

  public EReference getOraRecycleBinObj_Schema() 
  {
    return (EReference) oraRecycleBinObjEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getOraRecycleBinObj_ObjectName() 
  {
    return (EAttribute) oraRecycleBinObjEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getOraRecycleBinObj_Type() 
  {
    return (EAttribute) oraRecycleBinObjEClass.getEStructuralFeatures().get(2);
  }

  public EClass getOraPackageObj() 
  {
    return oraPackageObjEClass;
  }

  public EReference getOraPackageObj_Schema() 
  {
    return (EReference) oraPackageObjEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getOraPackageObj_Type() 
  {
    return (EAttribute) oraPackageObjEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Classes without own features expose only their EClass. Their features are all inherited from
   * the supertype set in initializePackageContents.
   */
  public EClass getOraTable() 
  {
    return oraTableEClass;
  }

  public EClass getOraView() 
  {
	  return oraViewEClass;
  } 

  public EClass getOraProcedure() 
  {
    return oraProcedureEClass;
  }

  public EClass getOraTrigger() 
  {
    return oraTriggerEClass;
  }

  public EClass getOraSequence() 
  {
    return oraSequenceEClass;
  }

  public EClass getOraSynonym() 
  {
    return oraSynonymEClass;
  }

  public EClass getOraIndex() 
  {
    return oraIndexEClass;
  }

  public EClass getOraPublicSynonym() 
  {
    return oraPublicSynonymEClass;
  }

  public EClass getOraPackageProc() 
  {
    return oraPackageProcEClass;
  }
  
  public EClass getOraPackageFunc() 
  {
    return oraPackageFuncEClass;
  }

  public EClass getOraUser()
  {
    return oraUserEClass;
  }

  public EClass getOraJavaObject()
  {
  	return oraJavaObjectEClass;
  }

  /**
   * OraJavaObject creates the attribute first, so shortName is at 0 and schema at 1. The five Java
   * subclasses inherit both.
   */
  public EAttribute getOraJavaObject_ShortName() 
  {
    return (EAttribute) oraJavaObjectEClass.getEStructuralFeatures().get(0);
  }

  public EReference getOraJavaObject_Schema()
  {
    return (EReference) oraJavaObjectEClass.getEStructuralFeatures().get(1);
  }

  public EClass getOraJavaClass() 
  {
    return oraJavaClassEClass;
  }

  public EAttribute getOraJavaClass_ResolverSpec() 
  {
    // resolverSpec is at 0 and isDerived at 1 within OraJavaClass's own feature list. The
    // inherited shortName and schema do not shift these positions.
    return (EAttribute) oraJavaClassEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getOraJavaClass_IsDerived()
  {
    return (EAttribute) oraJavaClassEClass.getEStructuralFeatures().get(1);
  }

  public EClass getOraJavaSource() 
  {
    return oraJavaSourceEClass;
  }

  public EClass getOraJavaResource() 
  {
    return oraJavaResourceEClass;
  }

  public EClass getOraJavaJar() 
  {
    return oraJavaJarEClass;
  }

  public EClass getOraJavaData() 
  {
    return oraJavaDataEClass;
  }

  /**
   * Returns the factory given to the constructor, cast to the Oracle-specific interface.
   */
  public OracleFactory getOracleFactory()
  {
    return (OracleFactory) getEFactoryInstance();
  }

  /**
   * Per-instance guard, so repeated calls to createPackageContents leave the already built classes
   * untouched.
   */
  private boolean isCreated = false;

  /**
   * Each createEClass call makes an empty class with the given classifier ID. Each
   * createEReference or createEAttribute call appends a feature to the named owner's feature list,
   * which is what fixes the positions the getters rely on. This only allocates structure; names,
   * types and bounds stay unset until initializePackageContents runs.
   */
  public void createPackageContents()
  {
    if (isCreated) return;
    isCreated = true;
    // The class constant passed in is its classifier ID, and each feature constant is that
    // feature's ID.
    materializedViewEClass = createEClass(MATERIALIZED_VIEW);
    createEReference(materializedViewEClass, MATERIALIZED_VIEW__VIEW_TABLE);
    composedTypeEClass = createEClass(COMPOSED_TYPE);
    createEReference(composedTypeEClass, COMPOSED_TYPE__ATTRIBUTES);
    oraPackageEClass = createEClass(ORA_PACKAGE);
    createEReference(oraPackageEClass, ORA_PACKAGE__SCHEMA);
    createEReference(oraPackageEClass, ORA_PACKAGE__BODY);
    createEReference(oraPackageEClass, ORA_PACKAGE__SPECIFICATION);
    databaseLinkEClass = createEClass(DATABASE_LINK);
    createEAttribute(databaseLinkEClass, DATABASE_LINK__LINK_NAME);
    createEAttribute(databaseLinkEClass, DATABASE_LINK__USER_NAME);
    createEAttribute(databaseLinkEClass, DATABASE_LINK__HOST);
    createEReference(databaseLinkEClass, DATABASE_LINK__SCHEMA);
    packageBodyEClass = createEClass(PACKAGE_BODY);
    createEReference(packageBodyEClass, PACKAGE_BODY__DECLARATIONS);
    createEReference(packageBodyEClass, PACKAGE_BODY__PACKAGE);
    packageSpecificationEClass = createEClass(PACKAGE_SPECIFICATION);
    createEReference(packageSpecificationEClass, PACKAGE_SPECIFICATION__DECLARATIONS);
    createEReference(packageSpecificationEClass, PACKAGE_SPECIFICATION__PACKAGE);
    // The nine references are appended in exactly the order the OraSchema getters index, from 0 to
    // 8.
    oraSchemaEClass = createEClass(ORA_SCHEMA);
    createEReference(oraSchemaEClass, ORA_SCHEMA__MATERIALIZED_VIEWS);
    createEReference(oraSchemaEClass, ORA_SCHEMA__PACKAGES);
    createEReference(oraSchemaEClass, ORA_SCHEMA__DATABASE_LINKS);
    createEReference(oraSchemaEClass, ORA_SCHEMA__RECYCLE_BIN);
    createEReference(oraSchemaEClass, ORA_SCHEMA__SYNONYMS);
    createEReference(oraSchemaEClass, ORA_SCHEMA__OTHER_USERS);
    createEReference(oraSchemaEClass, ORA_SCHEMA__DIRECTORIES);
    createEReference(oraSchemaEClass, ORA_SCHEMA__PUBLIC_SYNONYMS);
    createEReference(oraSchemaEClass, ORA_SCHEMA__JAVA_OBJS);
    synonymEClass = createEClass(SYNONYM);
    createEReference(synonymEClass, SYNONYM__SCHEMA);
    createEAttribute(synonymEClass, SYNONYM__TABLE_OWNER);
    createEAttribute(synonymEClass, SYNONYM__TABLE_NAME);
    directoryEClass = createEClass(DIRECTORY);
    createEAttribute(directoryEClass, DIRECTORY__PATH);
    createEReference(directoryEClass, DIRECTORY__SCHEMA);
    oraUserDefinedFunctionEClass = createEClass(ORA_USER_DEFINED_FUNCTION);
    createEReference(oraUserDefinedFunctionEClass, ORA_USER_DEFINED_FUNCTION__PACKAGE_BODY);
    oraRecycleBinObjEClass = createEClass(ORA_RECYCLE_BIN_OBJ);
    createEReference(oraRecycleBinObjEClass, ORA_RECYCLE_BIN_OBJ__SCHEMA);
    createEAttribute(oraRecycleBinObjEClass, ORA_RECYCLE_BIN_OBJ__OBJECT_NAME);
    createEAttribute(oraRecycleBinObjEClass, ORA_RECYCLE_BIN_OBJ__TYPE);
    oraPackageObjEClass = createEClass(ORA_PACKAGE_OBJ);
    createEReference(oraPackageObjEClass, ORA_PACKAGE_OBJ__SCHEMA);
    createEAttribute(oraPackageObjEClass, ORA_PACKAGE_OBJ__TYPE);
    // These eleven classes get no feature calls, so their own feature lists stay empty.
    oraTableEClass = createEClass(ORA_TABLE);
    oraViewEClass = createEClass(ORA_VIEW);
    oraProcedureEClass = createEClass(ORA_PROCEDURE);
    oraTriggerEClass = createEClass(ORA_TRIGGER);
    oraSequenceEClass = createEClass(ORA_SEQUENCE);
    oraSynonymEClass = createEClass(ORA_SYNONYM);
    oraIndexEClass = createEClass(ORA_INDEX);
    oraPublicSynonymEClass = createEClass(ORA_PUBLIC_SYNONYM);
    oraPackageProcEClass = createEClass(ORA_PACKAGE_PROC);
    oraPackageFuncEClass = createEClass(ORA_PACKAGE_FUNC);
    oraUserEClass = createEClass(ORA_USER);
    // The attribute is created before the reference to match getOraJavaObject_ShortName at 0 and
    // getOraJavaObject_Schema at 1.
    oraJavaObjectEClass = createEClass(ORA_JAVA_OBJECT);
    createEAttribute(oraJavaObjectEClass, ORA_JAVA_OBJECT__SHORT_NAME);
    createEReference(oraJavaObjectEClass, ORA_JAVA_OBJECT__SCHEMA);
    oraJavaClassEClass = createEClass(ORA_JAVA_CLASS);
    createEAttribute(oraJavaClassEClass, ORA_JAVA_CLASS__RESOLVER_SPEC);
    createEAttribute(oraJavaClassEClass, ORA_JAVA_CLASS__IS_DERIVED);
    oraJavaSourceEClass = createEClass(ORA_JAVA_SOURCE);
    oraJavaResourceEClass = createEClass(ORA_JAVA_RESOURCE);
    oraJavaJarEClass = createEClass(ORA_JAVA_JAR);
    oraJavaDataEClass = createEClass(ORA_JAVA_DATA);
  }

  /**
   * Per-instance guard, like isCreated, so supertypes are not added twice to the same lists.
   */
  private boolean isInitialized = false;

  /**
   * Requires createPackageContents to have run, and the DTP SQL and Ecore packages to be in the
   * registry. First it adds supertypes, then it gives each class its instance class and each
   * feature its name, type, bounds and flags. Last it places the package in a resource.
   */
  public void initializePackageContents()
  {
    if (isInitialized) return;
    isInitialized = true;
    setName(eNAME);
    setNsPrefix(eNS_PREFIX);
    setNsURI(eNS_URI);
    // These registry lookups depend on init() having touched each DTP package's eINSTANCE. A
    // missing package yields null, and the supertype calls below would throw.
    SQLTablesPackage theSQLTablesPackage = (SQLTablesPackage) EPackage.Registry.INSTANCE.getEPackage(SQLTablesPackage.eNS_URI);
    SQLDataTypesPackage theSQLDataTypesPackage = (SQLDataTypesPackage) EPackage.Registry.INSTANCE.getEPackage(SQLDataTypesPackage.eNS_URI);
    SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage) EPackage.Registry.INSTANCE.getEPackage(SQLSchemaPackage.eNS_URI);
    // String and boolean attribute types below come either from this looked-up Ecore package or
    // from the ecorePackage field inherited from EPackageImpl.
    EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
    SQLRoutinesPackage theSQLRoutinesPackage = (SQLRoutinesPackage) EPackage.Registry.INSTANCE.getEPackage(SQLRoutinesPackage.eNS_URI);
    SQLConstraintsPackage theSQLConstraintsPackage = (SQLConstraintsPackage) EPackage.Registry.INSTANCE.getEPackage(SQLConstraintsPackage.eNS_URI);
    // Most Oracle classes extend a DTP SQL class. The block from 580 on instead builds a hierarchy
    // inside this package, so those base classes must already exist, which createPackageContents
    // guarantees.
    materializedViewEClass.getESuperTypes().add(theSQLTablesPackage.getViewTable());
    composedTypeEClass.getESuperTypes().add(theSQLDataTypesPackage.getUserDefinedType());
    oraPackageEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
    databaseLinkEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
    packageBodyEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
    packageSpecificationEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
    oraSchemaEClass.getESuperTypes().add(theSQLSchemaPackage.getSchema());
    synonymEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
    directoryEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
    oraUserDefinedFunctionEClass.getESuperTypes().add(theSQLRoutinesPackage.getUserDefinedFunction());
    oraRecycleBinObjEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
    oraPackageObjEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
    oraTableEClass.getESuperTypes().add(theSQLTablesPackage.getPersistentTable());
    oraViewEClass.getESuperTypes().add(theSQLTablesPackage.getViewTable());
    oraProcedureEClass.getESuperTypes().add(theSQLRoutinesPackage.getProcedure());
    oraTriggerEClass.getESuperTypes().add(theSQLTablesPackage.getTrigger());
    oraSequenceEClass.getESuperTypes().add(theSQLSchemaPackage.getSequence());
    // OraSynonym and OraPublicSynonym both extend Synonym and so inherit schema, tableOwner and
    // tableName.
    oraSynonymEClass.getESuperTypes().add(this.getSynonym());
    oraIndexEClass.getESuperTypes().add(theSQLConstraintsPackage.getIndex());
    oraPublicSynonymEClass.getESuperTypes().add(this.getSynonym());
    // Package procedures and functions both extend OraPackageObj. Either can therefore appear in a
    // package body's or specification's Declarations list.
    oraPackageProcEClass.getESuperTypes().add(this.getOraPackageObj());
    oraPackageFuncEClass.getESuperTypes().add(this.getOraPackageObj());
    // OraUser extends OraSchema, so a user carries all nine schema references. It can also appear
    // wherever an OraSchema is expected, such as the otherUsers list.
    oraUserEClass.getESuperTypes().add(this.getOraSchema());
    oraJavaObjectEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
    // All five Java classes extend OraJavaObject. Each can therefore be held in
    // OraSchema.javaObjs.
    oraJavaClassEClass.getESuperTypes().add(this.getOraJavaObject());
    oraJavaSourceEClass.getESuperTypes().add(this.getOraJavaObject());
    oraJavaResourceEClass.getESuperTypes().add(this.getOraJavaObject());
    oraJavaJarEClass.getESuperTypes().add(this.getOraJavaObject());
    oraJavaDataEClass.getESuperTypes().add(this.getOraJavaObject());
    // Every class here is concrete, not an interface, and bound to the generated Java interface
    // passed as its instance class.
    initEClass(materializedViewEClass, MaterializedView.class, "MaterializedView", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Exactly one ViewTable (bounds 1..1), no opposite, non-containment, and proxies are resolved
    // when read.
    initEReference(getMaterializedView_ViewTable(), theSQLTablesPackage.getViewTable(), null, "ViewTable", null, 1, 1, MaterializedView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEClass(composedTypeEClass, ComposedType.class, "ComposedType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Bounds 1 to 9999, so a ComposedType needs at least one DataType. The upper bound is a fixed
    // number rather than -1, the unbounded value used by the list references below.
    initEReference(getComposedType_Attributes(), theSQLDataTypesPackage.getDataType(), null, "attributes", null, 1, 9999, ComposedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEClass(oraPackageEClass, OraPackage.class, "OraPackage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Declared as the opposite of OraSchema.packages (see 613), so EMF treats the two as the ends
    // of one link. A package needs exactly one schema.
    initEReference(getOraPackage_Schema(), this.getOraSchema(), this.getOraSchema_Packages(), "schema", null, 1, 1, OraPackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Body and Specification are optional on the package (0..1). Their opposites at 607 and 610
    // are required (1..1), so a body or specification always needs its package.
    initEReference(getOraPackage_Body(), this.getPackageBody(), this.getPackageBody_Package(), "Body", null, 0, 1, OraPackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getOraPackage_Specification(), this.getPackageSpecification(), this.getPackageSpecification_Package(), "Specification", null, 0, 1, OraPackage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEClass(databaseLinkEClass, DatabaseLink.class, "DatabaseLink", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // LinkName, UserName and Host are optional single Strings with no default value.
    initEAttribute(getDatabaseLink_LinkName(), ecorePackage.getEString(), "LinkName", null, 0, 1, DatabaseLink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDatabaseLink_UserName(), ecorePackage.getEString(), "UserName", null, 0, 1, DatabaseLink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDatabaseLink_Host(), ecorePackage.getEString(), "Host", null, 0, 1, DatabaseLink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getDatabaseLink_Schema(), this.getOraSchema(), this.getOraSchema_DatabaseLinks(), "schema", null, 0, 1, DatabaseLink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEClass(packageBodyEClass, PackageBody.class, "PackageBody", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Upper bound -1 means unbounded. The list holds OraPackageObj items by plain non-containment
    // reference, with no opposite.
    initEReference(getPackageBody_Declarations(), this.getOraPackageObj(), null, "Declarations", null, 0, -1, PackageBody.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getPackageBody_Package(), this.getOraPackage(), this.getOraPackage_Body(), "package", null, 1, 1, PackageBody.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEClass(packageSpecificationEClass, PackageSpecification.class, "PackageSpecification", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getPackageSpecification_Declarations(), this.getOraPackageObj(), null, "Declarations", null, 0, -1, PackageSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getPackageSpecification_Package(), this.getOraPackage(), this.getOraPackage_Specification(), "package", null, 1, 1, PackageSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEClass(oraSchemaEClass, OraSchema.class, "OraSchema", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // None of the OraSchema lists is containment, so a schema links to these objects without
    // owning them in the EMF containment tree. Each list is ordered and unique.
    initEReference(getOraSchema_MaterializedViews(), this.getMaterializedView(), null, "materializedViews", null, 0, -1, OraSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getOraSchema_Packages(), this.getOraPackage(), this.getOraPackage_Schema(), "packages", null, 0, -1, OraSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getOraSchema_DatabaseLinks(), this.getDatabaseLink(), this.getDatabaseLink_Schema(), "databaseLinks", null, 0, -1, OraSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getOraSchema_RecycleBin(), this.getOraRecycleBinObj(), this.getOraRecycleBinObj_Schema(), "recycleBin", null, 0, -1, OraSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // synonyms has no opposite, and Synonym.schema at 622 also has none, so the two are
    // independent one-way references.
    initEReference(getOraSchema_Synonyms(), this.getOraSynonym(), null, "synonyms", null, 0, -1, OraSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // The element type is OraSchema, so this list can also hold OraUser objects through the
    // supertype set at 585.
    initEReference(getOraSchema_OtherUsers(), this.getOraSchema(), null, "otherUsers", null, 0, -1, OraSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getOraSchema_Directories(), this.getDirectory(), this.getDirectory_Schema(), "directories", null, 0, -1, OraSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getOraSchema_PublicSynonyms(), this.getOraPublicSynonym(), null, "publicSynonyms", null, 0, -1, OraSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	// Opposite of OraJavaObject.schema (see 650), which is optional (0..1) on the Java object
	// side.
	initEReference(getOraSchema_JavaObjs(), this.getOraJavaObject(), this.getOraJavaObject_Schema(), "javaObjs", null, 0, -1, OraSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEClass(synonymEClass, Synonym.class, "Synonym", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getSynonym_Schema(), this.getOraSchema(), null, "schema", null, 0, 1, Synonym.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSynonym_TableOwner(), theEcorePackage.getEString(), "tableOwner", null, 0, 1, Synonym.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSynonym_TableName(), theEcorePackage.getEString(), "tableName", null, 0, 1, Synonym.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEClass(directoryEClass, Directory.class, "Directory", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // path has lower bound 1, so a Directory requires it, unlike the optional Strings elsewhere in
    // this model.
    initEAttribute(getDirectory_Path(), ecorePackage.getEString(), "path", null, 1, 1, Directory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // A Directory needs exactly one schema, paired as opposite with OraSchema.directories.
    initEReference(getDirectory_Schema(), this.getOraSchema(), this.getOraSchema_Directories(), "schema", null, 1, 1, Directory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEClass(oraUserDefinedFunctionEClass, OraUserDefinedFunction.class, "OraUserDefinedFunction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // One-way optional link from a function to a PackageBody. No inverse is declared on
    // PackageBody.
    initEReference(getOraUserDefinedFunction_PackageBody(), this.getPackageBody(), null, "packageBody", null, 0, 1, OraUserDefinedFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEClass(oraRecycleBinObjEClass, OraRecycleBinObj.class, "OraRecycleBinObj", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Optional back-reference paired with OraSchema.recycleBin.
    initEReference(getOraRecycleBinObj_Schema(), this.getOraSchema(), this.getOraSchema_RecycleBin(), "schema", null, 0, 1, OraRecycleBinObj.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getOraRecycleBinObj_ObjectName(), theEcorePackage.getEString(), "objectName", null, 0, 1, OraRecycleBinObj.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getOraRecycleBinObj_Type(), theEcorePackage.getEString(), "type", null, 0, 1, OraRecycleBinObj.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEClass(oraPackageObjEClass, OraPackageObj.class, "OraPackageObj", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Unlike the other schema back-references, this one declares no opposite.
    initEReference(getOraPackageObj_Schema(), this.getOraSchema(), null, "schema", null, 0, 1, OraPackageObj.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getOraPackageObj_Type(), theEcorePackage.getEString(), "type", null, 0, 1, OraPackageObj.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEClass(oraTableEClass, OraTable.class, "OraTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEClass(oraViewEClass, OraView.class, "OraView", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEClass(oraProcedureEClass, OraProcedure.class, "OraProcedure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEClass(oraTriggerEClass, OraTrigger.class, "OraTrigger", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEClass(oraSequenceEClass, OraSequence.class, "OraSequence", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEClass(oraSynonymEClass, OraSynonym.class, "OraSynonym", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEClass(oraIndexEClass, OraIndex.class, "OraIndex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEClass(oraPublicSynonymEClass, OraPublicSynonym.class, "OraPublicSynonym", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEClass(oraPackageProcEClass, OraPackageProc.class, "OraPackageProc", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEClass(oraPackageFuncEClass, OraPackageFunc.class, "OraPackageFunc", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEClass(oraUserEClass, OraUser.class, "OraUser", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEClass(oraJavaObjectEClass, OraJavaObject.class, "OraJavaObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getOraJavaObject_ShortName(), ecorePackage.getEString(), "shortName", null, 0, 1, OraJavaObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getOraJavaObject_Schema(), this.getOraSchema(), this.getOraSchema_JavaObjs(), "schema", null, 0, 1, OraJavaObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEClass(oraJavaClassEClass, OraJavaClass.class, "OraJavaClass", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getOraJavaClass_ResolverSpec(), ecorePackage.getEString(), "resolverSpec", null, 0, 1, OraJavaClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // isDerived is an ordinary stored EBoolean attribute. The !IS_DERIVED flag still marks the
    // feature itself as not derived.
    initEAttribute(getOraJavaClass_IsDerived(), ecorePackage.getEBoolean(), "isDerived", null, 0, 1, OraJavaClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEClass(oraJavaSourceEClass, OraJavaSource.class, "OraJavaSource", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEClass(oraJavaResourceEClass, OraJavaResource.class, "OraJavaResource", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEClass(oraJavaJarEClass, OraJavaJar.class, "OraJavaJar", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEClass(oraJavaDataEClass, OraJavaData.class, "OraJavaData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Wraps the finished package in a resource whose URI is the namespace URI, so its classifiers
    // are reachable by that URI.
    createResource(eNS_URI);
  }
}
