/*
 * EMF implementation of the MaterializedView model class (MATERIALIZED_VIEW): a view table with a
 * reference to a view table (feature 20).
 */
package oracle.eclipse.tools.database.modelbase.db.impl;

import oracle.eclipse.tools.database.modelbase.db.MaterializedView;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;

import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.datatools.modelbase.sql.tables.impl.ViewTableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <p>
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Materialized View</b></em>'.
 * </p>
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link oracle.eclipse.tools.database.modelbase.db.impl.MaterializedViewImpl#getViewTable
 * <em>View Table</em>} (feature ID 20)</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class MaterializedViewImpl extends ViewTableImpl implements
MaterializedView
{
    /**
     * The cached value of the '{@link #getViewTable() <em>View Table</em>}'
     * reference.
     * 
     * @see #getViewTable()
     * @generated
     * @ordered
     */
    protected ViewTable viewTable;

    protected MaterializedViewImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return OraclePackage.Literals.MATERIALIZED_VIEW;
    }

    public ViewTable getViewTable()
    {
        if (this.viewTable != null && this.viewTable.eIsProxy())
        {
            final InternalEObject oldViewTable = (InternalEObject) this.viewTable;
            this.viewTable = (ViewTable) this.eResolveProxy(oldViewTable);
            if (this.viewTable != oldViewTable)
            {
                if (this.eNotificationRequired())
                    this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, OraclePackage.MATERIALIZED_VIEW__VIEW_TABLE, oldViewTable, this.viewTable));
            }
        }
        return this.viewTable;
    }

    public ViewTable basicGetViewTable()
    {
        return this.viewTable;
    }

    public void setViewTable(final ViewTable newViewTable)
    {
        final ViewTable oldViewTable = this.viewTable;
        this.viewTable = newViewTable;
        if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, OraclePackage.MATERIALIZED_VIEW__VIEW_TABLE, oldViewTable, this.viewTable));
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve,
            final boolean coreType)
    {
        switch (featureID)
        {
        case OraclePackage.MATERIALIZED_VIEW__VIEW_TABLE:
            if (resolve)
                return this.getViewTable();
            return this.basicGetViewTable();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue)
    {
        switch (featureID)
        {
        case OraclePackage.MATERIALIZED_VIEW__VIEW_TABLE:
            this.setViewTable((ViewTable) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID)
    {
        switch (featureID)
        {
        case OraclePackage.MATERIALIZED_VIEW__VIEW_TABLE:
            this.setViewTable(null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID)
    {
        switch (featureID)
        {
        case OraclePackage.MATERIALIZED_VIEW__VIEW_TABLE:
            return this.viewTable != null;
        }
        return super.eIsSet(featureID);
    }

} // MaterializedViewImpl
