/*
 * Model of a check constraint. It refines the shared constraint name with a check-specific label
 * and adds a required condition that is edited as a long, multi-line string.
 */
package oracle.eclipse.tools.database.model;

import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.Label;
import org.eclipse.sapphire.modeling.annotations.LongString;
import org.eclipse.sapphire.modeling.annotations.Required;

public interface ICheckConstraint extends IConstraint
{
    ElementType TYPE = new ElementType( ICheckConstraint.class );

    /**
     * Built from IConstraint.PROP_NAME, so this property refines the base name property for this
     * type instead of declaring a new one.
     */
    @Label(standard = "name", full = "check constraint name")
    ValueProperty PROP_NAME = 
            new ValueProperty( TYPE, IConstraint.PROP_NAME );
    
    @Label (standard = "&condition" )
    @LongString
    @Required
    ValueProperty PROP_CONDITION =
            new ValueProperty( TYPE, "Condition" );
    
    
    Value< String > getCondition();
    void setCondition( String condition );
}
