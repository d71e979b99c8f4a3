/*
 * Applies the standard normalization first, then upper-cases any non-empty result, so "pk_emp"
 * becomes "PK_EMP".
 */
package oracle.eclipse.tools.database.model.internal;

import org.eclipse.sapphire.services.StandardValueNormalizationService;

public class CaptilizationService 
extends StandardValueNormalizationService
{
    
    @Override
    public String normalize( String str ) 
    {
        String text = super.normalize( str );
        
        // A null or empty result is returned exactly as the superclass produced it.
        if( text != null && text.length() > 0 ) 
        {
            text = text.toUpperCase();
        }
        
        return text;
    }
    
}
