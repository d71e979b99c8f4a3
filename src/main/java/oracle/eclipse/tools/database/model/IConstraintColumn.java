/*
 * One column entry of a constraint: a required name that resolves to a column descriptor of the
 * table.
 */
package oracle.eclipse.tools.database.model;

import org.eclipse.sapphire.Collation;
import org.eclipse.sapphire.Element;
import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.ReferenceValue;
import org.eclipse.sapphire.Unique;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.MustExist;
import org.eclipse.sapphire.modeling.annotations.Reference;
import org.eclipse.sapphire.modeling.annotations.Required;

public interface IConstraintColumn extends Element
{
    ElementType TYPE = new ElementType( IConstraintColumn.class );
    
    /**
     * MustExist flags a name that resolves to no column. Unique with a case-insensitive collation
     * rejects listing the same column twice, for example ID and id.
     */
    @Required
    @Reference(target=IColumnDescriptor.class)
    @MustExist
    @Unique
    @Collation( ignoreCaseDifferences = "true" )
    ValueProperty PROP_CONSTRAINT_COLUMN = 
        new ValueProperty( TYPE, "ConstraintColumn" );
    
    ReferenceValue< String, IColumnDescriptor > getConstraintColumn();
    void setConstraintColumn( String constraintColumn );
}
