package oracle.eclipse.tools.database.modelbase.db.impl;

import java.util.Collection;

import oracle.eclipse.tools.database.modelbase.db.DatabaseLink;
import oracle.eclipse.tools.database.modelbase.db.Directory;
import oracle.eclipse.tools.database.modelbase.db.MaterializedView;
import oracle.eclipse.tools.database.modelbase.db.OraJavaObject;
import oracle.eclipse.tools.database.modelbase.db.OraPackage;
import oracle.eclipse.tools.database.modelbase.db.OraPublicSynonym;
import oracle.eclipse.tools.database.modelbase.db.OraRecycleBinObj;
import oracle.eclipse.tools.database.modelbase.db.OraSchema;
import oracle.eclipse.tools.database.modelbase.db.OraSynonym;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;

import org.eclipse.datatools.modelbase.sql.schema.impl.SchemaImpl;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <p>
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Ora Schema</b></em>'.
 * </p>
 * 
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link oracle.eclipse.tools.database.modelbase.db.impl.OraSchemaImpl#getMaterializedViews
 * <em>Materialized Views</em>}</li>
 * <li>
 * {@link oracle.eclipse.tools.database.modelbase.db.impl.OraSchemaImpl#getPackages
 * <em>Packages</em>}</li>
 * <li>
 * {@link oracle.eclipse.tools.database.modelbase.db.impl.OraSchemaImpl#getDatabaseLinks
 * <em>Database Links</em>}</li>
 * <li>
 * {@link oracle.eclipse.tools.database.modelbase.db.impl.OraSchemaImpl#getRecycleBin
 * <em>Recycle Bin</em>}</li>
 * <li>
 * {@link oracle.eclipse.tools.database.modelbase.db.impl.OraSchemaImpl#getSynonyms
 * <em>Synonyms</em>}</li>
 * <li>
 * {@link oracle.eclipse.tools.database.modelbase.db.impl.OraSchemaImpl#getOtherUsers
 * <em>Other Users</em>}</li>
 * <li>
 * {@link oracle.eclipse.tools.database.modelbase.db.impl.OraSchemaImpl#getDirectories
 * <em>Directories</em>}</li>
 * <li>
 * {@link oracle.eclipse.tools.database.modelbase.db.impl.OraSchemaImpl#getPublicSynonyms
 * <em>Public Synonyms</em>}</li>
 * <li>
 * {@link oracle.eclipse.tools.database.modelbase.db.impl.OraSchemaImpl#getJavaObjs
 * <em>Java Objs</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class OraSchemaImpl extends SchemaImpl implements OraSchema
{
    /**
     * The cached value of the
     * '{@link #getMaterializedViews() <em>Materialized Views</em>}' reference
     * list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getMaterializedViews()
     * @generated
     * @ordered
     */
    protected EList materializedViews;

    /**
     * The cached value of the '{@link #getPackages() <em>Packages</em>}'
     * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getPackages()
     * @generated
     * @ordered
     */
    protected EList packages;

    /**
     * The cached value of the '{@link #getDatabaseLinks() <em>Database
     * Links</em>}' reference list. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #getDatabaseLinks()
     * @generated
     * @ordered
     */
    protected EList databaseLinks;

    /**
     * The cached value of the '{@link #getRecycleBin() <em>Recycle Bin</em>}'
     * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getRecycleBin()
     * @generated
     * @ordered
     */
    protected EList recycleBin;

    /**
     * The cached value of the '{@link #getSynonyms() <em>Synonyms</em>}'
     * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getSynonyms()
     * @generated
     * @ordered
     */
    protected EList synonyms;

    /**
     * The cached value of the '{@link #getOtherUsers() <em>Other Users</em>}'
     * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getOtherUsers()
     * @generated
     * @ordered
     */
    protected EList otherUsers;

    /**
     * The cached value of the '{@link #getDirectories() <em>Directories</em>}'
     * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getDirectories()
     * @generated
     * @ordered
     */
    protected EList directories;

    /**
     * The cached value of the '{@link #getPublicSynonyms() <em>Public
     * Synonyms</em>}' reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getPublicSynonyms()
     * @generated
     * @ordered
     */
    protected EList publicSynonyms;

    /**
     * The cached value of the '{@link #getJavaObjs() <em>Java Objs</em>}'
     * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getJavaObjs()
     * @generated
     * @ordered
     */
    protected EList javaObjs;

    protected OraSchemaImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return OraclePackage.Literals.ORA_SCHEMA;
    }

    public EList getMaterializedViews()
    {
        if (this.materializedViews == null)
            this.materializedViews = new EObjectResolvingEList(
                    MaterializedView.class, this, OraclePackage.ORA_SCHEMA__MATERIALIZED_VIEWS);
        return this.materializedViews;
    }

    public EList getPackages()
    {
        if (this.packages == null)
            this.packages = new EObjectWithInverseResolvingEList(OraPackage.class,
                    this, OraclePackage.ORA_SCHEMA__PACKAGES, OraclePackage.ORA_PACKAGE__SCHEMA);
        return this.packages;
    }

    public EList getDatabaseLinks()
    {
        if (this.databaseLinks == null)
            this.databaseLinks = new EObjectWithInverseResolvingEList(DatabaseLink.class, this, OraclePackage.ORA_SCHEMA__DATABASE_LINKS, OraclePackage.DATABASE_LINK__SCHEMA);
        return this.databaseLinks;
    }

    public EList getRecycleBin()
    {
        if (this.recycleBin == null)
            this.recycleBin = new EObjectWithInverseResolvingEList(
                    OraRecycleBinObj.class, this, OraclePackage.ORA_SCHEMA__RECYCLE_BIN,
                    OraclePackage.ORA_RECYCLE_BIN_OBJ__SCHEMA);
        return this.recycleBin;
    }

    public EList getSynonyms()
    {
        if (this.synonyms == null)
            this.synonyms = new EObjectResolvingEList(OraSynonym.class, this, OraclePackage.ORA_SCHEMA__SYNONYMS);
        return this.synonyms;
    }

    public EList getOtherUsers()
    {
        if (this.otherUsers == null)
            this.otherUsers = new EObjectResolvingEList(OraSchema.class,
                    this, OraclePackage.ORA_SCHEMA__OTHER_USERS);
        return this.otherUsers;
    }

    public EList getDirectories()
    {
        if (this.directories == null)
            this.directories = new EObjectWithInverseResolvingEList(
                    Directory.class, this, OraclePackage.ORA_SCHEMA__DIRECTORIES,
                    OraclePackage.DIRECTORY__SCHEMA);
        return this.directories;
    }

    public EList getPublicSynonyms()
    {
        if (this.publicSynonyms == null)
            this.publicSynonyms = new EObjectResolvingEList(OraPublicSynonym.class, this, OraclePackage.ORA_SCHEMA__PUBLIC_SYNONYMS);
        return this.publicSynonyms;
    }

    public EList getJavaObjs()
    {
        if (this.javaObjs == null)
            this.javaObjs = new EObjectWithInverseResolvingEList(OraJavaObject.class, this, OraclePackage.ORA_SCHEMA__JAVA_OBJS, OraclePackage.ORA_JAVA_OBJECT__SCHEMA);
        return this.javaObjs;
    }

    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd,
            final int featureID, final NotificationChain msgs)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_SCHEMA__PACKAGES:
            return ((InternalEList) this.getPackages()).basicAdd(otherEnd, msgs);
        case OraclePackage.ORA_SCHEMA__DATABASE_LINKS:
            return ((InternalEList) this.getDatabaseLinks()).basicAdd(otherEnd,
                    msgs);
        case OraclePackage.ORA_SCHEMA__RECYCLE_BIN:
            return ((InternalEList) this.getRecycleBin()).basicAdd(otherEnd, msgs);
        case OraclePackage.ORA_SCHEMA__DIRECTORIES:
            return ((InternalEList) this.getDirectories()).basicAdd(otherEnd, msgs);
        case OraclePackage.ORA_SCHEMA__JAVA_OBJS:
            return ((InternalEList) this.getJavaObjs()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd,
            final int featureID, final NotificationChain msgs)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_SCHEMA__PACKAGES:
            return ((InternalEList) this.getPackages()).basicRemove(otherEnd,
                    msgs);
        case OraclePackage.ORA_SCHEMA__DATABASE_LINKS:
            return ((InternalEList) this.getDatabaseLinks()).basicRemove(
                    otherEnd, msgs);
        case OraclePackage.ORA_SCHEMA__RECYCLE_BIN:
            return ((InternalEList) this.getRecycleBin()).basicRemove(otherEnd,
                    msgs);
        case OraclePackage.ORA_SCHEMA__DIRECTORIES:
            return ((InternalEList) this.getDirectories()).basicRemove(
                    otherEnd, msgs);
        case OraclePackage.ORA_SCHEMA__JAVA_OBJS:
            return ((InternalEList) this.getJavaObjs()).basicRemove(otherEnd,
                    msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve,
            final boolean coreType)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_SCHEMA__MATERIALIZED_VIEWS:
            return this.getMaterializedViews();
        case OraclePackage.ORA_SCHEMA__PACKAGES:
            return this.getPackages();
        case OraclePackage.ORA_SCHEMA__DATABASE_LINKS:
            return this.getDatabaseLinks();
        case OraclePackage.ORA_SCHEMA__RECYCLE_BIN:
            return this.getRecycleBin();
        case OraclePackage.ORA_SCHEMA__SYNONYMS:
            return this.getSynonyms();
        case OraclePackage.ORA_SCHEMA__OTHER_USERS:
            return this.getOtherUsers();
        case OraclePackage.ORA_SCHEMA__DIRECTORIES:
            return this.getDirectories();
        case OraclePackage.ORA_SCHEMA__PUBLIC_SYNONYMS:
            return this.getPublicSynonyms();
        case OraclePackage.ORA_SCHEMA__JAVA_OBJS:
            return this.getJavaObjs();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_SCHEMA__MATERIALIZED_VIEWS:
            this.getMaterializedViews().clear();
            this.getMaterializedViews().addAll((Collection) newValue);
            return;
        case OraclePackage.ORA_SCHEMA__PACKAGES:
            this.getPackages().clear();
            this.getPackages().addAll((Collection) newValue);
            return;
        case OraclePackage.ORA_SCHEMA__DATABASE_LINKS:
            this.getDatabaseLinks().clear();
            this.getDatabaseLinks().addAll((Collection) newValue);
            return;
        case OraclePackage.ORA_SCHEMA__RECYCLE_BIN:
            this.getRecycleBin().clear();
            this.getRecycleBin().addAll((Collection) newValue);
            return;
        case OraclePackage.ORA_SCHEMA__SYNONYMS:
            this.getSynonyms().clear();
            this.getSynonyms().addAll((Collection) newValue);
            return;
        case OraclePackage.ORA_SCHEMA__OTHER_USERS:
            this.getOtherUsers().clear();
            this.getOtherUsers().addAll((Collection) newValue);
            return;
        case OraclePackage.ORA_SCHEMA__DIRECTORIES:
            this.getDirectories().clear();
            this.getDirectories().addAll((Collection) newValue);
            return;
        case OraclePackage.ORA_SCHEMA__PUBLIC_SYNONYMS:
            this.getPublicSynonyms().clear();
            this.getPublicSynonyms().addAll((Collection) newValue);
            return;
        case OraclePackage.ORA_SCHEMA__JAVA_OBJS:
            this.getJavaObjs().clear();
            this.getJavaObjs().addAll((Collection) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_SCHEMA__MATERIALIZED_VIEWS:
            this.getMaterializedViews().clear();
            return;
        case OraclePackage.ORA_SCHEMA__PACKAGES:
            this.getPackages().clear();
            return;
        case OraclePackage.ORA_SCHEMA__DATABASE_LINKS:
            this.getDatabaseLinks().clear();
            return;
        case OraclePackage.ORA_SCHEMA__RECYCLE_BIN:
            this.getRecycleBin().clear();
            return;
        case OraclePackage.ORA_SCHEMA__SYNONYMS:
            this.getSynonyms().clear();
            return;
        case OraclePackage.ORA_SCHEMA__OTHER_USERS:
            this.getOtherUsers().clear();
            return;
        case OraclePackage.ORA_SCHEMA__DIRECTORIES:
            this.getDirectories().clear();
            return;
        case OraclePackage.ORA_SCHEMA__PUBLIC_SYNONYMS:
            this.getPublicSynonyms().clear();
            return;
        case OraclePackage.ORA_SCHEMA__JAVA_OBJS:
            this.getJavaObjs().clear();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID)
    {
        switch (featureID)
        {
        case OraclePackage.ORA_SCHEMA__MATERIALIZED_VIEWS:
            return this.materializedViews != null && !this.materializedViews.isEmpty();
        case OraclePackage.ORA_SCHEMA__PACKAGES:
            return this.packages != null && !this.packages.isEmpty();
        case OraclePackage.ORA_SCHEMA__DATABASE_LINKS:
            return this.databaseLinks != null && !this.databaseLinks.isEmpty();
        case OraclePackage.ORA_SCHEMA__RECYCLE_BIN:
            return this.recycleBin != null && !this.recycleBin.isEmpty();
        case OraclePackage.ORA_SCHEMA__SYNONYMS:
            return this.synonyms != null && !this.synonyms.isEmpty();
        case OraclePackage.ORA_SCHEMA__OTHER_USERS:
            return this.otherUsers != null && !this.otherUsers.isEmpty();
        case OraclePackage.ORA_SCHEMA__DIRECTORIES:
            return this.directories != null && !this.directories.isEmpty();
        case OraclePackage.ORA_SCHEMA__PUBLIC_SYNONYMS:
            return this.publicSynonyms != null && !this.publicSynonyms.isEmpty();
        case OraclePackage.ORA_SCHEMA__JAVA_OBJS:
            return this.javaObjs != null && !this.javaObjs.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} // OraSchemaImpl
