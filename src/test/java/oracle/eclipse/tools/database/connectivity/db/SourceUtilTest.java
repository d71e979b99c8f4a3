/*
 * Source text and error markers of the catalog tests' schema HR, read as an editor reads them: a
 * SourceInput over the DatabaseObject of a catalog object, and SourceUtil on the object's connection.
 * Also DatabaseObjects made from debug identifiers, and their equality.
 */
package oracle.eclipse.tools.database.connectivity.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.connectivity.catalog.CatalogFixture;
import oracle.eclipse.tools.database.connectivity.catalog.OracleSchema;
import oracle.eclipse.tools.database.connectivity.editors.SourceInput;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.AnnotationModel;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.oracle.OracleServer;

/**
 * A single SourceUtil, bound to the schema's connection, serves every test. Source is read through
 * SourceInput objects built as an editor would build them.
 */
public class SourceUtilTest
{
	private static OracleSchema schema;

	private static SourceUtil sourceUtil;

	@BeforeAll
	public static void connect() throws Exception
	{
		schema = CatalogFixture.schema();
		sourceUtil = new SourceUtil();
		sourceUtil.setConnection(schema.getConnection());
	}

	/**
	 * Builds the DatabaseObject an editor holds: name, Oracle type and id from the catalog object,
	 * owner from the schema, and the catalog object itself. The casts need an OracleObject.
	 */
	private static SourceInput input(SQLObject object)
	{
		DatabaseObject dbObject = new DatabaseObject();
		dbObject.setName(object.getName());
		dbObject.setType(((OracleObject) object).getOracleType());
		dbObject.setId(((OracleObject) object).getId());
		dbObject.setOwner(schema.getName());
		dbObject.setOracleObject((OracleObject) object);
		return new SourceInput(dbObject);
	}

	@Test
	public void procedureSource()
	{
		SourceInput raiseSal = input(CatalogFixture.find(schema.getRoutines(), "RAISE_SAL"));

		// The three-argument form adds CREATE OR REPLACE and drops the final semicolon. With both
		// flags true, the name comes out quoted and qualified as "HR"."RAISE_SAL".
		assertEquals("CREATE OR REPLACE PROCEDURE RAISE_SAL(P_EMPNO IN NUMBER, P_PCT IN NUMBER) IS\nBEGIN\n"
				+ "  UPDATE EMP SET SAL = SAL * (1 + P_PCT / 100) WHERE EMPNO = P_EMPNO;\nEND", sourceUtil.getSource(raiseSal, false, false));
		assertEquals("CREATE OR REPLACE PROCEDURE \"HR\".\"RAISE_SAL\"(P_EMPNO IN NUMBER, P_PCT IN NUMBER) IS\nBEGIN\n"
				+ "  UPDATE EMP SET SAL = SAL * (1 + P_PCT / 100) WHERE EMPNO = P_EMPNO;\nEND", sourceUtil.getSource(raiseSal, true, true));
		// untouched, as the routine editor saves it back
		assertEquals("PROCEDURE RAISE_SAL(P_EMPNO IN NUMBER, P_PCT IN NUMBER) IS\nBEGIN\n"
				+ "  UPDATE EMP SET SAL = SAL * (1 + P_PCT / 100) WHERE EMPNO = P_EMPNO;\nEND;", sourceUtil.getSource(raiseSal, false, false, true));

		// This object has no id and no catalog object, and its name is not in the database, so
		// getSource returns a comment line instead of throwing.
		DatabaseObject missing = new DatabaseObject();
		missing.setName("NO_SUCH_PROC");
		missing.setType("PROCEDURE");
		missing.setOwner("HR");
		assertEquals("-- Unable to get the source of PROCEDURE NO_SUCH_PROC", sourceUtil.getSource(new SourceInput(missing), false, false));
	}

