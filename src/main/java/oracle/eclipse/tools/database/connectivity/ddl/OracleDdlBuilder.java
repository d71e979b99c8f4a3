/*
 * Produces Oracle DDL and related SQL text for catalog objects, following two paths. Procedures,
 * functions, types, triggers, packages, sequences, synonyms and materialized views go through
 * createDatabaseObject. It wraps the object in a DatabaseObject and SourceInput and asks the
 * shared SourceUtil to fetch the stored source over that object's connection. Index, drop, alter,
 * grant, revoke, view and foreign-key statements are assembled by string concatenation, with names
 * resolved by getName or SourceUtil.getName according to quoteNames and qualifyNames. Overridden
 * GenericDdlBuilder hooks for columns, data types, parameters, return clauses and referenced
 * columns bend the generic output toward Oracle syntax.
 */
package oracle.eclipse.tools.database.connectivity.ddl;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.database.OraclePlugin;
import oracle.eclipse.tools.database.connectivity.DBToolsMessages;
import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.connectivity.catalog.OracleBitmapIndex;
import oracle.eclipse.tools.database.connectivity.catalog.OracleColumn;
import oracle.eclipse.tools.database.connectivity.catalog.OracleDatabaseLink;
import oracle.eclipse.tools.database.connectivity.catalog.OracleDirectory;
import oracle.eclipse.tools.database.connectivity.catalog.OracleMaterializedView;
import oracle.eclipse.tools.database.connectivity.catalog.OraclePackage;
import oracle.eclipse.tools.database.connectivity.catalog.OraclePackageBody;
import oracle.eclipse.tools.database.connectivity.catalog.OraclePackageSpecification;
import oracle.eclipse.tools.database.connectivity.catalog.OracleSequence;
import oracle.eclipse.tools.database.connectivity.catalog.OracleView;
import oracle.eclipse.tools.database.connectivity.db.DBElementStore;
import oracle.eclipse.tools.database.connectivity.db.DatabaseObject;
import oracle.eclipse.tools.database.connectivity.db.SourceUtil;
import oracle.eclipse.tools.database.connectivity.editors.IPartEditContext;
import oracle.eclipse.tools.database.connectivity.editors.SourceInput;
import oracle.eclipse.tools.database.modelbase.db.DatabaseLink;
import oracle.eclipse.tools.database.modelbase.db.Directory;
import oracle.eclipse.tools.database.modelbase.db.MaterializedView;
import oracle.eclipse.tools.database.modelbase.db.OraPackage;
import oracle.eclipse.tools.database.modelbase.db.OraPublicSynonym;
import oracle.eclipse.tools.database.modelbase.db.OraSequence;
import oracle.eclipse.tools.database.modelbase.db.PackageBody;
import oracle.eclipse.tools.database.modelbase.db.PackageSpecification;
import oracle.eclipse.tools.database.modelbase.db.Synonym;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.fe.GenericDdlBuilder;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.GenericCatalogMessages;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.expressions.ValueExpression;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

public class OracleDdlBuilder extends GenericDdlBuilder 
{

	/**
	 * Keyword constants spliced into generated text; AS, TABLE, NEWLINE and similar names used
	 * below are inherited from GenericDdlBuilder rather than declared here.
	 */
	protected final static String IN = "IN";

	protected final static String OUT = "OUT";

	protected final static String INOUT = "INOUT";

	protected final static String LOCATOR = "LOCATOR";

	protected final static String EXTERNAL = "EXTERNAL";

	protected final static String RETURNS = "RETURNS";

	protected final static String CAST = "CAST";

	protected final static String FROM = "FROM";

	protected final static String COMMENT = "COMMENT";

	protected final static String IS = "IS";

	protected final static String COLUMN = "COLUMN";

	protected final static String MODE_DB2SQL = "MODE DB2SQL";

	protected final static String BITMAP = "BITMAP";

	/**
	 * One SourceUtil serves every call on this builder, and createDatabaseObject replaces its
	 * connection before each fetch, so a call always reads source through the connection of the
	 * object it was given.
	 */
	private final SourceUtil su = new SourceUtil();

