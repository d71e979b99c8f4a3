/*
 * Base element for table constraints, holding only a required name checked by the attached name
 * validator. Check, primary, unique and foreign key constraints extend it and redeclare the name
 * property to add their own defaults.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import oracle.eclipse.tools.database.connectivity.operations.internal.OracleNameValidator;

import org.eclipse.sapphire.Element;
import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.Label;
import org.eclipse.sapphire.modeling.annotations.Required;
import org.eclipse.sapphire.modeling.annotations.Service;

public interface IConstraint extends Element
{
    ElementType TYPE = new ElementType( IConstraint.class );
    
    @Label(standard = "n&ame", full="constraint n&ame")
    @Required
    @Service( impl = OracleNameValidator.class )
    ValueProperty PROP_NAME = new ValueProperty( TYPE, "Name" );
    Value<String> getName();
    void setName( String value );
}
