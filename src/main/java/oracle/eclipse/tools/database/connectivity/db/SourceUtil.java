/*
 * Rebuilds DDL text for Oracle database objects and marks compile errors and warnings in an editor
 * document, querying the data-dictionary views through a JDBC connection that must be supplied
 * with setConnection first. getSource dispatches on the input's type: sequences, synonyms and
 * materialized views are assembled clause by clause from single dictionary rows, while every other
 * type concatenates its stored source lines and then swaps the object name for one formatted by
 * getName. annotateErrors converts each error row's line and column into a character offset in the
 * document.
 */
package oracle.eclipse.tools.database.connectivity.db;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.database.OraclePlugin;
import oracle.eclipse.tools.database.connectivity.DBToolsMessages;
import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.connectivity.catalog.OracleMaterializedView;
import oracle.eclipse.tools.database.connectivity.catalog.OracleSequence;
import oracle.eclipse.tools.database.connectivity.editors.SourceInput;
import oracle.eclipse.tools.database.modelbase.db.OraPublicSynonym;
import oracle.eclipse.tools.database.modelbase.db.Synonym;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.AnnotationModel;

public class SourceUtil {
	public static final String CREATEORREPLACE =  "CREATE OR REPLACE ";
	public static final String CREATE =  "CREATE ";
	/**
	 * Parameters are bound as name, type, owner; ordering by line lets the rows be appended in
	 * sequence to rebuild the full text.
	 */
	public static final String srcQuery = "select text,name from all_source s where s.name = ? and s.type = ? and s.owner  = ? order by line";
	/**
	 * Matches only objects owned by the connected user, keyed by object id; annotateErrors reads
	 * the four columns by position.
	 */
	public static final String errQuery = "select text,line,attribute,position from all_errors e, all_objects o where  o.object_name = e.name and o.object_type = e.type and o.owner = e.owner and o.owner = user and o.object_id = ?";
	public static final String sequenceQuery = "select sequence_name, min_value, max_value, increment_by, cache_size, last_number, cycle_flag, order_flag from all_sequences s where s.sequence_owner = ? and s.sequence_name = ?";
	public static final String synonymQuery = "select synonym_name, table_owner, table_name, db_link from all_synonyms s where s.owner = ? and s.synonym_name = ?";
	public static final String publicSynonymQuery = "select synonym_name, table_owner, table_name, db_link from all_synonyms s where s.owner = 'PUBLIC' and s.synonym_name = ?";
	public static final String mviewQuery = "select owner, mview_name, query, updatable, rewrite_enabled, refresh_mode, refresh_method, build_mode, use_no_index from all_mviews m where m.owner = ? and m.mview_name = ?";
	protected final static String NEWLINE = System.getProperty("line.separator");
	/**
	 * Used by every query method; it is never closed here.
	 */
	private Connection connection;

	/**
	 * Delegates with noTouch false, so the result gets the CREATE prefix, terminator trimming and
	 * name rewriting.
	 */
	public String getSource(SourceInput sourceInput, boolean quoteIdentifiers, boolean qualifyNames) {
		return getSource(sourceInput, quoteIdentifiers, qualifyNames, false);
	}
	
