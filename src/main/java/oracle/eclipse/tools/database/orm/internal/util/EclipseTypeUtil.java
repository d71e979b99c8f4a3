/*
 * Static helpers that search and edit JDT DOM trees and query a Java project's types. The three
 * find methods walk a node with an anonymous ASTVisitor. Each visitor stores its hit in a
 * MutableObjectRef, because an inner class can only write out through a captured final reference.
 * The name builders turn a dotted string into a SimpleName or a left-nested QualifiedName. The
 * overload that takes a CompilationUnit also adds an import so that it can emit a shorter name,
 * and addImport consults findImportDeclaration first so that an existing covering import is
 * reused. Type checks look in a fixed table of primitive, wrapper, String and Object names before
 * they fall back to the project's type hierarchy.
 */
package oracle.eclipse.tools.database.orm.internal.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.ImportDeclaration;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.Name;
import org.eclipse.jdt.core.dom.SimpleName;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;

public class EclipseTypeUtil 
{
    public static TypeDeclaration findTypeDeclaration ( ASTNode node, String className )
    {
        // Only simple identifiers are compared, so "a.b.Foo" matches any type declared as Foo,
        // whatever its package or enclosing type.
        final String simpleName = ObjectUtil.getClassName( className );
        final MutableObjectRef found = new MutableObjectRef();
        
        node.accept( new ASTVisitor() 
        {
            public boolean visit( TypeDeclaration td )
            {
                if ( td.getName().getIdentifier().equals( simpleName ) )
                {
                    found.setObject( td );
                }
            
                // Once a result is set, returning false stops the visitor from descending into
                // this type's body, so nested types are not searched after a match.
                return found.getObject() == null;
            }
        } );
            
        return (TypeDeclaration) found.getObject();
    }
    
    public static MethodDeclaration findMethodDeclaration ( ASTNode node, final String methodName )
    {
    	// A null node yields null instead of an exception. Overloads are not told apart, because
    	// only the method name is compared.
    	if ( node == null )
    	{
    		return null;
    	}
    	
        final MutableObjectRef found = new MutableObjectRef();
        
        node.accept( new ASTVisitor() 
        {
            @SuppressWarnings("synthetic-access")
			@Override
            public boolean visit( MethodDeclaration md )
            {
                if ( md.getName().getIdentifier().equals( methodName ) )
                {
                    found.setObject( md );
                }
            
                // Once a match exists, every later visit returns false, so no further method
                // bodies are descended into.
                return found.getObject() == null;
            }
        } );
            
        return (MethodDeclaration) found.getObject();
    }
    
    public static VariableDeclarationFragment findFieldDeclaration ( ASTNode node, final String fieldName )
    {
    	if ( node == null )
    	{
    		return null;
    	}
    	
        final MutableObjectRef found = new MutableObjectRef();
        
        node.accept( new ASTVisitor() 
        {
            @SuppressWarnings("synthetic-access")
			@Override
            public boolean visit( FieldDeclaration fd )
            {
                // The guard keeps the first matching fragment: later field declarations are still
                // visited as siblings, but they cannot replace it.
                if ( found.getObject() == null )
                {
                    // One FieldDeclaration can declare several variables, as in "int a, b;", so
                    // each fragment's name is checked, and the labelled break stops at the
                    // matching one.
                    Iterator iter = fd.fragments().iterator();
                    
                    search:
                    while ( iter.hasNext() )
                    {
                        VariableDeclarationFragment vdf = (VariableDeclarationFragment) iter.next();
                        
                        if ( vdf.getName().getIdentifier().equals( fieldName ) )
                        {
                            found.setObject( vdf );
                            break search;
                        }
                    }
                }
            
                return found.getObject() == null;
            }
        } );
            
        return (VariableDeclarationFragment) found.getObject();
    }
    
    public static Name newName ( final String qualifiedName, final AST ast )
    {
        // Delimiters come back as tokens so that empty segments can be detected. The balance goes
        // up for each name and down for each dot, must never drop below zero, and must end at
        // exactly one.
        StringTokenizer tokenizer = new StringTokenizer( qualifiedName, ".", true );
        
        Object result = null;
        int balance = 0;
        
        while ( tokenizer.hasMoreTokens() )
        {
            String token = tokenizer.nextToken();
            
            if ( token.indexOf( '.' ) >= 0 )
            {
                if ( token.length() > 1 ) throw new IllegalArgumentException();
                // Worked case: "a.b" gives 1, 0, 1 and is accepted. ".a" drops to -1 here, "a..b"
                // drops to -1 at the second dot, and "a." ends at 0.
                if ( --balance < 0 ) throw new IllegalArgumentException();
                continue;
            }
            
            balance++;
             
            SimpleName name = ast.newSimpleName( token );
            
            if ( result == null )
            {
                result = name;
            }
            else
            {
                // Names nest to the left: "a.b.c" becomes QualifiedName(QualifiedName(a, b), c).
                result = ast.newQualifiedName( (Name) result, name );
            }
        }
        
        // An empty string yields no tokens and a balance of 0, so it is rejected here as well.
        if ( balance != 1 ) throw new IllegalArgumentException();
            
        return (Name) result;
    }
    
