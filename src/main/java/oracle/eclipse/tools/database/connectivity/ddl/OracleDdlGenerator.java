/*
 * Builds Oracle DDL create and drop scripts for a selection of catalog objects on top of the
 * generic DTP DDL generator. createStatements and dropStatements share one pattern: read the
 * selected engineering options, walk every contained displayable element, pick a branch by the
 * first matching type, check that kind's option and, for most kinds, a connection filter, then ask
 * the shared OracleDdlBuilder for a statement and file it in an OracleDdlScript by statement kind.
 * getOptions decides which options a selection offers by splitting Oracle-specific objects from
 * generic ones, and stores the result in the inherited options field. isFilteredOut resolves each
 * object's schema to its connection and applies that connection's named filter.
 */
package oracle.eclipse.tools.database.connectivity.ddl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.eclipse.tools.database.connectivity.catalog.OracleMaterializedView;
import oracle.eclipse.tools.database.connectivity.catalog.OraclePackage;
import oracle.eclipse.tools.database.connectivity.catalog.OracleTable;
import oracle.eclipse.tools.database.modelbase.db.DatabaseLink;
import oracle.eclipse.tools.database.modelbase.db.Directory;
import oracle.eclipse.tools.database.modelbase.db.MaterializedView;
import oracle.eclipse.tools.database.modelbase.db.OraPackage;
import oracle.eclipse.tools.database.modelbase.db.OraPublicSynonym;
import oracle.eclipse.tools.database.modelbase.db.OraSequence;
import oracle.eclipse.tools.database.modelbase.db.PackageBody;
import oracle.eclipse.tools.database.modelbase.db.PackageSpecification;
import oracle.eclipse.tools.database.modelbase.db.Synonym;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.core.definition.EngineeringOptionID;
import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.connectivity.sqm.core.rte.fe.GenericDdlGenerator;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.rte.EngineeringOptionCategory;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * Implementing IExecutableExtension lets the Eclipse platform call setInitializationData after it
 * instantiates this class from an extension declaration.
 */
public class OracleDdlGenerator extends GenericDdlGenerator implements IExecutableExtension
{
	/**
	 * Shared by every create and drop call on this instance; it stays null until
	 * setInitializationData or the first generation call creates it.
	 */
	private OracleDdlBuilder builder = null;
	public OracleDdlGenerator()
	{
	}
	
	/**
	 * The configuration element, property name and data are all ignored; the only effect is a
	 * fresh builder, which replaces any builder created earlier.
	 */
	public void setInitializationData(IConfigurationElement config,
	                                  String propertyName, Object data) throws CoreException
	{
	    // Create the ddl builder...
		builder = new OracleDdlBuilder();
	}
	
