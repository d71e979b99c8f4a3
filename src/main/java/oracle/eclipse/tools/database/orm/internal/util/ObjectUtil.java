/*
 * Null-tolerant helpers for splitting dotted class names at their last dot, comparing two
 * arbitrary objects, and checking whether a date has passed. Each is a standalone static method
 * with no shared state.
 */
package oracle.eclipse.tools.database.orm.internal.util;

import java.util.Date;

public class ObjectUtil 
{
    public static String getPackageName ( String className )
    {
        if ( className == null ) return null;
        
        int lastDotIndex = className.lastIndexOf( '.' );
        
        // No dot means no package, so "Foo" gives null while "a.b.Foo" gives "a.b".
        if ( lastDotIndex < 0 ) return null;
        
        return className.substring( 0, lastDotIndex );
    }
    
    public static String getClassName ( String fullClassName )
    {
        if ( fullClassName == null ) return null;
        
        int lastDotIndex = fullClassName.lastIndexOf( '.' );
        
        // Unlike getPackageName, this keeps undotted input whole: "Foo" gives "Foo", and "a.b.Foo"
        // gives "Foo".
        if ( lastDotIndex < 0 ) return fullClassName;
        
        return fullClassName.substring( lastDotIndex + 1 );
    }
    
    public static boolean equalObjects ( Object o1, Object o2 )
    {
        return equalObjects( o1, o2, false );
    }
    
    public static boolean equalObjects ( Object o1, Object o2, boolean ignoreCaseIfStr )
    {
        // The identity test also makes two nulls equal, while a single null is unequal.
        if ( o1 == o2 ) return true;
        if ( o1 == null || o2 == null ) return false;
        
        boolean result;
        
        if ( ignoreCaseIfStr && 
             o1 instanceof String &&
             o2 instanceof String )
        {
            result = ((String)o1).equalsIgnoreCase( (String)o2 );
        }
        else
        {
            result = o1.equals( o2 );
        }
        
        return result;
    }
    
    public static int compareTo ( final Object o1, final Object o2, final boolean ignoreCaseIfStr )
    {
        if ( o1 instanceof String &&
             o2 instanceof String )
        {
            String s1 = (String) o1;
            String s2 = (String) o2;
            
            // Case is ignored by lower-casing both strings before they are compared.
            return ignoreCaseIfStr ? s1.toLowerCase().compareTo( s2.toLowerCase() ) 
                                   : s1.compareTo( s2 ); 
        }
        else
        if (  o1 instanceof Comparable )
        {
            return ((Comparable) o1).compareTo( o2 );
        }
        else
        if (  o2 instanceof Comparable )
        {
            // When only o2 is comparable, the result is negated so that its sign still reads from
            // o1's side. If neither is comparable, a ClassCastException is thrown.
            return -1 * ((Comparable) o2).compareTo( o1 );
        }
        else
        {
            throw new ClassCastException();
        }
    }
    
    public static boolean isBeforeNow ( Date d )
    {
        if ( d == null ) return false;
    
        Date today = new Date();
        
        // True only when the date is strictly earlier than the moment of the call. A null date
        // counts as not passed.
        return today.after( d );
    }
}