	@Test
	public void sequenceSource()
	{
		SourceInput sequence = input(CatalogFixture.find(schema.getSequences(), "EMP_SEQ"));

		// The sequence's clauses are rebuilt from its settings, and the owner qualifies the name
		// with these flags.
		assertEquals("CREATE SEQUENCE HR.EMP_SEQ MINVALUE 1 MAXVALUE 9223372036854775807 INCREMENT BY 1 START WITH 100 CACHE 32 NOORDER NOCYCLE",
				sourceUtil.getSource(sequence, false, true));
	}

	@Test
	public void errorsAnnotatedAtTheirLines() throws Exception
	{
		SQLObject getSal = CatalogFixture.find(schema.getRoutines(), "GET_SAL");
		// Rows go into SYS.ALL_ERRORS on the admin connection, with values in ALL_ERRORS' column
		// order: owner, name, type, sequence, line, position, text, attribute.
		try (PreparedStatement stmt = OracleServer.start().prepareStatement("INSERT INTO SYS.ALL_ERRORS VALUES (?, ?, ?, ?, ?, ?, ?, ?)"))
		{
			// the last is an error of another schema's function of the same name
			Object[][] errors = { { "HR", 1, 4, 3, "PL/SQL: SQL Statement ignored", "ERROR" },
					{ "HR", 2, 2, 9, "PLW-07202: bind type would result in conversion away from column type", "WARNING" },
					{ "SCOTT", 1, 1, 1, "PLS-00103: Encountered the symbol", "ERROR" } };
			for (Object[] error : errors)
			{
				Object[] row = { error[0], "GET_SAL", "FUNCTION", error[1], error[2], error[3], error[4], error[5] };
				for (int i = 0; i < row.length; i++)
				{
					stmt.setObject(i + 1, row[i]);
				}
				stmt.executeUpdate();
			}
		}
		SourceInput input = input(getSal);
		// The document holds the untouched source, so the stored line numbers and positions match
		// its text.
		Document document = new Document(sourceUtil.getSource(input, false, false, true));
		AnnotationModel model = new AnnotationModel();
		// Connecting the model to the document lets it track annotation positions against the
		// text.
		model.connect(document);

		sourceUtil.annotateErrors(model, input, document);

		List<String> marks = new ArrayList<String>();
		for (Iterator<?> it = model.getAnnotationIterator(); it.hasNext();)
		{
			Annotation annotation = (Annotation) it.next();
			int offset = model.getPosition(annotation).getOffset();
			// Each mark reads: annotation type, 0-based line, the six characters at the offset,
			// then the message.
			marks.add(annotation.getType() + " " + document.getLineOfOffset(offset) + ":" + document.get(offset, 6) + " "
					+ annotation.getText());
		}
		// Sorting removes any dependence on the iterator's order. Exactly two marks means the
		// SCOTT row produced none.
		marks.sort(null);
		assertEquals("[org.eclipse.ui.workbench.texteditor.error 3:SELECT PL/SQL: SQL Statement ignored, "
				+ "org.eclipse.ui.workbench.texteditor.warning 1:NUMBER PLW-07202: bind type would result in conversion away from column type]",
				marks.toString());
	}

	@Test
	public void objectsFromDebugIdentifiersAndTheirEquality()
	{
		// An identifier of the form "$Oracle.TYPE.OWNER.NAME" splits into type, owner and name;
		// the BUILTIN form carries only a name.
		DatabaseObject pkg = new DatabaseObject("$Oracle.PACKAGE.SCOTT.PKG");
		DatabaseObject builtin = new DatabaseObject("$Oracle.BUILTIN.STANDARD");
		assertEquals("PACKAGE SCOTT PKG", pkg.getType() + " " + pkg.getOwner() + " " + pkg.getName());
		assertTrue(builtin.isBuiltin());
		assertEquals("STANDARD", builtin.getName());
		// a lone token is reported, and nothing is taken from it
		assertNull(new DatabaseObject("PKG").getType());

		// without id or owner, objects compare by what they have
		assertEquals(pkg, new DatabaseObject("$Oracle.PACKAGE.SCOTT.PKG"));
		// Checked both ways so that equals gives the same answer whichever side is builtin.
		assertNotEquals(builtin, pkg);
		assertNotEquals(pkg, builtin);
	}
}
