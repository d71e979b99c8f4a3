/*
 * Builds SQL text pieces for table DDL from column descriptors. generateColumn writes a column as
 * name, type, optional length part, optional DEFAULT and optional NOT NULL. It hands TIMESTAMP and
 * INTERVAL types to generateTimeOrIntervalType and precision with scale to
 * generateColumnPrecision, and both helpers append to the buffer the caller passes in. The
 * constants are shared keyword and punctuation pieces, and generatedQualifiedName joins a schema
 * and a table with a dot.
 */
package oracle.eclipse.tools.database.model.internal;

import oracle.eclipse.tools.common.util.StringUtil;
import oracle.eclipse.tools.database.model.IColumnDescriptor;

/**
 * SQL generation for create, drop, etc
 *
 */
public class DDLGenerator 
{
	public final static String CREATE_TABLE = "CREATE TABLE ";
	public final static String ALTER_TABLE = "ALTER TABLE ";
	public final static String DROP_TABLE = "DROP TABLE ";
	/**
	 * Uses the platform line separator, so generated text has the local line ending.
	 */
	public final static String NEWLINE = System.getProperty("line.separator");
	public final static String LEFT_PAREN = "(";
	public final static String RIGHT_PAREN = ")";
	public final static String SPACE = " ";
	public final static String COMMA = ",";
	public final static String SEMI_COLON = ";";
	public final static String STAR = "*";
	public final static String DEFAULT = "DEFAULT";
	public final static String NOT_NULL = "NOT NULL";
	public final static String NULL = "NULL";
	public final static String INDENT = "  ";
	public final static String CONSTRAINT = "CONSTRAINT ";
	public final static String ADD_CONSTRAINT = "ADD CONSTRAINT ";
	public final static String CASCADE_CONSTRAINT = "CASCADE CONSTRAINT";  
	public final static String PRIMARY_KEY = "PRIMARY KEY";
	public final static String UNIQUE = "UNIQUE";
	public final static String FOREIGN_KEY = "FOREIGN KEY";
	public final static String REFERENCES = "REFERENCES ";
	public final static String CHECK = "CHECK ";
	public final static String CREATE = "CREATE ";
	public final static String INDEX = "INDEX ";
	public final static String ON = "ON ";
	public final static String ON_DELETE = "ON DELETE ";
	public final static String TIMESTAMP = "TIMESTAMP";
	public final static String INTERVAL_DAY = "INTERVAL DAY";
	public final static String TO_SECOND = "TO SECOND";
	public final static String INTERVAL_YEAR = "INTERVAL YEAR";
	public final static String TO_MONTH = "TO MONTH";
	public final static String PRIMARY_KEY_PREFIX = "PK_$";
	public final static String FOREIGN_KEY_PREFIX = "FK_";
	public final static String RENAME_TO = "RENAME TO ";
	public final static String RENAME_COLUMN = "RENAME COLUMN ";	
	public final static String UNDERSCORE = "_";
	public final static String TO = "TO ";
	