	/**
	 * creates a source input and sets the id & type attributes
	 *
	 * @param schema
	 * @param obj
	 * @return
	 */
	private String createDatabaseObject( Schema schema, SQLObject obj,
											boolean quoteNames,
											boolean qualifyNames )
	{
		// create database object
		DatabaseObject dbObj = new DatabaseObject();
		// The object must implement OracleObject and ICatalogObject; otherwise the casts below
		// throw ClassCastException before any source is fetched.
		dbObj.setName( obj.getName() );
		dbObj.setType( ((OracleObject)obj).getOracleType() );
		dbObj.setId( ((OracleObject)obj).getId() );
		// The owner is the schema passed in, not one read from obj, which lets package bodies and
		// specifications supply their parent package's schema.
		dbObj.setOwner( schema.getName() );
		dbObj.setOracleObject( (OracleObject)obj );

		SourceInput sourceInput = new SourceInput( dbObj );
		// The connection is set just before getSource because the shared SourceUtil still holds
		// whatever connection the previous call left on it.
		su.setConnection( ((ICatalogObject)obj).getConnection() );
		return su.getSource( sourceInput, quoteNames, qualifyNames );
	}

	/**
	 * Create Procedure DDL.
	 *
	 * @param procedure the procedure
	 * @return String the DDL for procedure
	 */
	public String createProcedure( Procedure procedure, boolean quoteNames,
									boolean qualifyNames )
	{
		// The procedure's own schema becomes the owner used to look up its source.
		Schema schema = procedure.getSchema();
		return createDatabaseObject( schema, procedure, quoteNames,
										qualifyNames );
	}

	/**
	 * Create User Defined Function DDL.
	 *
	 * @param function
	 *            the user defined function
	 * @return String the DDL for user defined function
	 */
	public String createUserDefinedFunction( UserDefinedFunction function,
												boolean quoteNames, boolean qualifyNames )
	{
		Schema schema = function.getSchema();
		return createDatabaseObject( schema, function, quoteNames,
										qualifyNames );
	}

	/**
	 * Create User Defined Type DDL.
	 *
	 * @param udt
	 *            the user defined type
	 * @return String the DDL for user defined type
	 */
	public String createUserDefinedType( UserDefinedType udt,
											boolean quoteNames,
											boolean qualifyNames )
	{
		Schema schema = udt.getSchema();
		return createDatabaseObject( schema, udt, quoteNames, qualifyNames );
	}

	/**
	 * Create Index DDL.
	 *
	 * @param index the index
	 * @return String the DDL for index
	 */
	public String createIndex( Index index, boolean quoteNames, boolean qualifyNames )
	{
		// The prefix grows in a fixed order, CREATE, then BITMAP, then UNIQUE, so a unique bitmap
		// index X on table T yields CREATE BITMAP UNIQUE INDEX X ON T (key columns), with no
		// trailing semicolon.
		String text = "CREATE ";
		if( index instanceof OracleBitmapIndex )
			text += "BITMAP ";
		if( index.isUnique() )
		{
			text += "UNIQUE ";

		}
		BaseTable table = (BaseTable) index.getTable();
		text += "INDEX " + getName( index, quoteNames, qualifyNames ) + " "
			+ "ON"
			+ " "
			+ getName( table, quoteNames, qualifyNames ) + " " + "("
			+ getIndexKeyColumns( index, quoteNames ) + ")";
		return text;
	}

	/**
	 * Trigger source is fetched the same way as other stored objects, owned by the trigger's
	 * schema.
	 */
	public String createTrigger( Trigger trigger, boolean quoteNames,
									boolean qualifyNames )
	{
		Schema schema = trigger.getSchema();
		return createDatabaseObject( schema, trigger, quoteNames, qualifyNames );
	}

	public String createPackageBody( PackageBody objBdy,
										boolean quoteNames,
										boolean qualifyNames )
	{
		// A package body reaches its schema only through its owning package, so the argument must
		// be an OraclePackageBody.
		Schema schema = ((OraclePackageBody)objBdy).getOraclePackage().getSchema();
		return createDatabaseObject( schema, objBdy, quoteNames, qualifyNames );
	}

	public String createPackageSpecification( PackageSpecification objSpec,
												boolean quoteNames,
												boolean qualifyNames )
	{
		// Same as for bodies: the specification's schema comes from its owning OraclePackage.
		Schema schema = ((OraclePackageSpecification)objSpec).getOraclePackage().getSchema();
		return createDatabaseObject( schema, objSpec, quoteNames,
										qualifyNames );
	}

	public String createSequence( OraSequence seq, boolean quoteNames,
									boolean qualifyNames )
	{
		// Sequence DDL is read back from stored source rather than built from the sequence's
		// properties.
		Schema schema = seq.getSchema();
		return createDatabaseObject( schema, seq, quoteNames, qualifyNames );
	}

