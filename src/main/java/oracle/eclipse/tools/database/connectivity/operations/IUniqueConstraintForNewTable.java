/*
 * Unique constraint for the new-table operation. It redeclares Name to attach
 * UCInitialValueService and CaptilizationService, and redeclares the constraint columns. The
 * columns are IUniqueColumnForNewTable entries offered from the operation's column names and
 * checked by UniqueConstraintValidator.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import oracle.eclipse.tools.database.connectivity.operations.internal.UCInitialValueService;
import oracle.eclipse.tools.database.connectivity.operations.internal.UniqueConstraintValidator;
import oracle.eclipse.tools.database.model.IUniqueConstraint;
import oracle.eclipse.tools.database.model.internal.CaptilizationService;

import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.ListProperty;
import org.eclipse.sapphire.PossibleValues;
import org.eclipse.sapphire.Type;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.Service;
import org.eclipse.sapphire.modeling.annotations.Services;

public interface IUniqueConstraintForNewTable extends IUniqueConstraint
{
    /**
     * Both refined properties below keep their IUniqueConstraint bases and register against this
     * type.
     */
    ElementType TYPE = new ElementType( IUniqueConstraintForNewTable.class );

    // *** Name ***

    // @off

    @Services
    ({
        // Services attached to the name only. The column list gets its own validator further down.
        @Service( impl = UCInitialValueService.class ),
        @Service( impl = CaptilizationService.class )
    })

    // @on

    ValueProperty PROP_NAME = new ValueProperty( TYPE, IUniqueConstraint.PROP_NAME );

    // *** Constraint Columns ***

    // @off

    @Type( base = IUniqueColumnForNewTable.class )
    @PossibleValues( property = "../Columns/Name" )
    @Service( impl = UniqueConstraintValidator.class )

    // @on

    ListProperty PROP_CONSTRAINT_COLUMNS = new ListProperty( TYPE, IUniqueConstraint.PROP_CONSTRAINT_COLUMNS );

}
