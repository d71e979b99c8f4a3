/*
 * Models one table column as a Sapphire element. It holds a required, non-duplicate name, a
 * required type whose choices come from a values provider, a nullability flag, a default value,
 * and size, scale, precision and interval precision numbers. Every numeric property is typed as
 * Integer, so text given through a String setter is parsed when read. The range annotations and
 * attached services then judge the parsed value. Whether each numeric field applies is left to the
 * separate service classes attached to it, not decided here.
 */
package oracle.eclipse.tools.database.connectivity.operations;

import oracle.eclipse.tools.database.connectivity.operations.internal.ColumnDefaultEnabler;
import oracle.eclipse.tools.database.connectivity.operations.internal.ColumnPrecisionEnabler;
import oracle.eclipse.tools.database.connectivity.operations.internal.ColumnScaleEnabler;
import oracle.eclipse.tools.database.connectivity.operations.internal.ColumnSizeEnabler;
import oracle.eclipse.tools.database.connectivity.operations.internal.ColumnSizeValidator;
import oracle.eclipse.tools.database.connectivity.operations.internal.ColumnTypeValuesProvider;
import oracle.eclipse.tools.database.connectivity.operations.internal.IntervalDayEnabler;
import oracle.eclipse.tools.database.connectivity.operations.internal.IntervalYearEnabler;
import oracle.eclipse.tools.database.connectivity.operations.internal.OracleNameValidator;
import oracle.eclipse.tools.database.connectivity.operations.internal.PrecisionValidator;

import org.eclipse.sapphire.Element;
import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.Label;
import org.eclipse.sapphire.modeling.annotations.NoDuplicates;
import org.eclipse.sapphire.modeling.annotations.NumericRange;
import org.eclipse.sapphire.modeling.annotations.Required;
import org.eclipse.sapphire.modeling.annotations.Service;
import org.eclipse.sapphire.modeling.annotations.Services;
import org.eclipse.sapphire.modeling.annotations.Type;

public interface IColumnDescriptor extends Element
{
    ElementType TYPE = new ElementType( IColumnDescriptor.class );
    
    /**
     * NoDuplicates flags two sibling columns that share a name, so renaming either one clears the
     * error. The name is also handed to the attached name validator class.
     */
    @NoDuplicates
    @Required
    @Service( impl = OracleNameValidator.class )
    @Label( standard = "name", full = "column name" )
    ValueProperty PROP_NAME = new ValueProperty( TYPE, "Name" );
    Value<String> getName();
    void setName( String value );
    
    /**
     * Type is required, and its choices come from the attached values provider class rather than a
     * fixed list here.
     */
    @Label( standard = "type" , full = "column type")
    @Required
    @Service(impl = ColumnTypeValuesProvider.class)
    ValueProperty PROP_TYPE = new ValueProperty( TYPE, "Type" );
    Value<String> getType();
    void setType( String value );
    
    /**
     * Stored as a Boolean. The String overload lets callers pass text such as "true", which is
     * converted when the value is read.
     */
    @Type( base = Boolean.class )
    @Label( standard = "not null" )
    ValueProperty PROP_NOTNULL = new ValueProperty( TYPE, "Notnull" );
    Value<Boolean> getNotnull();
    void setNotnull( String value );
    void setNotnull( Boolean value );
    
    /**
     * Default value text is free-form and carries no type check here. Its availability is governed
     * only by the attached service.
     */
    @Label(standard = "&default value")
    @Service(impl = ColumnDefaultEnabler.class)
    ValueProperty PROP_DEFAULT_VALUE = new ValueProperty( TYPE, "DefaultValue" );
    Value<String> getDefaultValue();
    void setDefaultValue( String value );
    
    /**
     * The minimum of 1 rejects zero and negative sizes: setSize("0") is reported as out of range
     * by validation rather than thrown by the setter. The validator class adds its own check on
     * top.
     */
    @Type( base = Integer.class )
    @Label( standard = "si&ze", full="column si&ze")
    @NumericRange( min = "1" )
    @Services( { @Service(impl = ColumnSizeEnabler.class), @Service(impl = ColumnSizeValidator.class) } )
    ValueProperty PROP_SIZE = new ValueProperty( TYPE, "Size" );
    Value<Integer> getSize();
    void setSize( String value );
    void setSize( Integer value );

    /**
     * Unlike size and the precisions, scale carries no numeric range annotation and has only one
     * attached service, so no minimum is enforced by annotation.
     */
    @Type( base = Integer.class )
    @Label( standard = "s&cale", full="column s&cale")
    @Service(impl = ColumnScaleEnabler.class)
    ValueProperty PROP_SCALE = new ValueProperty( TYPE, "Scale" );
    Value<Integer> getScale();
    void setScale( String value );
    void setScale( Integer value );

    /**
     * Precision allows zero, unlike size. It shares the PrecisionValidator class with the three
     * interval precisions below.
     */
    @Type( base = Integer.class )
    @Label( standard = "p&recision", full="column p&recision")
    @NumericRange( min = "0" )
    @Services( { @Service(impl = ColumnPrecisionEnabler.class), @Service(impl = PrecisionValidator.class) } )
    ValueProperty PROP_PRECISION = new ValueProperty( TYPE, "Precision" );
    Value<Integer> getPrecision();
    void setPrecision( String value );
    void setPrecision( Integer value );
    
    /**
     * Year precision has its own enabler class but uses the same precision validator and zero
     * minimum as the other precisions.
     */
    @Type( base = Integer.class )
    @Label( standard = "&year precision")
    @NumericRange( min = "0" )
    @Services( { @Service(impl = IntervalYearEnabler.class), @Service(impl = PrecisionValidator.class) } )
    ValueProperty PROP_INTERVAL_YEAR_PRECISION = new ValueProperty( TYPE, "IntervalYearPrecision" );
    Value<Integer> getIntervalYearPrecision();
    void setIntervalYearPrecision( String value );
    void setIntervalYearPrecision( Integer value );
    
    @Type( base = Integer.class )
    @Label( standard = "&day precision")
    @NumericRange( min = "0" )
    @Services( { @Service(impl = IntervalDayEnabler.class), @Service(impl = PrecisionValidator.class) } )
    ValueProperty PROP_INTERVAL_DAY_PRECISION = new ValueProperty( TYPE, "IntervalDayPrecision" );
    Value<Integer> getIntervalDayPrecision();
    void setIntervalDayPrecision( String value );
    void setIntervalDayPrecision( Integer value );
    
    /**
     * Fractional precision reuses IntervalDayEnabler rather than having an enabler of its own, so
     * its enablement follows the same service as day precision.
     */
    @Type( base = Integer.class )
    @Label( standard = "&fractional precision")
    @NumericRange( min = "0" )
    @Services( { @Service(impl = IntervalDayEnabler.class), @Service(impl = PrecisionValidator.class) } )
    ValueProperty PROP_INTERVAL_DAY_FRACTIONAL_PRECISION = new ValueProperty( TYPE, "IntervalDayFractionalPrecision" );
    Value<Integer> getIntervalDayFractionalPrecision();
    void setIntervalDayFractionalPrecision( String value );
    void setIntervalDayFractionalPrecision( Integer value );
}
