/*
 * DTP's containment service over the catalog tests' schema HR, with the Oracle providers the
 * plug-in registers by Oracle model class: group ids, containers and features of catalog objects.
 */
package oracle.eclipse.tools.database.connectivity.containment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collection;

import oracle.eclipse.tools.database.connectivity.catalog.CatalogFixture;
import oracle.eclipse.tools.database.connectivity.catalog.OraclePackage;
import oracle.eclipse.tools.database.connectivity.catalog.OracleSchema;
import oracle.eclipse.tools.database.connectivity.catalog.OracleTable;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.containment.GroupID;
import org.eclipse.emf.ecore.EObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Checks run against DTP's shared containment service, which picks a provider by the model class
 * of each object. The catalog objects come from the schema CatalogFixture loads.
 */
public class OracleContainmentTest
{
	private static ContainmentService service;

	private static OracleSchema schema;

	@BeforeAll
	public static void connect() throws Exception
	{
		schema = CatalogFixture.schema();
		// The service is a singleton, so no setup is needed beyond loading the catalog.
		service = ContainmentServiceImpl.INSTANCE;
	}

	@Test
	public void groupIdAndContainerOfTableIndexAndPackageBody()
	{
		OracleTable emp = (OracleTable) CatalogFixture.find(schema.getTables(), "EMP");
		// The index is taken from EMP's own list, so its container can be checked by identity
		// against emp.
		EObject index = (EObject) CatalogFixture.find(emp.getIndex(), "EMP_ENAME_IX");
		OraclePackage pkg = (OraclePackage) CatalogFixture.find(schema.getPackages(), "EMP_PKG");
		// The body is a separate object held by the package, and is checked on its own below.
		EObject body = (EObject) pkg.getBody();

		// Tables get an Oracle-specific group id, while indexes get DTP's generic INDEX id.
		assertEquals(OracleGroupID.ORACLE_TABLE, service.getGroupId(emp));
		assertSame(schema, service.getContainer(emp));
		assertEquals(GroupID.INDEX, service.getGroupId(index));
		assertSame(emp, service.getContainer(index));
		assertEquals(OracleGroupID.ORACLE_PACKAGE_BODY, service.getGroupId(body));
		// The body's container is the schema, not the package. Its containment feature is the Body
		// reference of the Oracle model package, named in full because OraclePackage here is the
		// catalog class.
		assertSame(schema, service.getContainer(body));
		assertSame(oracle.eclipse.tools.database.modelbase.db.OraclePackage.eINSTANCE.getOraPackage_Body(),
				service.getContainmentFeature(body));
		// The specification has its own group id, distinct from the body's.
		assertEquals(OracleGroupID.ORACLE_PACKAGE_SPECIFICATION, service.getGroupId((EObject) pkg.getSpecification()));
	}

	@Test
	public void schemaContainsOracleObjects()
	{
		// The contained elements are computed once. Each chosen object, one of each kind, must be
		// in them and report HR as its container.
		Collection<?> contained = service.getContainedElements(schema);

		for (Object o : new Object[] { CatalogFixture.find(schema.getTables(), "EMP"), CatalogFixture.find(schema.getRoutines(), "GET_SAL"),
				CatalogFixture.find(schema.getPackages(), "EMP_PKG"), CatalogFixture.find(schema.getSynonyms(), "EMPLOYEES"),
				CatalogFixture.find(schema.getMaterializedViews(), "DEPT_SAL_MV"),
				CatalogFixture.find(schema.getDatabaseLinks(), "SALES.EXAMPLE.COM"),
				CatalogFixture.find(schema.getDirectories(), "DATA_PUMP_DIR") })
		{
			// On failure the message shows the object and the whole collection.
			assertTrue(contained.contains(o), o + " in " + contained);
			assertSame(schema, service.getContainer((EObject) o));
		}
		// A function routine gets ORACLE_FUNCTION rather than a generic routine id.
		assertEquals(OracleGroupID.ORACLE_FUNCTION, service.getGroupId(CatalogFixture.find(schema.getRoutines(), "GET_SAL")));
		assertEquals(OracleGroupID.ORACLE_DATABASE_LINK, service.getGroupId(CatalogFixture.find(schema.getDatabaseLinks(), "SALES.EXAMPLE.COM")));
	}
}
