/*
 * Refines the check-constraint model for the new-table operation. It redeclares the inherited Name
 * property so that CCInitialValueService and CaptilizationService are attached to it. Every other
 * property comes unchanged from ICheckConstraint.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import oracle.eclipse.tools.database.connectivity.operations.internal.CCInitialValueService;
import oracle.eclipse.tools.database.model.ICheckConstraint;
import oracle.eclipse.tools.database.model.internal.CaptilizationService;

import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.Service;
import org.eclipse.sapphire.modeling.annotations.Services;

public interface ICheckConstraintForNewTable extends ICheckConstraint
{
    ElementType TYPE = new ElementType( ICheckConstraintForNewTable.class );

    // *** Name ***

    // @off

    @Services
    ({
        // Both services are bound to the Name property only. The new PROP_NAME is built on
        // ICheckConstraint.PROP_NAME rather than declared as a fresh property.
        @Service( impl = CCInitialValueService.class ),
        @Service( impl = CaptilizationService.class )
    })

    // @on

    ValueProperty PROP_NAME = new ValueProperty( TYPE, ICheckConstraint.PROP_NAME );

}
