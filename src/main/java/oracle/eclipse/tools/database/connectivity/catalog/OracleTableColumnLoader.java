/*
 * Loads the columns of one table from JDBC metadata and then, in a second pass, fills in each
 * column's type, description, default and nullability. createResultSet asks
 * DatabaseMetaData.getColumns for the table's schema and name, and initialize only names each new
 * OracleColumn. loadColumnTypes reruns that query and looks each column up on the table by name.
 * It then maps the driver's type name onto a predefined type of the database definition, or a
 * user-defined type of the schema, or, failing both, a generate expression holding the raw type
 * name. SQL errors are logged, not thrown.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.database.OraclePlugin;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.loader.JDBCTableColumnLoader;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalQualifierType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.expressions.ValueExpression;
import org.eclipse.datatools.modelbase.sql.expressions.ValueExpressionDefault;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Customized TableColumnLoader subclass.
 */
public class OracleTableColumnLoader extends JDBCTableColumnLoader 
{

	public OracleTableColumnLoader(ICatalogObject co) 
	{
		super(co);
	}

	/**
	 * A null column pattern asks for every column of the table; the catalog is passed only when
	 * the driver supports catalogs in table definitions, otherwise it stays null.
	 */
	protected ResultSet createResultSet() throws SQLException 
	{
		Connection connection = getCatalogObject().getConnection();
		Table table = getTable();
		Schema schema = getTable().getSchema();
		DatabaseMetaData dbmd = connection.getMetaData();
		String catalog = null;
		if (dbmd.supportsCatalogsInTableDefinitions())
			catalog = connection.getCatalog();
		
		ResultSet rs = dbmd.getColumns(catalog, schema.getName(), table
				.getName(), null);
		return rs;
	}
	
	/**
	 * Only the name is set here; the type, default, description and nullability are filled in
	 * later by loadColumnTypes.
	 */
	protected void initialize(Column column, ResultSet rs) throws SQLException  {
		column.setName(rs.getString( "COLUMN_NAME"));
	}
	
	protected Column createColumn() {
		return new OracleColumn();
	}
	
