/*
 * The rules the create-table model's validation and assistance rest on, on the same host setup as
 * CreateNewTableOperationTest: Oracle names, the size, precision and scale limits of the types, the
 * single LONG column, key-capable column types, key column lists that repeat another key, the
 * numbering of proposed constraint names, names in use, and the foreign key's column and constraint
 * choices.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import static oracle.eclipse.tools.database.connectivity.operations.CreateNewTableOperationTest.column;
import static oracle.eclipse.tools.database.connectivity.operations.CreateNewTableOperationTest.errors;
import static oracle.eclipse.tools.database.connectivity.operations.CreateNewTableOperationTest.newOperation;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import oracle.eclipse.tools.database.connectivity.operations.internal.WizardNameValidator;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class NewTableRulesTest
{
	@BeforeAll
	public static void startHost() throws Exception
	{
		// The guard in that method makes the setup run once, whichever class runs first.
		CreateNewTableOperationTest.startHost();
	}

	@Test
	public void namesFollowOracleRules()
	{
		final ICreateNewTableOperation op = newOperation( "T" );
		// The first name has 31 characters, one over the limit.
		column( op, "A23456789012345678901234567890X", "DATE", null );
		column( op, "1ABC", "DATE", null );
		column( op, "A-B", "DATE", null );
		// a$#_1 upper-cases to A$#_1, so both columns clash and each gets a message; $, # and _
		// are allowed characters.
		column( op, "a$#_1", "DATE", null );
		column( op, "A$#_1", "DATE", null );

		assertEquals( Arrays.asList( "Name A23456789012345678901234567890X is longer than 30 characters.",
				"Name 1ABC does not start with a letter.",
				"Name A-B holds a character other than a letter, a digit, _, $ or #.",
				"Column name \"A$#_1\" is used more than once.", "Column name \"A$#_1\" is used more than once." ), errors( op ) );
	}

	@Test
	public void typeLimits()
	{
		final ICreateNewTableOperation op = newOperation( "T" );
		column( op, "A", "VARCHAR2", null );
		// 2000 is the exact CHAR limit and passes; NCHAR 2001 is one over.
		column( op, "B", "CHAR", "2000" );
		column( op, "C", "NCHAR", "2001" );
		// Each of D to G is one past its range: NUMBER precision 39 over 38, scale -85 under -84,
		// FLOAT 127 over 126, TIMESTAMP 10 over 9.
		column( op, "D", "NUMBER", null ).setPrecision( 39 );
		column( op, "E", "NUMBER", null ).setScale( -85 );
		column( op, "F", "FLOAT", null ).setPrecision( 127 );
		column( op, "G", "TIMESTAMP", null ).setPrecision( 10 );
		// LONG and LONG RAW count as the same kind, allowed once per table, so each column gets a
		// message naming the other.
		column( op, "H", "LONG", null );
		column( op, "I", "LONG RAW", null );

		assertEquals( Arrays.asList( "A column of type VARCHAR2 needs a size.",
				"The size of a column of type NCHAR cannot exceed 2000.",
				"The precision of a column of type NUMBER must be from 1 to 38.",
				"The scale of a column of type NUMBER must be from -84 to 127.",
				"The precision of a column of type FLOAT must be from 1 to 126.",
				"The precision of a column of type TIMESTAMP must be from 0 to 9.",
				"The table already contains column \"I\" of type \"LONG RAW\"",
				"The table already contains column \"H\" of type \"LONG\"" ), errors( op ) );
	}

	@Test
	public void keysNeedKeyCapableColumns()
	{
		final ICreateNewTableOperation op = newOperation( "T" );
		column( op, "A", "CLOB", null );
		column( op, "B", "BLOB", null );
		column( op, "C", "NCLOB", null );
		// CLOB, BLOB and NCLOB columns cannot be key or index columns; the second index names X,
		// which is no column.
		op.getPrimaryKey().content( true ).getConstraintColumns().insert().setConstraintColumn( "A" );
		op.getUniqueConstraints().insert().getConstraintColumns().insert().setConstraintColumn( "B" );
		op.getIndices().insert().getIndexColumns().insert().setConstraintColumn( "C" );
		op.getIndices().insert().getIndexColumns().insert().setConstraintColumn( "X" );

		assertEquals( Arrays.asList( "Column A of type CLOB is invalid in a primary key constraint",
				"Column B of type BLOB is invalid in a unique constraint.",
				"Column C of type NCLOB is invalid for use in an index.",
				"ConstraintColumn \"X\" cannot be found." ), errors( op ) );
	}

	@Test
	public void keysMustNotRepeatOtherKeys()
	{
		final ICreateNewTableOperation op = newOperation( "T" );
		column( op, "A", "NUMBER", null );
		column( op, "B", "NUMBER", null );
		op.getUniqueConstraints().insert();

		// no primary key: a unique key without columns only lacks columns
		assertEquals( Arrays.asList( "Columns: at least 1 must be given." ), errors( op ) );

		op.getUniqueConstraints().get( 0 ).getConstraintColumns().insert().setConstraintColumn( "A" );
		// Lower-case "a" still matches column A, so the primary key repeats UK_T1's column list.
		op.getPrimaryKey().content( true ).getConstraintColumns().insert().setConstraintColumn( "a" );
		// UK_T2 and UK_T3 both cover B and report each other.
		op.getUniqueConstraints().insert().getConstraintColumns().insert().setConstraintColumn( "B" );
		op.getUniqueConstraints().insert().getConstraintColumns().insert().setConstraintColumn( "B" );
		// IDX_T1 on B repeats UK_T2, the first unique key on B; IDX_T2 on A repeats the primary
		// key.
		op.getIndices().insert().getIndexColumns().insert().setConstraintColumn( "B" );
		op.getIndices().insert().getIndexColumns().insert().setConstraintColumn( "A" );
		// IDX_T3 and IDX_T4 share the list (B, A), an index-against-index case with its own
		// wording, reported both ways.
		final IIndexForNewTable index = op.getIndices().insert();
		index.getIndexColumns().insert().setConstraintColumn( "B" );
		index.getIndexColumns().insert().setConstraintColumn( "A" );
		final IIndexForNewTable same = op.getIndices().insert();
		same.getIndexColumns().insert().setConstraintColumn( "B" );
		same.getIndexColumns().insert().setConstraintColumn( "A" );

		assertEquals( Arrays.asList( "Unique Key constraint UK_T1 is defined identically to Primary Key constraint",
				"Unique Key constraint UK_T2 is defined identically to Unique Key constraint UK_T3",
				"Unique Key constraint UK_T3 is defined identically to Unique Key constraint UK_T2",
				"Index IDX_T1 is defined identically to Unique Key constraint UK_T2",
				"Index IDX_T2 is defined identically to Primary Key constraint",
				"Index IDX_T3 and index IDX_T4 index on the same column list",
				"Index IDX_T4 and index IDX_T3 index on the same column list" ), errors( op ) );
	}

	@Test
	public void proposedNamesTakeTheFirstFreeNumber()
	{
		final ICreateNewTableOperation op = newOperation( "T" );
		// A name without a number takes none, so the next proposal is still CHK_T1.
		op.getCheckConstraints().insert().setName( "CHK_T" );
		assertEquals( "CHK_T1", op.getCheckConstraints().insert().getName().content() );
		assertEquals( "CHK_T2", op.getCheckConstraints().insert().getName().content() );
		// The list becomes CHK_T, CHK_T3, CHK_T2, freeing 1; the next insert takes CHK_T1, and
		// then 1 to 3 are taken, so CHK_T4.
		op.getCheckConstraints().get( 1 ).setName( "CHK_T3" );
		assertEquals( "CHK_T1", op.getCheckConstraints().insert().getName().content() );
		assertEquals( "CHK_T4", op.getCheckConstraints().insert().getName().content() );
	}

	@Test
	public void nameInUseOnlyWhenTheGivenNameRepeats()
	{
		final ICreateNewTableOperation op = newOperation( "T" );
		op.getUniqueConstraints().insert().setName( "UK_X" );
		op.getUniqueConstraints().insert().setName( "UK_X" );
		op.getIndices().insert();

		final WizardNameValidator validator = new WizardNameValidator();
		assertFalse( validator.nameUsedByAnotherElement( op, "IDX_T1" ) );
		// Names are stored upper-cased, so uk_x matches the two UK_X keys; IDX_T1 is the index's
		// own proposal, used by no other element.
		assertTrue( validator.nameUsedByAnotherElement( op, "uk_x" ) );
	}

	@Test
	public void foreignKeyChoices()
	{
		final ICreateNewTableOperation op = newOperation( "T" );
		// A column without a type is skipped when pairing, so REF is paired with DEPT's key, and
		// it is reported for its missing type.
		column( op, "UNTYPED", null, null );
		column( op, "REF", "NUMBER", null );
		final IForeignKeyForNewTable fk = op.getForeignKeys().insert();
		fk.setReferencedTable( "DEPT" );
		assertEquals( "REF", fk.getAssociations().get( 0 ).getLocalColumn().content() );

		// DEPT has no PK_NONE, and the new pair's local column NONE names no column.
		fk.setReferencedConstraint( "PK_NONE" );
		final IFKConstraintColumnPair pair = fk.getAssociations().insert();
		pair.setLocalColumn( "NONE" );
		pair.setReferencedColumn( "DEPTNO" );
		assertEquals( Arrays.asList( "Column type must be specified.",
				"Cannot find primary key or unique constraint name \"PK_NONE\" in table \"DEPT\".",
				"\"NONE\" is not a valid column." ), errors( op ) );
	}
}
