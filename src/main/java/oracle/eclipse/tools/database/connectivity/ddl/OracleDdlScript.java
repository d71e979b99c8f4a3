/*
 * Gathers DDL statements into separate per-kind lists and flattens them into one ordered script.
 * DDL builders call the add methods in any order, each appending to the list for its object kind
 * and action. getStatements then joins the drop lists, followed by the create lists, in a fixed
 * kind order. The list fields are created with the object and never cleared here, so every
 * statement added stays in the result of every later call.
 */
package oracle.eclipse.tools.database.connectivity.ddl;

import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.rte.fe.GenericDdlScript;

/**
 * Adds list fields for Oracle objects: comments, routines, packages, sequences, database links,
 * directories, materialized views and synonyms. The table, view, index, constraint, trigger and
 * user defined type lists it reads are not declared here, so they come from GenericDdlScript.
 */
public class OracleDdlScript extends GenericDdlScript {
	
	/**
	 * Add a comment on statement to the script.  This method is meant 
	 * to be called by DDLBuilder descendants only.
	 * @param statement the comment on statement to add to the script.
	 */
	public void addCommentOnStatement( String statement )
	{
		// Appends without checking: duplicates are kept and a null is stored as is, to come out as
		// a null element of getStatements.
		commentOnStatements.add( statement );
	}
	
	/**
	 * Add a drop routine statement to the script.  This method is meant 
	 * to be called by DDLBuilder descendants only.
	 * @param statement the drop routine statement to add to the script.
	 */
	public void addDropRoutineStatement( String statement )
	{
		// Drop routine statements are emitted second, right after trigger drops and ahead of every
		// table-level drop.
		dropRoutineStatements.add( statement );
	}
	
	/**
	 * Add a create routine statement to the script.  This method is meant 
	 * to be called by DDLBuilder descendants only.
	 * @param statement the routine statement to add to the script.
	 */
	public void addCreateRoutineStatement( String statement )
	{
		createRoutineStatements.add( statement );
	}
	
	/**
	 * Add a create package statement to the script.  This method is meant 
	 * to be called by DDLBuilder descendants only.
	 * @param statement the package statement to add to the script.
	 */
	public void addCreatePackageStatement( String statement )
	{
		// Create package statements are emitted late, after user defined type creates and before
		// database link creates.
		createPackageStatements.add( statement );
	}
	
	/**
	 * Add a drop package statement to the script.  This method is meant 
	 * to be called by DDLBuilder descendants only.
	 * @param statement the drop package statement to add to the script.
	 */
	public void addDropPackageStatement( String statement )
	{
		dropPackageStatements.add( statement );
	}
	
	/**
	 * Add a create package body statement to the script; bodies are created after every
	 * package specification.
	 * @param statement the package body statement to add to the script.
	 */
	public void addCreatePackageBodyStatement( String statement )
	{
		createPackageBodyStatements.add( statement );
	}
	
	/**
	 * Add a drop package body statement to the script; bodies are dropped before every
	 * package specification.
	 * @param statement the drop package body statement to add to the script.
	 */
	public void addDropPackageBodyStatement( String statement )
	{
		dropPackageBodyStatements.add( statement );
	}
	
	/**
	 * Add a create sequence statement to the script.  This method is meant 
	 * to be called by DDLBuilder descendants only.
	 * @param statement the sequence statement to add to the script.
	 */
	public void addCreateSequenceStatement( String statement )
	{
		// Create sequence statements follow index creates and come before constraints are added.
		createSequenceStatements.add( statement );
	}
	
	/**
	 * Add a drop sequence statement to the script.  This method is meant 
	 * to be called by DDLBuilder descendants only.
	 * @param statement the sequence statement to add to the script.
	 */
	public void addDropSequenceStatement( String statement )
	{
		dropSequenceStatements.add( statement );
	}
	
	/** 
	 * Add a create Database Link statement to the script.
	 * @param statement the Database Link statement to add to the script.
	 */
	public void addCreateDatabaseLinkStatement( String statement )
	{
		// Each add method only appends to its own list. The order in which builders call them does
		// not affect the place a statement takes in the script.
		createDatabaseLinkStatements.add( statement );
	}
	
	/**
	 * Add a drop Database Link statement to the script.
	 * @param statement the Database Link statement to add to the script. 
	 */
	public void addDropDatabaseLinkStatement( String statement )
	{
		dropDatabaseLinkStatements.add( statement );
	}

	/** 
	 * Add a create Directory statement to the script.
	 * @param statement the Directory statement to add to the script.
	 */
	public void addCreateDirectoryStatement( String statement )
	{
		createDirectoryStatements.add( statement );
	}
	
	/**
	 * Add a drop Directory statement to the script.
	 * @param statement the Directory statement to add to the script. 
	 */
	public void addDropDirectoryStatement( String statement )
	{
		dropDirectoryStatements.add( statement );
	}
	
