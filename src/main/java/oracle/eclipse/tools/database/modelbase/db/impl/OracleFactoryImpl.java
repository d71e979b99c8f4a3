/*
 * Maps classes of the Oracle database model to new instances of their implementation classes,
 * building on EMF's generic factory. The static init first looks for a factory already registered
 * in the global EPackage registry under the package namespace URI, and builds a fresh one only
 * when that lookup fails or finds nothing. The reflective create method switches on an EClass's
 * classifier ID and hands off to one typed creator per modelled class. Each typed creator just
 * constructs the matching Impl object with no features filled in. Two accessors expose the owning
 * package: one reads the factory's own link, the other reads the package's static instance.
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class OracleFactoryImpl extends EFactoryImpl implements OracleFactory
{

    /**
     * Creates the default factory implementation.
     */
    public static OracleFactory init()
    {
        // The lookup and the cast share one try block. A registry failure and a registered factory
        // of some other type, which makes the cast throw ClassCastException, are handled the same
        // way: the error is logged and a new instance takes its place.
        try
        {
            // The registry is keyed by namespace URI, and getEFactory gives null when no package
            // is registered there. Once the package is registered, callers share its factory
            // instead of each making their own.
            OracleFactory theOracleFactory = (OracleFactory)EPackage.Registry.INSTANCE
                    .getEFactory(OraclePackage.eNS_URI);
            // A null result means nothing is registered under the URI yet, so control falls
            // through to build a new factory.
            if (theOracleFactory != null)
            {
                return theOracleFactory;
            }
        }
        catch (Exception exception)
        {
            // The failure is only logged, never rethrown, so init still returns a factory to its
            // caller.
            EcorePlugin.INSTANCE.log(exception);
        }
        // This line is reached both when nothing was registered and after a logged failure. The
        // new instance is not put into the registry here, so repeated calls in that state each
        // build a separate factory.
        return new OracleFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     */
    public OracleFactoryImpl()
    {
        super();
    }

    /**
     * Reflective entry point: the EClass's classifier ID picks the typed creator. For example, an
     * EClass whose ID equals OraclePackage.SYNONYM yields a fresh SynonymImpl through
     * createSynonym, returned as an EObject.
     */
    public EObject create(EClass eClass)
    {
        // Only the integer ID is compared, not the owning package, so the caller must pass a class
        // of OraclePackage for the mapping to hold.
        switch (eClass.getClassifierID())
        {
        case OraclePackage.MATERIALIZED_VIEW:
            return createMaterializedView();
        case OraclePackage.COMPOSED_TYPE:
            return createComposedType();
        case OraclePackage.ORA_PACKAGE:
            return createOraPackage();
        case OraclePackage.DATABASE_LINK:
            return createDatabaseLink();
        case OraclePackage.PACKAGE_BODY:
            return createPackageBody();
        case OraclePackage.PACKAGE_SPECIFICATION:
            return createPackageSpecification();
        case OraclePackage.ORA_SCHEMA:
            return createOraSchema();
        case OraclePackage.SYNONYM:
            return createSynonym();
        case OraclePackage.DIRECTORY:
            return createDirectory();
        case OraclePackage.ORA_USER_DEFINED_FUNCTION:
            return createOraUserDefinedFunction();
        case OraclePackage.ORA_RECYCLE_BIN_OBJ:
            return createOraRecycleBinObj();
        case OraclePackage.ORA_PACKAGE_OBJ:
            return createOraPackageObj();
        case OraclePackage.ORA_TABLE:
            return createOraTable();
        case OraclePackage.ORA_VIEW:
            return createOraView();
        case OraclePackage.ORA_PROCEDURE:
            return createOraProcedure();
        case OraclePackage.ORA_TRIGGER:
            return createOraTrigger();
        case OraclePackage.ORA_SEQUENCE:
            return createOraSequence();
        case OraclePackage.ORA_SYNONYM:
            return createOraSynonym();
        case OraclePackage.ORA_INDEX:
            return createOraIndex();
        case OraclePackage.ORA_PUBLIC_SYNONYM:
            return createOraPublicSynonym();
        case OraclePackage.ORA_PACKAGE_PROC:
            return createOraPackageProc();
        case OraclePackage.ORA_PACKAGE_FUNC:
            return createOraPackageFunc();
        case OraclePackage.ORA_USER:
            return createOraUser();
        case OraclePackage.ORA_JAVA_OBJECT:
            return createOraJavaObject();
        case OraclePackage.ORA_JAVA_CLASS:
            return createOraJavaClass();
        case OraclePackage.ORA_JAVA_SOURCE:
            return createOraJavaSource();
        case OraclePackage.ORA_JAVA_RESOURCE:
            return createOraJavaResource();
        case OraclePackage.ORA_JAVA_JAR:
            return createOraJavaJar();
        case OraclePackage.ORA_JAVA_DATA:
            return createOraJavaData();
        // Any ID not listed above ends here. The message names the rejected class, and no object
        // is created.
        default:
            throw new IllegalArgumentException("The class '"
                    + eClass.getName() + "' is not a valid classifier");
        }
    }

    /**
     * Each typed creator below constructs its Impl directly and returns it under the interface
     * type. The new object holds only what its own constructor sets; no features are filled in.
     */
    public MaterializedView createMaterializedView()
    {
        MaterializedViewImpl materializedView = new MaterializedViewImpl();
        return materializedView;
    }

    public ComposedType createComposedType()
    {
        ComposedTypeImpl composedType = new ComposedTypeImpl();
        return composedType;
    }

    public OraPackage createOraPackage()
    {
        OraPackageImpl oraPackage = new OraPackageImpl();
        return oraPackage;
    }

    public DatabaseLink createDatabaseLink()
    {
        DatabaseLinkImpl databaseLink = new DatabaseLinkImpl();
        return databaseLink;
    }

    /**
     * The PackageBodyImpl constructor is protected, so code outside this Java package, other than
     * subclasses, gets package bodies through this method or through create.
     */
    public PackageBody createPackageBody()
    {
        PackageBodyImpl packageBody = new PackageBodyImpl();
        return packageBody;
    }

    /**
     * A new specification has no owning package. Linking it later through setPackage also calls
     * into the package's specification feature.
     */
    public PackageSpecification createPackageSpecification()
    {
        PackageSpecificationImpl packageSpecification = new PackageSpecificationImpl();
        return packageSpecification;
    }

    public OraSchema createOraSchema()
    {
        OraSchemaImpl oraSchema = new OraSchemaImpl();
        return oraSchema;
    }

    /**
     * The synonym starts with schema, table owner and table name all null, and its eIsSet reports
     * each of them as unset.
     */
    public Synonym createSynonym()
    {
        SynonymImpl synonym = new SynonymImpl();
        return synonym;
    }

    public Directory createDirectory()
    {
        DirectoryImpl directory = new DirectoryImpl();
        return directory;
    }

    public OraUserDefinedFunction createOraUserDefinedFunction()
    {
        OraUserDefinedFunctionImpl oraUserDefinedFunction = new OraUserDefinedFunctionImpl();
        return oraUserDefinedFunction;
    }

    public OraRecycleBinObj createOraRecycleBinObj()
    {
        OraRecycleBinObjImpl oraRecycleBinObj = new OraRecycleBinObjImpl();
        return oraRecycleBinObj;
    }

    public OraPackageObj createOraPackageObj()
    {
        OraPackageObjImpl oraPackageObj = new OraPackageObjImpl();
        return oraPackageObj;
    }

    public OraTable createOraTable()
    {
        OraTableImpl oraTable = new OraTableImpl();
        return oraTable;
    }

    public OraView createOraView()
    {
        OraViewImpl oraView = new OraViewImpl();
        return oraView;
    }

    public OraProcedure createOraProcedure()
    {
        OraProcedureImpl oraProcedure = new OraProcedureImpl();
        return oraProcedure;
    }

    public OraTrigger createOraTrigger()
    {
        OraTriggerImpl oraTrigger = new OraTriggerImpl();
        return oraTrigger;
    }

    public OraSequence createOraSequence()
    {
        OraSequenceImpl oraSequence = new OraSequenceImpl();
        return oraSequence;
    }

    public OraSynonym createOraSynonym()
    {
        OraSynonymImpl oraSynonym = new OraSynonymImpl();
        return oraSynonym;
    }

    public OraIndex createOraIndex()
    {
        OraIndexImpl oraIndex = new OraIndexImpl();
        return oraIndex;
    }

    public OraPublicSynonym createOraPublicSynonym()
    {
        OraPublicSynonymImpl oraPublicSynonym = new OraPublicSynonymImpl();
        return oraPublicSynonym;
    }

    public OraPackageProc createOraPackageProc()
    {
        OraPackageProcImpl oraPackageProc = new OraPackageProcImpl();
        return oraPackageProc;
    }

    public OraPackageFunc createOraPackageFunc()
    {
        OraPackageFuncImpl oraPackageFunc = new OraPackageFuncImpl();
        return oraPackageFunc;
    }

    public OraUser createOraUser()
    {
        OraUserImpl oraUser = new OraUserImpl();
        return oraUser;
    }

    public OraJavaObject createOraJavaObject()
    {
        OraJavaObjectImpl oraJavaObject = new OraJavaObjectImpl();
        return oraJavaObject;
    }

    public OraJavaClass createOraJavaClass()
    {
        OraJavaClassImpl oraJavaClass = new OraJavaClassImpl();
        return oraJavaClass;
    }

    public OraJavaSource createOraJavaSource()
    {
        OraJavaSourceImpl oraJavaSource = new OraJavaSourceImpl();
        return oraJavaSource;
    }

    public OraJavaResource createOraJavaResource()
    {
        OraJavaResourceImpl oraJavaResource = new OraJavaResourceImpl();
        return oraJavaResource;
    }

    public OraJavaJar createOraJavaJar()
    {
        OraJavaJarImpl oraJavaJar = new OraJavaJarImpl();
        return oraJavaJar;
    }

    public OraJavaData createOraJavaData()
    {
        OraJavaDataImpl oraJavaData = new OraJavaDataImpl();
        return oraJavaData;
    }

    /**
     * Reads the package link held by this factory instance and casts it to the Oracle interface.
     * It does not read the static singleton used by getPackage.
     */
    public OraclePackage getOraclePackage()
    {
        return (OraclePackage)getEPackage();
    }

    /**
     * Static shortcut that needs no factory instance: it returns the package singleton straight
     * from the interface constant.
     */
    public static OraclePackage getPackage()
    {
        return OraclePackage.eINSTANCE;
    }

} // OracleFactoryImpl
