/*
 * Adds a table-wide clash check on top of the inherited name validation. compute runs the
 * inherited checks first and stops at their failure. For a non-null name it then walks up to the
 * enclosing create-table operation and asks nameUsedByAnotherElement whether the name occurs there
 * more than once. The names compared are the table name and the names of the primary key, unique
 * constraints, foreign keys, check constraints and indices, with case ignored. Column names are
 * not part of this comparison.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.eclipse.tools.database.connectivity.operations.ICheckConstraintForNewTable;
import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;
import oracle.eclipse.tools.database.connectivity.operations.IForeignKeyForNewTable;
import oracle.eclipse.tools.database.connectivity.operations.IIndexForNewTable;
import oracle.eclipse.tools.database.connectivity.operations.IUniqueConstraintForNewTable;
import oracle.eclipse.tools.database.model.ICheckConstraint;
import oracle.eclipse.tools.database.model.IPKConstraint;
import oracle.eclipse.tools.database.model.internal.OracleNameValidator;

import org.eclipse.osgi.util.NLS;
import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.modeling.Status;

public class WizardNameValidator extends OracleNameValidator
{
    @Override
    protected Status compute()
    {
        // Only a name that passes the inherited checks reaches the clash check, and any inherited
        // error is returned unchanged.
        final Status superStatus = super.compute();
        
        if (! superStatus.ok())
        {
            return superStatus;
        } 
        
        final Value<String> obj = context( Value.of(String.class) );
        final String name = obj.content();
        
        // nearest walks up from the value being validated to the create-table operation whose
        // element names are compared.
        ICreateNewTableOperation operation = obj.nearest(ICreateNewTableOperation.class);

        // A null name skips the clash check and counts as OK here.
        if (name != null &&  nameUsedByAnotherElement(operation, name))
        {
            // The message is nameInUse with the offending name bound as its first argument.
            final String msg = NLS.bind(Resources.nameInUse, name);
            
            return Status.createErrorStatus(msg);
        }
        
        return Status.createOkStatus();
    }
   
    /**
     * Returns true only when at least two of the collected names equal the given name, ignoring
     * case. The first match is merely recorded, so a name that appears once, for example as the
     * name of the element being validated, is accepted. Worked example: with table EMP, a unique
     * constraint named emp and the name "Emp", the table name is added as EMP; the unique
     * constraint then matches and EMP is already in the set, so the method returns true.
     */
    public boolean nameUsedByAnotherElement(ICreateNewTableOperation operation, String name)
    {
        // Holds the upper-cased names seen so far. Names that do not match are added too, but only
        // a repeat of the given name can end the scan early.
        Set<String> nameSet = new HashSet<String>(); 
        
        String tableName = operation.getName().content();
        
        if (tableName != null)
        {
            String upper = tableName.toUpperCase();
            
            if (upper.equalsIgnoreCase(name) && nameSet.contains(upper))
            {
                return true;
            }
            else
            {
                nameSet.add(upper);
            }
        }
        
        // The primary key is optional, so a missing key or an unnamed key is skipped.
        IPKConstraint pk = operation.getPrimaryKey().content();
        
        if (pk != null)
        {
            String pkName = pk.getName().content();
            
            if (pkName != null)
            {
                String upper = pkName.toUpperCase();
                
                if (upper.equalsIgnoreCase(name) && nameSet.contains(upper))
                {
                    return true;
                }
                else
                {
                    nameSet.add(upper);
                }
            }
        }
        
        ElementList<IUniqueConstraintForNewTable> uniqueCons = operation.getUniqueConstraints();
        
        // Every group below follows the same rule: unnamed elements are skipped, and the scan
        // order is table, primary key, unique constraints, foreign keys, check constraints,
        // indices.
        for (IUniqueConstraintForNewTable uc : uniqueCons)
        {
            String otherName = uc.getName().content();
            
            if (otherName != null)
            {
                String upper = otherName.toUpperCase();
                
                if (upper.equalsIgnoreCase(name) && nameSet.contains(upper))
                {
                    return true;
                }
                else
                {
                    nameSet.add(upper);
                }
            }
        }
        
        ElementList<IForeignKeyForNewTable> fks = operation.getForeignKeys();
        
        for (IForeignKeyForNewTable fk : fks)
        {
            String otherName = fk.getName().content();
            
            if (otherName != null)
            {
                String upper = otherName.toUpperCase();
                
                if (upper.equalsIgnoreCase(name) && nameSet.contains(upper))
                {
                    return true;
                }
                else
                {
                    nameSet.add(upper);
                }
            }
        }
        
        ElementList<ICheckConstraintForNewTable> ccs = operation.getCheckConstraints();
        
        // Check constraints are iterated without generics and cast to ICheckConstraint, then
        // handled the same way as the other groups.
        for (Iterator iterator = ccs.iterator(); iterator.hasNext();) 
        {
            ICheckConstraint cc = (ICheckConstraint)iterator.next();
            String otherName = cc.getName().content();
            
            if (otherName != null)
            {
                String upper = otherName.toUpperCase();
                
                if (upper.equalsIgnoreCase(name) && nameSet.contains(upper))
                {
                    return true;
                }
                else
                {
                    nameSet.add(upper);
                }
            } 
        }
        
        ElementList<IIndexForNewTable> indices = operation.getIndices();
        
        for (IIndexForNewTable index : indices)
        {
            String otherName = index.getName().content();
            
            if (otherName != null)
            {
                String upper = otherName.toUpperCase();
                
                if (upper.equalsIgnoreCase(name) && nameSet.contains(upper))
                {
                    return true;
                }
                else
                {
                    nameSet.add(upper);
                }
            }
        }
        
        // Reached when no name occurred twice, including when every element is unnamed.
        return false;
    }

    /**
     * Supplies the nameInUse message from the bundle named after WizardNameValidator, which NLS
     * loads when this nested class is first used.
     */
    private static final class Resources extends NLS
    {
        public static String nameInUse;

        static
        {
            initializeMessages( WizardNameValidator.class.getName(), Resources.class );
        }
    }
}
