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
            this.eNotify(new ENotificationImpl(this, Notification.SET, OraclePackage.ORA_JAVA_CLASS__RESOLVER_SPEC,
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
            this.eNotify(new ENotificationImpl(this, Notification.SET, OraclePackage.ORA_JAVA_CLASS__IS_DERIVED,
                    oldIsDerived, this.isDerived));
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve,
            final boolean coreType)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_JAVA_CLASS__RESOLVER_SPEC:
            return this.getResolverSpec();
        case OraclePackage.ORA_JAVA_CLASS__IS_DERIVED:
            return this.isIsDerived() ? Boolean.TRUE : Boolean.FALSE;
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_JAVA_CLASS__RESOLVER_SPEC:
            this.setResolverSpec((String) newValue);
            return;
        case OraclePackage.ORA_JAVA_CLASS__IS_DERIVED:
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
        case OraclePackage.ORA_JAVA_CLASS__RESOLVER_SPEC:
            this.setResolverSpec(RESOLVER_SPEC_EDEFAULT);
            return;
        case OraclePackage.ORA_JAVA_CLASS__IS_DERIVED:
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
        case OraclePackage.ORA_JAVA_CLASS__RESOLVER_SPEC:
            return RESOLVER_SPEC_EDEFAULT == null ? this.resolverSpec != null : !RESOLVER_SPEC_EDEFAULT
                    .equals(this.resolverSpec);
        case OraclePackage.ORA_JAVA_CLASS__IS_DERIVED:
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
