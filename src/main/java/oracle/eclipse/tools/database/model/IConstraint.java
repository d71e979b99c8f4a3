/*
 * Base model for named table constraints. Its name is required, checked by OracleNameValidator,
 * and unique among sibling constraints regardless of case. Subtypes refine it with their own
 * labels and services.
 */
package oracle.eclipse.tools.database.model;

import oracle.eclipse.tools.database.model.internal.OracleNameValidator;

import org.eclipse.sapphire.Collation;
import org.eclipse.sapphire.Element;
import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.Unique;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.Label;
import org.eclipse.sapphire.modeling.annotations.Required;
import org.eclipse.sapphire.modeling.annotations.Service;

public interface IConstraint extends Element
{
    ElementType TYPE = new ElementType( IConstraint.class );
    
    /**
     * With the case-insensitive collation, PK_EMP and pk_emp count as duplicate names in the same
     * list.
     */
    @Label(standard = "name", full = "constraint name")
    @Required
    @Service(impl = OracleNameValidator.class)
    @Unique
    @Collation(ignoreCaseDifferences = "true")
    ValueProperty PROP_NAME = 
        new ValueProperty( TYPE, "Name" );
    
    Value< String > getName();
    void setName( String name );
}
