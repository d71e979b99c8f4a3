/*
 * Index definition for the new-table operation. It redeclares Name to attach
 * IndexInitialValueService and CaptilizationService. It also redeclares the index column list so
 * that entries are IIndexColumnForNewTable and IndexValidator is attached to the list.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import oracle.eclipse.tools.database.connectivity.operations.internal.IndexInitialValueService;
import oracle.eclipse.tools.database.connectivity.operations.internal.IndexValidator;
import oracle.eclipse.tools.database.model.IIndex;
import oracle.eclipse.tools.database.model.internal.CaptilizationService;

import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.ListProperty;
import org.eclipse.sapphire.Type;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.Service;
import org.eclipse.sapphire.modeling.annotations.Services;

public interface IIndexForNewTable extends IIndex
{
    ElementType TYPE = new ElementType( IIndexForNewTable.class );

    // *** Name ***

    // @off

    @Services
    ({
        // Both services apply to the index name only, and the refined property keeps
        // IIndex.PROP_NAME as its base.
        @Service( impl = IndexInitialValueService.class ),
        @Service( impl = CaptilizationService.class )
    })
        
    // @on

    ValueProperty PROP_NAME = new ValueProperty( TYPE, IIndex.PROP_NAME );

    // *** Index Columns ***

    // @off

    @Type( base = IIndexColumnForNewTable.class )
    @Service( impl = IndexValidator.class )

    // @on

    ListProperty PROP_INDEX_COLUMNS = new ListProperty( TYPE, IIndex.PROP_INDEX_COLUMNS );

}
