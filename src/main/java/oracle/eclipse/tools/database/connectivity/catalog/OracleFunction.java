/*
 * Models an Oracle stored function whose source text and parameters are loaded lazily on first
 * access and reloaded after refresh. getSource and getParameters check a flag and call a
 * synchronized loader. Each loader switches EMF notifications off, queries through the connection
 * of the owning OracleDatabase, marks itself loaded and restores notifications. The source comes
 * from all_source through a prepared statement. The static loadParameters reads JDBC
 * procedure-column metadata and routes each row to one of three places: a column of the return
 * table, the scalar return, or the parameter list.
 */
package oracle.eclipse.tools.database.connectivity.catalog;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.database.OraclePlugin;
import oracle.eclipse.tools.database.connectivity.actions.IPrivilegeObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObject;
import oracle.eclipse.tools.database.connectivity.actions.OracleObjectAction;
import oracle.eclipse.tools.database.modelbase.db.PackageBody;
import oracle.eclipse.tools.database.modelbase.db.impl.OraUserDefinedFunctionImpl;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class OracleFunction extends OraUserDefinedFunctionImpl implements ICatalogObject, OracleObject, IPrivilegeObject,
        OracleObjectAction
{
    private String id;

    private String status;

    private static final long serialVersionUID = -4727513567538832452L;

    public final static String TYPE = "FUNCTION";

    /**
     * Builds a new array from PRIVILEGES3 on every call.
     */
    public String[] getSupportedPrivileges()
    {
        return PRIVILEGES3.toArray(new String[PRIVILEGES3.size()]);
    }

    public PackageBody getPackageBody()
    {
        return super.getPackageBody();
    }

    /**
     * Both flags are set after every load attempt, successful or not, and cleared only by refresh.
     */
    private boolean parameterLoaded = false;

    private boolean sourceLoaded = false;

    /**
     * Prepared by each loadSource call and closed at its end.
     */
    private PreparedStatement _stmt = null;

    /**
     * Shared by all instances; the statement binds the function name first, then the owner.
     */
    private static String _sql = "SELECT text FROM all_source WHERE name = ? AND owner= ? AND type = 'FUNCTION' ORDER BY line";

    public String getOracleType()
    {
        return TYPE;
    }

    public String getOwner()
    {
        return getSchema().getName();
    }

    /**
     * Only the flags are reset; the next getSource or getParameters call runs the query again.
     */
    public synchronized void refresh()
    {
        // Flag that the source and parameters are not loaded.
        sourceLoaded = false;
        parameterLoaded = false;

        // Tell the refresh manager to refresh the function. The lists will be
        // loaded again when needed.
        RefreshManager.getInstance().referesh(this);
    }

    public boolean isSystemObject()
    {
        return false;
    }

    /**
     * Precondition: the owning schema's database must be an OracleDatabase, otherwise the cast
     * throws ClassCastException.
     */
    public Connection getConnection()
    {
        final Database database = getCatalogDatabase();
        return ((OracleDatabase) database).getConnection();
    }

    public Database getCatalogDatabase()
    {
        return getSchema().getDatabase();
    }

    public String getId()
    {
        return id;
    }

    public void setId(final String id)
    {
        this.id = id;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(final String status)
    {
        this.status = status;
    }

    /**
     * Besides the parameter list, the first load also sets the scalar return or the return table.
     */
    public synchronized EList getParameters()
    {
        if (!parameterLoaded)
        {
            loadParameters();
        }

        return parameters;
    }

    public synchronized Source getSource()
    {
        if (!sourceLoaded)
        {
            loadSource();
        }

        return source;
    }

    private synchronized void loadSource()
    {
        if (sourceLoaded)
        {
            return;
        }

        // Notification delivery is turned off while the source is built and then restored to its
        // earlier state, so listeners see no intermediate change.
        boolean deliver = eDeliver();
        eSetDeliver(false);
        Source src = SQLRoutinesFactory.eINSTANCE.createSource();

        ResultSet rs = null;
        try
        {
            if (_stmt == null)
            {
                _stmt = getConnection().prepareStatement(_sql);
            }

            // The name is bound as stored and the owner upper-cased; the match in all_source is
            // exact.
            _stmt.setString(1, getName());
            _stmt.setString(2, getSchema().getName().toUpperCase());

            StringBuilder body = new StringBuilder();
            rs = _stmt.executeQuery();
            // The text of each row is appended with no separator, so the body is the rows joined
            // in line order.
            while (rs.next())
            {
                String text = rs.getString("text");
                body.append(text);
            }
            src.setBody(body.toString());
            // Runs only after a complete read, so a failure leaves the earlier source in place.
            setSource(src);
        }
        catch (Exception e)
        {
            LoggingService.logException(OraclePlugin.getInstance(), e);
        }
        finally
        {
            try
            {
                if (rs != null)
                {
                    rs.close();
                }
                if (_stmt != null)
                {
                    _stmt.close();
                    _stmt = null;
                }
            }
            catch (Exception ex)
            {
                LoggingService.logException(OraclePlugin.getInstance(), ex);
            }
        }

        // Reached even after a logged failure, so a failed load is not retried until refresh.
        sourceLoaded = true;
        eSetDeliver(deliver);
    }

    private synchronized void loadParameters()
    {

        if (parameterLoaded)
        {
            return;
        }

        boolean deliver = eDeliver();
        eSetDeliver(false);

        try
        {
            // Fills the list from the superclass getParameters. This class's override would call
            // loadParameters again while parameterLoaded is still false. A refresh loads anew.
            super.getParameters().clear();
            setReturnTable(null);
            loadParameters(getConnection(), super.getParameters(), this);
        }
        catch (Exception ex)
        {
            LoggingService.logException(OraclePlugin.getInstance(), ex);
        }

        parameterLoaded = true;
        eSetDeliver(deliver);
    }

    /**
     * Reads getProcedureColumns for the function's schema and name and resolves data types through
     * the DTP definition registered for the function's database. SQLException can escape only
     * while getting the metadata or running that query; errors inside the row loop are logged
     * instead.
     */
    public static void loadParameters(Connection connection, EList parameterList,
            OracleFunction function) throws SQLException
    {
        Database database = function.getSchema().getDatabase();
        DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(
                database);
        DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();

        DatabaseMetaData metaData = connection.getMetaData();
        boolean isTableReturnedAsResult = false;

        // Schema and function names are passed as stored in the model, without the upper-casing
        // that loadSource applies to the owner.
        ResultSet rs = metaData.getProcedureColumns("", function.getSchema().getName(), // Schema
                                                                                        // name
                function.getName(), // Function name
                null); // All columns
        try
        {
            while (rs.next())
            {
                // Reset on every row so that a result-column row cannot mark the rows after it.
                isTableReturnedAsResult = false;

                String schemaName = rs.getString(2);
                String functionName = rs.getString(3);
                String name = rs.getString(4);
                // PROCEDURE_COLUMN_IN,
                // PROCEDURE_COLUMN_INOUT,
                // PROCEDURE_COLUMN_OUT.
                short columntype = rs.getShort(5);
                // Rows of this kind describe columns of a returned table rather than parameters.
                if (columntype == DatabaseMetaData.procedureColumnResult)
                {
                    isTableReturnedAsResult = true;
                }

                // type hasn't been set up
                DataType type = null;
                // Column 7 gives the type name. When the definition has no predefined type by that
                // name, the column or parameter is still created, with a null data type.
                String typename = rs.getString(7);
                // Try to find predefined data type. User-defined types are
                // not supported yet.

                PredefinedDataTypeDefinition typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(typename);
                if (typeDefinition != null)
                {
                    type = databaseDefinition.getPredefinedDataType(typeDefinition);

                    // Set the length/precision and scale.
                    if (typeDefinition.isLengthSupported()) // will imply precision is not
                                                            // supported.
                    {
                        int length = rs.getInt(9);
                        EStructuralFeature feature = type.eClass().getEStructuralFeature("length");
                        type.eSet(feature, length);
                    }
                    else if (typeDefinition.isPrecisionSupported())
                    {
                        int precision = rs.getInt(8);
                        EStructuralFeature feature = type.eClass().getEStructuralFeature("precision");
                        type.eSet(feature, precision);
                    }
                    if (typeDefinition.isScaleSupported())
                    {
                        int scale = rs.getInt(10);
                        EStructuralFeature feature = type.eClass().getEStructuralFeature("scale");
                        type.eSet(feature, scale);
                    }
                }

                if (isTableReturnedAsResult)
                {
                    // initialize the table before we start processing
                    RoutineResultTable resultTable = function.getReturnTable();
                    if (resultTable == null)
                    {
                        resultTable = (RoutineResultTable) factory.create(SQLRoutinesPackage.eINSTANCE
                                .getRoutineResultTable());
                        function.setReturnTable(resultTable);
                    }
                    OracleColumn column = new OracleColumn();
                    column.setName(name);
                    // Column 13 supplies the description for both columns and parameters.
                    column.setDescription(rs.getString(13));
                    column.setDataType(type);

                    resultTable.getColumns().add(column);
                }
                else
                {
                    OracleParameter parameter = new OracleParameter();
                    parameter.setName(name);
                    // The JDBC column type gives the mode: IN, INOUT, and OUT for OUT and RETURN.
                    parameter.setMode(columntype == DatabaseMetaData.procedureColumnIn ? ParameterMode.IN_LITERAL
                            : columntype == DatabaseMetaData.procedureColumnInOut ? ParameterMode.INOUT_LITERAL
                                    : ParameterMode.OUT_LITERAL);
                    parameter.setDescription(rs.getString(13));
                    parameter.setDataType(type);
                    // A row of the return column type becomes the function's scalar return instead of going
                    // into parameterList; its mode is still taken from the same value.
                    if (columntype == DatabaseMetaData.procedureColumnReturn)
                    {
                        function.setReturnScalar(parameter);
                    }
                    else
                    {
                        parameterList.add(parameter);
                    }
                }

            }
        }
        catch (Exception ex)
        {
            // A failure during iteration is logged and ends processing; items created before it
            // stay in the model.
            LoggingService.logException(OraclePlugin.getInstance(), ex);
        }
        finally
        {
            try
            {
                if (rs != null)
                {
                    rs.close();
                }
            }
            catch (Exception ex)
            {
                LoggingService.logException(OraclePlugin.getInstance(), ex);
            }
        }
    }

}