	/**
	 * The result comes from the script rather than from visit order: each statement goes into a
	 * per-kind slot (tables, views, routines, constraints, foreign keys and so on), and
	 * script.getStatements() assembles them. Each element takes only the first branch whose type
	 * it matches, so reordering the instanceof tests changes which builder method handles a
	 * subtype. A null from any builder method means there is nothing to emit, and the element is
	 * skipped.
	 */
	@SuppressWarnings("rawtypes")
	public String[] createStatements(SQLObject[] elements, boolean quoteIdentifiers,
	                                 boolean qualifyNames, IProgressMonitor progressMonitor, int task)
	{
	    // Reused for every element; each branch assigns it before testing it for null.
	    String statement;

		// Create the script...
		OracleDdlScript script = new OracleDdlScript();
		
		// Create the ddl builder...
		if (builder == null)
			builder = new OracleDdlBuilder();
		
		// Retrieve the engineering options...
		EngineeringOption[] options = getSelectedOptions(elements);
		
		// Create the statements...
		Iterator it = getAllContainedDisplayableElementSet(elements).iterator();
	    while (it.hasNext())
	    {
	        // Options are read once per call, so a kind switched off is skipped for every element
	        // of that kind.
	        Object o = it.next();
	        if (o instanceof BaseTable)
	        {
	            // Tables are emitted only when the tables option is on and the connection's table
	            // filter does not exclude the table name.
	            if (generateTables(options) && !isFilteredOut((BaseTable) o))
	            {
	                statement = builder.createTable((BaseTable) o, quoteIdentifiers, qualifyNames);
	                if (statement != null) script.addCreateTableStatement(statement);
	            }
	        }
	        else if (o instanceof ViewTable)
	        {
	            if (generateViews(options) && !isFilteredOut((ViewTable) o))
	            {
	            	statement = null;
	            	// A materialized view can only reach this test through the ViewTable branch,
	            	// so it has to be singled out here; otherwise it would fall through to
	            	// createView.
	            	if(o instanceof OracleMaterializedView) {
	            		statement = builder.createMaterializedView((OracleMaterializedView) o,
		                        quoteIdentifiers, qualifyNames);
	            	} else {
	            		statement = builder.createView((ViewTable) o,
		                        quoteIdentifiers, qualifyNames);
	            	}
	            	                
	                if (statement != null) script.addCreateViewStatement(statement);
	            }
	        }
	        else if (o instanceof Procedure)
	        {
	            // Procedures and functions share the routine slot of the script.
	            if (generateStoredProcedures(options) && !isFilteredOut((Procedure) o))
	            {
	            	statement = builder.createProcedure((Procedure) o, quoteIdentifiers, qualifyNames);
	                if (statement != null) script.addCreateRoutineStatement(statement);
	            }
	        }
	        else if (o instanceof UserDefinedFunction)
	        {
	            if (generateFunctions(options) && !isFilteredOut((UserDefinedFunction) o))
	            {
	                statement = builder.createUserDefinedFunction((UserDefinedFunction)o,quoteIdentifiers, qualifyNames);
	                if (statement != null) script.addCreateRoutineStatement(statement);
	            }
	        }       
	        else if (o instanceof UserDefinedType)
	        {
	        	if(generateUserDefinedTypes(options) && !isFilteredOut((UserDefinedType) o))
	        	{
	        		statement = builder.createUserDefinedType((UserDefinedType)o, quoteIdentifiers, qualifyNames);
	        		if(statement !=null) script.addCreateUserDefinedTypeStatement(statement);
	        	}
	        }
	        else if (o instanceof Trigger)
	        {
	            if (generateTriggers(options) && !isFilteredOut((Trigger) o))
	            {
	                statement = builder.createTrigger((Trigger) o,
	                        quoteIdentifiers, qualifyNames);
	                if (statement != null) script.addCreateTriggerStatement(statement);
	            }
	        }
	        else if (o instanceof CheckConstraint)
	        {
	            if (generateCKConstraints(options) && !isFilteredOut((CheckConstraint) o))
	            {
	                statement = builder.addCheckConstraint((CheckConstraint) o,
	                        quoteIdentifiers, qualifyNames);
	                if (statement != null) script.addAlterTableAddConstraintStatement(statement);
	            }
	        }
	        else if (o instanceof UniqueConstraint)
	        {
	            // In the DTP model PrimaryKey extends UniqueConstraint, so primary keys arrive
	            // here as well, which is why the primary-key option gates this branch. Constraints
	            // that the builder reports as implicit are skipped, as are those on filtered-out
	            // tables.
	            if (generatePKConstraints(options) &&
	                    !builder.isImplicitConstraint((UniqueConstraint) o) &&
	                !isFilteredOut((UniqueConstraint) o))
	            {
	            	//Skip adding unique constraint if it is referenced by any
	            	//foreign keys.
	            	if( ((UniqueConstraint)o).getForeignKey().isEmpty()){
	            		// The constraint text is added as a separate ALTER TABLE statement rather
	            		// than as part of the table's CREATE.
	            		statement = builder.addUniqueConstraint((UniqueConstraint) o,
	            				quoteIdentifiers, qualifyNames);
	            			if (statement != null) script.addAlterTableAddConstraintStatement(statement);
	            	}
	            }
	        }
	        else if (o instanceof ForeignKey)
	        {
	            if (generateFKConstraints(options) &&
	                    !builder.isImplicitConstraint((ForeignKey) o) &&
	                !isFilteredOut((ForeignKey) o))
	            {
	                // Foreign keys have their own slot in the script, apart from the other
	                // constraints, so the script can place them separately.
	                statement = builder.addForeignKey((ForeignKey) o,
	                        quoteIdentifiers, qualifyNames);
	                if (statement != null) script.addAlterTableAddForeignKeyStatement(statement);
	            }
	        }
	        else if (o instanceof Index)
	        {
	            // An index is skipped when its name matches, case-insensitively, the table's
	            // primary key or any unique constraint, or when it has no members. For example, a
	            // unique constraint "EMP_UK" and an index "emp_uk" match, so no CREATE INDEX is
	            // written for that index.
	            if (generateIndexes(options) &&
	                    !isFilteredOut((Index) o) &&
	                    !isPrimaryKeyIndex((Index) o)&&!isUniqueKeyIndex((Index)o)&&
	                    ((Index) o).getMembers().size() != 0)
	            {
	                statement = builder.createIndex((Index) o,
	                        quoteIdentifiers, qualifyNames);
	                if (statement != null) script.addCreateIndexStatement(statement);
	            }
	        }
	        else if (o instanceof PackageBody)
	        {
	        	// Package bodies and specifications are gated only by their option; no connection
	        	// filter is consulted for them.
	        	if(!generatePackageBody(options)) continue;
	        	statement = builder.createPackageBody((PackageBody) o,quoteIdentifiers, qualifyNames);
                if (statement != null) script.addCreatePackageBodyStatement(statement);	        	
	        }
	        else if (o instanceof PackageSpecification)
	        {
	        	if(!generatePackageSpecification(options)) continue;
	        	statement = builder.createPackageSpecification((PackageSpecification) o, quoteIdentifiers, qualifyNames);
                if (statement != null) script.addCreatePackageStatement(statement);	        	
	        }
	        else if(o instanceof OraSequence) { 
	        	// continue moves on to the next element, so a disabled or filtered sequence adds
	        	// nothing to the script.
	        	if(!generateOracleSequence(options) || isFilteredOut((OraSequence) o)) continue;
	        	statement = builder.createSequence((OraSequence) o,quoteIdentifiers, qualifyNames);
                if (statement != null) script.addCreateSequenceStatement(statement);
	        }
	        else if(o instanceof Synonym) {
	        	// Public and private synonyms each have their own option and filter, but both are
	        	// built by createSynonym and go into the same synonym slot.
	        	if(o instanceof OraPublicSynonym) { 
	        		if(!generateOraclePublicSynonym(options) || isFilteredOut((OraPublicSynonym) o)) continue;
	        	} else {
	        		if(!generateOracleSynonym(options) || isFilteredOut((Synonym) o)) continue;
	        	}
	        	statement = builder.createSynonym((Synonym) o,quoteIdentifiers, qualifyNames);
                if (statement != null) script.addCreateSynonymStatement(statement);
	        }
	    }

	    // Return the statements...
	    return script.getStatements();
	}
	
