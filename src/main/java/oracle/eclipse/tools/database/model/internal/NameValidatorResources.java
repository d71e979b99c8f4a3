package oracle.eclipse.tools.database.model.internal;

import org.eclipse.osgi.util.NLS;

/**
 * Resources for OracleNameValidator, part of the DB plugin model
 *
 */
public class NameValidatorResources 
	extends NLS 
{
	public static String nameTooLong;
	public static String nameStartsWithIllegalChar;
	public static String nameContainsIllegalChar;
	public static String reservedWord;
	
	static
	{
		initializeMessages( NameValidatorResources.class.getName(), NameValidatorResources.class);
	}
}
