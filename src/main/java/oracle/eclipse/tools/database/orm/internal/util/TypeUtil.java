/*
 * Converts between spellings of Java type names: primitive names to their wrapper classes,
 * java.lang simple names to qualified ones and back, and source-style array types such as "int[]"
 * to and from the JNI form "[I" that Class.getName uses. Two lookup maps are filled once in the
 * static initializer and are only read afterwards. The array conversions work on the string alone,
 * without loading any class.
 */
package oracle.eclipse.tools.database.orm.internal.util;

import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TypeUtil 
{
    /**
     * Keys and values use Class.getName spellings, so for example "int" maps to
     * "java.lang.Integer".
     */
    private static Map mPrimitiveToClassMap = new HashMap( 8 );
    
    /**
     * Maps twelve simple java.lang names, such as "String", to their qualified form.
     */
    private static Map mQualifiedMap;
    
    static
    {
        mPrimitiveToClassMap.put( int.class.getName(), Integer.class.getName() );
        mPrimitiveToClassMap.put( boolean.class.getName(), Boolean.class.getName() );
        mPrimitiveToClassMap.put( char.class.getName(), Character.class.getName() );
        mPrimitiveToClassMap.put( float.class.getName(), Float.class.getName() );
        mPrimitiveToClassMap.put( double.class.getName(), Double.class.getName() );
        mPrimitiveToClassMap.put( byte.class.getName(), Byte.class.getName() );
        mPrimitiveToClassMap.put( short.class.getName(), Short.class.getName() );
        mPrimitiveToClassMap.put( long.class.getName(), Long.class.getName() );
        
        mQualifiedMap = new HashMap(12);
        mQualifiedMap.put("Integer",     Integer.class.getName());
        mQualifiedMap.put("Boolean",     Boolean.class.getName());
        mQualifiedMap.put("Character",   Character.class.getName());
        mQualifiedMap.put("Float",       Float.class.getName());
        mQualifiedMap.put("Double",      Double.class.getName());
        mQualifiedMap.put("Byte",        Byte.class.getName());
        mQualifiedMap.put("Short",       Short.class.getName());
        mQualifiedMap.put("Long",        Long.class.getName());
        mQualifiedMap.put("Number",      Number.class.getName());
        mQualifiedMap.put("String",      String.class.getName());
        mQualifiedMap.put("StringBuilder",StringBuilder.class.getName());
        mQualifiedMap.put("Object",      Object.class.getName());    
    }
    
    public static boolean isPrimitive ( String typeName )
    {
        // True only for the eight primitive keys, so "void" and wrapper names such as
        // "java.lang.Integer" give false.
        if ( primitiveToClass( typeName ) != null )
        {
            return true;
        }
        else
        {
            return false;
        }
    }   
    
    public static boolean isEnumerableClass ( Class cl )
    {
        // Array classes are not assignable to any of these interfaces, so arrays give false.
        if ( Collection.class.isAssignableFrom( cl ) ||
             Enumeration.class.isAssignableFrom( cl ) ||
             Iterator.class.isAssignableFrom( cl ) ||
             Map.class.isAssignableFrom( cl ) )
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    public static String primitiveToClass ( String typeName )
    {
        return (String) mPrimitiveToClassMap.get( typeName );
    }
    
    public static String qualify (String className) {
        String qt = (String) getQualifiedMap().get(className);
        // Names that are not in the map come back unchanged: "String" gives "java.lang.String",
        // while "Foo" and "java.lang.String" stay as they are.
        if (qt == null) qt = className;
        return qt;
    }
    
    public static String unQualifyImplicit(String className) {
        // unqualify references to java.lang.* types.
        String stdPrefix = "java.lang.";
        // Only the leading prefix is removed: "java.lang.String" gives "String", and
        // "java.util.List" is unchanged.
        if (className.startsWith(stdPrefix)) {
            className = className.substring(stdPrefix.length());
        }
        return className;
    }
    
    private static Map getQualifiedMap() {
        return mQualifiedMap;
    }
    

    public static String signatureToJniName(String typeName) {
        int index = typeName.indexOf("[]");
        // A name with no brackets, or with brackets at position 0, is returned unchanged.
        if (index <= 0) {
            return typeName;
        }
        if (typeName.endsWith("[][]")) {
            // Each trailing bracket pair beyond the first adds one "[" through recursion:
            // "int[][]" becomes "[" + "[I", which gives "[[I".
            return "[" + signatureToJniName(typeName.substring(0, typeName.length() - 2));
        }
        String componentTypeName = typeName.substring(0,index);
        if (componentTypeName.equals("boolean")) {
            return "[Z";
        } else if (componentTypeName.equals("byte")) {
            return "[B";
        } else if (componentTypeName.equals("char")) {
            return "[C";
        } else if (componentTypeName.equals("double")) {
            return "[D";
        } else if (componentTypeName.equals("float")) {
            return "[F";
        } else if (componentTypeName.equals("int")) {
            return "[I";
        } else if (componentTypeName.equals("long")) {
            return "[J";
        } else if (componentTypeName.equals("short")) {
            return "[S";
        }
        // Any other component is taken as a class name and keeps its dots, so "java.lang.String[]"
        // becomes "[Ljava.lang.String;".
        return "[L" + componentTypeName + ";";
    }
    
    /**
     * Convert JNI form of array type (for example: [Ljava.lang.String;) to a normal form (java.lang.String[]).
     * 
     * @param typeName A Java type name, possibly in JNI array form
     * @return If typeName is a JNI form of array type, the normal form will be returned. Otherwise is just 
     *         returned as-is.
     */
    public static String jniToSignatureName(String typeName) {
        int len = typeName.length();
        // typeName must be non-empty, because charAt(0) is read before any length check.
        if (typeName.charAt(0) != '[') {
            return typeName;
        }
        String componentTypeName = null;
        if (typeName.charAt(len-1) == ';') {
            // At least one character must lie between "[L" and ";": "[Lx;" gives "x[]", while
            // "[L;" is returned unchanged.
            if (len > 3 && typeName.charAt(1) == 'L') {
                componentTypeName = typeName.substring(2,len-1);
            }
        } else {
            // A primitive array form is exactly two characters long, so multi-dimensional input
            // such as "[[I" and unknown codes fall through unchanged.
            if (len == 2) {
                switch (typeName.charAt(1)) {
                case 'B': componentTypeName = "byte"; break;
                case 'C': componentTypeName = "char"; break;
                case 'D': componentTypeName = "double"; break;
                case 'F': componentTypeName = "float"; break;
                case 'I': componentTypeName = "int"; break;
                case 'J': componentTypeName = "long"; break;
                case 'S': componentTypeName = "short"; break;
                case 'Z': componentTypeName = "boolean"; break;
                default: break;
                }
            }
        }
        if (componentTypeName == null) {
            return typeName;
        }
        return componentTypeName + "[]";
    }
    
    public static String displayName ( String typeName )
    {
        // Delegates to unQualifyImplicit, so "java.lang.Integer" displays as "Integer".
        return unQualifyImplicit( typeName );
    }
}