	public String createSynonym( Synonym syn, boolean quoteNames,
									boolean qualifyNames )
	{
		// Synonym DDL is fetched as stored source and owned by the synonym's schema; public
		// synonyms are handled separately only when dropping.
		Schema schema = syn.getSchema();
		return createDatabaseObject( schema, syn, quoteNames, qualifyNames );
	}


	/**
	 * Create Drop Table DDL.
	 *
	 * @param table  the table
	 * @return String the DDL for table
	 */
	public String dropTableCascadeConstraints( BaseTable table,
			boolean quoteNames, boolean qualifyNames )
	{
		// The statement has the form DROP TABLE name CASCADE CONSTRAINT, where the name is quoted
		// and qualified through getName according to the two flags.
		StringBuilder text = new StringBuilder();
		text.append( "DROP"
						+ " " + "TABLE" + " "
						+ getName( table, quoteNames, qualifyNames ) + " " + "CASCADE" + " "
						+ "CONSTRAINT" );
		return text.toString();
	}

	/**
	 * Drop Package DDL.
	 *
	 * @param pack
	 *            the package
	 * @return String the DDL for drop package
	 */
	public String dropPackage( OraPackage pack, boolean quoteNames, boolean qualifyNames )
	{
		// The drop keyword comes from getOracleType rather than a literal, so the same shape
		// serves whatever kind the object reports; a type of PACKAGE gives DROP PACKAGE followed
		// by the resolved name.
		OraclePackage oraPackage = (OraclePackage)pack;
		String schemaName = oraPackage.getSchema().getName();
		String packageName = SourceUtil.getName( schemaName,
													oraPackage.getName(),
													quoteNames,
													qualifyNames );
		return ( "DROP" + " " + oraPackage.getOracleType() + " " + packageName );
	}

	public String dropPackageBody( PackageBody packBdy, boolean quoteNames,
									boolean qualifyNames )
	{
		// The name is resolved against the schema of the owning package, since a body carries no
		// schema of its own here.
		OraclePackageBody oraPackBdy = (OraclePackageBody)packBdy;
		String schemaName = oraPackBdy.getOraclePackage().getSchema().getName();
		String packBdyName = SourceUtil.getName( schemaName,
													oraPackBdy.getName(),
													quoteNames, qualifyNames );
		return ( "DROP" + " " + oraPackBdy.getOracleType() + " " + packBdyName );
	}

	public String dropPackageSpecification( PackageSpecification packSpec,
											boolean quoteNames,
											boolean qualifyNames )
	{
		// Mirrors dropPackageBody, resolving the specification's name against its package's
		// schema.
		OraclePackageSpecification oraPackSpec = (OraclePackageSpecification)packSpec;
		String schemaName = oraPackSpec.getOraclePackage().getSchema().getName();
		String packSpecName = SourceUtil.getName(	schemaName,
													oraPackSpec.getName(),
													quoteNames, qualifyNames );
		return ( "DROP" + " "
								+ oraPackSpec.getOracleType()
								+ " " + packSpecName );
	}

	/**
	 * Drop Sequence DDL.
	 *
	 * @param sequence
	 *            the sequence
	 * @return String the DDL for drop sequence
	 */
	public String dropSequence(OraSequence sequence, boolean quoteNames,
										boolean qualifyNames )
	{
		// The keyword again comes from the object's Oracle type, so a sequence whose type is
		// SEQUENCE yields DROP SEQUENCE followed by the resolved name.
		OracleSequence oracleSeq = (OracleSequence)sequence;
		String schemaName = oracleSeq.getSchema().getName();
		String seqName = SourceUtil.getName( schemaName, oracleSeq.getName(),
											quoteNames, qualifyNames );
		return ( "DROP" + " " + oracleSeq.getOracleType() + " " + seqName );
	}

	/**
	 * Drop Database Link DDL.
	 *
	 * @param dbLink
	 *            the database link
	 * @return String the DDL for drop database link
	 */
	public String dropDatabaseLink(DatabaseLink dbLink, boolean quoteNames,
													boolean qualifyNames )
	{

		// Database links are resolved against their own schema, and the keyword comes from
		// getOracleType.
		OracleDatabaseLink oracleDbLink = (OracleDatabaseLink)dbLink;
		String schemaName = oracleDbLink.getSchema().getName();
		String dbLinkName = SourceUtil.getName(schemaName,
										oracleDbLink.getName(), quoteNames,
										qualifyNames );
		return ( "DROP" + " " + oracleDbLink.getOracleType() + " " + dbLinkName );

	}


