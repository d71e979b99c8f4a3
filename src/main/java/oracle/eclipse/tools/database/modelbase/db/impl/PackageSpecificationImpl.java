/*
 * Holds a list of OraPackageObj references plus a two-way link to an owning OraPackage, where the
 * link's other end is the package's specification feature. The list is one-way and resolves
 * proxies, and it is created the first time it is requested. setPackage, eInverseAdd and
 * eInverseRemove update both ends of the link. They collect every SET notification in one
 * NotificationChain and send it after both ends agree. The reflective eGet, eSet, eUnset and
 * eIsSet overrides handle this class's two feature IDs and leave every other ID to SQLObjectImpl.
 */
package oracle.eclipse.tools.database.modelbase.db.impl;

import java.util.Collection;

import oracle.eclipse.tools.database.modelbase.db.OraPackage;
import oracle.eclipse.tools.database.modelbase.db.OraPackageObj;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;
import oracle.eclipse.tools.database.modelbase.db.PackageSpecification;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object PackageSpecification.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link oracle.eclipse.tools.database.modelbase.db.impl.PackageSpecificationImpl#getDeclarations
 * <em>Declarations</em>} (feature ID 8)</li>
 * <li>
 * {@link oracle.eclipse.tools.database.modelbase.db.impl.PackageSpecificationImpl#getPackage
 * <em>Package</em>} (feature ID 9)</li>
 * </ul>
 * </p>
 */
public class PackageSpecificationImpl extends SQLObjectImpl implements
        PackageSpecification
{

    /**
     * The cached value of the '{@link #getDeclarations() <em>Declarations</em>}'
     * reference list.
     * @see #getDeclarations()
     */
    protected EList declarations;

    /**
     * The cached value of the '{@link #getPackage() <em>Package</em>}'
     * reference.
     * @see #getPackage()
     */
    protected OraPackage package_;

    protected PackageSpecificationImpl()
    {
        super();
    }

    protected EClass eStaticClass()
    {
        // EMF reads this literal to find the class metadata behind reflective access and the
        // feature IDs used below.
        return OraclePackage.Literals.PACKAGE_SPECIFICATION;
    }

    public EList getDeclarations()
    {
        if (declarations == null)
        {
            // The list is built only when first requested. Because it has no opposite feature,
            // adding a declaration changes only this list, and the list sends notifications from
            // this object under the declarations feature ID.
            declarations = new EObjectResolvingEList(OraPackageObj.class, this,
                    OraclePackage.PACKAGE_SPECIFICATION__DECLARATIONS);
        }
        return declarations;
    }

    public OraPackage getPackage()
    {
        // Proxy resolution happens on read. A resolved object replaces the field, so the next call
        // returns it directly.
        if (package_ != null && package_.eIsProxy())
        {
            InternalEObject oldPackage = (InternalEObject)package_;
            package_ = (OraPackage)eResolveProxy(oldPackage);
            // An unchanged reference means resolution did not succeed, so no RESOLVE notification
            // is sent and the proxy stays in the field.
            if (package_ != oldPackage)
            {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(
                            this,
                            Notification.RESOLVE,
                            OraclePackage.PACKAGE_SPECIFICATION__PACKAGE,
                            oldPackage, package_));
            }
        }
        return package_;
    }

    /**
     * Direct read with no proxy resolution, used when the caller asks eGet not to resolve.
     */
    public OraPackage basicGetPackage()
    {
        return package_;
    }

    /**
     * Sets only this side and returns the chain with a SET notification added when listeners
     * exist. Nothing is sent yet, and the package's specification side is left alone.
     */
    public NotificationChain basicSetPackage(OraPackage newPackage,
            NotificationChain msgs)
    {
        OraPackage oldPackage = package_;
        package_ = newPackage;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(
                    this,
                    Notification.SET,
                    OraclePackage.PACKAGE_SPECIFICATION__PACKAGE,
                    oldPackage, newPackage);
            // A null chain is started with this notification; an existing one gets it appended, so
            // one dispatch covers every change.
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Links this specification to newPackage on both sides. Example: with the current package P1
     * and a new P2, P1 drops this specification, P2 records it, the field becomes P2, and the
     * collected notifications go out in one dispatch. Passing null detaches from P1 only.
     */
    public void setPackage(OraPackage newPackage)
    {
        // Reference identity decides, so setting the same package again skips the inverse calls
        // and sends only a SET notification with equal old and new values.
        if (newPackage != package_)
        {
            NotificationChain msgs = null;
            if (package_ != null)
                msgs = ((InternalEObject)package_).eInverseRemove(this,
                        OraclePackage.ORA_PACKAGE__SPECIFICATION,
                        OraPackage.class, msgs);
            if (newPackage != null)
                msgs = ((InternalEObject)newPackage).eInverseAdd(this,
                        OraclePackage.ORA_PACKAGE__SPECIFICATION,
                        OraPackage.class, msgs);
            msgs = basicSetPackage(newPackage, msgs);
            if (msgs != null)
                msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    OraclePackage.PACKAGE_SPECIFICATION__PACKAGE, newPackage,
                    newPackage));
    }

    /**
     * Entry point used by the package side when it adopts this specification. Any earlier package
     * is told to release it first, then only this field is set, because the calling package
     * already handles its own end.
     */
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
            NotificationChain msgs)
    {
        switch (featureID)
        {
        case OraclePackage.PACKAGE_SPECIFICATION__PACKAGE:
            if (package_ != null)
                msgs = ((InternalEObject)package_).eInverseRemove(this,
                        OraclePackage.ORA_PACKAGE__SPECIFICATION,
                        OraPackage.class, msgs);
            return basicSetPackage((OraPackage)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
        case OraclePackage.PACKAGE_SPECIFICATION__PACKAGE:
            // Clears only this side; the package that called in is releasing its own end.
            return basicSetPackage(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
        case OraclePackage.PACKAGE_SPECIFICATION__DECLARATIONS:
            return getDeclarations();
        case OraclePackage.PACKAGE_SPECIFICATION__PACKAGE:
            // With resolve false a proxy is returned untouched, as basicGetPackage does.
            if (resolve)
                return getPackage();
            return basicGetPackage();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
        case OraclePackage.PACKAGE_SPECIFICATION__DECLARATIONS:
            // Clear followed by addAll makes the list equal the given collection. An empty
            // collection empties the list, and a null value makes addAll throw.
            getDeclarations().clear();
            getDeclarations().addAll((Collection)newValue);
            return;
        case OraclePackage.PACKAGE_SPECIFICATION__PACKAGE:
            setPackage((OraPackage)newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID)
    {
        switch (featureID)
        {
        case OraclePackage.PACKAGE_SPECIFICATION__DECLARATIONS:
            getDeclarations().clear();
            return;
        case OraclePackage.PACKAGE_SPECIFICATION__PACKAGE:
            // Routing through setPackage keeps the package's specification side in step when the
            // link is removed.
            setPackage((OraPackage)null);
            return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
        case OraclePackage.PACKAGE_SPECIFICATION__DECLARATIONS:
            // A list that was never built and an empty list both count as unset.
            return declarations != null && !declarations.isEmpty();
        case OraclePackage.PACKAGE_SPECIFICATION__PACKAGE:
            // A proxy that has not been resolved still counts as set, because only the field is
            // checked.
            return package_ != null;
        }
        return super.eIsSet(featureID);
    }

} // PackageSpecificationImpl
