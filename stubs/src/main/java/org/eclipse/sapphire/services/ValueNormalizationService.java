/*
 * Stand-in for Sapphire's ValueNormalizationService (Sapphire is not served): turns the text
 * written to a value property into the text it keeps.
 */
package org.eclipse.sapphire.services;

public abstract class ValueNormalizationService extends Service
{
	public abstract String normalize( String str );
}
