/*
 * EMF implementation of the Directory model class (DIRECTORY): path (feature 8) and schema (9,
 * opposite of the schema's directories).
 */
package oracle.eclipse.tools.database.modelbase.db.impl;

import oracle.eclipse.tools.database.modelbase.db.Directory;
import oracle.eclipse.tools.database.modelbase.db.OraSchema;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <p>
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Directory</b></em>'.
 * </p>
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link oracle.eclipse.tools.database.modelbase.db.impl.DirectoryImpl#getPath
 * <em>Path</em>} (feature ID 8)</li>
 * <li>{@link oracle.eclipse.tools.database.modelbase.db.impl.DirectoryImpl#getSchema
 * <em>Schema</em>} (feature ID 9)</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class DirectoryImpl extends SQLObjectImpl implements Directory
{
    protected static final String PATH_EDEFAULT = null;

    protected String path = PATH_EDEFAULT;

    /**
     * The cached value of the '{@link #getSchema() <em>Schema</em>}' reference.
     * 
     * @see #getSchema()
     * @generated
     * @ordered
     */
    protected OraSchema schema;

    protected DirectoryImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return OraclePackage.Literals.DIRECTORY;
    }

    public String getPath()
    {
        return this.path;
    }

    public void setPath(final String newPath)
    {
        final String oldPath = this.path;
        this.path = newPath;
        if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, OraclePackage.DIRECTORY__PATH,
                    oldPath, this.path));
    }

    public OraSchema getSchema()
    {
        if (this.schema != null && this.schema.eIsProxy())
        {
            final InternalEObject oldSchema = (InternalEObject) this.schema;
            this.schema = (OraSchema) this.eResolveProxy(oldSchema);
            if (this.schema != oldSchema)
            {
                if (this.eNotificationRequired())
                    this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, OraclePackage.DIRECTORY__SCHEMA, oldSchema, this.schema));
            }
        }
        return this.schema;
    }

    public OraSchema basicGetSchema()
    {
        return this.schema;
    }

    public NotificationChain basicSetSchema(final OraSchema newSchema,
            NotificationChain msgs)
    {
        final OraSchema oldSchema = this.schema;
        this.schema = newSchema;
        if (this.eNotificationRequired())
        {
            final ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET, OraclePackage.DIRECTORY__SCHEMA, oldSchema, newSchema);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    public void setSchema(final OraSchema newSchema)
    {
        if (newSchema != this.schema)
        {
            NotificationChain msgs = null;
            if (this.schema != null)
                msgs = ((InternalEObject) this.schema).eInverseRemove(this, OraclePackage.ORA_SCHEMA__DIRECTORIES,
                        OraSchema.class, msgs);
            if (newSchema != null)
                msgs = ((InternalEObject) newSchema).eInverseAdd(this, OraclePackage.ORA_SCHEMA__DIRECTORIES,
                        OraSchema.class, msgs);
            msgs = this.basicSetSchema(newSchema, msgs);
            if (msgs != null)
                msgs.dispatch();
        }
        else if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, OraclePackage.DIRECTORY__SCHEMA,
                    newSchema, newSchema));
    }

    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd,
            final int featureID, final NotificationChain msgs)
    {
        switch (featureID)
        {
        case OraclePackage.DIRECTORY__SCHEMA:
            NotificationChain m_msgs = msgs;
            if (this.schema != null)
                m_msgs = ((InternalEObject) this.schema).eInverseRemove(this,
                        OraclePackage.ORA_SCHEMA__DIRECTORIES, OraSchema.class, m_msgs);
            return this.basicSetSchema((OraSchema) otherEnd, m_msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd,
            final int featureID, final NotificationChain msgs)
    {
        switch (featureID)
        {
        case OraclePackage.DIRECTORY__SCHEMA:
            return this.basicSetSchema(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve,
            final boolean coreType)
    {
        switch (featureID)
        {
        case OraclePackage.DIRECTORY__PATH:
            return this.getPath();
        case OraclePackage.DIRECTORY__SCHEMA:
            if (resolve)
                return this.getSchema();
            return this.basicGetSchema();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue)
    {
        switch (featureID)
        {
        case OraclePackage.DIRECTORY__PATH:
            this.setPath((String) newValue);
            return;
        case OraclePackage.DIRECTORY__SCHEMA:
            this.setSchema((OraSchema) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID)
    {
        switch (featureID)
        {
        case OraclePackage.DIRECTORY__PATH:
            this.setPath(PATH_EDEFAULT);
            return;
        case OraclePackage.DIRECTORY__SCHEMA:
            this.setSchema(null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID)
    {
        switch (featureID)
        {
        case OraclePackage.DIRECTORY__PATH:
            return PATH_EDEFAULT == null ? this.path != null : !PATH_EDEFAULT
                    .equals(this.path);
        case OraclePackage.DIRECTORY__SCHEMA:
            return this.schema != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        if (this.eIsProxy())
            return super.toString();

        final StringBuilder result = new StringBuilder(super.toString());
        result.append(" (path: "); //$NON-NLS-1$
        result.append(this.path);
        result.append(')');
        return result.toString();
    }

} // DirectoryImpl
