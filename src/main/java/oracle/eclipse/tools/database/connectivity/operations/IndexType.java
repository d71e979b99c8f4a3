/*
 * Lists the index kinds an index may have, each stored by its primary serialization text and shown
 * with a mnemonic label.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import org.eclipse.sapphire.modeling.annotations.EnumSerialization;
import org.eclipse.sapphire.modeling.annotations.Label;

@Label( standard = "index type" )
public enum IndexType 
{
    @EnumSerialization(primary="Non-unique")
    @Label( standard = "n&on-unique" )
    NONUNIQUE,
    
	@EnumSerialization(primary="Unique")
    @Label( standard = "&unique" )
    UNIQUE,
    
    @EnumSerialization(primary="Bitmap")
    @Label( standard = "b&itmap" )
    BITMAP,
   
}
