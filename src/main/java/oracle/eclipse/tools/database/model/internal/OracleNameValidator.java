/*
 * Checks a string value as a database identifier and reports only the first failure. The checks
 * run in order: length, first character, allowed characters, then OracleReservedWords. A null
 * value passes. Message texts come from NameValidatorResources and are bound to the name.
 */
package oracle.eclipse.tools.database.model.internal;

import org.eclipse.osgi.util.NLS;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.modeling.Status;
import org.eclipse.sapphire.services.ValidationService;

public class OracleNameValidator 
	extends ValidationService 
{
	/**
	 * A name longer than 30 characters fails, and exactly 30 passes.
	 */
	private static final int MAX_NAME_LENGTH = 30;

	@Override
	protected Status compute() 
	{
		Value<String> value = context( Value.of( String.class ) );
		
		String name = value.content();
		
		if (name != null)
		{
			if (nameTooLong(name))
			{
				String msg = NLS.bind(NameValidatorResources.nameTooLong, name);
				
				return Status.createErrorStatus(msg);
			}
			else if (startsWithIlegalChar(name))
			{
				String msg = NLS.bind(NameValidatorResources.nameStartsWithIllegalChar, name);
				
				return Status.createErrorStatus(msg);
			}
			else if (containsIllegalChar(name))
			{
				String msg = NLS.bind(NameValidatorResources.nameContainsIllegalChar, name);
				
				return Status.createErrorStatus(msg);
			}
			else if (OracleReservedWords.constains(name))
			{
				String msg = NLS.bind(NameValidatorResources.reservedWord, value);
				
				return Status.createErrorStatus(msg);
			}
		}
		
		return Status.createOkStatus();
	}
	
	public boolean nameTooLong(String name)
	{
		if (name.length() > MAX_NAME_LENGTH)
		{
			return true;
		}
		
		return false;
	}

	
	public boolean startsWithIlegalChar(String name)
	{
		// Only the ASCII letters A to Z, in either case, are accepted as the first character.
		// Example: "1ABC" and "_X" both fail.
		char firstCh = Character.toUpperCase(name.charAt(0));
		
		if ((firstCh >= 'A') && (firstCh <= 'Z'))
		{
			return false;
		}
		
		return true;			
	}
	

	
	public boolean containsIllegalChar(String name)
	{
		int size = name.length();
		
		for (int i = 0; i < size; i++)
		{
			char ch = name.charAt(i);
			
  	        // Underscore, dollar, hash and any Unicode letter or digit are allowed. Example:
  	        // "EMP-1" fails at the hyphen.
  	        if ((ch != '_') && (ch != '$') && (ch != '#') && (!Character.isLetterOrDigit(ch)))
  	        {
		       return true;
  	        }
		}
		
		return false;
	}
}
