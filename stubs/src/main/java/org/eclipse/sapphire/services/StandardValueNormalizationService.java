/*
 * Stand-in for Sapphire's StandardValueNormalizationService (Sapphire is not served): trims the
 * text; empty text becomes null (no value). Value properties without a normalization service of
 * their own use it.
 */
package org.eclipse.sapphire.services;

public class StandardValueNormalizationService extends ValueNormalizationService
{
	@Override
	public String normalize( String str )
	{
		if( str == null )
		{
			return null;
		}

		final String text = str.trim();
		return text.length() == 0 ? null : text;
	}
}