	/**
	 * With noTouch the text is returned bare, with no CREATE prefix, trimming or name replacement.
	 * Type matching here is case-sensitive, and any type other than the three below goes through
	 * all_source.
	 */
	public String getSource(SourceInput sourceInput, boolean quoteIdentifiers, boolean qualifyNames, boolean noTouch) {
		if (sourceInput.getType().equals("SEQUENCE")) {
			return getSequenceSource((OracleSequence) sourceInput.getDatabaseObject().getOracleObject(), quoteIdentifiers, qualifyNames, noTouch);
		} else if (sourceInput.getType().equals("SYNONYM")) {
			return getSynonymSource(sourceInput.getDatabaseObject().getOracleObject(), quoteIdentifiers, qualifyNames, noTouch);
		} else if (sourceInput.getType().equals("MATERIALIZED VIEW")) {
			return getMaterializedViewSource((OracleMaterializedView) sourceInput.getDatabaseObject().getOracleObject(), quoteIdentifiers, qualifyNames, noTouch);
		}
		PreparedStatement stmt = null;
		ResultSet rset = null;
		StringBuilder sb = new StringBuilder();
		if (!noTouch)
			sb.append(CREATEORREPLACE);
		try {
			stmt = this.connection.prepareCall(srcQuery);
			stmt.setString(1, sourceInput.getName());
			stmt.setString(2, sourceInput.getType().toUpperCase());
			stmt.setString(3, sourceInput.getOwner());
			rset = stmt.executeQuery();
			String text; 

			while (rset.next()) {
				// The first row carries the dictionary's stored name, which replaces the input's
				// name and tooltip so the later name comparison uses it.
				if (rset.isFirst()) {
					sourceInput.setName(rset.getString(2));
					sourceInput.setTooltip(rset.getString(2));
				}
					
				// Replace a trailing line feed with the platform line separator
				text = rset.getString(1);
				// Example: where NEWLINE is "\r\n", a row "BEGIN\n" becomes "BEGIN\r\n"; where
				// NEWLINE is "\n" the row already ends with it and is appended as is. Rows without
				// a trailing newline are appended unchanged.
				if (!text.endsWith(NEWLINE)) {
					if (text.endsWith("\n")) {
						sb.append(text.substring(0, text.length() - 1));
						sb.append(NEWLINE);
						continue;
					}
				}
				sb.append(text);
			}

		} catch (Exception e) {
			// Failures are only logged; the method carries on with whatever text was collected.
			LoggingService.logException(OraclePlugin.getInstance(), e);
		} finally {
			try {
				if (rset != null) {
					rset.close();
				}
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
				LoggingService.logException(OraclePlugin.getInstance(), e);
			}
		}
		String temp = sb.toString();
		if (noTouch) {
			return temp;
		}
		// Only the prefix remains when no rows came back, so a formatted message is returned
		// instead of source.
		if (temp.equals(CREATEORREPLACE)) {
			return String.format(DBToolsMessages.unableToGetSource, sourceInput.getType().toUpperCase(), sourceInput.getName());
		}
		temp = removeTerminator(temp);
		// Assumes the text begins with the type keyword right after the prefix. Example: "CREATE
		// OR REPLACE " (18) plus "PROCEDURE" (9) gives 27, a space, skipped to 28; for name FOO
		// the slice 28..31 is compared with the name and, on a match, replaced by e.g.
		// "SCOTT"."FOO".
		int nameBeginIndex = CREATEORREPLACE.length() + sourceInput.getType().toUpperCase().length();
		while (temp.charAt(nameBeginIndex) == ' ') nameBeginIndex++;
		int nameEndIndex = nameBeginIndex + sourceInput.getName().length();
		// Case-insensitive, so lower-case source text still matches the upper-case dictionary
		// name; on a mismatch the text is left as is.
		if (temp.substring(nameBeginIndex, nameEndIndex).equalsIgnoreCase(sourceInput.getName())) {
			String modName = getName(sourceInput.getOwner(), sourceInput.getName(), quoteIdentifiers, qualifyNames);
			temp = temp.substring(0, nameBeginIndex) + modName + temp.substring(nameEndIndex);
		}
		return temp;
	}
	
	/**
	 * Scans backward, dropping trailing whitespace and semicolons, so "END;\n" becomes "END".
	 * Index 0 is never examined: if every later character is whitespace or ';', the input comes
	 * back unchanged.
	 */
	private String removeTerminator(String input) {
		int len = input.length();
		for(int i = len - 1; i > 0; i--) {
			char c = input.charAt(i);
			if ( (Character.isWhitespace(c)) || (';' == c) ) {
				continue;
			}
			return input.substring(0, i + 1);
		}
		return input;
	}

	public void annotateErrors(AnnotationModel model, SourceInput sourceInput, IDocument doc) {
		PreparedStatement stmt = null;
		ResultSet rset = null;
		try {
			stmt = this.connection.prepareCall(errQuery);
			stmt.setBigDecimal(1, new BigDecimal(sourceInput.getId()));
			rset = stmt.executeQuery();
			// Cleared only after the query succeeds, so a failed query leaves the earlier
			// annotations in place.
			model.removeAllAnnotations();
			while(rset.next()) {
				// Dictionary line numbers are 1-based; this turns them into an index into the
				// split document lines.
				int eLine = rset.getInt(2) - 1;
				int ePos = rset.getInt(4);
				int errPos = 0;

				// Each line counts its length plus one for the removed "\n"; a "\r" stays inside
				// the line, so offsets still match CRLF text.
				String[] lines = doc.get().split("\n");
				// An error reported one line past the last split line is placed near the end of
				// the text: lines "a","bc" sum to 5, minus 2 gives offset 3, the final character
				// of "a\nbc".
				if (eLine == lines.length) {
					for(String element: lines){
						errPos += element.length() + 1;
					}
					errPos -=2;
				} else {
					for (int i=0; i<eLine; i++) {
						errPos += lines[i].length() + 1;
					}
					errPos += ePos - 1;
				}

					
				// The attribute column picks the marker type; rows with any other value add no
				// annotation. Each marker covers one character.
				if (rset.getString(3).equals("ERROR")) {
					model.addAnnotation(new Annotation("org.eclipse.ui.workbench.texteditor.error",false, rset.getString(1)), new Position(errPos,1));
				} else if (rset.getString(3).equals("WARNING")) {
					model.addAnnotation(new Annotation("org.eclipse.ui.workbench.texteditor.warning",false, rset.getString(1)), new Position(errPos,1));
				}
			} 

		} catch (Exception e) {
			LoggingService.logException(OraclePlugin.getInstance(), e);

		} finally {
			try {
				if (rset != null) {
					rset.close();
				}
				
				if (stmt != null) {
					stmt.close();
				}
			} catch (Exception e) {
				LoggingService.logException(OraclePlugin.getInstance(), e);
			}
		}
	}

