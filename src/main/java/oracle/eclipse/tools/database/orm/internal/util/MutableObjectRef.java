/*
 * Holds one replaceable object reference, so that an anonymous class can write a result through a
 * captured final variable.
 */
package oracle.eclipse.tools.database.orm.internal.util;

public class MutableObjectRef 
{
    public MutableObjectRef()
    {}
    
    public MutableObjectRef ( Object obj )
    {
        mObject = obj;
    }
    
    public void setObject ( Object obj ) 
    {
        mObject = obj;
    }
    
    public Object getObject () 
    {
        return mObject;
    }
    
    private Object mObject;
}