	/**
	 * Positional indices follow the JDBC getColumns layout: 4 COLUMN_NAME, 6 TYPE_NAME, 7
	 * COLUMN_SIZE, 9 DECIMAL_DIGITS, 12 REMARKS, 13 COLUMN_DEF, 18 IS_NULLABLE.
	 */
	public void loadColumnTypes() {
		Table table = getTable();
		Schema schema = getTable().getSchema();
		Database database = schema.getDatabase();
		DatabaseDefinition definition = RDBCorePlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = definition.getDataModelElementFactory();

		ResultSet rs = null;
		try {
			rs = createResultSet();
			while (rs.next()) {
				String name = rs.getString(4);
				Column column = OracleTable.getColumn(table, name);
				column.setName(name);
				String desc = rs.getString(12);
				column.setDescription(desc);
				String defaultValue = rs.getString(13);
				column.setDefaultValue(defaultValue);
						
				String colTypeName = rs.getString(6);
				// Fractional seconds precision is used only for TIMESTAMP types; it stays 6 when
				// the type name carries no "(n)", as in a plain "TIMESTAMP".
				int tempScale = 6;
				
				// The type as returned by the driver for TIMESTAMP(9) is
				// "TIMESTAMP(9)", however, the datatools definition of this
				// datatype is TIMESTAMP where the size field defines the
				// fractional seconds precision (9). So we need this special
				// handling for this case.
				if (colTypeName.matches("TIMESTAMP\\([0-9]\\).*")) {
					// The regex allows one digit only, so the single character before ')' is the
					// precision; for "TIMESTAMP(9) WITH TIME ZONE", ')' is at 11, begin is 12 and
					// substring(10, 11) gives "9".
					int begin = colTypeName.indexOf(')')+1;
					tempScale = Integer.parseInt(colTypeName.substring(begin - 2, begin - 1));
					// LOCAL TIME ZONE must be tested first, because "... WITH LOCAL TIME ZONE"
					// also ends with "TIME ZONE".
					if (colTypeName.endsWith("LOCAL TIME ZONE")) {
						colTypeName = "TIMESTAMP WITH LOCAL TIME ZONE";
					} else if (colTypeName.endsWith("TIME ZONE")) {
						colTypeName = "TIMESTAMP WITH TIME ZONE";
					} else {
						colTypeName = "TIMESTAMP";
					}
				} 
				
				//Trim the precision string from INTERVAL datatypes.
				else if(colTypeName.startsWith("INTERVAL")) {
					// The name is cut to plain INTERVAL to match the definition; the field
					// precisions are read back from the result set further down.
					colTypeName = "INTERVAL";
				}
								
				// find predefined data type definition
				PredefinedDataTypeDefinition predefinedDTD = definition
						.getPredefinedDataTypeDefinition(colTypeName);
				// data type recognized
				if (predefinedDTD != null) {
					// create predefined data type
					PredefinedDataType newDataType = definition
							.getPredefinedDataType(predefinedDTD);
					// apply precision/scale, if possible/applicable
					if (predefinedDTD.isLengthSupported()) {
						EStructuralFeature lengthFeature = newDataType.eClass()
								.getEStructuralFeature("length");
						// Length comes from COLUMN_SIZE; when length is supported, precision is
						// not applied.
						newDataType.eSet(lengthFeature, rs.getInt(7));
					} else if (predefinedDTD.isPrecisionSupported()) {
						// For TIMESTAMP types the digit parsed from the type name, not
						// COLUMN_SIZE, becomes the fractional seconds precision.
						if (colTypeName.startsWith("TIMESTAMP")) {
							EStructuralFeature fractionalSecondsPrecisionFeature = newDataType
									.eClass()
									.getEStructuralFeature(
											"fractionalSecondsPrecision");
							if (fractionalSecondsPrecisionFeature != null) {
								// the TIMESTAMP DTD has FractionalSecondsPrecision
								newDataType
										.eSet(fractionalSecondsPrecisionFeature,
												tempScale);
							} 
						}
						else {
							EStructuralFeature precisionFeature = newDataType
									.eClass()
									.getEStructuralFeature("precision");
							newDataType.eSet(precisionFeature, rs.getInt(7));
						}
					}
					// Scale is applied independently of length or precision, taken from
					// DECIMAL_DIGITS.
					if (predefinedDTD.isScaleSupported()) {
						EStructuralFeature scaleFeature = newDataType.eClass()
								.getEStructuralFeature("scale");
						newDataType.eSet(scaleFeature, rs.getInt(9));
					}
					
					//Intervals: CREATE TABLE A (A1 INTERVAL YEAR (4) TO MONTH)
					// CREATE TABLE A (A3 INTERVAL DAY (2) TO SECOND (9))
					if(newDataType instanceof IntervalDataType) {
						IntervalDataType intDataType = (IntervalDataType) newDataType;
						// The untrimmed type name is read again because colTypeName was reduced to
						// INTERVAL. For "INTERVAL DAY(2) TO SECOND(6)", COLUMN_SIZE gives the day
						// precision and DECIMAL_DIGITS the second precision. A YEAR TO MONTH type
						// sets only the leading qualifier and its precision.
						String columnTypeName = rs.getString(6);
						//Day-Time Interval.
						if(columnTypeName.indexOf("DAY") != -1) {
							int dayPrecision = rs.getInt(7);
							int secondPrecision = rs.getInt(9);
							intDataType.setLeadingQualifier(IntervalQualifierType.DAY_LITERAL);
							intDataType.setLeadingFieldPrecision(dayPrecision);
							intDataType.setTrailingQualifier(IntervalQualifierType.SECOND_LITERAL);
							intDataType.setTrailingFieldPrecision(secondPrecision);
						}
						//Year-Month Interval.
						else if(columnTypeName.indexOf("YEAR") != -1) {
							int yearPrecision = rs.getInt(7);
							intDataType.setLeadingQualifier(IntervalQualifierType.YEAR_LITERAL);
							intDataType.setLeadingFieldPrecision(yearPrecision);
						}
						
					}

					column.setContainedType(newDataType);
				} else {
					//check the schema for a user defined type
					UserDefinedType userType = getUserDefinedType(schema, colTypeName);

					if (userType != null)
					{
						column.setReferencedType(userType);
					} else {
						// Fallback when the type is neither predefined nor user-defined: the raw
						// type name is kept as the SQL text of a default value expression set as
						// the column's generate expression.
						ValueExpression valueExpression = (ValueExpression) factory
								.create(SQLExpressionsPackage.eINSTANCE.getValueExpressionDefault());
						column.setGenerateExpression(valueExpression);
						((ValueExpressionDefault)valueExpression).setSQL(colTypeName);
					} 
				}
				
				// Any value other than "YES", including an empty string for unknown, marks the
				// column not nullable.
				String isNullable = rs.getString(18);
				if (isNullable.equals("YES"))
				{
					column.setNullable(true);
				}
				else
				{
					column.setNullable(false);
				}
				
			}
		} catch (SQLException e) {
			// An SQLException ends the loop; columns already processed keep the values set on
			// them.
			LoggingService.logException(OraclePlugin.getInstance(), e);
		} finally {
			try {
				if (rs != null)
					rs.close();
			} catch (SQLException e) {
				LoggingService.logException(OraclePlugin.getInstance(), e);
			}
		}
	}

	/**
	 * Linear scan of the schema's user-defined types by exact, case-sensitive name; the first
	 * match wins, and null is returned when none matches.
	 */
	private UserDefinedType getUserDefinedType(Schema schema, String colTypeName){
				UserDefinedType userType = null;
				EList udts = schema.getUserDefinedTypes();
				for(Object obj : udts){
					if(((UserDefinedType)obj).getName().equals(colTypeName)){
						userType = (UserDefinedType)obj;
						break;
					}
				}
				
				return userType;
	}
}
