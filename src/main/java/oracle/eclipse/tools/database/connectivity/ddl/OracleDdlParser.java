/*
 * Turns DDL text read from the data dictionary into model objects of the catalog. parseView takes
 * the text of a view (ALL_VIEWS.TEXT, the query after AS) and sets it as the view's query
 * expression, made through the database definition's element factory.
 */
package oracle.eclipse.tools.database.connectivity.ddl;

import oracle.eclipse.tools.database.connectivity.catalog.OracleView;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;

public class OracleDdlParser
{
	private DatabaseDefinition databaseDefinition;

	public OracleDdlParser( DatabaseDefinition databaseDefinition )
	{
		this.databaseDefinition = databaseDefinition;
	}

	/**
	 * Sets the view's query expression to one holding the given query text.
	 */
	public void parseView( OracleView view, String text )
	{
		QueryExpression expression = (QueryExpression) databaseDefinition.getDataModelElementFactory()
				.create( SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault() );
		expression.setSQL( text );
		view.setQueryExpression( expression );
	}
}