	/**
	 * Generate column in CREATE TABLE
	 * @param colDescriptor generated column
	 * @param generateNotNull generate not null
	 * @return generate string
	 */
	public static String generateColumn(IColumnDescriptor colDescriptor, boolean generateNotNull)
	{
		// At most one length part is written, checked in this order: size, then precision with
		// optional scale, then scale alone. A property counts only when it is enabled and its text
		// is not empty. Example: VARCHAR2 with size 20 gives "NAME VARCHAR2(20)".
		StringBuffer temp = new StringBuffer();

		temp.append(colDescriptor.getName().content());
		temp.append(SPACE);
		
		if (colDescriptor.getType().content() != null)
		{
			// The uppercased copy is used only for the prefix test. The other branch appends the
			// type text exactly as it was entered.
			String colType = colDescriptor.getType().content().toUpperCase();
			
			//checking for timestamp and interval
			if (colType.startsWith(TIMESTAMP) || colType.startsWith(INTERVAL_DAY) || colType.startsWith(INTERVAL_YEAR))
			{
				generateTimeOrIntervalType(colDescriptor, temp);
			}
			else
			{
				//other colType
				temp.append(colDescriptor.getType().content());
				
				//define precision 
				if (colDescriptor.getSize().enabled() && !StringUtil.isEmpty(colDescriptor.getSize().text()))
				{
					temp.append(LEFT_PAREN);
					temp.append(colDescriptor.getSize().text());
					temp.append(RIGHT_PAREN);
				}
				else if (colDescriptor.getPrecision().enabled() && !StringUtil.isEmpty(colDescriptor.getPrecision().text()))
				{
					generateColumnPrecision(colDescriptor, temp);
				}
				else if (colDescriptor.getScale().enabled() && !StringUtil.isEmpty(colDescriptor.getScale().text()))
				{
					// Scale without precision is written as "(*,s)", with the star leaving
					// precision open. Example: NUMBER with only scale 2 gives "NUMBER(*,2)".
					temp.append(LEFT_PAREN);
					temp.append(STAR);
					temp.append(COMMA);
					temp.append(colDescriptor.getScale().text());
					temp.append(RIGHT_PAREN);
				}
			}
		}
		
		//default value
		if (colDescriptor.getDefaultValue().enabled() && !StringUtil.isEmpty(colDescriptor.getDefaultValue().text()))
		{
			// The check reads text() but appends content(), after the DEFAULT keyword.
			temp.append(SPACE);
			temp.append(DEFAULT);
			temp.append(SPACE);
			temp.append(colDescriptor.getDefaultValue().content());
		}
		
		//not null constraint
		if (generateNotNull && colDescriptor.getNotnull().content() != null && colDescriptor.getNotnull().content())
		{		
			// Written only when the caller asks for it and the notnull flag is true. A null flag
			// counts as false.
			temp.append(SPACE);
			temp.append(NOT_NULL);
		}
		
		return temp.toString();
	}
	
	
	/**
	 * Places each precision right after the keyword it belongs to. Example: "timestamp with time
	 * zone" with precision 6 gives "TIMESTAMP(6) WITH TIME ZONE". INTERVAL DAY with day precision
	 * 2 and fractional precision 6 gives "INTERVAL DAY(2) TO SECOND(6)". The interval branches
	 * need the uppercased type to equal the constant exactly, and any other spelling that only
	 * starts with those words appends nothing here.
	 */
	public static void generateTimeOrIntervalType(IColumnDescriptor col, StringBuffer temp)
	{
		String type = col.getType().content().toUpperCase();
		
		String precisionStr = col.getPrecision().text();
		
		if (type.startsWith(TIMESTAMP))
		{
			//check fractional precision
			if (precisionStr != null)
			{
				// postfix is the text after TIMESTAMP, such as " WITH TIME ZONE", and it is placed
				// after the precision in parentheses.
				String postfix = type.substring(TIMESTAMP.length());
				
				temp.append(TIMESTAMP);
				temp.append(LEFT_PAREN);
				temp.append(precisionStr);
				temp.append(RIGHT_PAREN);
				temp.append(postfix.toUpperCase());
			}
			else
			{
				// With no precision, the uppercased type is written unchanged.
				temp.append(type);
			}
		}
		else if (type.equals(INTERVAL_DAY))
		{
			String dayPrecisionStr = col.getIntervalDayPrecision().text();
			String dayFractionalPrecisionStr = col.getIntervalDayFractionalPrecision().text();
			
			temp.append(INTERVAL_DAY);
			
			// A null day precision leaves out the parentheses, so the default precision applies.
			if (dayPrecisionStr != null)
			{
				temp.append(LEFT_PAREN);
				temp.append(dayPrecisionStr);
				temp.append(RIGHT_PAREN);
			}

			temp.append(SPACE);
			temp.append(TO_SECOND);

			if (dayFractionalPrecisionStr != null)
			{
				temp.append(LEFT_PAREN);
				temp.append(dayFractionalPrecisionStr);
				temp.append(RIGHT_PAREN);
			}
		}
		else if (type.equals(INTERVAL_YEAR))
		{
			String yearPrecisionStr = col.getIntervalYearPrecision().text();
			
			temp.append(INTERVAL_YEAR);
			
			if (yearPrecisionStr != null)
			{
				temp.append(LEFT_PAREN);
				temp.append(yearPrecisionStr);
				temp.append(RIGHT_PAREN);
			}
			
			temp.append(SPACE);
			temp.append(TO_MONTH);
		}
	}
	
	
	/**
	 * Appends "(p)", or "(p,s)" when scale is enabled and not empty. generateColumn calls it only
	 * after checking that precision is enabled and its text is not empty.
	 */
	public static void generateColumnPrecision(IColumnDescriptor colDescriptor, StringBuffer temp)
	{
		temp.append(LEFT_PAREN);
		temp.append(colDescriptor.getPrecision().text());
					
		if (colDescriptor.getScale().enabled() && !StringUtil.isEmpty(colDescriptor.getScale().text()))
		{
			temp.append(COMMA);
			temp.append(colDescriptor.getScale().text());
		}
		
		temp.append(RIGHT_PAREN);
	}
	

	/**
	 * String.valueOf writes a null schema as "null". Example: ("HR", "EMP") gives "HR.EMP".
	 */
	public static String generatedQualifiedName(String schema, String table)
    {
    	return new StringBuilder(String.valueOf(schema)).append('.').append(table).toString(); 
    }
    
    
}
