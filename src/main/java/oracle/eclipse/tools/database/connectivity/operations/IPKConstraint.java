/*
 * Models a primary key constraint: a name defaulting from the owning table and a list of at least
 * one column picked from the root's Columns names.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.ListProperty;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.CountConstraint;
import org.eclipse.sapphire.modeling.annotations.DefaultValue;
import org.eclipse.sapphire.modeling.annotations.Label;
import org.eclipse.sapphire.modeling.annotations.PossibleValues;
import org.eclipse.sapphire.modeling.annotations.Type;

public interface IPKConstraint extends IConstraint
{
	ElementType TYPE = new ElementType( IPKConstraint.class );
	
	 /**
	  * The key is named after the table alone, with no index suffix, so table EMP gives PK_EMP.
	  */
	 @DefaultValue( text = "PK_${ Parent.Name }" )
	 ValueProperty PROP_NAME = new ValueProperty( TYPE, IConstraint.PROP_NAME );
	
	@Label( standard = "columns" )
	@Type( base = IConstraintColumn.class )
	@PossibleValues( property = "/Columns/Name" )
	@CountConstraint(min=1)
    ListProperty PROP_CONSTRAINT_COLUMNS = new ListProperty( TYPE, "ConstraintColumns" );
	ElementList<IConstraintColumn> getConstraintColumns();
}
