/*
 * Sapphire model of one table column. Name and type are required, and both pass through
 * CaptilizationService. The remaining properties hold the not-null flag, the default value and the
 * numeric settings: size, scale, precision and the three interval precisions. Each of these is
 * switched on or off by its own enabler service and checked by a validator. Every Boolean or
 * Integer property also has a String setter for raw text.
 */
package oracle.eclipse.tools.database.model;

import oracle.eclipse.tools.database.model.internal.CaptilizationService;
import oracle.eclipse.tools.database.model.internal.ColumnDefaultEnabler;
import oracle.eclipse.tools.database.model.internal.ColumnPrecisionEnabler;
import oracle.eclipse.tools.database.model.internal.ColumnScaleEnabler;
import oracle.eclipse.tools.database.model.internal.ColumnSizeEnabler;
import oracle.eclipse.tools.database.model.internal.ColumnSizeValidator;
import oracle.eclipse.tools.database.model.internal.ColumnTypeValuesProvider;
import oracle.eclipse.tools.database.model.internal.IntervalDayEnabler;
import oracle.eclipse.tools.database.model.internal.IntervalYearEnabler;
import oracle.eclipse.tools.database.model.internal.OracleNameValidator;
import oracle.eclipse.tools.database.model.internal.PrecisionValidator;
import oracle.eclipse.tools.database.model.internal.ScaleValidator;

import org.eclipse.sapphire.Collation;
import org.eclipse.sapphire.Element;
import org.eclipse.sapphire.ElementType;
import org.eclipse.sapphire.Type;
import org.eclipse.sapphire.Unique;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.ValueProperty;
import org.eclipse.sapphire.modeling.annotations.Label;
import org.eclipse.sapphire.modeling.annotations.NumericRange;
import org.eclipse.sapphire.modeling.annotations.Required;
import org.eclipse.sapphire.modeling.annotations.Service;
import org.eclipse.sapphire.modeling.annotations.Services;

public interface IColumnDescriptor extends Element
{
    /**
     * TYPE must come first, because the property constants below use it during interface field
     * initialization.
     */
    ElementType TYPE = new ElementType( IColumnDescriptor.class );

    /**
     * Unique with a case-insensitive collation makes two sibling columns named ID and id count as
     * duplicates. OracleNameValidator checks the name itself, and CaptilizationService also
     * applies to it.
     */
    @Required
    @Unique
    @Label( standard = "name", full = "column name" )
    @Collation( ignoreCaseDifferences = "true" )
    @Services( {
         @Service( impl = OracleNameValidator.class ),
         @Service( impl = CaptilizationService.class )
    } )
    
    ValueProperty PROP_NAME = new ValueProperty( TYPE, "Name" );
    
    Value< String > getName();
    void setName( String name );

    /**
     * The choices come from ColumnTypeValuesProvider, and several enablers below depend on this
     * value.
     */
    @Required
    @Label( standard = "type", full = "column type" )
    @Services( {
        @Service( impl = ColumnTypeValuesProvider.class ),
        @Service( impl = CaptilizationService.class )
    } )
    ValueProperty PROP_TYPE = new ValueProperty( TYPE, "Type" );
    
    Value< String > getType();
    void setType( String type );
       
    /**
     * Stored as a Boolean. The String overload below accepts text such as "true".
     */
    @Type( base = Boolean.class )
    @Label( standard = "not null" )
    ValueProperty PROP_NOTNULL = new ValueProperty( TYPE, "Notnull" );
    
    Value< Boolean > getNotnull();
    void setNotnull( Boolean notnull );
    void setNotnull( String notnull );
    
    /**
     * ColumnDefaultEnabler decides when a default can be entered.
     */
    @Label( standard = "&default value" )
    @Service( impl = ColumnDefaultEnabler.class )
    ValueProperty PROP_DEFAULT_VALUE = new ValueProperty( TYPE, "DefaultValue" );
    
    Value< String > getDefaultValue();
    void setDefaultValue( String defaultValue );
    
