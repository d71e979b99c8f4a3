/*
 * A procedure and a function load their source and their own
 * parameters with modes and types (a function's return value apart); a package lists the
 * subprograms of its specification and, parsed from its source, of its body; a type its attributes.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class OracleRoutineTest
{
	private static OracleSchema schema;

	@BeforeAll
	public static void connect() throws Exception
	{
		schema = CatalogFixture.schema();
	}

	private static String describe(Parameter parameter)
	{
		return parameter.getName() + " " + parameter.getMode().getName() + " " + ((DataType) parameter.getContainedType()).getName();
	}

	private static List<String> parameters(EList list)
	{
		List<String> parameters = new ArrayList<String>();
		for (Object o : list)
		{
			parameters.add(describe((Parameter) o));
		}
		return parameters;
	}

	/**
	 * The declarations as "Class NAME order".
	 */
	private static List<String> declarations(EList list)
	{
		List<String> declarations = new ArrayList<String>();
		for (Object o : list)
		{
			OraclePackageObject declaration = (OraclePackageObject) o;
			declarations.add(declaration.getClass().getSimpleName() + " " + declaration.getName() + " " + declaration.getOrder());
			assertSame(schema, declaration.getSchema());
			assertEquals("EMP_PKG", declaration.getPackageName());
		}
		return declarations;
	}

	@Test
	public void procedureAndFunction()
	{
		OracleProcedure procedure = (OracleProcedure) CatalogFixture.find(schema.getRoutines(), "RAISE_SAL");
		assertEquals("PROCEDURE RAISE_SAL(P_EMPNO IN NUMBER, P_PCT IN NUMBER) IS\nBEGIN\n"
				+ "  UPDATE EMP SET SAL = SAL * (1 + P_PCT / 100) WHERE EMPNO = P_EMPNO;\nEND;", procedure.getSource().getBody());
		// the packaged procedure of the same name (EMP_PKG.RAISE_SAL) lends it none of its parameters
		assertEquals(List.of("P_EMPNO IN NUMBER", "P_PCT IN NUMBER"), parameters(procedure.getParameters()));

		OracleFunction function = (OracleFunction) CatalogFixture.find(schema.getRoutines(), "GET_SAL");
		assertTrue(function.getSource().getBody().startsWith("FUNCTION GET_SAL(P_EMPNO IN NUMBER) RETURN NUMBER IS"));
		assertEquals(List.of("P_EMPNO IN NUMBER"), parameters(function.getParameters()));
		assertEquals("null OUT NUMBER", describe(function.getReturnScalar()));

		// a refresh reads the parameters anew, in place of the old ones
		procedure.refresh();
		function.refresh();
		assertEquals(List.of("P_EMPNO IN NUMBER", "P_PCT IN NUMBER"), parameters(procedure.getParameters()));
		assertEquals(List.of("P_EMPNO IN NUMBER"), parameters(function.getParameters()));
	}

	@Test
	public void packageSpecificationAndBody()
	{
		OraclePackage pkg = (OraclePackage) schema.getPackages().get(0);
		assertSame(schema, pkg.getSchema());

		// the body first, as the tree opens it: it carries the id and status of the PACKAGE BODY object
		OraclePackageBody body = (OraclePackageBody) pkg.getBody();
		assertTrue(pkg.hasPackageBody());
		assertTrue(body.getId() != null && !body.getId().equals(pkg.getId()));
		assertEquals("VALID", body.getStatus());
		assertEquals(List.of("OraclePackageProc LOG_CHANGE 1", "OraclePackageProc HIRE 1", "OraclePackageFunc HEADCOUNT 1",
				"OraclePackageProc RAISE_SAL 1"), declarations(body.getDeclarations()));
		assertEquals(OraclePackage.PACKAGE_BODY_OBJECT_TYPE, ((OraclePackageObject) body.getDeclarations().get(0)).getType());

		OraclePackageSpecification spec = (OraclePackageSpecification) pkg.getSpecification();
		assertSame(pkg, spec.getPackage());
		assertEquals(pkg.getId(), spec.getId());
		assertEquals(List.of("OraclePackageProc HIRE 1", "OraclePackageFunc HEADCOUNT 1", "OraclePackageProc RAISE_SAL 1"),
				declarations(spec.getDeclarations()));
		assertEquals(OraclePackage.PACKAGE_OBJECT_TYPE, ((OraclePackageObject) spec.getDeclarations().get(0)).getType());

		pkg.refresh();
		assertEquals(3, pkg.getSpecification().getDeclarations().size());
		assertSame(body, pkg.getBody());
		assertEquals(4, body.getDeclarations().size());
	}

	@Test
	public void packageAndTypeOfAnotherSchema() throws Exception
	{
		OracleSchema scott = (OracleSchema) CatalogFixture.find(CatalogFixture.database().getSchemas(), "SCOTT");
		// SCOTT's EMP_PKG lists its own subprogram, not HR's; with an OUT parameter it is still a procedure
		EList declarations = ((OraclePackage) CatalogFixture.find(scott.getPackages(), "EMP_PKG")).getSpecification()
				.getDeclarations();
		assertEquals(1, declarations.size());
		assertTrue(declarations.get(0) instanceof OraclePackageProc);
		assertEquals("GET_ENAME", ((SQLObject) declarations.get(0)).getName());
		// SCOTT's ADDRESS_T has its own attribute, not HR's
		EList attributes = ((OracleComposedType) CatalogFixture.find(scott.getUserDefinedTypes(), "ADDRESS_T")).getAttributes();
		assertEquals(1, attributes.size());
		assertEquals("ZIP", ((SQLObject) attributes.get(0)).getName());
	}

	@Test
	public void typeAttributes()
	{
		OracleComposedType type = (OracleComposedType) schema.getUserDefinedTypes().get(0);
		List<String> attributes = new ArrayList<String>();
		for (Object o : type.getAttributes())
		{
			attributes.add(((SQLObject) o).getName());
		}
		assertEquals(List.of("STREET", "CITY"), attributes);
	}
}