	/**
	 * Mirrors createStatements, with a few differences. Materialized views are matched by their
	 * own type ahead of ViewTable. Triggers are gated only by their option. OraPackage,
	 * DatabaseLink and Directory objects have branches here. Unique constraints are dropped
	 * whether or not foreign keys reference them. Index member count is not checked.
	 */
	@SuppressWarnings("rawtypes")
	public String[] dropStatements(SQLObject[] elements, boolean quoteIdentifiers,
	                               boolean qualifyNames, IProgressMonitor progressMonitor, int task)
	{
	    String statement;
	    
		// Create the script...
		OracleDdlScript script = new OracleDdlScript();

		// Create the ddl builder...
		if (builder == null)
			builder = new OracleDdlBuilder();
		
		// Retrieve the engineering options...
		EngineeringOption[] options = getSelectedOptions(elements);

		// Create the statements...
		Iterator it = getAllContainedDisplayableElementSet(elements).iterator();
		while (it.hasNext())
		{
		    Object o = it.next();
		    if (o instanceof BaseTable)
		    {
		        if (generateTables(options) && !isFilteredOut((BaseTable) o))
		        {
		            statement = builder.dropTable((BaseTable) o,
		                    quoteIdentifiers, qualifyNames);
		            if (statement != null) script.addDropTableStatement(statement);
		        }
		    }
		    else if (o instanceof MaterializedView)
		    {
		        // Tested before ViewTable, so any materialized view that is also a ViewTable gets
		        // dropMaterializedView and its own script slot rather than dropView.
		        if (generateViews(options) && !isFilteredOut((MaterializedView) o))
		        {
		            statement = builder.dropMaterializedView((MaterializedView) o,
		                    quoteIdentifiers, qualifyNames);
		            if (statement != null) script.addDropMaterializedViewStatement(statement);
		        }
		    }
		    else if (o instanceof ViewTable)
		    {
		        if (generateViews(options) && !isFilteredOut((ViewTable) o))
		        {
		            statement = builder.dropView((ViewTable) o,
		                    quoteIdentifiers, qualifyNames);
		            if (statement != null) script.addDropViewStatement(statement);
		        }
		    }
		    else if (o instanceof Procedure)
		    {
		        if (generateStoredProcedures(options) && !isFilteredOut((Procedure) o))
		        {
		            statement = builder.dropProcedure((Procedure) o,
		                    quoteIdentifiers, qualifyNames);
		            if (statement != null) script.addDropRoutineStatement(statement);
		        }
		    }
		    else if (o instanceof UserDefinedFunction)
            {
                if (generateFunctions(options) && !isFilteredOut((UserDefinedFunction) o))
                {
                	statement = builder.dropFunction((UserDefinedFunction)o,quoteIdentifiers,qualifyNames);
                	 if (statement != null) script.addDropRoutineStatement(statement);
                }
            }
		    else if (o instanceof UserDefinedType)
		    {
		        if (generateUserDefinedTypes(options) && !isFilteredOut((UserDefinedType) o))
		        {
		            statement = builder.dropUserDefinedType((UserDefinedType) o,
		                    quoteIdentifiers, qualifyNames);
		            if (statement != null) script.addDropUserDefinedTypeStatement(statement);
		        }
		    }
		    else if (o instanceof Trigger)
		    {
		        // Unlike the other kinds, triggers are not passed through isFilteredOut before
		        // they are dropped.
		        if (generateTriggers(options))
		        {
		            statement = builder.dropTrigger((Trigger) o,
		                    quoteIdentifiers, qualifyNames);
		            if (statement != null) script.addDropTriggerStatement(statement);
		        }
		    }
		    else if (o instanceof CheckConstraint)
		    {
		        if (generateCKConstraints(options) && !isFilteredOut((CheckConstraint) o))
		        {
		            statement = builder.dropTableConstraint((CheckConstraint) o,
		                    quoteIdentifiers, qualifyNames);
		            if (statement != null) script.addAlterTableDropConstraintStatement(statement);
		        }
		    }
		    else if (o instanceof UniqueConstraint)
		    {
		        // As in create, primary keys come through this branch because they are unique
		        // constraints, and constraints the builder calls implicit are left alone.
		        if (generatePKConstraints(options) &&
		                !builder.isImplicitConstraint((UniqueConstraint) o) &&
		                !isFilteredOut((UniqueConstraint) o))
		        {
		            statement = builder.dropTableConstraint((UniqueConstraint) o,
		                    quoteIdentifiers, qualifyNames);
		            if (statement != null) script.addAlterTableDropConstraintStatement(statement);
		        }
		    }
		    else if (o instanceof ForeignKey)
		    {
		        if (generateFKConstraints(options) &&
		                !builder.isImplicitConstraint((ForeignKey) o) &&
                  !isFilteredOut((ForeignKey) o))
		        {
		            statement = builder.dropTableConstraint((ForeignKey) o,
		                    quoteIdentifiers, qualifyNames);
		            if (statement != null) script.addAlterTableDropForeignKeyStatement(statement);
		        }
		    }
		    else if (o instanceof Index)
		    {
		        // The same primary-key and unique-key name exclusion as in create applies, but an
		        // index with no members is still dropped.
		        if (generateIndexes(options) &&
		                !isFilteredOut((Index) o) &&
		                !isPrimaryKeyIndex((Index) o)&&!isUniqueKeyIndex((Index)o))
		        {
		            statement = builder.dropIndex((Index) o,
		                    quoteIdentifiers, qualifyNames);
		            if (statement != null) script.addDropIndexStatement(statement);
		        }
		    }
		    else if (o instanceof OraPackage)
            {
		    	// OraPackage is tested before PackageBody and PackageSpecification, so any object
		    	// matching it never reaches those branches. It uses the specification option and
		    	// the package filter.
		    	if(!generatePackageSpecification(options)) continue;
		    	if (!isFilteredOut((OraPackage) o))
		        {
		            statement = builder.dropPackage((OraPackage) o,
		                    quoteIdentifiers, qualifyNames);
		            if (statement != null) script.addDropPackageStatement(statement);
		        }
            }
		    else if (o instanceof PackageBody)
		    {
		    	if(!generatePackageBody(options)) continue;
                statement = builder.dropPackageBody((PackageBody)o,quoteIdentifiers, qualifyNames);
                if (statement != null) script.addDropPackageBodyStatement(statement);		    	
		    }
		    else if (o instanceof PackageSpecification)
		    {
		    	if(!generatePackageSpecification(options)) continue;
		        statement = builder.dropPackageSpecification((PackageSpecification)o,quoteIdentifiers, qualifyNames);
                if (statement != null) script.addDropPackageStatement(statement);		    	
		    }
		    else if(o instanceof OraSequence) {
		        if(generateOracleSequence(options) && !isFilteredOut((OraSequence) o)) {
		        	statement = builder.dropSequence((OraSequence) o,quoteIdentifiers, qualifyNames);
	                if (statement != null) script.addDropSequenceStatement(statement);
		        }
		    }
		    else if(o instanceof DatabaseLink) {
		    	// Database links are gated by their own option constant and not by any connection
		    	// filter.
		    	if(!getOptionValueByID(OracleDdlGenerationOptions.GENERATE_DATABASE_LINK, options)) continue;
		    	statement = builder.dropDatabaseLink((DatabaseLink) o,quoteIdentifiers, qualifyNames);
                if (statement != null) script.addDropDatabaseLinkStatement(statement);
		    }
		    else if(o instanceof Directory) { 
		    	// Directories are always dropped when present, with no option or filter check.
		    	statement = builder.dropDirectory((Directory) o,quoteIdentifiers, qualifyNames);
                if (statement != null) script.addDropDirectoryStatement(statement);
		    }
		    else if(o instanceof Synonym) {
		    	// Same synonym split as in create: the public-synonym option and filter apply to
		    	// OraPublicSynonym, and the private ones to all other synonyms.
		    	if(o instanceof OraPublicSynonym) { 
		    		if(!generateOraclePublicSynonym(options) || isFilteredOut((OraPublicSynonym) o)) continue;
		    	} else {
		    		if(!generateOracleSynonym(options) || isFilteredOut((Synonym) o)) continue;
		    	}
		    	statement = builder.dropSynonym((Synonym) o, quoteIdentifiers, qualifyNames);
                if (statement != null) script.addDropSynonymStatement(statement);
		    }
		}
		
		// Return the statements...
		return script.getStatements();
	}
	
