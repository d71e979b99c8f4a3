/*
 * EMF implementation of the ComposedType model class (COMPOSED_TYPE): a user-defined type with a
 * list of attribute data types (feature 10).
 */
package oracle.eclipse.tools.database.modelbase.db.impl;

import java.util.Collection;

import oracle.eclipse.tools.database.modelbase.db.ComposedType;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.UserDefinedTypeImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <p>
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Composed Type</b></em>'.
 * </p>
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link oracle.eclipse.tools.database.modelbase.db.impl.ComposedTypeImpl#getAttributes
 * <em>Attributes</em>} (feature ID 10)</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class ComposedTypeImpl extends UserDefinedTypeImpl implements
ComposedType
{
    /**
     * The cached value of the '{@link #getAttributes() <em>Attributes</em>}'
     * reference list.
     * 
     * @see #getAttributes()
     * @generated
     * @ordered
     */
    protected EList attributes;

    protected ComposedTypeImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return OraclePackage.Literals.COMPOSED_TYPE;
    }

    public EList getAttributes()
    {
        if (this.attributes == null)
            this.attributes = new EObjectResolvingEList(DataType.class, this, OraclePackage.COMPOSED_TYPE__ATTRIBUTES);
        return this.attributes;
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve,
            final boolean coreType)
    {
        switch (featureID)
        {
        case OraclePackage.COMPOSED_TYPE__ATTRIBUTES:
            return this.getAttributes();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue)
    {
        switch (featureID)
        {
        case OraclePackage.COMPOSED_TYPE__ATTRIBUTES:
            this.getAttributes().clear();
            this.getAttributes().addAll((Collection) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID)
    {
        switch (featureID)
        {
        case OraclePackage.COMPOSED_TYPE__ATTRIBUTES:
            this.getAttributes().clear();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID)
    {
        switch (featureID)
        {
        case OraclePackage.COMPOSED_TYPE__ATTRIBUTES:
            return this.attributes != null && !this.attributes.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} // ComposedTypeImpl