	/** 
	 * Add a create Materialized View statement to the script.
	 * @param statement the Materialized View statement to add to the script.
	 */
	public void addCreateMaterializedViewStatement( String statement )
	{
		createMaterializedViewStatements.add( statement );
	}
	
	/**
	 * Add a drop Materialized View statement to the script.
	 * @param statement the Materialized View statement to add to the script. 
	 */
	public void addDropMaterializedViewStatement( String statement )
	{
		dropMaterializedViewStatements.add( statement );
	}	
	
	
	/** 
	 * Add a create Synonym statement to the script.
	 * @param statement the Synonym statement to add to the script.
	 */
	public void addCreateSynonymStatement( String statement )
	{
		createSynonymStatements.add( statement );
	}
	
	/**
	 * Add a drop Synonym statement to the script.
	 * @param statement the Synonym statement to add to the script. 
	 */
	public void addDropSynonymStatement( String statement )
	{
		dropSynonymStatements.add( statement );
	}	
	
	/**
	 * Update for Oracle specific reference objects.
	 * 
	 * All drop statements come first, followed by the create statements.
	 * 
	 */
	public String[] getStatements()
	{	
		// Each call builds a new Vector, so the result never shares storage with the field lists.
		// Within one list, statements keep the order in which they were added.
		Vector scriptVec = new Vector();
		
		// The drops run triggers, routines, foreign keys, constraints, indexes, sequences, views
		// and tables. Foreign keys are dropped before the constraints and tables they sit on, and
		// views before their tables.
		scriptVec.addAll( dropTriggerStatements );
		scriptVec.addAll( dropRoutineStatements );
		scriptVec.addAll( dropForeignKeyStatements );
		scriptVec.addAll( dropConstraintStatements );
		scriptVec.addAll( dropIndexStatements );
		scriptVec.addAll( dropSequenceStatements );
		scriptVec.addAll( dropViewStatements);
		scriptVec.addAll( dropTableStatements );
		// The Oracle-specific object kinds are dropped after all tables. For example, a drop
		// synonym added before a drop table still appears after it.
		scriptVec.addAll( dropUserDefinedTypeStatements );
		scriptVec.addAll( dropPackageBodyStatements );
		scriptVec.addAll( dropPackageStatements );
		scriptVec.addAll( dropDatabaseLinkStatements );
		scriptVec.addAll( dropDirectoryStatements );
		scriptVec.addAll( dropMaterializedViewStatements );
		scriptVec.addAll( dropSynonymStatements );
		
		// The creates begin only after every drop. For example, one drop table and one create
		// table give exactly that two-element order, whatever order they were added in. User
		// defined types come first, so tables and views can have columns of those types.
		scriptVec.addAll( createUserDefinedTypeStatements );
		scriptVec.addAll( createTableStatements );
		scriptVec.addAll( createViewStatements );
		scriptVec.addAll( createIndexStatements );
		scriptVec.addAll( createSequenceStatements );
		// Constraints and then foreign keys are added after all tables, views, indexes and
		// sequences exist, so the tables a foreign key refers to are already created.
		scriptVec.addAll( addConstraintStatements );
		scriptVec.addAll( addForeignKeyStatements );
		scriptVec.addAll( createRoutineStatements );
		scriptVec.addAll( createTriggerStatements );
		// Comment-on statements follow every trigger create and come before the other Oracle kinds.
		scriptVec.addAll( commentOnStatements );
		scriptVec.addAll( createPackageStatements );
		scriptVec.addAll( createPackageBodyStatements );
		scriptVec.addAll( createDatabaseLinkStatements );
		scriptVec.addAll( createDirectoryStatements );
		scriptVec.addAll( createMaterializedViewStatements );
		scriptVec.addAll( createSynonymStatements );
		
		
		// With all lists empty, the result is an empty array, never null.
		String[] scripts = new String[scriptVec.size()];
		scriptVec.copyInto(scripts);
		return scripts;
		
	}
	
	/**
	 * Per-kind statement lists that only grow. Each is fed by its own add method and read in a
	 * fixed place by getStatements. They are protected, so subclasses can reach the lists
	 * directly.
	 */
	protected Vector commentOnStatements = new Vector();  	
	protected Vector dropRoutineStatements = new Vector();  	
	protected Vector createRoutineStatements = new Vector();	
	protected Vector createPackageStatements = new Vector();
	protected Vector dropPackageStatements = new Vector();
	protected Vector createPackageBodyStatements = new Vector();
	protected Vector dropPackageBodyStatements = new Vector();
	protected Vector createSequenceStatements = new Vector();
	protected Vector dropSequenceStatements = new Vector();
	protected Vector createDatabaseLinkStatements = new Vector();
	protected Vector dropDatabaseLinkStatements = new Vector();
	protected Vector createDirectoryStatements = new Vector();
	protected Vector dropDirectoryStatements = new Vector();
	protected Vector createMaterializedViewStatements = new Vector();
	protected Vector dropMaterializedViewStatements = new Vector();
	protected Vector createSynonymStatements = new Vector();
	protected Vector dropSynonymStatements = new Vector();

}
