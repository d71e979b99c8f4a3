/*
 * The create-table model at work on the example's host setup against the Oracle stand-in: defining a
 * table (proposed, upper-cased names; the foreign key's referenced table, constraint and column
 * pairs filled in by its listeners), the possible values, the enablement of the column fields, the
 * validation, the DDL preview, and execution (the table is created, or nothing is left behind when
 * a statement fails). newOperation does the wizard's host part.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import oracle.eclipse.tools.database.example.Example;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.sapphire.Element;
import org.eclipse.sapphire.PossibleValuesService;
import org.eclipse.sapphire.Property;
import org.eclipse.sapphire.modeling.Status;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.oracle.OracleServer;

public class CreateNewTableOperationTest
{
	/**
	 * Connection profile built once by startHost and read by newOperation; NewTableRulesTest
	 * reaches it through the same static helpers.
	 */
	static IConnectionProfile profile;

	/**
	 * Connection of the profile, whose shared database gives newOperation its database and
	 * definition and tableExists its schemas; it is set last in startHost, so a non-null value
	 * means the setup finished.
	 */
	static ConnectionInfo info;

	@BeforeAll
	public static void startHost() throws Exception
	{
		// NewTableRulesTest calls startHost too, so whichever class runs second returns here
		// without creating the users or a second profile; a setup that threw before connecting
		// leaves info null and is tried again.
		if( info != null )
		{
			return;
		}

		Example.startHost();
		// NEWTAB holds the tables the tests create; NTOTHER gives a second schema for the foreign
		// key to reference.
		OracleServer.createUser( "NEWTAB", "secret" );
		OracleServer.createUser( "NTOTHER", "secret" );

		try( Statement stmt = OracleServer.start().createStatement() )
		{
			// DEPT has a primary key and a unique key, the two constraints possibleValues expects
			// as the referenced choices PK_DEPT and UK_DNAME.
			stmt.execute( "CREATE TABLE IF NOT EXISTS NEWTAB.DEPT (DEPTNO NUMBER(2) CONSTRAINT PK_DEPT PRIMARY KEY, "
					+ "DNAME VARCHAR2(14) CONSTRAINT UK_DNAME UNIQUE)" );
			// REGION's only key column is VARCHAR2, so defineTable expects it to be paired with
			// ENAME, the table's one VARCHAR2 column.
			stmt.execute( "CREATE TABLE IF NOT EXISTS NTOTHER.REGION (CODE VARCHAR2(4) CONSTRAINT PK_REGION PRIMARY KEY)" );
			// The MERGE keyed on owner and name adds the row for the TYPE ADDRESS_T at most once,
			// which possibleValues expects among the column types.
			stmt.execute( "MERGE INTO SYS.ORA_OBJECTS (OWNER, OBJECT_NAME, OBJECT_TYPE) KEY (OWNER, OBJECT_NAME) "
					+ "VALUES ('NEWTAB', 'ADDRESS_T', 'TYPE')" );
		}

		// a profile of the Data Source Explorer, as the wizard is started on
		profile = Example.createProfile( "newtable", "NEWTAB", "secret", null );
		info = Example.connect( profile );
	}

	/**
	 * The wizard's host part: the operation on the connected profile's database, definition and
	 * schema NEWTAB.
	 */
	static ICreateNewTableOperation newOperation( String name )
	{
		// Profile, database and definition are set before the schema, which is the object
		// resolveSchemaObject returns for NEWTAB, with the same name given again as text.
		final ICreateNewTableOperation op = ICreateNewTableOperation.TYPE.instantiate();
		op.setConnectionProfile( profile );
		op.setDatabase( info.getSharedDatabase() );
		op.setDatabaseDefinition( info.getDatabaseDefinition() );
		op.setSchema( op.resolveSchemaObject( "NEWTAB" ) );
		op.setSchemaName( "NEWTAB" );
		// The name is stored upper-cased, so "emp" reads back as EMP in defineTable.
		op.setName( name );
		return op;
	}

	static IColumnForNewTable column( ICreateNewTableOperation op, String name, String type, String size )
	{
		// insert appends the column at the end of the list; size is text, and null leaves it
		// unset.
		final IColumnForNewTable column = op.getColumns().insert();
		column.setName( name );
		column.setType( type );
		column.setSize( size );
		return column;
	}

	/**
	 * A table of three columns with a primary key, a unique key, a check, a foreign key to DEPT and
	 * an index.
	 */
	static ICreateNewTableOperation employees( String name )
	{
		final ICreateNewTableOperation op = newOperation( name );
		// Precision is given as an int here and as a String for deptno; types in either case are
		// stored upper-cased.
		column( op, "empno", "number", null ).setPrecision( 4 );
		column( op, "ename", "varchar2", "10" ).setNotnull( true );
		column( op, "deptno", "NUMBER", null ).setPrecision( "2" );
		// content(true) creates the primary key if absent; EMPNO matches the column after
		// upper-casing.
		op.getPrimaryKey().content( true ).getConstraintColumns().insert().setConstraintColumn( "EMPNO" );
		op.getUniqueConstraints().insert().getConstraintColumns().insert().setConstraintColumn( "ENAME" );
		op.getCheckConstraints().insert().setCondition( "EMPNO > 0" );
		final IForeignKeyForNewTable fk = op.getForeignKeys().insert();
		// Choosing DEPT makes the listeners create one pair, so get(0) exists; it would pair
		// EMPNO, the first NUMBER column, so the local column is set to DEPTNO explicitly.
		fk.setReferencedTable( "DEPT" );
		fk.getAssociations().get( 0 ).setLocalColumn( "DEPTNO" );
		op.getIndices().insert().getIndexColumns().insert().setConstraintColumn( "DEPTNO" );
		return op;
	}

	static List<String> errors( Element element )
	{
		// Only the direct children of the element's validation are read, in their order; an empty
		// list means valid, and the tests compare exact ordered lists.
		final List<String> messages = new ArrayList<String>();

		for( Status status : element.validation().children() )
		{
			messages.add( status.message() );
		}

		return messages;
	}

	static Set<String> values( Property property )
	{
		// The tests copy some of these sets into lists, so their iteration order is part of what
		// is checked.
		return property.service( PossibleValuesService.class ).values();
	}

	@Test
	public void defineTable()
	{
		final ICreateNewTableOperation op = newOperation( "emp" );
		column( op, "empno", "number", null );
		column( op, "ename", "varchar2", "10" );
		column( op, "deptno", "number", null );
		final IPKConstraintForNewTable pk = op.getPrimaryKey().content( true );
		final IUniqueConstraintForNewTable uk = op.getUniqueConstraints().insert();
		final ICheckConstraintForNewTable check = op.getCheckConstraints().insert();
		final IIndexForNewTable index = op.getIndices().insert();
		final IForeignKeyForNewTable fk = op.getForeignKeys().insert();

		assertEquals( "EMP", op.getName().content() );
		assertEquals( "ENAME", op.getColumns().get( 1 ).getName().content() );
		assertEquals( "VARCHAR2", op.getColumns().get( 1 ).getType().content() );
		// Proposed names are the kind's prefix, an underscore and the table name; the primary key
		// has no number, every other kind counts from 1.
		assertEquals( Arrays.asList( "PK_EMP", "UK_EMP1", "CHK_EMP1", "IDX_EMP1", "FK_EMP1" ), Arrays.asList( pk.getName().content(),
				uk.getName().content(), check.getName().content(), index.getName().content(), fk.getName().content() ) );
		// UK_EMP1 is taken by the first unique key, so the second gets 2.
		assertEquals( "UK_EMP2", op.getUniqueConstraints().insert().getName().content() );
		fk.setName( "fk_emp_dept" );
		assertEquals( "FK_EMP_DEPT", fk.getName().content() );

		// the referenced schema defaults to the table's; choosing a table picks its primary key and pairs
		// its columns with the first unpaired local column of the same type
		assertEquals( "NEWTAB", fk.getReferencedSchema().content() );
		fk.setReferencedTable( "DEPT" );
		assertEquals( "PK_DEPT", fk.getReferencedConstraint().content() );
		assertEquals( 1, fk.getAssociations().size() );
		// Pairing goes by type, not name: DEPT's key column DEPTNO is a NUMBER, and EMPNO is the
		// first unpaired NUMBER column.
		assertEquals( "EMPNO", fk.getAssociations().get( 0 ).getLocalColumn().content() );
		assertEquals( "DEPTNO", fk.getAssociations().get( 0 ).getReferencedColumn().content() );

		// another schema clears the table, constraint and pairs; its tables are found there
		fk.setReferencedSchema( "NTOTHER" );
		assertNull( fk.getReferencedTable().content() );
		assertNull( fk.getReferencedConstraint().content() );
		assertEquals( 0, fk.getAssociations().size() );
		fk.setReferencedTable( "REGION" );
		assertEquals( "PK_REGION", fk.getReferencedConstraint().content() );
		// REGION's CODE is VARCHAR2, so ENAME is paired.
		assertEquals( "ENAME", fk.getAssociations().get( 0 ).getLocalColumn().content() );
		assertEquals( "CODE", fk.getAssociations().get( 0 ).getReferencedColumn().content() );
	}

	@Test
	public void possibleValues()
	{
		final ICreateNewTableOperation op = newOperation( "T" );
		final IColumnForNewTable column = column( op, "C", "NUMBER", null );
		final IForeignKeyForNewTable fk = op.getForeignKeys().insert();
		fk.setReferencedTable( "DEPT" );

		// containsAll, since the database may list more schemas than these two.
		assertTrue( values( op.getSchemaName() ).containsAll( Arrays.asList( "NEWTAB", "NTOTHER" ) ) );
		final Set<String> types = values( column.getType() );
		// Interval types are offered as INTERVAL DAY and INTERVAL YEAR, never bare INTERVAL;
		// ADDRESS_T comes from the row merged in startHost.
		assertTrue( types.containsAll( Arrays.asList( "VARCHAR2", "NUMBER", "INTERVAL DAY", "INTERVAL YEAR", "ADDRESS_T" ) ), types.toString() );
		assertFalse( types.contains( "INTERVAL" ) );
		assertTrue( values( fk.getReferencedTable() ).contains( "DEPT" ) );
		assertEquals( Set.of( "PK_DEPT", "UK_DNAME" ), values( fk.getReferencedConstraint() ) );
		// The list copy keeps the set's order, so the order of the index types is asserted.
		assertEquals( Arrays.asList( "Non-unique", "Unique", "Bitmap" ), new ArrayList<String>( values( op.getIndices().insert().getType() ) ) );
	}

	@Test
	public void keyColumnChoices()
	{
		final ICreateNewTableOperation op = newOperation( "T" );
		column( op, "A", "NUMBER", null );
		final IColumnForNewTable b = column( op, "B", "NUMBER", null );
		column( op, "C", "NUMBER", null );
		final IPKConstraintForNewTable pk = op.getPrimaryKey().content( true );
		final IUniqueConstraintForNewTable uk = op.getUniqueConstraints().insert();
		final IIndexForNewTable index = op.getIndices().insert();

		// the wizard's pickers ask the key's or index's column list, and an entry's column value
		final List<Property> pickers = Arrays.asList( pk.getConstraintColumns(), pk.getConstraintColumns().insert().getConstraintColumn(),
				uk.getConstraintColumns(), uk.getConstraintColumns().insert().getConstraintColumn(), index.getIndexColumns(),
				index.getIndexColumns().insert().getConstraintColumn() );

		// Renaming B to D must show in every picker, so the choices come from the current column
		// names each time they are asked.
		for( String name : Arrays.asList( "B", "D" ) )
		{
			b.setName( name );

			for( Property picker : pickers )
			{
				// The message names the element and property, to tell which picker failed.
				assertEquals( Arrays.asList( "A", name, "C" ), new ArrayList<String>( values( picker ) ), picker.element() + "." + picker.name() );
			}
		}
	}

	@Test
	public void enablementFollowsColumnType()
	{
		final ICreateNewTableOperation op = newOperation( "T" );
		// expected[i] names the fields enabled for types[i], in the order the string below is
		// built, e.g. NUMBER gives "precision scale default".
		final String[] types = { "VARCHAR2", "NUMBER", "TIMESTAMP", "INTERVAL DAY", "INTERVAL YEAR", "BLOB" };
		final String[] expected = { "size default", "precision scale default", "precision default", "default day fraction",
				"default year", "default" };

		for( int i = 0; i < types.length; i++ )
		{
			final IColumnForNewTable c = column( op, "C" + i, types[ i ], null );
			// Day fraction counts only when both interval day fields are enabled; the trailing
			// space is trimmed, so VARCHAR2 yields "size default".
			final String enabled = ( ( c.getSize().enabled() ? "size " : "" ) + ( c.getPrecision().enabled() ? "precision " : "" )
					+ ( c.getScale().enabled() ? "scale " : "" ) + ( c.getDefaultValue().enabled() ? "default " : "" )
					+ ( c.getIntervalDayPrecision().enabled() && c.getIntervalDayFractionalPrecision().enabled() ? "day fraction " : "" )
					+ ( c.getIntervalYearPrecision().enabled() ? "year " : "" ) ).trim();
			assertEquals( expected[ i ], enabled, types[ i ] );
		}
	}

	@Test
	public void validation()
	{
		assertEquals( Arrays.asList(), errors( employees( "EMP" ) ) );

		// A blank name counts as none; "date" is upper-cased to the reserved DATE, and 4001 is one
		// over the VARCHAR2 limit.
		final ICreateNewTableOperation bad = newOperation( " " );
		column( bad, "date", "VARCHAR2", "4001" );
		assertEquals( Arrays.asList( "Table name must be specified.", "DATE is an Oracle reserved word.",
				"The size of a column of type VARCHAR2 cannot exceed 4000." ), errors( bad ) );
	}

	@Test
	public void ddlPreview()
	{
		final ICreateNewTableOperation op = employees( "EMP" );
		op.getForeignKeys().get( 0 ).setOnDeleteType( OnDeleteType.SETNULL );
		op.getIndices().get( 0 ).setType( "Unique" );

		// The primary key goes inline in CREATE TABLE; the unique key, foreign key and check
		// follow as ALTER TABLE statements in that order, then the index, whose type text "Unique"
		// is written as given.
		final String expected = "CREATE TABLE NEWTAB.EMP\n(\n  EMPNO NUMBER(4),\n  ENAME VARCHAR2(10) NOT NULL,\n  DEPTNO NUMBER(2)\n"
				+ ",CONSTRAINT  PK_EMP PRIMARY KEY\n (\n  EMPNO\n )\n)\n;\n\n"
				+ "ALTER TABLE NEWTAB.EMP \nADD CONSTRAINT UK_EMP1 UNIQUE\n(\n  ENAME\n)\n;\n\n"
				+ "ALTER TABLE NEWTAB.EMP \nADD CONSTRAINT FK_EMP1 FOREIGN KEY\n(\n  DEPTNO\n)\nREFERENCES NEWTAB.DEPT\n(\n  DEPTNO\n)\nON DELETE SET NULL;\n\n"
				+ "ALTER TABLE NEWTAB.EMP \nADD CONSTRAINT CHK_EMP1 CHECK \n(EMPNO > 0)\n;\n\n"
				+ "CREATE Unique INDEX IDX_EMP1 ON NEWTAB.EMP(DEPTNO);\n\n";
		// The expected text uses \n and is converted, since the preview's lines end with the
		// platform separator.
		assertEquals( expected.replace( "\n", System.lineSeparator() ), op.exportDdl() );
	}

	static boolean tableExists( String name )
	{
		// get() throws if NEWTAB is missing; refresh reloads the catalog so tables made by execute
		// are seen.
		final Schema schema = (Schema) info.getSharedDatabase().getSchemas().stream()
				.filter( s -> ( (Schema) s ).getName().equals( "NEWTAB" ) ).findFirst().get();
		( (ICatalogObject) schema ).refresh();

		for( Object table : schema.getTables() )
		{
			// Exact, case-sensitive match, which works because the model stores names upper-cased.
			if( ( (Table) table ).getName().equals( name ) )
			{
				return true;
			}
		}

		return false;
	}

	@Test
	public void execute()
	{
		final ICreateNewTableOperation op = employees( "NT_EMP" );
		final Status status = op.execute( null );
		assertTrue( status.ok(), status.message() );
		assertTrue( tableExists( "NT_EMP" ) );
		// A second operation for the same name fails, since the table now exists.
		assertFalse( newOperation( "NT_EMP" ).execute( null ).ok() );

		// a failing statement after CREATE TABLE: the table is dropped again
		final ICreateNewTableOperation bad = employees( "NT_BAD" );
		// The check names no column, so its ALTER TABLE fails after CREATE TABLE has succeeded.
		bad.getCheckConstraints().get( 0 ).setCondition( "NO_SUCH_COLUMN > 0" );
		assertFalse( bad.execute( null ).ok() );
		assertFalse( tableExists( "NT_BAD" ) );
	}
}