    /**
     * NumericRange sets the minimum size to 1, so 0 is outside the range while 1 is accepted.
     * ColumnSizeValidator adds its own checks on top.
     */
    @Type( base = Integer.class )
    @Label( standard = "si&ze", full = "column si&ze" )
    @NumericRange( min = "1" )
    @Services( {
        @Service( impl = ColumnSizeEnabler.class ),
        @Service( impl = ColumnSizeValidator.class )
    } )
    ValueProperty PROP_SIZE = new ValueProperty( TYPE, "Size" );

    Value< Integer > getSize();
    void setSize( Integer size );
    void setSize( String size );
    
    /**
     * Unlike size and precision, scale declares no NumericRange here, so any bounds come only from
     * ScaleValidator.
     */
    @Type( base = Integer.class )
    @Label( standard = "s&cale", full = "column s&cale" )
    @Services( {
        @Service( impl = ColumnScaleEnabler.class ),
        @Service( impl = ScaleValidator.class )
    } )
    ValueProperty PROP_SCALE = new ValueProperty( TYPE, "Scale" );

    Value< Integer > getScale();
    void setScale( Integer scale );
    void setScale( String scale );
    
    /**
     * The minimum here is 0, so a precision of 0 is within the declared range, unlike a size of 0.
     */
    @Type( base = Integer.class )
    @Label( standard = "p&recision", full = "column p&recision" )
    @NumericRange( min = "0" )
    @Services( {
        @Service( impl = ColumnPrecisionEnabler.class ),
        @Service( impl = PrecisionValidator.class )
    } )
    ValueProperty PROP_PRECISION = new ValueProperty( TYPE, "Precision" );

    Value< Integer > getPrecision();
    void setPrecision( Integer precision );
    void setPrecision( String precision );
    
    /**
     * For interval type only
     */
    @Type( base = Integer.class )
    @Label( standard = "&year precision" )
    @NumericRange( min = "0" )
    @Services( {
        // IntervalYearEnabler controls this property, and it reuses PrecisionValidator with the
        // same minimum of 0.
        @Service( impl = IntervalYearEnabler.class ),
        @Service( impl = PrecisionValidator.class )
    } )
    ValueProperty PROP_INTERVAL_YEAR_PRECISION = new ValueProperty( TYPE, "IntervalYearPrecision" );
    
    Value< Integer > getIntervalYearPrecision();
    void setIntervalYearPrecision( Integer intervalYearPrecision );
    void setIntervalYearPrecision( String intervalYearPrecision );
    
    /**
     * For interval type only
     */
    @Type( base = Integer.class )
    @Label( standard = "&day precision" )
    @NumericRange( min = "0" )
    @Services( {
        // IntervalDayEnabler controls this property.
        @Service( impl = IntervalDayEnabler.class ),
        @Service( impl = PrecisionValidator.class )
    } )
    ValueProperty PROP_INTERVAL_DAY_PRECISION = new ValueProperty( TYPE, "IntervalDayPrecision" );
    
    Value< Integer > getIntervalDayPrecision();
    void setIntervalDayPrecision( Integer intervalDayPrecision );
    void setIntervalDayPrecision( String intervalDayPrecision );
    
    /**
     * For interval type only
     */
    @Type( base = Integer.class )
    @Label( standard = "&fractional precision" )
    @NumericRange( min = "0" )
    @Services( {
        // Uses the same IntervalDayEnabler as day precision, so both fields are enabled and
        // disabled together.
        @Service( impl = IntervalDayEnabler.class ),
        @Service( impl = PrecisionValidator.class )
    } )
    ValueProperty PROP_INTERVAL_DAY_FRACTIONAL_PRECISION = new ValueProperty( TYPE, "IntervalDayFractionalPrecision" );
    
    Value< Integer > getIntervalDayFractionalPrecision();
    void setIntervalDayFractionalPrecision( Integer intervalDayFractionalPrecision );
    void setIntervalDayFractionalPrecision( String intervalDayFractionalPrecision );
}
