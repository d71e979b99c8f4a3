/*
 * Column descriptor whose Name has WizardNameValidator and @Unique attached, so two columns with
 * the same name in one list are flagged as a validation problem.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import oracle.eclipse.tools.database.connectivity.operations.internal.WizardNameValidator;
import oracle.eclipse.tools.database.model.IColumnDescriptor;

import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.Unique;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.Service;

public interface IWizardColumnDescriptor extends IColumnDescriptor
{
    /**
     * Element type for the refined Name property below.
     */
    ElementType TYPE = new ElementType( IWizardColumnDescriptor.class );

    // @off

    @Service( impl = WizardNameValidator.class )
    @Unique

    // @on

    ValueProperty PROP_NAME = new ValueProperty( TYPE, IColumnDescriptor.PROP_NAME );
}
