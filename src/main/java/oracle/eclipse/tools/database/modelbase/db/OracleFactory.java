package oracle.eclipse.tools.database.modelbase.db;

import oracle.eclipse.tools.database.modelbase.db.impl.OracleFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 */
public interface OracleFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	OracleFactory eINSTANCE = OracleFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Materialized View</em>'.
	 * @return a new object of class '<em>Materialized View</em>'.
	 */
	MaterializedView createMaterializedView();

	/**
	 * Returns a new object of class '<em>Composed Type</em>'.
	 * @return a new object of class '<em>Composed Type</em>'.
	 */
	ComposedType createComposedType();

	/**
	 * Returns a new object of class '<em>Package</em>'.
	 * @return a new object of class '<em>Package</em>'.
	 */
	OraPackage createOraPackage();

	/**
	 * Returns a new object of class '<em>Link</em>'.
	 * @return a new object of class '<em>Link</em>'.
	 */
	DatabaseLink createDatabaseLink();

	/**
	 * Returns a new object of class '<em>Package Body</em>'.
	 * @return a new object of class '<em>Package Body</em>'.
	 */
	PackageBody createPackageBody();

	/**
	 * Returns a new object of class '<em>Package Specification</em>'.
	 * @return a new object of class '<em>Package Specification</em>'.
	 */
	PackageSpecification createPackageSpecification();

	/**
	 * Returns a new object of class '<em>Schema</em>'.
	 * @return a new object of class '<em>Schema</em>'.
	 */
	OraSchema createOraSchema();

	/**
	 * Returns a new object of class '<em>Synonym</em>'.
	 * @return a new object of class '<em>Synonym</em>'.
	 */
	Synonym createSynonym();

	/**
	 * Returns a new object of class '<em>Directory</em>'.
	 * @return a new object of class '<em>Directory</em>'.
	 */
	Directory createDirectory();

	/**
	 * Returns a new object of class '<em>User Defined Function</em>'.
	 * @return a new object of class '<em>User Defined Function</em>'.
	 */
	OraUserDefinedFunction createOraUserDefinedFunction();

	/**
	 * Returns a new object of class '<em>Recycle Bin Obj</em>'.
	 * @return a new object of class '<em>Recycle Bin Obj</em>'.
	 */
	OraRecycleBinObj createOraRecycleBinObj();

	/**
	 * Returns a new object of class '<em>Package Obj</em>'.
	 * @return a new object of class '<em>Package Obj</em>'.
	 */
	OraPackageObj createOraPackageObj();

	/**
	 * Returns a new object of class '<em>Table</em>'.
	 * @return a new object of class '<em>Table</em>'.
	 */
	OraTable createOraTable();

	/**
	 * Returns a new object of class '<em>View</em>'.
	 * @return a new object of class '<em>View</em>'.
	 */
	OraView createOraView();

	/**
	 * Returns a new object of class '<em>Procedure</em>'.
	 * @return a new object of class '<em>Procedure</em>'.
	 */
	OraProcedure createOraProcedure();

	/**
	 * Returns a new object of class '<em>Trigger</em>'.
	 * @return a new object of class '<em>Trigger</em>'.
	 */
	OraTrigger createOraTrigger();

	/**
	 * Returns a new object of class '<em>Sequence</em>'.
	 * @return a new object of class '<em>Sequence</em>'.
	 */
	OraSequence createOraSequence();

	/**
	 * Returns a new object of class '<em>Synonym</em>'.
	 * @return a new object of class '<em>Synonym</em>'.
	 */
	OraSynonym createOraSynonym();

	/**
	 * Returns a new object of class '<em>Index</em>'.
	 * @return a new object of class '<em>Index</em>'.
	 */
	OraIndex createOraIndex();

	/**
	 * Returns a new object of class '<em>Public Synonym</em>'.
	 * @return a new object of class '<em>Public Synonym</em>'.
	 */
	OraPublicSynonym createOraPublicSynonym();

	/**
	 * Returns a new object of class '<em>Package Procedure</em>'.
	 * @return a new object of class '<em>Package Procedure</em>'.
	 */
	OraPackageProc createOraPackageProc();

	/**
	 * Returns a new object of class '<em>Package Function</em>'.
	 * @return a new object of class '<em>Package Function</em>'.
	 */
	OraPackageFunc createOraPackageFunc();

	/**
	 * Returns a new object of class '<em>User</em>'.
	 * @return a new object of class '<em>User</em>'.
	 */
	OraUser createOraUser();

	/**
	 * Returns a new object of class '<em>Java Object</em>'.
	 * @return a new object of class '<em>Java Object</em>'.
	 */
	OraJavaObject createOraJavaObject();

	/**
	 * Returns a new object of class '<em>Java Class</em>'.
	 * @return a new object of class '<em>Java Class</em>'.
	 */
	OraJavaClass createOraJavaClass();

	/**
	 * Returns a new object of class '<em>Java Source</em>'.
	 * @return a new object of class '<em>Java Source</em>'.
	 */
	OraJavaSource createOraJavaSource();

	/**
	 * Returns a new object of class '<em>Java Resource</em>'.
	 * @return a new object of class '<em>Java Resource</em>'.
	 */
	OraJavaResource createOraJavaResource();

	/**
	 * Returns a new object of class '<em>Java Jar</em>'.
	 * @return a new object of class '<em>Java Jar</em>'.
	 */
	OraJavaJar createOraJavaJar();

	/**
	 * Returns a new object of class '<em>Java Data</em>'.
	 * @return a new object of class '<em>Java Data</em>'.
	 */
	OraJavaData createOraJavaData();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 */
	OraclePackage getOraclePackage();

} //OracleFactory
