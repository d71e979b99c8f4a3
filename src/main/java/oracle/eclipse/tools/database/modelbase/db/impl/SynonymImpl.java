/*
 * Holds a one-way reference to an OraSchema plus two nullable strings, a table owner and a table
 * name. Each of the three setters sends an EMF SET notification when listeners are attached.
 * Schema reads resolve proxies lazily, while the two strings are plain fields whose default is
 * null. The reflective eGet, eSet, eUnset and eIsSet overrides map this class's feature IDs onto
 * these accessors and defer all others to SQLObjectImpl. toString appends both strings to the
 * parent's text.
 */
package oracle.eclipse.tools.database.modelbase.db.impl;

import oracle.eclipse.tools.database.modelbase.db.OraSchema;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;
import oracle.eclipse.tools.database.modelbase.db.Synonym;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object Synonym.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link oracle.eclipse.tools.database.modelbase.db.impl.SynonymImpl#getSchema
 * <em>Schema</em>} (feature ID 8)</li>
 * <li>
 * {@link oracle.eclipse.tools.database.modelbase.db.impl.SynonymImpl#getTableOwner
 * <em>Table Owner</em>} (feature ID 9)</li>
 * <li>
 * {@link oracle.eclipse.tools.database.modelbase.db.impl.SynonymImpl#getTableName
 * <em>Table Name</em>} (feature ID 10)</li>
 * </ul>
 * </p>
 */
public class SynonymImpl extends SQLObjectImpl implements Synonym
{

    /**
     * The cached value of the '{@link #getSchema() <em>Schema</em>}' reference.
     * @see #getSchema()
     */
    protected OraSchema schema;

    /**
     * The default value of the '{@link #getTableOwner() <em>Table Owner</em>}'
     * attribute.
     * @see #getTableOwner()
     */
    protected static final String TABLE_OWNER_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTableOwner() <em>Table Owner</em>}'
     * attribute.
     * @see #getTableOwner()
     */
    protected String tableOwner = TABLE_OWNER_EDEFAULT;

    /**
     * The default value of the '{@link #getTableName() <em>Table Name</em>}'
     * attribute.
     * @see #getTableName()
     */
    protected static final String TABLE_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTableName() <em>Table Name</em>}'
     * attribute.
     * @see #getTableName()
     */
    protected String tableName = TABLE_NAME_EDEFAULT;

    protected SynonymImpl()
    {
        super();
    }

    protected EClass eStaticClass()
    {
        // The class literal EMF uses to match this object's feature IDs during reflective access.
        return OraclePackage.Literals.SYNONYM;
    }

    public OraSchema getSchema()
    {
        // An unresolved proxy is replaced by what eResolveProxy returns. When that is a different
        // object, a RESOLVE notification reports the swap.
        if (schema != null && schema.eIsProxy())
        {
            InternalEObject oldSchema = (InternalEObject)schema;
            schema = (OraSchema)eResolveProxy(oldSchema);
            if (schema != oldSchema)
            {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            OraclePackage.SYNONYM__SCHEMA, oldSchema, schema));
            }
        }
        return schema;
    }

    /**
     * Returns the field as stored, possibly a proxy, so no other resource is loaded.
     */
    public OraSchema basicGetSchema()
    {
        return schema;
    }

    /**
     * The schema link has no inverse: only this field changes. A SET notification goes out
     * whenever listeners exist, even if the same schema is set again.
     */
    public void setSchema(OraSchema newSchema)
    {
        OraSchema oldSchema = schema;
        schema = newSchema;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    OraclePackage.SYNONYM__SCHEMA, oldSchema, schema));
    }

    public String getTableOwner()
    {
        return tableOwner;
    }

    /**
     * No equality check is made, so listeners are told of every call, including ones that repeat
     * the current value.
     */
    public void setTableOwner(String newTableOwner)
    {
        String oldTableOwner = tableOwner;
        tableOwner = newTableOwner;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    OraclePackage.SYNONYM__TABLE_OWNER, oldTableOwner, tableOwner));
    }

    public String getTableName()
    {
        return tableName;
    }

    /**
     * Like the owner setter, it stores the value as given, null included, and reports the old and
     * new values.
     */
    public void setTableName(String newTableName)
    {
        String oldTableName = tableName;
        tableName = newTableName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    OraclePackage.SYNONYM__TABLE_NAME, oldTableName, tableName));
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
        case OraclePackage.SYNONYM__SCHEMA:
            // With resolve false the schema comes back unresolved, matching basicGetSchema.
            if (resolve)
                return getSchema();
            return basicGetSchema();
        case OraclePackage.SYNONYM__TABLE_OWNER:
            return getTableOwner();
        case OraclePackage.SYNONYM__TABLE_NAME:
            return getTableName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
        case OraclePackage.SYNONYM__SCHEMA:
            // The cast expects an OraSchema or null; any other value throws ClassCastException
            // before the field changes.
            setSchema((OraSchema)newValue);
            return;
        case OraclePackage.SYNONYM__TABLE_OWNER:
            setTableOwner((String)newValue);
            return;
        case OraclePackage.SYNONYM__TABLE_NAME:
            setTableName((String)newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID)
    {
        switch (featureID)
        {
        // Unsetting restores null for the schema and the null defaults for both strings, the exact
        // values that eIsSet treats as unset.
        case OraclePackage.SYNONYM__SCHEMA:
            setSchema((OraSchema)null);
            return;
        case OraclePackage.SYNONYM__TABLE_OWNER:
            setTableOwner(TABLE_OWNER_EDEFAULT);
            return;
        case OraclePackage.SYNONYM__TABLE_NAME:
            setTableName(TABLE_NAME_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
        case OraclePackage.SYNONYM__SCHEMA:
            return schema != null;
        case OraclePackage.SYNONYM__TABLE_OWNER:
            // TABLE_OWNER_EDEFAULT is null, so this reduces to tableOwner != null, and any
            // non-null owner counts as set whatever its content.
            return TABLE_OWNER_EDEFAULT == null ? tableOwner != null : !TABLE_OWNER_EDEFAULT
                    .equals(tableOwner);
        case OraclePackage.SYNONYM__TABLE_NAME:
            // The same reduction holds for the table name: set means non-null.
            return TABLE_NAME_EDEFAULT == null ? tableName != null : !TABLE_NAME_EDEFAULT
                    .equals(tableName);
        }
        return super.eIsSet(featureID);
    }

    public String toString()
    {
        // A proxy prints only the parent's text and leaves out the two fields.
        if (eIsProxy())
            return super.toString();

        // Example: with tableOwner HR and tableName EMP, the result is the parent's text followed
        // by (tableOwner: HR, tableName: EMP). A null field is appended as the text null.
        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (tableOwner: ");
        result.append(tableOwner);
        result.append(", tableName: ");
        result.append(tableName);
        result.append(')');
        return result.toString();
    }

} // SynonymImpl
