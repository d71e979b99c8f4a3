/*
 * Defines a named check constraint whose condition text is required and edited as a long,
 * multi-line string.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.DefaultValue;
import org.eclipse.sapphire.modeling.annotations.Label;
import org.eclipse.sapphire.modeling.annotations.LongString;
import org.eclipse.sapphire.modeling.annotations.Required;

public interface ICheckConstraint extends IConstraint
{
	ElementType TYPE = new ElementType( ICheckConstraint.class );
	
	 /**
	  * Redeclares the inherited name property to add a default. With no parent the default is
	  * null; otherwise parent EMP at index 3 yields CHK_EMP_3.
	  */
	 @DefaultValue( text = "${ Parent == null ? null : Concat( 'CHK_', Parent.Name, '_', This.Index ) }" )
	 ValueProperty PROP_NAME = new ValueProperty( TYPE, IConstraint.PROP_NAME );
	
	@Label(standard = "&condition" )
    @LongString
	@Required
    ValueProperty PROP_CONDITION = new ValueProperty( TYPE, "Condition" );
    Value<String> getCondition();
    void setCondition(String value);
}
