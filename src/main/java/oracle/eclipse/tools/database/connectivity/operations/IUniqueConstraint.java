/*
 * Models a unique key constraint whose columns are picked from the root's Columns names. At least
 * one column is required, and a validator class is applied to the column list.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import oracle.eclipse.tools.database.connectivity.operations.internal.UniqueConstraintColumnsValidator;

import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.ListProperty;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.CountConstraint;
import org.eclipse.sapphire.modeling.annotations.DefaultValue;
import org.eclipse.sapphire.modeling.annotations.Label;
import org.eclipse.sapphire.modeling.annotations.PossibleValues;
import org.eclipse.sapphire.modeling.annotations.Service;
import org.eclipse.sapphire.modeling.annotations.Type;

public interface IUniqueConstraint extends IConstraint
{
	ElementType TYPE = new ElementType( IUniqueConstraint.class );
	
	/**
	 * The default is null when there is no parent. Otherwise table EMP with this constraint at
	 * index 0 is named UK_EMP_0.
	 */
	@DefaultValue( text = "${ Parent == null ? null : Concat( 'UK_', Parent.Name, '_', This.Index ) }" )
	 ValueProperty PROP_NAME = new ValueProperty( TYPE, IConstraint.PROP_NAME );
	
	/**
	 * Unlike the primary key's column list, this one carries its own validator service on top of
	 * the one-entry minimum.
	 */
	@Label( standard = "columns" )
	@Type( base = IConstraintColumn.class )
	@PossibleValues( property = "/Columns/Name" )
	@CountConstraint( min = 1 )
	@Service(impl = UniqueConstraintColumnsValidator.class)
    ListProperty PROP_CONSTRAINT_COLUMNS = new ListProperty( TYPE, "ConstraintColumns" );
	ElementList<IConstraintColumn> getConstraintColumns();
}