	/**
	 * Drop Directory DDL.
	 *
	 * @param dir
	 *            the directory
	 * @return String the DDL for drop directory
	 */
	public String dropDirectory(Directory dir, boolean quoteNames,
											boolean qualifyNames)
	{
		// Directory names go through SourceUtil.getName with the directory's schema, as the other
		// drop builders do.
		OracleDirectory oracleDirec = (OracleDirectory)dir;
		String schemaName = oracleDirec.getSchema().getName();
		String dirName = SourceUtil.getName( schemaName, oracleDirec.getName(),
				quoteNames, qualifyNames );

		return ( "DROP" + " " + oracleDirec.getOracleType() + " " + dirName );

	}

	/**
	 * Drop Materialized View DDL.
	 *
	 * @param matView
	 *            the materialized view
	 * @return String the DDL for drop materizalized view
	 */
	public String dropMaterializedView(MaterializedView matView, boolean quoteNames,
													boolean qualifyNames )
	{
		// Same pattern for materialized views: schema-resolved name preceded by DROP and the
		// reported Oracle type.
		OracleMaterializedView oracleMatView = (OracleMaterializedView)matView;
		String schemaName = oracleMatView.getSchema().getName();
		String viewName = SourceUtil.getName( schemaName, oracleMatView.getName(),
												quoteNames, qualifyNames );
		return ( "DROP" + " " + oracleMatView.getOracleType() + " " + viewName );

	}

	/**
	 * Drop Synonyms DDL.
	 *
	 * @param syn
	 *            the Synonyms
	 * @return String the DDL for drop Synonym
	 */
	public String dropSynonym( Synonym syn, boolean quoteNames, boolean qualifyNames )
	{
		String synName = null;

		// Public synonyms get a null schema and qualification forced off, so their name is never
		// prefixed by a schema even when qualifyNames is true.
		if( syn instanceof OraPublicSynonym )
			synName = SourceUtil.getName( null, syn.getName(), quoteNames, false );
		else
		{
			String schemaName = syn.getSchema().getName();
			synName = SourceUtil.getName( schemaName, syn.getName(), quoteNames, qualifyNames );
		}

		StringBuilder text = new StringBuilder();
		text.append( "DROP" + " " );
		// PUBLIC is inserted between DROP and the type keyword, giving DROP PUBLIC followed by the
		// type and name for public synonyms.
		if( syn instanceof OraPublicSynonym )
			text.append( "PUBLIC" + " " );

		// Whatever the branch above, the synonym must also implement OracleObject for its type
		// keyword.
		text.append( ((OracleObject)syn).getOracleType() + " " );
		text.append( synName );

		return text.toString();
	}

	/**
	 * Drop Column DDL.
	 *
	 * @param col
	 *            the Column
	 * @return String the DDL for drop Column
	 */
	public String dropTableColumn(OracleColumn col, boolean cascadeConstraints,
										boolean quoteNames, boolean qualifyNames )
	{
		// Only the table name goes through SourceUtil.getName; the column name is appended
		// separately and is never schema-qualified.
		StringBuilder sb = new StringBuilder();

		sb.append( "ALTER" + " " + "TABLE" + " " );
		String schemaName = col.getTable().getSchema().getName();
		String tableName = SourceUtil.getName( schemaName,
										col.getTable().getName(),
										quoteNames,
										qualifyNames );
		sb.append( tableName + " " + "DROP" + " " + COLUMN + " " );

		// Quoting of the column is done inline, so with quoteNames true, column c1 and cascade
		// set, the tail becomes DROP COLUMN "c1" CASCADE CONSTRAINT.
		if (quoteNames ) sb.append( "\"" );
		sb.append( col.getName() ) ;
		if (quoteNames ) sb.append( "\"" );
		if( cascadeConstraints )
			sb.append( " " + "CASCADE" + " " + "CONSTRAINT" );

		return sb.toString();
	}


