/*
 * Rebuilds a table's trigger list from the Oracle data dictionary. loadTriggers snapshots the
 * current triggers, empties the list through clearTriggers, then runs one query that joins
 * ALL_TRIGGERS with ALL_OBJECTS for the table and schema. For each row it reuses a previous
 * OracleTrigger of the same name, after a refresh, or creates a new one. It sets events,
 * granularity, timing, body, status and object id before adding the trigger. Both methods are
 * static synchronized, so concurrent reloads run one at a time.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Iterator;

import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.database.OraclePlugin;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsPackage;
import org.eclipse.datatools.modelbase.sql.tables.ActionGranularityType;
import org.eclipse.datatools.modelbase.sql.tables.ActionTimeType;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class OracleTriggerLoader {

	private static String triggerQuery = "SELECT t.TRIGGER_NAME, t.TRIGGERING_EVENT,t.TRIGGER_TYPE,t.TRIGGER_BODY, o.status, o.object_id FROM ALL_TRIGGERS t, all_objects o WHERE t.TABLE_NAME = ? and o.owner = ? and t.TABLE_OWNER = ? and t.OWNER = o.owner and o.object_type='TRIGGER' and t.trigger_name=o.object_name";

	public synchronized static void loadTriggers(EList triggerList,
			Connection conn, Database database, Schema schema, Table table) {
		// The snapshot is taken before clearing, so existing trigger objects can still be found by
		// name and reused rather than replaced.
		Object[] oldTrigs = triggerList.toArray();
		clearTriggers(triggerList);
		// With no connection the list is left empty.
		if(conn == null)
		{
			return;
		}
		DataModelElementFactory factory = RDBCorePlugin
				.getDefault().getDatabaseDefinitionRegistry().getDefinition(database)
				.getDataModelElementFactory();
		// load the triggers from the database
		try (PreparedStatement stmt = conn.prepareStatement(triggerQuery))
		{
			stmt.setString(1,table.getName());
			// The schema name is bound as both object owner and table owner, so only triggers
			// owned by the table's own schema are found.
			stmt.setString(2,schema.getName());
			stmt.setString(3,schema.getName());
			try (ResultSet results = stmt.executeQuery()){
				while (results.next()) {
					String trigName = results.getString("TRIGGER_NAME");
					// must tell EMF the class we're trying to retrieve
					EClass clazz = SQLTablesPackage.eINSTANCE.getTrigger();
					
					OracleTrigger trig = (OracleTrigger) OracleSchema.findElement(oldTrigs, trigName, clazz);
					if (trig != null){
						// Refresh drops the trigger's cached columns so they are queried again on
						// next access.
						trig.refresh();
					
					} else {
					
						trig = new OracleTrigger();
					}
					trig.setName(trigName);

					//Set table and schema
					trig.setSubjectTable(table);
					trig.setSchema(schema);
					
					//Set trigger event.
					String event = results.getString("TRIGGERING_EVENT");
					// a trigger of several events has them joined, e.g. INSERT OR UPDATE
					if(event.contains("INSERT")){
						trig.setInsertType(true);
					}
					if(event.contains("DELETE")){
						trig.setDeleteType(true);
					}
					if(event.contains("UPDATE")){
						trig.setUpdateType(true);
					}
					
					//set ACTION_GRANULARITY_TYPE and ACTION_TIME_TYPE
					String type = results.getString("TRIGGER_TYPE");
					// A row whose TRIGGER_TYPE names neither STATEMENT nor ROW, or none of AFTER,
					// BEFORE and INSTEAD, is skipped and never added to the list. For example,
					// "BEFORE EACH ROW" yields ROW granularity and BEFORE timing.
					if(type.contains("STATEMENT")){
						trig.setActionGranularity(ActionGranularityType.STATEMENT_LITERAL);
					}else if(type.contains("ROW")){
						trig.setActionGranularity(ActionGranularityType.ROW_LITERAL);
					}else{
						continue;
					}
					if(type.contains("AFTER")){
						trig.setActionTime(ActionTimeType.AFTER_LITERAL);
					}else if(type.contains("BEFORE")){
						trig.setActionTime(ActionTimeType.BEFORE_LITERAL);
					}else if(type.contains("INSTEAD")){
						trig.setActionTime(ActionTimeType.INSTEADOF_LITERAL);
					}else{
						continue;
					}

					//Add ACTION_STATEMENT
					String bodyText = results.getString("TRIGGER_BODY");
					// clearTriggers emptied the action statements of reused triggers, so each
					// trigger ends up with this one body statement.
					SQLStatement body = (SQLStatement) factory.create(SQLStatementsPackage.eINSTANCE.getSQLStatementDefault());
					((SQLStatementDefault)(body)).setSQL(bodyText);
					trig.getActionStatement().add(body);
					
					// Set trigger status and id 
					String id = results.getString("object_id");
					String status = results.getString("status");
					trig.setId(id);
					trig.setStatus(status);
					
					triggerList.add(trig);
				}
			}
		} catch (Exception ex){
			// An exception stops the load; triggers already added stay in the list.
			LoggingService.logException(OraclePlugin.getInstance(), ex);
		}
	}

	/**
	 * Besides emptying each trigger's action statements, the schema link is set to null, detaching
	 * the trigger from that side of the relationship before the list itself is cleared.
	 */
	private synchronized static void clearTriggers(EList trigs){
		Iterator it = trigs.iterator();
		while(it.hasNext()){
			OracleTrigger ti = (OracleTrigger)it.next();
			//clear the action statements
			ti.getActionStatement().clear();
			
			//clear reference to other side of the schema trigger relationship.
			ti.setSchema(null);
		}
		//finally clear the collection of triggers for the schema
		trigs.clear();
	}
	
}