	/**
	 * Splits the selection into two lists while keeping input order. Eight kinds count as
	 * Oracle-specific, including UserDefinedType and Directory; everything else goes to the
	 * generic list that the superclass handles.
	 */
	private void sortObjects(SQLObject[] elements, List<SQLObject> oracleObjs, List<SQLObject> sqlObjs) {
		for (SQLObject sqlObj : elements) {
			if (sqlObj instanceof PackageBody ||
				sqlObj instanceof PackageSpecification ||
				sqlObj instanceof OraclePackage ||
				sqlObj instanceof OraSequence ||
				sqlObj instanceof Synonym ||
				sqlObj instanceof DatabaseLink ||
				sqlObj instanceof UserDefinedType ||
				sqlObj instanceof Directory)
				oracleObjs.add(sqlObj);
			else 
				sqlObjs.add(sqlObj);
		}
	}	
	
	/**
	 * Each object contributes its kind's option set, built against the given category. Directory
	 * objects and any other unmatched kinds contribute nothing, so an all-Directory list yields an
	 * empty result.
	 */
	private List<EngineeringOption> getOracleOptions(List<SQLObject> sqlObjs, EngineeringOptionCategory cat) {
		List<EngineeringOption> options = new ArrayList<EngineeringOption>();
		for (SQLObject sqlObj : sqlObjs) {
			if (sqlObj instanceof PackageBody)
				options.addAll(Arrays.asList(OracleDdlGenerationOptions.createPackageBodyOptions(cat)));
			else if (sqlObj instanceof PackageSpecification)
				options.addAll(Arrays.asList(OracleDdlGenerationOptions.createPackageSpecificationOptions(cat)));
			else if (sqlObj instanceof OraclePackage)
				options.addAll(Arrays.asList(OracleDdlGenerationOptions.createPackageSpecificationOptions(cat)));
			else if (sqlObj instanceof OraSequence)
				options.addAll(Arrays.asList(OracleDdlGenerationOptions.createSequenceOptions(cat)));
			else if (sqlObj instanceof Synonym) {
				// Public synonyms sit inside the Synonym branch and get their own option set; all
				// other synonyms get the plain synonym options.
				if (sqlObj instanceof OraPublicSynonym)
					options.addAll(Arrays.asList(OracleDdlGenerationOptions.createPublicSynonymOptions(cat)));
				else
					options.addAll(Arrays.asList(OracleDdlGenerationOptions.createSynonymOptions(cat)));
			} else if (sqlObj instanceof DatabaseLink)
				options.addAll(Arrays.asList(OracleDdlGenerationOptions.createDatabaseLinkOptions(cat)));
			else if (sqlObj instanceof UserDefinedType)
				options.addAll(Arrays.asList(OracleDdlGenerationOptions.createUserDefinedTypeOptions(cat)));
		}
		// each kind's options once, however many of its objects are selected
		Map<String, EngineeringOption> byId = new LinkedHashMap<String, EngineeringOption>();
		// The first option per id wins, and LinkedHashMap keeps first-seen order. For example, two
		// sequences followed by a synonym add the sequence options twice and the synonym options
		// once, which collapses to the sequence options followed by the synonym options.
		for (EngineeringOption option : options)
			if (!byId.containsKey(option.getId())) byId.put(option.getId(), option);
		return new ArrayList<EngineeringOption>(byId.values());
	}
	
	
	/**
	 * Three cases. With no Oracle-specific objects, the superclass alone decides. With only
	 * Oracle-specific objects, four general options are built here, followed by the per-kind
	 * Oracle options. With a mix, the superclass options for the generic subset come first and the
	 * Oracle options are appended. In the last two cases the array is also stored in the inherited
	 * options field.
	 */
	@Override
	public EngineeringOption[] getOptions(SQLObject[] elements)
	{
		List<SQLObject> oracleObjs = new ArrayList<SQLObject>();
		List<SQLObject> sqlObjs = new ArrayList<SQLObject>();
		sortObjects(elements, oracleObjs, sqlObjs);
		// Categories are looked up by id; if either id is missing, its variable stays null and the
		// options built below carry a null category.
		EngineeringOptionCategory[] categories = getOptionCategories();
		EngineeringOptionCategory general_options = null;
		EngineeringOptionCategory additional_element = null;
		for (EngineeringOptionCategory element : categories) {
			if (element.getId().equals("GENERATE_OPTIONS")) {
				general_options = element;
			} else if (element.getId().equals("GENERATE_ELEMENTS")) {
				additional_element = element;
			}
		}
		// An empty Oracle list means the result is exactly what the generic generator would return
		// for the full selection.
		if (oracleObjs.size() == 0)  return super.getOptions(elements);
		if (sqlObjs.size() == 0) {
			Vector optionVec = new Vector();
			// Reuses the generic generator's resource bundle so these labels match its own;
			// ResourceBundle throws MissingResourceException if the bundle or any key is absent.
			ResourceBundle resource = ResourceBundle.getBundle("org.eclipse.datatools.connectivity.sqm.internal.core.rte.fe.GenericDdlGeneration");			
			// The fourth argument is the option's initial value, so only create statements start
			// switched on; qualified names, quoted identifiers and drop statements start off.
			optionVec.add(new EngineeringOption("GENERATE_FULLY_QUALIFIED_NAME",
				              				resource.getString("GENERATE_FULLY_QUALIFIED_NAME"),
				              				resource.getString("GENERATE_FULLY_QUALIFIED_NAME_DES"),
											false,general_options));
			
			optionVec.add(new EngineeringOption("GENERATE_QUOTED_IDENTIFIER",
					              				resource.getString("GENERATE_QUOTED_IDENTIFIER"),
					              				resource.getString("GENERATE_QUOTED_IDENTIFIER_DES"),
												false,general_options));
									
			optionVec.add(new EngineeringOption("GENERATE_DROP_STATEMENTS",
					              				resource.getString("GENERATE_DROP_STATEMENTS"),
					              				resource.getString("GENERATE_DROP_STATEMENTS_DES"),
												false,general_options));

			optionVec.add(new EngineeringOption("GENERATE_CREATE_STATEMENTS",
					              				resource.getString("GENERATE_CREATE_STATEMENTS"),
					              				resource.getString("GENERATE_CREATE_STATEMENTS_DES"),
												true,general_options));
			
			optionVec.addAll(getOracleOptions(oracleObjs, additional_element));

		    // Vector.copyInto fills the pre-sized array in insertion order, so the general options
		    // precede the Oracle ones.
		    EngineeringOption[] options = new EngineeringOption[optionVec.size()];
			optionVec.copyInto(options);
			
			// Store the options...
			this.options = options;

			return options;
		} else {
			// Only the generic subset is passed to the superclass, so its element options reflect
			// just those objects, and the Oracle options are appended after them.
			EngineeringOption[] sqlOptions = super.getOptions(sqlObjs.toArray(new SQLObject[0]));
			List<EngineeringOption> allOptions = new ArrayList<EngineeringOption>();
			allOptions.addAll(Arrays.asList(sqlOptions));
			allOptions.addAll(getOracleOptions(oracleObjs, additional_element));
			this.options = allOptions.toArray(new EngineeringOption[0]);
			return this.options;
		}
	}	
	
