/*
 * Lists the three index kinds: each Label gives the display text, with "&" marking the mnemonic
 * letter, and EnumSerialization gives the text written to the model, such as "Bitmap".
 */
package oracle.eclipse.tools.database.model;

import org.eclipse.sapphire.modeling.annotations.EnumSerialization;
import org.eclipse.sapphire.modeling.annotations.Label;

@Label( standard = "index type" )
public enum IndexType 
{
    @Label( standard = "n&on-unique" )
    @EnumSerialization( primary = "Non-unique" )
    NONUNIQUE,
    
    @Label( standard = "&unique" )
    @EnumSerialization( primary = "Unique" )
    UNIQUE,
    
    @Label( standard = "b&itmap" )
    @EnumSerialization( primary = "Bitmap" )
    BITMAP;
    
}