    public static Name newName ( final String qualifiedName, final boolean isClass, final CompilationUnit cu )
    {
        // For "com.x.Foo" with isClass true, the import is "com.x.Foo" and the name is "Foo". With
        // isClass false, the import is the package "com.x" and the name is "x.Foo".
        String packageName = ObjectUtil.getPackageName( qualifiedName );
        String className = ObjectUtil.getClassName( qualifiedName );

        String newQualifiedName;
        
        // A name without a dot has no package, so it is used unchanged and no import is added.
        if ( packageName != null && className != null )
        {
            String importName;
            
            if ( isClass )
            {
                importName = qualifiedName;
                newQualifiedName = className;
            }
            else
            {
                importName = packageName;
                
                String packageSimpleName = ObjectUtil.getClassName( packageName );
                
                if ( packageSimpleName == null )
                {
                    packageSimpleName = packageName;
                }
                
                newQualifiedName = packageSimpleName + '.' + className;
            }
            
            addImport( importName, cu );
        }
        else
        {
            newQualifiedName = qualifiedName;
        }
        
        // The name is built on the unit's own AST, because JDT only lets nodes from the same AST
        // be attached to this tree.
        return newName( newQualifiedName, cu.getAST() );
    }
    
    public static ImportDeclaration findImportDeclaration ( final String importName, final CompilationUnit cu )
    {
        List imports = cu.imports();
        int n = imports.size();
        
        for ( int i = 0; i < n; i++ )
        {
            ImportDeclaration id = (ImportDeclaration) imports.get( i );
            
            String existingImport = id.getName().getFullyQualifiedName();
            
            boolean match;
            
            // An on-demand import's name has no ".*", so "import com.x.*;" has the name "com.x"
            // and covers "com.x.Foo" through the package comparison. A single-type import must
            // equal importName exactly.
            if ( id.isOnDemand() )
            {
                match = ObjectUtil.equalObjects( ObjectUtil.getPackageName( importName ), existingImport );
            }
            else
            {
                match = importName.equals( existingImport );
            }
            
            if ( match )
            {
                // The first covering import in source order is returned, and null means that no
                // import covers the name.
                return id;
            }
        }
        
        return null;
    }
    
    public static boolean addImport ( String importName, CompilationUnit cu )
    {
        // Returns true only when a new import was appended at the end of the list, and false when
        // an existing import already covers the name. A malformed name makes newName throw
        // IllegalArgumentException before the list changes.
        if ( findImportDeclaration( importName, cu ) == null )
        {
            AST ast = cu.getAST();
            ImportDeclaration id = ast.newImportDeclaration();    
            id.setName( newName( importName, ast ) );
            cu.imports().add( id );
            return true;
        }
        else
        {
            return false;
        }
    }
    
    public static boolean isValidType ( final IJavaProject javaProject, final String name, final String superName )
    {
        // Table hits such as "int" or "java.lang.String" skip the project lookup only when no
        // supertype is required. The table holds Class.getName forms, so "String" alone is not a
        // hit.
        if ( superName == null && isKnownType( name ) ) return true;
        return isSuperType( javaProject, name, superName );
    }
    
