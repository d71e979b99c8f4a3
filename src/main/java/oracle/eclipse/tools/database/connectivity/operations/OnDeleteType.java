/*
 * On-delete rules a foreign key can take. The & in each label marks its mnemonic.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import org.eclipse.sapphire.modeling.annotations.EnumSerialization;
import org.eclipse.sapphire.modeling.annotations.Label;

@Label( standard = "On Delete" )
public enum OnDeleteType
{
    @Label(standard = "&restrict")
    @EnumSerialization(primary = "RESTRICT")
    RESTRICT,
    
    @Label(standard = "&cascade")
    @EnumSerialization(primary = "CASCADE")
    CASCADE,
    
    /**
     * Stored as "SET NULL" with a space, so the serialized text differs from the constant name
     * SETNULL.
     */
    @Label(standard = "set n&ull")
    @EnumSerialization(primary = "SET NULL")
    SETNULL
}
