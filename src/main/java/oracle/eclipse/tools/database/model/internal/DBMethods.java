/*
 * Finds schema and table objects in the connection's catalog model by name, ignoring case, and
 * answers column-type questions for the validators. resolveTableObject first calls
 * resolveSchemaObject, so both read the same list of schemas. canBeKey folds the two interval
 * spellings into one catalog type name before it asks the DatabaseDefinition. getColType scans a
 * list of column descriptors for a matching name.
 */
package oracle.eclipse.tools.database.model.internal;

import java.util.Iterator;
import java.util.List;

import oracle.eclipse.tools.database.connectivity.catalog.OracleDatabase;
import oracle.eclipse.tools.database.model.DBElement;
import oracle.eclipse.tools.database.model.IColumnDescriptor;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

/**
 * Utility methods used in Java within the model.
 * e.g. for determining a validations applicable to the current connection to a database
 *
 */
public class DBMethods 
{
	/**
	 * Returns the first schema whose name equals schemaName, ignoring case. Returns null when the
	 * database content is null or no schema matches.
	 */
	public static Schema resolveSchemaObject(DBElement dbElement, String schemaName)
	{
		Database db = dbElement.getDatabase().content();
		
		if (db != null) 
		{
			List<?> list = null;
			
			// An OracleDatabase is asked for getAllSchemas, not the generic getSchemas list.
			if (db instanceof OracleDatabase)
			{
				list =  ((OracleDatabase)db).getAllSchemas();
			}
			else
			{
				list = db.getSchemas();
			}
			
			for (Object obj : list)
			{
				Schema schemaObj = (Schema) obj;
				if (schemaObj.getName().equalsIgnoreCase(schemaName)) 
				{
					return schemaObj;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * The first table whose name matches tableName, ignoring case, wins. The result is null when
	 * the schema is not found or no table matches.
	 */
	public static Table resolveTableObject(DBElement dbElement, String schemaName, String tableName)
	{
	    Table tableObj = null;
		Schema schemaObj = resolveSchemaObject(dbElement, schemaName);
	    
		if (schemaObj != null) 
		{
			 EList<?> tableList = schemaObj.getTables();
		     
			  for(Object obj: tableList) 
			  {
				  Table table = (Table) obj;
				  if (table.getName().equalsIgnoreCase(tableName)) 
				  {
					  tableObj = table;
					  break;
				  }
			  }
		}
		
		return tableObj;
	}	
	
	public static boolean canBeKey(String colType, DatabaseDefinition dbDefinition)
	{
		// A null colType, or a type the definition does not know, gives false. TIMESTAMP WITH TIME
		// ZONE gives false even when its definition allows key constraints.
		boolean ret = false;
		
		if (colType != null)
		{
			if (colType.equalsIgnoreCase("INTERVAL DAY") || colType.equalsIgnoreCase("INTERVAL YEAR"))
			{
				// Example: "interval day" is looked up as "INTERVAL", because both interval forms
				// share that one definition.
				colType = "INTERVAL";
			}
				
			PredefinedDataTypeDefinition typeDefinition = dbDefinition.getPredefinedDataTypeDefinition(colType);
			
			if (typeDefinition != null && typeDefinition.isKeyConstraintSupported() &&
			    !colType.equalsIgnoreCase("TIMESTAMP WITH TIME ZONE"))
			{
				ret = true;
			}
		}
		
		return ret;
	}
	
    /**
     * Returns the type of the first descriptor whose name matches colName, ignoring case.
     * Descriptors with a null name are skipped, and the result is null when nothing matches.
     */
    public static String getColType(String colName, List<? extends IColumnDescriptor> columns)
    {
    	String type = null;
    	
    	for (IColumnDescriptor col : columns)
    	{
    		String name = col.getName().content();
    		
    		if (name != null && name.equalsIgnoreCase(colName))
    		{
    			type = col.getType().content();
    			break;
    		}
    	}
    				
        return type;		
    }	
}
