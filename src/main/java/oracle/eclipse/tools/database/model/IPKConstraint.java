/*
 * Redefines the inherited constraint name for a primary key so that, when unset, it defaults to
 * "PK_" plus the parent element's Name, with values passed through CaptilizationService.
 */
package oracle.eclipse.tools.database.model;

import oracle.eclipse.tools.database.model.internal.CaptilizationService;

import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.DefaultValue;
import org.eclipse.sapphire.modeling.annotations.Service;

public interface IPKConstraint extends IConstraint 
{
    ElementType TYPE = new ElementType( IPKConstraint.class );

    @DefaultValue( text = "PK_${ Parent.Name }" )
    @Service( impl = CaptilizationService.class )
    ValueProperty PROP_NAME = 
        new ValueProperty( TYPE, IConstraint.PROP_NAME );
}
