/*
 * Validates a String value as an Oracle identifier and returns the first failing check as an error
 * status. compute runs the checks in a fixed order: length, first character, remaining characters,
 * reserved words, and then duplicates among the table, constraint and index names of the nearest
 * create-table operation. A null name passes, and so does a value with no such operation above it
 * once the earlier checks succeed. Messages come from NameValidatorResources.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import java.util.HashSet;
import java.util.Set;

import oracle.eclipse.tools.database.connectivity.operations.ICheckConstraint;
import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;
import oracle.eclipse.tools.database.connectivity.operations.IFKConstraint;
import oracle.eclipse.tools.database.connectivity.operations.IIndex;
import oracle.eclipse.tools.database.connectivity.operations.IPKConstraint;
import oracle.eclipse.tools.database.connectivity.operations.IUniqueConstraint;

import org.eclipse.osgi.util.NLS;
import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.modeling.Status;
import org.eclipse.sapphire.services.ValidationService;

public final class OracleNameValidator extends ValidationService
{
	/**
	 * Names longer than this are rejected: exactly 30 characters passes and 31 fails.
	 */
	private final static int MAX_NAME_LENGTH = 30;
	
    @Override
    protected Status compute()
    {
    	@SuppressWarnings("unchecked")
		final Value<String> obj = (Value<String>) context(Value.of(String.class));
        final String name = (String) obj.content();
        
        // Each check returns as soon as it fails, so a name that is too long and also starts with
        // a digit reports only the length error.
        if (name != null)
        {
        	// Check length
        	if (nameTooLong(name))
        	{
       			String msg = NLS.bind(NameValidatorResources.nameTooLong, name);
       			
            	return Status.createErrorStatus(msg);
        	}
        	
        	// Check that the name starts with letter
        	if (startsWithIlegalChar(name))
        	{
        		String msg = NLS.bind(NameValidatorResources.nameStartsWithIllegalChar, name);
     	
            	return Status.createErrorStatus(msg);
        	}
        	else if( containsIllegalChar( name ) )
    		{
        		String msg = NLS.bind(NameValidatorResources.nameContainsIllegalChar, name);
        	
            	return Status.createErrorStatus(msg);
    		}
    		else if (OracleReservedWords.constains(name))
    		{
    			String msg = NLS.bind(NameValidatorResources.reservedWord, obj);
    	
       			return Status.createErrorStatus(msg);
    		}
    		else
    		{
    			// Check that there is no constraint with the same name already.
    			final ICreateNewTableOperation operation = (ICreateNewTableOperation) obj.nearest(ICreateNewTableOperation.class);
    			
    			// Only a value inside a create-table operation is compared with the other names;
    			// elsewhere this check is skipped.
    			if (operation != null)
    			{
	    			if (nameUsedByAnotherElement(operation, name))
	    			{
	    				String msg = NLS.bind(NameValidatorResources.nameInUse, name);
	    				
	    				return Status.createErrorStatus(msg);
	    			}
    			}
    		}
        }
        return Status.createOkStatus();
    }

    
    public boolean nameTooLong(String name)
    {
    	if (name.length() > OracleNameValidator.MAX_NAME_LENGTH) 
		{
    		return true;
		}
    	
    	return false;
    }



	public boolean startsWithIlegalChar(String name)
	{
		// Uppercasing lets lowercase letters pass, but only ASCII A to Z is accepted, so '1abc'
		// and '_x' fail, and 'é' fails here even though containsIllegalChar accepts it.
		char firstCh = Character.toUpperCase(name.charAt(0));
		
		if (! (firstCh >= 'A' && firstCh <= 'Z'))
		{
			return true;
		}
		
		return false;
	}
	
	public boolean containsIllegalChar(String name)
	{
		int size = name.length();
		
		for (int i=0; i<size; i++)
		{
			char ch = name.charAt(i);

			// Underscore is the only non-alphanumeric character allowed; isLetterOrDigit follows
			// Unicode, so 'EMP_1' passes and 'EMP-1' fails at the hyphen.
			if (ch != '_')
			{
				if (!Character.isLetterOrDigit(ch))
				{
					return true;
				}
			}
		}
		
		return false;
	}

	/**
	 * Collects uppercased names from the table, primary key, unique keys, foreign keys, check
	 * constraints and indexes in that order, skipping nulls. A match with name counts only when
	 * the set already holds it, so one occurrence is allowed and the second returns true. For
	 * example, with table EMP, primary key emp and name 'Emp', the table adds EMP, and the key
	 * then finds EMP in the set and returns true.
	 */
	public boolean nameUsedByAnotherElement(ICreateNewTableOperation operation, String name)
	{
		Set<String> nameSet = new HashSet<String>();
		
		// Table name
		String tableName = (String) operation.getName().content();
				
		if (tableName != null)
		{
			String upper = tableName.toUpperCase();
			
			// upper is already uppercase, so equalsIgnoreCase matches any casing of name, while
			// the set lookup lets the first occurrence through.
			if (upper.equalsIgnoreCase(name) && nameSet.contains(upper) ) 
			{
				return true;
			}
			else
			{
				nameSet.add(upper); 
			}
		}

		
		// PK
		IPKConstraint pk = (IPKConstraint) operation.getPrimaryKey().content();
		
		if (pk != null)
		{
			String pkName = (String)pk.getName().content();
			
			if (pkName != null)
			{
				String upper = pkName.toUpperCase();
				
				if (upper.equalsIgnoreCase(name) && nameSet.contains(upper) ) 
				{
					return true;
				}
				else
				{
					nameSet.add(upper); 
				}
			}

		}
		
		// UK
		ElementList<IUniqueConstraint> uniqueCons = operation.getUniqueConstraints();
		
		for (IUniqueConstraint uc : uniqueCons)
		{
			String otherName = (String)uc.getName().content();
			
			if (otherName != null)
			{
				String upper = otherName.toUpperCase();
				
				if (upper.equalsIgnoreCase(name) && nameSet.contains(upper) ) 
				{
					return true;
				}
				else
				{
					nameSet.add(upper); 
				}
			}

		}
		
		// FK
		ElementList<IFKConstraint> fks = operation.getForeignKeys();
		for (IFKConstraint fk : fks)
		{
			String otherName = (String)fk.getName().content();
			
			if (otherName != null)
			{
				String upper = otherName.toUpperCase();
				
				if (upper.equalsIgnoreCase(name) && nameSet.contains(upper) ) 
				{
					return true;
				}
				else
				{
					nameSet.add(upper); 
				}
			}
		}
		
		// CC
		ElementList<ICheckConstraint> ccs = operation.getCheckConstraints();
		for (ICheckConstraint cc : ccs)
		{
			String otherName = (String)cc.getName().content();
			
			if (otherName != null)
			{
				String upper = otherName.toUpperCase();
				
				if (upper.equalsIgnoreCase(name) && nameSet.contains(upper) ) 
				{
					return true;
				}
				else
				{
					nameSet.add(upper); 
				}
			}
		}
		
		// IDX
		ElementList<IIndex> indices = operation.getIndices();
		for (IIndex index : indices)
		{
			String otherName = (String)index.getName().content();
			
			if (otherName != null)
			{
				String upper = otherName.toUpperCase();
				
				if (upper.equalsIgnoreCase(name) && nameSet.contains(upper) ) 
				{
					return true;
				}
				else
				{
					nameSet.add(upper); 
				}
			}
		}

		// Reached when name occurs at most once among these elements; repeats of other names are
		// not reported here.
		return false;
	}

}
