/*
 * One row of a foreign key's column mapping. It pairs a column of the table being created with a
 * column of the referenced table, and both sides are required.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import org.eclipse.sapphire.Element;
import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.PossibleValues;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.Image;
import org.eclipse.sapphire.modeling.annotations.Label;
import org.eclipse.sapphire.modeling.annotations.Required;

/**
 * Icon shown for each pair, loaded from the given path.
 */
@Image( path = "oracle/eclipse/tools/database/connectivity/operations/column.png" )
public interface IFKConstraintColumnPair extends Element
{
    ElementType TYPE = new ElementType( IFKConstraintColumnPair.class );

    // *** LocalColumn ***

    // @off

    @Label( standard = "local column" )
    @Required
    @PossibleValues( property = "/Columns/Name", invalidValueMessage = "\"{0}\" is not a valid column." )
    
    // @on

    ValueProperty PROP_LOCAL_COLUMN = new ValueProperty( TYPE, "LocalColumn" );

    /**
     * Choices come from /Columns/Name, resolved from the model root, so only columns already
     * defined on the new table are accepted. Any other entry reports the invalid-value message
     * with {0} replaced by the entered text.
     */
    Value<String> getLocalColumn();

    void setLocalColumn( final String value );

    // *** ReferencedColumn ***

    // @off

    @Label( standard = "referenced column" )
    @Required

    // @on

    ValueProperty PROP_REFERENCED_COLUMN = new ValueProperty( TYPE, "ReferencedColumn" );

    /**
     * No possible-values list is declared for this side. Any non-empty text therefore satisfies
     * this element's own checks.
     */
    Value<String> getReferencedColumn();

    void setReferencedColumn( final String value );

}