	public Connection getConnection() {
		return connection;
	}

	/**
	 * Must be set before getSource or annotateErrors run.
	 */
	public void setConnection(Connection connection) {
		this.connection = connection;
	}
	
	/**
	 * Sequences get plain CREATE rather than CREATE OR REPLACE. When no row matches, only the
	 * "CREATE SEQUENCE " prefix is returned.
	 */
	private String getSequenceSource(OracleSequence sequence, boolean quoteIdentifiers, boolean qualifyNames, boolean noTouch) {
		StringBuilder sb = new StringBuilder();
		if (!noTouch)
			sb.append(CREATE);
		sb.append("SEQUENCE ");
		PreparedStatement stmt = null;
		ResultSet rset = null;
		try {
			stmt = this.connection.prepareCall(sequenceQuery);
			stmt.setString(1, sequence.getSchema().getName());
			stmt.setString(2, sequence.getName());
			rset = stmt.executeQuery();
			
			if (rset.next()) {
				String name = rset.getString(1);
				String minValue = rset.getString(2);
				String maxValue = rset.getString(3);
				String incrementBy = rset.getString(4);
				String cacheSize = rset.getString(5);
				String lastNumber = rset.getString(6);
				String cycleFlag = rset.getString(7);
				String orderFlag = rset.getString(8);
				
				sb.append(getName(sequence.getSchema().getName(), name, quoteIdentifiers, qualifyNames));
				sb.append(" MINVALUE ");
				sb.append(minValue);
				sb.append(" MAXVALUE ");
				sb.append(maxValue);
				sb.append(" INCREMENT BY ");
				sb.append(incrementBy);
				sb.append(" START WITH ");
				// last_number is used as the start, so the generated statement continues from the
				// dictionary's current high point.
				sb.append(lastNumber);
				// A cache size of "0" is rendered as NOCACHE; any other value as CACHE n.
				if (cacheSize.equals("0")) {
					sb.append(" NOCACHE");
				} else {
					sb.append(" CACHE ");
					sb.append(cacheSize);
				}
				if (orderFlag.equalsIgnoreCase("Y")) {
					sb.append(" ORDER");
				} else {
					sb.append(" NOORDER");
				}
				if (cycleFlag.equalsIgnoreCase("Y")) {
					sb.append(" CYCLE");
				} else {
					sb.append(" NOCYCLE");
				}
			}
		} catch (Exception e) {
			// The exception message is appended to the returned text rather than logged.
			sb.append("\n" + e.getMessage());
		} finally {
			try {
				if (rset != null) {
					rset.close();
				}
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
				LoggingService.logException(OraclePlugin.getInstance(), e);
			}
		}
		return sb.toString();
	}
	
