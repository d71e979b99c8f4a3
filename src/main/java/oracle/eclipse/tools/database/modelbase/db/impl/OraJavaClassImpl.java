/*
 * EMF implementation of the OraJavaClass model class (ORA_JAVA_CLASS): a Java object with a
 * resolver spec (feature 10) and a derived flag (11).
 */
package oracle.eclipse.tools.database.modelbase.db.impl;

import oracle.eclipse.tools.database.modelbase.db.OraJavaClass;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <p>
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Ora Java Class</b></em>'.
 * </p>
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link oracle.eclipse.tools.database.modelbase.db.impl.OraJavaClassImpl#getResolverSpec
 * <em>Resolver Spec</em>} (feature ID 10)</li>
 * <li>{@link oracle.eclipse.tools.database.modelbase.db.impl.OraJavaClassImpl#isIsDerived
 * <em>Is Derived</em>} (feature ID 11)</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class OraJavaClassImpl extends OraJavaObjectImpl implements OraJavaClass
{
    protected static final String RESOLVER_SPEC_EDEFAULT = null;

    protected String resolverSpec = RESOLVER_SPEC_EDEFAULT;

    protected static final boolean IS_DERIVED_EDEFAULT = false;

    protected boolean isDerived = IS_DERIVED_EDEFAULT;

    protected OraJavaClassImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return OraclePackage.Literals.ORA_JAVA_CLASS;
    }

    public String getResolverSpec()
    {
        return this.resolverSpec;
    }

    public void setResolverSpec(final String newResolverSpec)
    {
        final String oldResolverSpec = this.resolverSpec;
        this.resolverSpec = newResolverSpec;
        if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, 10,
                    oldResolverSpec, this.resolverSpec));
    }

    public boolean isIsDerived()
    {
        return this.isDerived;
    }

    public void setIsDerived(final boolean newIsDerived)
    {
        final boolean oldIsDerived = this.isDerived;
        this.isDerived = newIsDerived;
        if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, 11,
                    oldIsDerived, this.isDerived));
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve,
            final boolean coreType)
    {
        switch (featureID)
        {
        case 10:
            return this.getResolverSpec();
        case 11:
            return this.isIsDerived() ? Boolean.TRUE : Boolean.FALSE;
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue)
    {
        switch (featureID)
        {
        case 10:
            this.setResolverSpec((String) newValue);
            return;
        case 11:
            this.setIsDerived(((Boolean) newValue).booleanValue());
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID)
    {
        switch (featureID)
        {
        case 10:
            this.setResolverSpec(RESOLVER_SPEC_EDEFAULT);
            return;
        case 11:
            this.setIsDerived(IS_DERIVED_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID)
    {
        switch (featureID)
        {
        case 10:
            return RESOLVER_SPEC_EDEFAULT == null ? this.resolverSpec != null : !RESOLVER_SPEC_EDEFAULT
                    .equals(this.resolverSpec);
        case 11:
            return this.isDerived != IS_DERIVED_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        if (this.eIsProxy())
            return super.toString();

        final StringBuilder result = new StringBuilder(super.toString());
        result.append(" (resolverSpec: "); //$NON-NLS-1$
        result.append(this.resolverSpec);
        result.append(", isDerived: "); //$NON-NLS-1$
        result.append(this.isDerived);
        result.append(')');
        return result.toString();
    }

} // OraJavaClassImpl