	/**
	 * Each of these wrappers reads one boolean option by its string id from the array that the
	 * create and drop paths obtain through getSelectedOptions.
	 */
	public boolean generatePackageBody(EngineeringOption[] options)
	{
		return getOptionValueByID("GENERATE_PACKAGE_BODY", options);
	}

	public boolean generatePackageSpecification(EngineeringOption[] options)
	{
		return getOptionValueByID("GENERATE_PACKAGE_SPECIFICATION", options);
	}
	
	public boolean generateOracleSequence(EngineeringOption[] options)
	{
		return getOptionValueByID("GENERATE_SEQUENCE", options);
	}
	
	public boolean generateOracleSynonym(EngineeringOption[] options)
	{
		return getOptionValueByID("GENERATE_SYNONYM", options);
	}
	
	/**
	 * Kept apart from generateOracleSynonym so public synonyms can be switched on or off
	 * independently of private ones.
	 */
	public boolean generateOraclePublicSynonym(EngineeringOption[] options)
	{
		return getOptionValueByID("GENERATE_PUBLIC_SYNONYM", options);
	}
	
	
	/**
	 * Delegates to the static DTP helper so the Oracle option ids are read the same way as the
	 * generic ones.
	 */
	private boolean getOptionValueByID(String optionID, EngineeringOption[] options)
	{
		return EngineeringOptionID.getOptionValueByID(optionID, options);		
	}
		
