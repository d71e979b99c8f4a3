package oracle.eclipse.tools.database.modelbase.db.util;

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
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory </b> for the model. It provides an adapter
 * <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see oracle.eclipse.tools.database.modelbase.db.OraclePackage
 * @generated
 */
public class OracleAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected static OraclePackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public OracleAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = OraclePackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!--
	 * begin-user-doc --> This implementation returns <code>true</code> if the
	 * object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage)
				return true;
			else
				return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected OracleSwitch modelSwitch = new OracleSwitch() {
		public Object caseMaterializedView(MaterializedView object) {
			return createMaterializedViewAdapter();
		}

		public Object caseComposedType(ComposedType object) {
			return createComposedTypeAdapter();
		}

		public Object caseOraPackage(OraPackage object) {
			return createOraPackageAdapter();
		}

		public Object caseDatabaseLink(DatabaseLink object) {
			return createDatabaseLinkAdapter();
		}

		public Object casePackageBody(PackageBody object) {
			return createPackageBodyAdapter();
		}

		public Object casePackageSpecification(PackageSpecification object) {
			return createPackageSpecificationAdapter();
		}

		public Object caseOraSchema(OraSchema object) {
			return createOraSchemaAdapter();
		}

		public Object caseSynonym(Synonym object) {
			return createSynonymAdapter();
		}

		public Object caseDirectory(Directory object) {
			return createDirectoryAdapter();
		}

		public Object caseOraUserDefinedFunction(OraUserDefinedFunction object) {
			return createOraUserDefinedFunctionAdapter();
		}

		public Object caseOraRecycleBinObj(OraRecycleBinObj object) {
			return createOraRecycleBinObjAdapter();
		}

		public Object caseOraPackageObj(OraPackageObj object) {
			return createOraPackageObjAdapter();
		}

		public Object caseOraTable(OraTable object) {
			return createOraTableAdapter();
		}

		public Object caseOraView(OraView object) {
			return createOraViewAdapter();
		}

		public Object caseOraProcedure(OraProcedure object) {
			return createOraProcedureAdapter();
		}

		public Object caseOraTrigger(OraTrigger object) {
			return createOraTriggerAdapter();
		}

		public Object caseOraSequence(OraSequence object) {
			return createOraSequenceAdapter();
		}

		public Object caseOraSynonym(OraSynonym object) {
			return createOraSynonymAdapter();
		}

		public Object caseOraIndex(OraIndex object) {
			return createOraIndexAdapter();
		}

		public Object caseOraPublicSynonym(OraPublicSynonym object) {
			return createOraPublicSynonymAdapter();
		}

		public Object caseOraPackageProc(OraPackageProc object) {
			return createOraPackageProcAdapter();
		}

		public Object caseOraPackageFunc(OraPackageFunc object) {
			return createOraPackageFuncAdapter();
		}

		public Object caseOraUser(OraUser object) {
			return createOraUserAdapter();
		}

		public Object caseOraJavaObject(OraJavaObject object) {
			return createOraJavaObjectAdapter();
		}

		public Object caseOraJavaClass(OraJavaClass object) {
			return createOraJavaClassAdapter();
		}

		public Object caseOraJavaSource(OraJavaSource object) {
			return createOraJavaSourceAdapter();
		}

		public Object caseOraJavaResource(OraJavaResource object) {
			return createOraJavaResourceAdapter();
		}

		public Object caseOraJavaJar(OraJavaJar object) {
			return createOraJavaJarAdapter();
		}

		public Object caseOraJavaData(OraJavaData object) {
			return createOraJavaDataAdapter();
		}

		public Object caseEModelElement(EModelElement object) {
			return createEModelElementAdapter();
		}

		public Object caseENamedElement(ENamedElement object) {
			return createENamedElementAdapter();
		}

		public Object caseSQLObject(SQLObject object) {
			return createSQLObjectAdapter();
		}

		public Object caseTable(Table object) {
			return createTableAdapter();
		}

		public Object caseDerivedTable(DerivedTable object) {
			return createDerivedTableAdapter();
		}

		public Object caseViewTable(ViewTable object) {
			return createViewTableAdapter();
		}

		public Object caseDataType(DataType object) {
			return createDataTypeAdapter();
		}

		public Object caseUserDefinedType(UserDefinedType object) {
			return createUserDefinedTypeAdapter();
		}

		public Object caseSchema(Schema object) {
			return createSchemaAdapter();
		}

		public Object caseRoutine(Routine object) {
			return createRoutineAdapter();
		}

		public Object caseFunction(Function object) {
			return createFunctionAdapter();
		}

		public Object caseUserDefinedFunction(UserDefinedFunction object) {
			return createUserDefinedFunctionAdapter();
		}

		public Object caseBaseTable(BaseTable object) {
			return createBaseTableAdapter();
		}

		public Object casePersistentTable(PersistentTable object) {
			return createPersistentTableAdapter();
		}

		public Object caseProcedure(Procedure object) {
			return createProcedureAdapter();
		}

		public Object caseTrigger(Trigger object) {
			return createTriggerAdapter();
		}

		public Object caseTypedElement(TypedElement object) {
			return createTypedElementAdapter();
		}

		public Object caseSequence(Sequence object) {
			return createSequenceAdapter();
		}

		public Object caseIndex(Index object) {
			return createIndexAdapter();
		}

		public Object defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc
	 * --> This default implementation returns null. <!-- end-user-doc -->
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return (Adapter) modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.MaterializedView
	 * <em>Materialized View</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.MaterializedView
	 * @generated
	 */
	public Adapter createMaterializedViewAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.ComposedType
	 * <em>Composed Type</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.ComposedType
	 * @generated
	 */
	public Adapter createComposedTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraPackage <em>Ora Package</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraPackage
	 * @generated
	 */
	public Adapter createOraPackageAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.DatabaseLink
	 * <em>Database Link</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.DatabaseLink
	 * @generated
	 */
	public Adapter createDatabaseLinkAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.PackageBody <em>Package Body</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.PackageBody
	 * @generated
	 */
	public Adapter createPackageBodyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.PackageSpecification <em>Package Specification</em>}'
	 * . <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.PackageSpecification
	 * @generated
	 */
	public Adapter createPackageSpecificationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraSchema <em>Ora Schema</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraSchema
	 * @generated
	 */
	public Adapter createOraSchemaAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.Synonym <em>Synonym</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.Synonym
	 * @generated
	 */
	public Adapter createSynonymAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.Directory <em>Directory</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.Directory
	 * @generated
	 */
	public Adapter createDirectoryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraUserDefinedFunction <em>Ora User Defined Function</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraUserDefinedFunction
	 * @generated
	 */
	public Adapter createOraUserDefinedFunctionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraRecycleBinObj <em>Ora Recycle Bin Obj</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraRecycleBinObj
	 * @generated
	 */
	public Adapter createOraRecycleBinObjAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraPackageObj <em>Ora Package Obj</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraPackageObj
	 * @generated
	 */
	public Adapter createOraPackageObjAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraTable <em>Ora Table</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraTable
	 * @generated
	 */
	public Adapter createOraTableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraView <em>Ora View</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraView
	 * @generated
	 */
	public Adapter createOraViewAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraProcedure <em>Ora Procedure</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraProcedure
	 * @generated
	 */
	public Adapter createOraProcedureAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraTrigger <em>Ora Trigger</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraTrigger
	 * @generated
	 */
	public Adapter createOraTriggerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraSequence <em>Ora Sequence</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraSequence
	 * @generated
	 */
	public Adapter createOraSequenceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraSynonym <em>Ora Synonym</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraSynonym
	 * @generated
	 */
	public Adapter createOraSynonymAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraIndex <em>Ora Index</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraIndex
	 * @generated
	 */
	public Adapter createOraIndexAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraPublicSynonym <em>Ora Public Synonym</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraPublicSynonym
	 * @generated
	 */
	public Adapter createOraPublicSynonymAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraPackageProc <em>Ora Package Proc</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraPackageProc
	 * @generated
	 */
	public Adapter createOraPackageProcAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraPackageFunc <em>Ora Package Func</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraPackageFunc
	 * @generated
	 */
	public Adapter createOraPackageFuncAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraUser <em>Ora User</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraUser
	 * @generated
	 */
	public Adapter createOraUserAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraJavaObject <em>Ora Java Object</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraJavaObject
	 * @generated
	 */
	public Adapter createOraJavaObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraJavaClass <em>Ora Java Class</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraJavaClass
	 * @generated
	 */
	public Adapter createOraJavaClassAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraJavaSource <em>Ora Java Source</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraJavaSource
	 * @generated
	 */
	public Adapter createOraJavaSourceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraJavaResource <em>Ora Java Resource</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraJavaResource
	 * @generated
	 */
	public Adapter createOraJavaResourceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraJavaJar <em>Ora Java Jar</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraJavaJar
	 * @generated
	 */
	public Adapter createOraJavaJarAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link oracle.eclipse.tools.database.modelbase.db.OraJavaData <em>Ora Java Data</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see oracle.eclipse.tools.database.modelbase.db.OraJavaData
	 * @generated
	 */
	public Adapter createOraJavaDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.EModelElement <em>EModel Element</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.EModelElement
	 * @generated
	 */
	public Adapter createEModelElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.ENamedElement <em>ENamed Element</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.ENamedElement
	 * @generated
	 */
	public Adapter createENamedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.schema.SQLObject <em>SQL Object</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.schema.SQLObject
	 * @generated
	 */
	public Adapter createSQLObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.tables.Table <em>Table</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.tables.Table
	 * @generated
	 */
	public Adapter createTableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.tables.DerivedTable <em>Derived Table</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.tables.DerivedTable
	 * @generated
	 */
	public Adapter createDerivedTableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.tables.ViewTable <em>View Table</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.tables.ViewTable
	 * @generated
	 */
	public Adapter createViewTableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.datatypes.DataType <em>Data Type</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.datatypes.DataType
	 * @generated
	 */
	public Adapter createDataTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType <em>User Defined Type</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType
	 * @generated
	 */
	public Adapter createUserDefinedTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.schema.Schema <em>Schema</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.schema.Schema
	 * @generated
	 */
	public Adapter createSchemaAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.routines.Routine <em>Routine</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.routines.Routine
	 * @generated
	 */
	public Adapter createRoutineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.routines.Function <em>Function</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.routines.Function
	 * @generated
	 */
	public Adapter createFunctionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction <em>User Defined Function</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction
	 * @generated
	 */
	public Adapter createUserDefinedFunctionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.tables.BaseTable <em>Base Table</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.tables.BaseTable
	 * @generated
	 */
	public Adapter createBaseTableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.tables.PersistentTable <em>Persistent Table</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.tables.PersistentTable
	 * @generated
	 */
	public Adapter createPersistentTableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.routines.Procedure <em>Procedure</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.routines.Procedure
	 * @generated
	 */
	public Adapter createProcedureAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.tables.Trigger <em>Trigger</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.tables.Trigger
	 * @generated
	 */
	public Adapter createTriggerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.schema.TypedElement <em>Typed Element</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.schema.TypedElement
	 * @generated
	 */
	public Adapter createTypedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.schema.Sequence <em>Sequence</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.schema.Sequence
	 * @generated
	 */
	public Adapter createSequenceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.constraints.Index <em>Index</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.constraints.Index
	 * @generated
	 */
	public Adapter createIndexAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc --> This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //OracleAdapterFactory