	/**
	 * Returns a line in CREATE TABLE DDL statement that represents this column.
	 *
	 * @param column
	 * @param quoteNames
	 * @return
	 */
	@Override
	protected String getColumnString( Column column, boolean quoteNames )
	{
		// The generic column text is extended with an Oracle generation clause, and an identity
		// specifier takes precedence over a generate expression when both are present.
		String text = super.getColumnString(column, quoteNames);
		IdentitySpecifier spec = column.getIdentitySpecifier();
		ValueExpression generateExpresion = column.getGenerateExpression();
		if( spec != null )
		{
			// The trailing space here plus the leading space below leave two spaces, so start 1
			// and increment 1 give GENERATED ALWAYS AS IDENTITY  (START WITH 1 ,INCREMENT BY 1).
			text += " GENERATED ALWAYS AS IDENTITY ";
			text += " " + "(" + getIdentityString( spec ) + ")";
		}
		else if( generateExpresion != null )
		{
			text += " GENERATED ALWAYS AS ";
			// The expression's SQL is appended as-is, directly after AS and without parentheses
			// added here.
			text += generateExpresion.getSQL();
		}
		return text;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.rte.fe.BaseDdlBuilder#getDataTypeString(org.eclipse.datatools.modelbase.sql.schema.TypedElement)
	 */
	@Override
	protected String getDataTypeString( TypedElement typedElement, Schema schema )
	{
		// Type names starting with TIMESTAMP that carry a parenthesised precision are rebuilt so
		// the precision follows the word TIMESTAMP directly.
		String datatypeName = super.getDataTypeString( typedElement, schema );
		/**
		 * A timezone qualifier may follow the TIMESTAMP type; it is moved
		 * after the precision
		 */
		if( datatypeName.startsWith( "TIMESTAMP" )
				&& datatypeName.indexOf( '(' ) != -1 )
		{
			// Traced example: TIMESTAMP WITH TIME ZONE(6) gives precision (6) and qualifier WITH
			// TIME ZONE, producing TIMESTAMP (6) WITH TIME ZONE; plain TIMESTAMP(6) becomes
			// TIMESTAMP (6).
			int pos1 = datatypeName.indexOf( '(' );
			int pos2 = datatypeName.indexOf( ')' );
			String precision = datatypeName.substring( pos1, pos2 + 1 );
			String typeWOPre = datatypeName.substring( 0, pos1 ).trim();
			String posfix = typeWOPre.substring( "TIMESTAMP".length() );
			if( posfix != null && posfix.length() > 0 )
				posfix = posfix.trim();

			datatypeName = "TIMESTAMP" + " "
								+ precision;
			if( posfix != null && posfix.length() > 0 )
				datatypeName += " " + posfix;

		}
		return datatypeName;
	}

	// Identity start with number increment by number
	protected String getIdentityString( IdentitySpecifier identitySpecifier )
	{
		// For Oracle - identity start with increment by
		// cannot specify other property
		return "START WITH "
						+ identitySpecifier.getStartValue()
						+ " " + ",INCREMENT BY "
						+ identitySpecifier.getIncrement();
	}

	protected String getParameters(Routine routine)
	{
		//e.g. IN p_arg CHAR(20),
		//OUT p_arg CHAR(20),
		//INOUT p_arg CHAR(20)
		//p_arg AS LOCATOR

		StringBuilder text = new StringBuilder();

		// Parameters are emitted in model order as optional mode, optional name, data type and
		// optional AS LOCATOR.
		Iterator<?> it = routine.getParameters().iterator();
		while( it.hasNext() )
		{
			Parameter parm = (Parameter)it.next();

			ParameterMode pm = parm.getMode();
			// IN gets no keyword because it is the default mode, so only INOUT and OUT parameters
			// are prefixed.
			if (pm == ParameterMode.INOUT_LITERAL)
				text.append(INOUT).append(" ");
			else if (pm == ParameterMode.OUT_LITERAL)
				text.append(OUT).append(" ");
			//else IN - default

			String parameterName = parm.getName();
			// A null or empty name is skipped, leaving just the type for that parameter.
			if( parameterName != null && parameterName.length() != 0 )
			{
				text.append( parm.getName() ).append( " " );
			}

			text.append( getDataTypeString(parm, routine.getSchema()) );

			if (parm.isLocator())
				text.append( " " ).append( AS ).append( " " ).append( LOCATOR );

			// Separators are added only between entries, so OUT p1 CHAR(20) followed by p2 NUMBER
			// renders as OUT p1 CHAR(20), then a newline and two tabs, then p2 NUMBER.
			if( it.hasNext() )
			{
				text.append( "," ).append( NEWLINE );
				text.append( "\t" ).append( "\t" );
			}
		}
		return text.toString();
	}



	protected String getExternalNameOption(Routine routine,
				boolean quoteNames,
				boolean qualifyNames)
	{
		//EXTERNAL NAME 'TESTSCHEMA.RegionControl.dispatch(String[])';

		String text = NEWLINE + "\t" + EXTERNAL;

		// With no external name the result is just a newline, a tab and EXTERNAL; otherwise NAME
		// and the resolved name follow.
		String externalName = routine.getExternalName();
		if( externalName != null && externalName.length() != 0 )
		{
			String schemaName = routine.getSchema().getName();
			// When an external name is present the routine language must be non-null. Java names
			// are wrapped whole in single quotes and are never schema-qualified.
			if( routine.getLanguage().equalsIgnoreCase("JAVA") )
			{
				externalName = getSingleQuotedString(externalName);
			}
			else
			{
				// For other languages quoting happens before qualification, so both the schema and
				// the name are double-quoted before being joined with a dot.
				if ( quoteNames )
				{
					externalName = getDoubleQuotedString( externalName );
					schemaName = getDoubleQuotedString( schemaName );
				}
				if ( qualifyNames )
					externalName = schemaName + "." + externalName;
			}
			text += " " + "NAME" + " " + externalName;
		}
		return text;
	}

	protected String getParameterStyleOption(Routine routine)
	{
		// The parameter style value is appended exactly as the routine model reports it.
		return NEWLINE + "\t" + "PARAMETER STYLE " + routine.getParameterStyle();
	}


	protected String getFunctionReturnsClause(UserDefinedFunction function)
	{
		//Given from the spec:
		//
		//RETURNS_data_type |
		//RETURNS_TABLE_table_type_name |
		//RETURNSROW_type_name %ROWTYPE |
		//SYS_REFCURSOR |
		//REF_CURSOR |
		//RETURNING_expr |
		//RETURN_AS_LOCATOR |
		//RETURN_AS_TABLE_table_type_name

		if (function.getReturnScalar() != null)
		{
			// A scalar return is checked first, so a function that also has a return table gets
			// only the scalar form, for example RETURNS type CAST FROM type when a cast is
			// present.
			Parameter scaler = function.getReturnScalar();
			String text = RETURNS + " " + getDataTypeString(scaler, function.getSchema());

			if (function.getReturnCast() != null)
			{
				Parameter cast = function.getReturnCast();
				text += " " + CAST + " " + FROM + " " + getDataTypeString(cast, function.getSchema());
			}

			return text;
		}
		else if (function.getReturnTable() != null)
		{
			RoutineResultTable resultTable = function.getReturnTable();

			//i.e. RETURNS TABLE	( T_NAME VARCHAR2(20));
			StringBuilder text = new StringBuilder();

			// Table columns are joined with a comma and a space and are not quoted, so columns A
			// VARCHAR2(20) and B NUMBER give RETURNS TABLE (A VARCHAR2(20), B NUMBER).
			text.append(RETURNS).append(" ").append(TABLE).append(" ").append("(");

			Iterator<?> it = resultTable.getColumns().iterator();
			while (it.hasNext())
			{
				Column c = (Column)it.next();
				text.append(c.getName()).append(" ").append(getDataTypeString(c, function.getSchema()));
				if (it.hasNext())
					text.append(",").append(" ");
			}

			text.append(")");

			return text.toString();
		}
		else
		{
			// With neither a scalar nor a table, only the cast parameter's name is returned, or
			// null when there is none, so callers must handle a null clause.
			Parameter parameter = function.getReturnCast();
			if (parameter != null)
			{
				return parameter.getName(); //AS LOCATOR
			}

			return null;
		}
	}


	public PreparedStatement createTableAlterStatement( DatabaseObject dbObject,
														String[] Columns ) throws SQLException
	{
		// The statement text, from the object's owner and name and the action, column, type and
		// size in Columns, is prepared on the object's own connection; the returned
		// PreparedStatement belongs to the caller, who must close it.
		String alterQuery = MessageFormat.format( ALTER_TABLE_SQL_FORMAT, dbObject.getOwner(),
				dbObject.getName(), Columns[0], Columns[1], Columns[2], Columns[3] );
		return dbObject.getConnection().prepareStatement( alterQuery );
	}


	public String createGrantQuery( DatabaseObject dbObject,
									Object[] privsList, String grantUser ) throws SQLException
	{
		StringBuilder buf = new StringBuilder();
		// Privileges are joined with commas and no spaces, so SELECT and INSERT on HR.EMP for U1
		// give grant SELECT,INSERT on HR.EMP to U1. An empty array leaves nothing between grant
		// and on.
		buf.append( "grant " );

		for( int i = 0; i < privsList.length; i++ )
		{
			buf.append( privsList[i] );

			if( i < privsList.length - 1 )
			{
				buf.append( "," );
			}
		}
		buf.append( " on " );
		// Directories are granted by bare name after the directory keyword, while every other
		// object type is addressed as owner.name; names are not quoted.
		if( dbObject.getType().equals( "DIRECTORY" ) )
		{
			buf.append( "directory " );
			buf.append( dbObject.getName() );
		}
		else
		{
			buf.append( dbObject.getOwner() );
			buf.append( "." );
			buf.append( dbObject.getName() );
		}
		buf.append( " to " );
		buf.append( grantUser );
		return buf.toString();

	}

	public String createRevokeQuery( DatabaseObject dbObject, Object[] privsList, String grantUser )
			throws SQLException
	{
		StringBuilder buf = new StringBuilder();
		// Built exactly like createGrantQuery, except that it starts with revoke and names the
		// grantee after from.
		buf.append( "revoke " );

		for( int i = 0; i < privsList.length; i++ )
		{
			buf.append( privsList[i] );

			if( i < privsList.length - 1 )
			{
				buf.append( "," );
			}
		}

		buf.append( " on " );
		if( dbObject.getType().equals( "DIRECTORY" ) )
		{
			buf.append( "directory " );
			buf.append( dbObject.getName() );
		}
		else
		{
			buf.append( dbObject.getOwner() );
			buf.append( "." );
			buf.append( dbObject.getName() );
		}
		buf.append( " from " );
		buf.append( grantUser );

		return buf.toString();

	}

	/**
	 * MessageFormat pattern: owner, table, action, column, type and size fill placeholders 0 to 5
	 * in order.
	 */
	private static final String ALTER_TABLE_SQL_FORMAT = "ALTER TABLE {0}.{1} {2} ({3} {4}({5}))";

	public String getAlterTableSQL( String[] columnProperties, ArrayList row,
									IPartEditContext editContext, String actionType )
	{

		String alterSQL = ALTER_TABLE_SQL_FORMAT;

		// GET THE COLUMN NAME VALUE
		int index = Arrays.asList( columnProperties ).indexOf( "COLUMN_NAME" );
		String colName = (String)row.get( index );

		// GET THE TYPE NAME VALUE
		List options = DBElementStore.getColumnValueOptions( "Columns.TYPE_NAME" );
		index = Arrays.asList( columnProperties ).indexOf( "TYPE_NAME" );
		// The TYPE_NAME cell holds an Integer position into the option list, not the type text
		// itself.
		Integer typeIndex = (Integer)row.get( index );

		String typeName = (String)options.get( typeIndex );
		// GET THE SIZE VALUE
		index = Arrays.asList( columnProperties ).indexOf( "COLUMN_SIZE" );
		// toString accepts a size stored either as a number or as text.
		String colSize = row.get( index ).toString();

		String actionStr = "ADD";

		// DELETED switches to a shorter pattern that ignores type and size, MODIFIED maps to
		// MODIFY, and any other action type stays ADD.
		if( actionType.equals( "DELETED" ) )
		{
			actionStr = "DROP";
			alterSQL = "ALTER TABLE {0}.{1} {2} COLUMN {3}";
		}
		else if( actionType.equals( "MODIFIED" ) )
		{
			actionStr = "MODIFY";
		}

		MessageFormat query = new MessageFormat( alterSQL );

		// Traced example: owner HR, table EMP, column NAME, type VARCHAR2, size 20 and an add
		// action give ALTER TABLE HR.EMP ADD (NAME VARCHAR2(20)).
		return query.format( new String[]{
					editContext.getDatabaseObject().getOwner(),
					editContext.getDatabaseObject().getName(), actionStr,
					colName, typeName, colSize } );

	}

	protected String getAddCheckConstraintClause(CheckConstraint constraint, boolean quoteNames)
	{
		String text;
		String constraintName = getName(constraint, quoteNames);

		// A missing search condition leaves the empty default, so the clause renders as CHECK ().
		String condn = "" ;
		if ( constraint.getSearchCondition() != null )
			condn = constraint.getSearchCondition().getSQL() ;

		text = "ADD" + " " + "CONSTRAINT" + " "
					+ constraintName + " " + "CHECK" + " " + "(" + condn + ")";

		// The deferrable clause is appended only for deferrable constraints, after the closing
		// parenthesis.
		if( constraint.isDeferrable() )
			text += " " + getDeferrableClause( constraint );

		return text;
	}

	/**
	 * Creates an ALTER TABLE statement that adds the foreign key.
	 *
	 * @param foreignKey
	 *            the foreign key
	 * @return String the DDL string
	 */
	public String addForeignKey(ForeignKey foreignKey, boolean quoteNames, boolean qualifyNames)
    {
        /*
         ALTER TABLE table1
         ADD CONSTRAINT FK_ORDERS FOREIGN KEY (col1)
         REFERENCES table2 (col1)
         ON DELETE CASCADE;
        */

		if( foreignKey.getReferencedTable() == null )
			return null;

        // The referenced column list is computed only when referenced members exist; like a
        // missing referenced table, a missing column list gives no statement (null).
        String parentKey = null;
        if (foreignKey.getReferencedMembers() != null) {
            parentKey = getForeignKeyReferencedColumns(foreignKey, quoteNames);
        }
        if( parentKey == null )
            return null;

        String constraint = ALTER + " " + TABLE + " "
                + getName(foreignKey.getBaseTable(), quoteNames, qualifyNames)
                + " " + ADD + " " + CONSTRAINT + " "
                + getName(foreignKey, quoteNames) + " " + FOREIGN_KEY + " " + "("
                + getKeyColumns(foreignKey, quoteNames) + ")" + NEWLINE + "\t"
                + REFERENCES + " "
                + getName(foreignKey.getReferencedTable(), quoteNames, qualifyNames)
                + " "
                + "(" + parentKey + ")";


        ReferentialActionType action = foreignKey.getOnDelete();
        // ON DELETE is written only for actions other than NO ACTION, while getReferentialAction's
        // text is appended in every case.
        if( action != ReferentialActionType.NO_ACTION_LITERAL )
        {
            constraint += NEWLINE + "\t" + ON + " " + DELETE +" ";
        }
        constraint += getReferentialAction(action);
        return constraint;
    }
	
	public String createView( ViewTable viewTable, boolean quoteNames,
										boolean qualifyNames )
	{
		
		// Without a query expression the view source is unavailable; return a
		// warning message instead of the DDL
		if (viewTable.getQueryExpression() == null)
		{
			// The assert holds only with assertions enabled; otherwise a non-OracleView here fails
			// at the cast instead.
			assert viewTable instanceof OracleView;
			OracleView view = (OracleView) viewTable;
			try
			{
				// The message is filled with the view name and the connection's user name and
				// returned in place of DDL.
				String owner = view.getConnection().getMetaData()
						.getUserName();
				return String
						.format(
								DBToolsMessages.unableToGetViewSource,
								view.getName(), owner);
			} 
			catch (SQLException e)
			{
				// A metadata failure is logged, and the message names the view alone.
				LoggingService.logException(OraclePlugin.getInstance(), e);
				return String.format(DBToolsMessages.unableToGetSource, VIEW, view.getName());
			}
		}
		
		String text = "CREATE ";

		text += VIEW + " " + getName( viewTable, quoteNames, qualifyNames ) + " ";

		// A null column list means no parenthesised column names are emitted after the view name.
		String cols = getViewColumnList( viewTable );

		if( cols != null )
			text += "(" + cols + ")" + " ";

		// The query text follows AS on a new line, giving CREATE VIEW name (cols) AS, then the
		// query SQL.
		text = text + AS + NEWLINE;
		text = text + viewTable.getQueryExpression().getSQL();
		return text;
	}


	public String createMaterializedView( OracleMaterializedView mview,
											boolean quoteNames,
											boolean qualifyNames )
	{
		// Materialized view DDL is fetched as stored source rather than assembled from the model.
		Schema schema = mview.getSchema();
		return createDatabaseObject( schema, mview, quoteNames, qualifyNames );
	}

	protected String getForeignKeyReferencedColumns(ForeignKey fk, boolean quoteNames)
	{
		StringBuilder text = new StringBuilder();
		// Referenced columns are joined with a comma and a space, each quoted through
		// getQuotedIdentifierString when quoteNames is set, so A and B give A, B.
		Iterator<?> it = fk.getReferencedMembers().iterator();
		if( it.hasNext() )
		{
			Column c = (Column)it.next();
			String name;
			if (quoteNames)
				name = getQuotedIdentifierString(c);
			else
				name = c.getName();
			text.append( name );
			while( it.hasNext() )
			{
				Column nextColumn = (Column)it.next();
				if (quoteNames)
					name = getQuotedIdentifierString(nextColumn);
				else
					name = nextColumn.getName();
				text.append( "," ).append( " " ).append( name );
			}
			return text.toString();
		}

		// An empty referenced-member list is reported through the engineering callback with the
		// key's name, and null is returned instead of a column list.
		getEngineeringCallBack().writeMessage(
				MessageFormat.format(
						GenericCatalogMessages.FE_REFERENCE_CONSTAINT_HAS_NO_KEY,
						fk.getName() ) );
		return null;
	}
}
