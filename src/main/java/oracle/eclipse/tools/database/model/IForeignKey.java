/*
 * Foreign-key constraint model. It only refines the inherited name property, adding a foreign-key
 * label and CaptilizationService on top of what IConstraint.PROP_NAME declares.
 */
package oracle.eclipse.tools.database.model;

import oracle.eclipse.tools.database.model.internal.CaptilizationService;

import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.Label;
import org.eclipse.sapphire.modeling.annotations.Service;

public interface IForeignKey extends IConstraint
{
    ElementType TYPE = new ElementType( IForeignKey.class );
    
    @Service( impl = CaptilizationService.class )
    @Label( standard = "name", full = "foreign key name" )
    ValueProperty PROP_NAME = 
            new ValueProperty( TYPE, IConstraint.PROP_NAME );

}
