/*
 * Holds localized message templates for name validation; when the class loads, NLS fills each
 * public static field from the bundle named after this class.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import org.eclipse.osgi.util.NLS;

public class NameValidatorResources extends NLS 
{
	
	static 
	{
		initializeMessages(NameValidatorResources.class.getName(), NameValidatorResources.class);
	}
	
	public static String nameTooLong;
	public static String nameStartsWithIllegalChar;
	public static String nameContainsIllegalChar;
	public static String reservedWord;
	public static String nameInUse;
}
