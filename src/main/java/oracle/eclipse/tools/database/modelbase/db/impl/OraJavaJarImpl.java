/*
 * EMF implementation of the OraJavaJar model class (ORA_JAVA_JAR); it adds no features of its own.
 */
package oracle.eclipse.tools.database.modelbase.db.impl;

import oracle.eclipse.tools.database.modelbase.db.OraJavaJar;
import oracle.eclipse.tools.database.modelbase.db.OraclePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <p>
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Ora Java Jar</b></em>'.
 * </p>
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public class OraJavaJarImpl extends OraJavaObjectImpl implements OraJavaJar
{
    protected OraJavaJarImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return OraclePackage.Literals.ORA_JAVA_JAR;
    }

} // OraJavaJarImpl