	private String getSynonymSource(OracleObject oracleObject, boolean quoteIdentifiers, boolean qualifyNames, boolean noTouch) {
		// Checked only when assertions are enabled; otherwise the cast below throws
		// ClassCastException to the caller for a non-synonym.
		assert(oracleObject instanceof Synonym);
		Synonym synonym = (Synonym) oracleObject;
		// Public synonyms are looked up under owner PUBLIC and emitted with no schema qualifier.
		boolean isPublic = oracleObject instanceof OraPublicSynonym;
		StringBuilder sb = new StringBuilder();
		if (!noTouch)
			sb.append(CREATEORREPLACE);
		if (isPublic) {
			sb.append("PUBLIC ");
		}
		sb.append("SYNONYM ");
		PreparedStatement stmt = null;
		ResultSet rset = null;
		try {
			if (isPublic) {
				stmt = this.connection.prepareStatement(publicSynonymQuery);
				stmt.setString(1, synonym.getName());
			} else {
				stmt = this.connection.prepareCall(synonymQuery);
				stmt.setString(1, synonym.getSchema().getName());
				stmt.setString(2, synonym.getName());
			}
			rset = stmt.executeQuery();
			
			if (rset.next()) {
				String name = rset.getString(1);
				String tableOwner = rset.getString(2);
				String tableName = rset.getString(3);
				String dbLink = rset.getString(4);
				
				if (isPublic) {
					sb.append(getName(null, name, quoteIdentifiers, qualifyNames));
				} else {
					sb.append(getName(synonym.getSchema().getName(), name, quoteIdentifiers, qualifyNames));
				}
				sb.append(" FOR ");
				sb.append(getName(tableOwner, tableName, quoteIdentifiers, qualifyNames));
				
				if (dbLink != null && dbLink.length() > 0) {
					sb.append("@");
					// The database link is quoted if requested but never schema-qualified, e.g.
					// "SCOTT"."EMP"@"REMOTE".
					sb.append(getName(null, dbLink, quoteIdentifiers, false));
				}
			}
		} catch (Exception e) {
			sb.append("\n" + e.getMessage());
		} finally {
			try {
				if (rset != null) {
					rset.close();
				}
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
				LoggingService.logException(OraclePlugin.getInstance(), e);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Materialized views also use plain CREATE, and the clauses are written on separate lines.
	 */
	private String getMaterializedViewSource(OracleMaterializedView materializedView, boolean quoteIdentifiers, boolean qualifyNames, boolean noTouch) {
		StringBuilder sb = new StringBuilder();
		if (!noTouch)
			sb.append(CREATE);
		sb.append("MATERIALIZED VIEW ");
		PreparedStatement stmt = null;
		ResultSet rset = null;
		try {
			stmt = this.connection.prepareCall(mviewQuery);
			stmt.setString(1, materializedView.getSchema().getName());
			stmt.setString(2, materializedView.getName());
			rset = stmt.executeQuery();
			
			if (rset.next()) {
				String owner = rset.getString(1);
				String mvName = rset.getString(2);
				String query = rset.getString(3);
				String updatable = rset.getString(4);
				String rewriteEnabled = rset.getString(5);
				String refreshMode = rset.getString(6);
				String refreshMethod = rset.getString(7);
				String buildMode = rset.getString(8);
				String useNoIndex = rset.getString(9);
				
				sb.append(getName(owner, mvName, quoteIdentifiers, qualifyNames));
				sb.append(NEWLINE);
				// A BUILD clause is emitted only for IMMEDIATE or DEFERRED; other build modes omit
				// it.
				if (buildMode.equals("IMMEDIATE") || buildMode.equals("DEFERRED")) {
					sb.append("BUILD ");
					sb.append(buildMode);
					sb.append(NEWLINE);
				}
				// use_no_index "N" yields USING INDEX; any other value yields USING NO INDEX.
				if (useNoIndex.equals("N")) {
					sb.append("USING INDEX");
				} else {
					sb.append("USING NO INDEX");
				}
				sb.append(NEWLINE);
				// Otherwise refresh method and mode combine, e.g. "REFRESH FAST ON DEMAND".
				if (refreshMode.equals("NEVER")) {
					sb.append("NEVER REFRESH");
					sb.append(NEWLINE);
				} else {
					sb.append("REFRESH ");
					sb.append(refreshMethod);
					sb.append(" ON ");
					sb.append(refreshMode);
					sb.append(NEWLINE);
				}
				// FOR UPDATE shares a line with the query-rewrite clause that follows.
				if (updatable.equals("Y")) {
					sb.append("FOR UPDATE ");
				}
				
				if (rewriteEnabled.equals("Y")) {
					sb.append("ENABLE QUERY REWRITE");
				} else {
					sb.append("DISABLE QUERY REWRITE");
				}
				sb.append(NEWLINE);
				sb.append("AS ");
				// The stored defining query is appended verbatim, with no terminator added or
				// removed.
				sb.append(query);
			}
		} catch (Exception e) {
			sb.append("\n" + e.getMessage());
		} finally {
			try {
				if (rset != null) {
					rset.close();
				}
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
				LoggingService.logException(OraclePlugin.getInstance(), e);
			}
		}
		return sb.toString();
	}

	/**
	 * Quoting happens before qualifying, and a schema is quoted and prepended only when non-empty.
	 * Example: ("SCOTT","EMP",true,true) gives "SCOTT"."EMP"; (null,"EMP",false,true) gives EMP.
	 */
	public static String getName(String schemaName, String objectName, boolean quoteIdentifiers, boolean qualifyNames) {
		if (quoteIdentifiers) {
			objectName = "\"" + objectName + "\"";
			if (schemaName != null && schemaName.length() > 0) {
				schemaName = "\"" + schemaName + "\"";
			}
		}
		if (qualifyNames) {
			if (schemaName != null && schemaName.length() > 0) {
				objectName = schemaName + "." + objectName;
			}
		}
		return objectName;
	}
}