	/**
	 * The cast requires the index's table to be an OracleTable; any other table type throws
	 * ClassCastException. A match is by name only, ignoring case, so a primary key "PK_EMP" and an
	 * index "pk_emp" count as the same object.
	 */
	private boolean isPrimaryKeyIndex(Index index) {
	    OracleTable table = (OracleTable) index.getTable();
	    PrimaryKey primaryKey = table.getPrimaryKey();
	    if(primaryKey != null) {
	    	if(primaryKey.getName().equalsIgnoreCase(index.getName())) return true;   
	    }
	    return false;
	}
	/**
	 * Scans every unique constraint of the table and returns true on the first name match,
	 * ignoring case; an empty list returns false.
	 */
	private boolean isUniqueKeyIndex(Index index){
		OracleTable table = (OracleTable) index.getTable();
		List uniqueList =table.getUniqueConstraints();
		Iterator iterator = uniqueList.iterator();
		while(iterator.hasNext()){
			UniqueConstraint uc = (UniqueConstraint)iterator.next();
			
			if(uc.getName().equalsIgnoreCase(index.getName())) return true;
 		}
		return false;
	}
	
        /**
         * Looks up a ConnectionFilter named "<schema>::<predicate>" on the schema's connection and
         * asks whether the object's name is filtered. Triggers, constraints and indexes defer to
         * their table. Kinds with no branch, such as package bodies and specifications, and kinds
         * with no registered filter, are never filtered out.
         */
        @SuppressWarnings("deprecation")
        private boolean isFilteredOut(SQLObject sqlObj){
	      ConnectionFilter cf;
	      String filterName;
	      boolean filtered = false;
	      String objName=sqlObj.getName();
	      if(sqlObj instanceof BaseTable){
	        BaseTable  table=(BaseTable)sqlObj;
	        Schema schema=table.getSchema();
	        ConnectionInfo ci=getConnectionInfo(schema);
	       
	        // For schema "HR" this looks up "HR::DatatoolsTableFilterPredicate" first; if that is
	        // missing, it falls back to the connection-wide "DatatoolsTableFilterPredicate".
	        filterName=schema.getName()+"::"+"DatatoolsTableFilterPredicate";
	        cf=ci.getFilter(filterName);
	        if (cf == null){
	          filterName="DatatoolsTableFilterPredicate";
	          cf=ci.getFilter(filterName);
	        }
	        if(cf!=null){
	          filtered=cf.isFiltered(objName);
	        } 
	      } else if (sqlObj instanceof MaterializedView) {
	        // Materialized views are tested before ViewTable so they use their own predicate, and
	        // unlike tables they have no unqualified fallback.
	        MaterializedView  mview=(MaterializedView)sqlObj;
	        Schema schema=mview.getSchema();
	        ConnectionInfo ci=getConnectionInfo(schema);
	       
	        filterName=schema.getName()+"::"+"OracleMatViewFilterPredicate";
	        cf=ci.getFilter(filterName);
	        if (cf!=null){
	          filtered=cf.isFiltered(objName);
	        }
	    } else if(sqlObj instanceof ViewTable){
	        ViewTable viewTable=(ViewTable)sqlObj;
	        Schema schema=viewTable.getSchema();
	        ConnectionInfo ci=getConnectionInfo(schema);
	        filterName=schema.getName()+"::"+"DatatoolsViewFilterPredicate";
	        cf=ci.getFilter(filterName);
	        if (cf!=null){
	          filtered=cf.isFiltered(objName);
	        }
	     }else if (sqlObj instanceof Procedure) {
	        Procedure proc=(Procedure)sqlObj;
	        Schema schema=proc.getSchema();
	        ConnectionInfo ci=getConnectionInfo(schema);
	       
	        filterName=schema.getName()+"::"+"DatatoolsSPFilterPredicate";
	        cf=ci.getFilter(filterName);
	        // Procedures share the table branch's two-step lookup: the schema-scoped filter first,
	        // then the unqualified name.
	        if(cf==null){
	          filterName="DatatoolsSPFilterPredicate";
	          cf=ci.getFilter(filterName);
	        }
	        if(cf!=null){
	          filtered=cf.isFiltered(objName);
	        } 
	     } else if (sqlObj instanceof UserDefinedFunction){
            UserDefinedFunction func = (UserDefinedFunction) sqlObj;
            Schema schema = func.getSchema();
            ConnectionInfo ci=getConnectionInfo(schema);
            filterName=schema.getName()+"::"+"DatatoolsUDFFilterPredicate";
            cf=ci.getFilter(filterName);
            if(cf!=null){
	          filtered=cf.isFiltered(objName);
	        } 
         }else if(sqlObj instanceof UserDefinedType){
        	 UserDefinedType type = (UserDefinedType) sqlObj;
	            
	            Schema schema = type.getSchema();
	            ConnectionInfo ci=getConnectionInfo(schema);
	            filterName=schema.getName()+"::"+"DatatoolsUDTFilterPredicate";
	            cf=ci.getFilter(filterName);
	            if(cf!=null){
		          filtered=cf.isFiltered(objName);
		        } 
	            
	        }
       else if (sqlObj instanceof Trigger){
	    	Trigger t = (Trigger) sqlObj;
	    	// Recursion on the subject table means a trigger on an excluded table or view is
	    	// excluded too.
	    	filtered = isFilteredOut(t.getSubjectTable());
	    	
	    } else if (sqlObj instanceof CheckConstraint){
	        CheckConstraint cc = (CheckConstraint) sqlObj;
	        // Constraints and indexes below follow the same rule: each is as filtered as the table
	        // it belongs to.
	        filtered = isFilteredOut(cc.getBaseTable());
	            
                } 
                else if (sqlObj instanceof UniqueConstraint){
	            UniqueConstraint uc=  (UniqueConstraint) sqlObj;
	            filtered = isFilteredOut(uc.getBaseTable());	            
                } 
        else if (sqlObj instanceof ForeignKey){
	        ForeignKey fk=(ForeignKey)sqlObj;
	        filtered = isFilteredOut(    fk.getBaseTable());
	    }
        else if (sqlObj instanceof Index){
	    	Index index = (Index)sqlObj;
	    	filtered = isFilteredOut(index.getTable());
        
        }
         else if (sqlObj instanceof OraPackage){
 			// Covers only OraPackage objects; package bodies and specifications fall through every
 			// branch and are never filtered.
 			OraPackage oraPack = (OraPackage) sqlObj;
             Schema schema = oraPack.getSchema();
             ConnectionInfo ci=getConnectionInfo(schema);
             filterName=schema.getName()+"::"+"OraclePackageFilterPredicate";
             cf=ci.getFilter(filterName);
             if(cf!=null){
	          filtered=cf.isFiltered(objName);
	        } 
         }
        else if (sqlObj instanceof OraSequence){
			OraSequence oraSeq = (OraSequence) sqlObj;
            Schema schema = oraSeq.getSchema();
            ConnectionInfo ci=getConnectionInfo(schema);
            filterName=schema.getName()+"::"+"DatatoolsSequenceFilterPredicate";
            cf=ci.getFilter(filterName);
            if(cf!=null){
	          filtered=cf.isFiltered(objName);
	        } 
        } 
        else if (sqlObj instanceof DatabaseLink){
			DatabaseLink link = (DatabaseLink) sqlObj;
            Schema schema = link.getSchema();
            ConnectionInfo ci=getConnectionInfo(schema);
            filterName=schema.getName()+"::"+"OracleDatabaseLinkFilterPredicate";
            cf=ci.getFilter(filterName);
            if(cf!=null){
	          filtered=cf.isFiltered(objName);
	        } 
        }
        else if (sqlObj instanceof Directory){
			Directory dir = (Directory) sqlObj;
            Schema schema = dir.getSchema();
            ConnectionInfo ci=getConnectionInfo(schema);
            filterName=schema.getName()+"::"+"OracleDirectoryFilterPredicate";
            cf=ci.getFilter(filterName);
            if(cf!=null){
	          filtered=cf.isFiltered(objName);
	        } 
        }
        else if (sqlObj instanceof OraPublicSynonym){
			// Tested before Synonym so public synonyms use their own predicate rather than the
			// generic synonym filter.
			OraPublicSynonym syn = (OraPublicSynonym) sqlObj;
            Schema schema = syn.getSchema();
            ConnectionInfo ci=getConnectionInfo(schema);
            filterName=schema.getName()+"::"+"OraclePublicSynonymFilterPredicate";
            cf=ci.getFilter(filterName);
            if(cf!=null){
	          filtered=cf.isFiltered(objName);
	        } 
        } 
        else if (sqlObj instanceof Synonym){
			Synonym syn = (Synonym) sqlObj;
            Schema schema = syn.getSchema();
            ConnectionInfo ci=getConnectionInfo(schema);
            filterName=schema.getName()+"::"+"DatatoolsSynonymFilterPredicate";
            cf=ci.getFilter(filterName);
            if(cf!=null){
	          filtered=cf.isFiltered(objName);
	        } 
        }
	    // Stays false when no branch matched or no filter was found under the looked-up names.
	    return filtered;
      }
	
	/**
	 * Finds the connection the registry maps to the schema's database; the named filters that
	 * isFilteredOut applies are read from that ConnectionInfo.
	 */
	private ConnectionInfo getConnectionInfo(Schema schema){
		    Database db = schema.getDatabase();
	        return DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(db);
	}
      
}