    public static ICompilationUnit newCompilationUnitWorkingCopy ( final IJavaProject javaProject, final String className, final char[] javaSrc ) 
    {
        IPackageFragmentRoot packageFragmentRoot = null;
        
        try 
        {
            IPackageFragmentRoot[] packageFragmentRoots = javaProject.getPackageFragmentRoots();
            
            for ( int i = 0 ; i < packageFragmentRoots.length ; i++ ) 
            {
                // The first package fragment root that is neither an archive nor external receives
                // the unit. If there is no such root, or if any model call fails, null is
                // returned.
                if ( packageFragmentRoots[ i ].isArchive() || packageFragmentRoots[ i ].isExternal() ) continue;

                packageFragmentRoot = packageFragmentRoots[ i ];
                break;
            }
            
            if ( packageFragmentRoot == null )
            {
                return null;
            }
            
            String packageName = ObjectUtil.getPackageName( className );
            
            if ( packageName == null )
            {
                // A class name without a dot is placed in the default package.
                packageName = "";
            }
            
            IPackageFragment packageFragment = packageFragmentRoot.getPackageFragment( packageName );
            String cuName = ObjectUtil.getClassName( className ) + ".java";
            // Setting the buffer does not write the file. The caller owns the returned working
            // copy and is responsible for discarding it when finished.
            ICompilationUnit cu = packageFragment.getCompilationUnit( cuName ).getWorkingCopy( null );
            cu.getBuffer().setContents( javaSrc );
             
            return cu;
        } 
        catch ( JavaModelException e ) 
        {
            return null;
        }
    }
    
    public static CompilationUnit getNodeCompilationUnit ( ASTNode node )
    {
        // Returns null if node is null or if its root is not a CompilationUnit, for example when a
        // node is not yet attached to a tree.
        while ( node != null && !( node instanceof CompilationUnit ) )
        {
            node = node.getParent();
        }
        
        return (CompilationUnit) node;
    }
    
    private static boolean isSuperType ( final IJavaProject javaProject, final String name, final String superName )
    {
        try
        {
            IType type = javaProject.findType( name );
            
            // When no supertype is required, this is only an existence check on the project's
            // classpath.
            if ( superName == null )
            {
                return ( type != null );
            }
            else
            {
                if ( type == null ) return false;
                
                // The supertype is resolved in the type's own project, and the hierarchy is
                // computed without a progress monitor.
                IType superType = type.getJavaProject().findType( superName );
                
                if ( superType == null ) return false;
                
                if ( type.newSupertypeHierarchy( null ).contains( superType ) ) return true;
            
                return false;
            }
        }
        catch ( JavaModelException e )
        {
            // Any model failure is reported as "not a subtype" rather than propagated.
            return false;
        }
    }
    
    // *** Known Types ***
    
    private static boolean isKnownType ( final String name )
    {
        // Only the presence of a key matters, because every value is Boolean.TRUE.
        return mCachedTypes.containsKey( name );
    }
    
    /**
     * Eighteen names, all in Class.getName form: the eight primitives, their eight wrappers,
     * String and Object.
     */
    private static Map mCachedTypes = null;        
    
    /**
     * This block must stay after the field declaration. Static initializers run in textual order,
     * so if the block came first, the null initializer would overwrite its map.
     */
    static
    {
        mCachedTypes = new HashMap(19);
         
        String typeName = int.class.getName();
        mCachedTypes.put( typeName, Boolean.TRUE );
        typeName = boolean.class.getName();
        mCachedTypes.put( typeName, Boolean.TRUE );
        typeName = char.class.getName();
        mCachedTypes.put( typeName, Boolean.TRUE );
        typeName = float.class.getName();
        mCachedTypes.put( typeName, Boolean.TRUE );
        typeName = double.class.getName();
        mCachedTypes.put( typeName, Boolean.TRUE );
        typeName = byte.class.getName();
        mCachedTypes.put( typeName, Boolean.TRUE );
        typeName = short.class.getName();
        mCachedTypes.put( typeName, Boolean.TRUE );
        typeName = long.class.getName();
        mCachedTypes.put( typeName, Boolean.TRUE );
        
        typeName = Integer.class.getName();
        mCachedTypes.put( typeName, Boolean.TRUE );
        typeName = Boolean.class.getName();
        mCachedTypes.put( typeName, Boolean.TRUE );
        typeName = Character.class.getName();
        mCachedTypes.put( typeName, Boolean.TRUE );
        typeName = Float.class.getName();
        mCachedTypes.put( typeName, Boolean.TRUE );
        typeName = Double.class.getName();
        mCachedTypes.put( typeName, Boolean.TRUE );
        typeName = Byte.class.getName();
        mCachedTypes.put( typeName, Boolean.TRUE );
        typeName = Short.class.getName();
        mCachedTypes.put( typeName, Boolean.TRUE );
        typeName = Long.class.getName();
        mCachedTypes.put( typeName, Boolean.TRUE );
         
        typeName = String.class.getName();
        mCachedTypes.put( typeName, Boolean.TRUE );
        typeName = Object.class.getName();
        mCachedTypes.put( typeName, Boolean.TRUE );
    }
}
