/*
 * Proposes an initial name for a new constraint: the subclass's prefix, then the table name when
 * one is given, then a number. The number is chosen from the numeric suffixes of existing
 * constraint names that begin with that combined prefix. Subclasses supply the prefix, the table
 * name and the existing constraints through the three abstract methods, which compute() calls each
 * time it runs.
 */
package oracle.eclipse.tools.database.model.internal;

import java.util.Arrays;

import oracle.eclipse.tools.database.model.IConstraint;

import org.eclipse.sapphire.ElementList;
import org.eclipse.sapphire.InitialValueService;

public abstract class ConstraintInitialValueService 
    extends InitialValueService 
{
    /**
     * Prefixes that subclasses can return from getPrefix(); this class itself uses none of them
     * directly.
     */
    public static final String FK_PREFIX    = "FK_";
    public static final String INDEX_PREFIX = "IDX_";
    public static final String UC_PREFIX    = "UK_";
    public static final String CC_PREFIX  = "CHK_";
    
    @Override
    protected String compute()
    {
        ElementList<? extends IConstraint> constraints = 
            getExistingConstraints();
        
        // One slot per existing constraint is enough, since each constraint adds at most one
        // number.
        int[] intArr = new int[ constraints.size() ];
        int numInts = 0;
        int nextInt = -1;
        
        String prefix = getPrefix();
        
        String tableName = getTableName();
        
        if( tableName != null )
        {
            // With prefix "FK_" and table "EMP" the match prefix becomes "FK_EMP"; a null table
            // name leaves just "FK_".
            prefix += tableName;
        }
    
        // The initial value is the prefix followed by the first free number, counting from 1.
        // e.g. for Table FOO and existing constraints UK_FOO2, UK_FOO4
        // answer: UK_FOO1.
        // e.g. for Table FOO and no existing constraints
        // answer: UK_FOO1.
        // e.g. for Table FOO and constraints UK_FOO1, UK_FOO2, UK_FOO4, UK_FOO5, UK_FOO7, UK_FOO9
        // answer will be UK_FOO3
        // If there is no gap, the highest number plus one is used.
        
        for( IConstraint constraint : constraints )
        {
            // Get the constraint name.
            String constraintName = constraint.getName().content();
            
            // startsWith is case-sensitive. A longer name such as UK_FOOBAR2 under prefix UK_FOO
            // leaves the suffix "BAR2", which fails to parse and is skipped.
            if( constraintName != null && constraintName.startsWith( prefix ) )
            {
                int i = -1;
                
                // A name without a number counts as 0.
                if( constraintName.length() == prefix.length() )
                {
                    i = 0;
                }
                else
                {
                    // Take what is left of the constraint name to be an integer.
                    String suffix = constraintName.substring( prefix.length() );
                    
                    try
                    {
                        i = Integer.parseInt( suffix );
                    }
                    catch( NumberFormatException ex )
                    {
                        // Non-numeric suffixes are ignored.
                    }
                }
                
                // -1 marks a suffix that did not parse and 0 a name without a number: neither
                // takes a number of the sequence.
                if( i > 0 )
                {
                   intArr[ numInts++ ] = i;
                }
            }
        }
        
        // Sorted array of integers.
        Arrays.sort( intArr, 0, numInts );
        
        // Walks the filled, sorted part of the array, skipping repeated numbers (UK_FOO1 and
        // UK_FOO01); the first number that is not one more than the count of distinct numbers before
        // it gives the gap. For example, sorted [1, 1, 2, 5] differs at 5, which gives 3.
        int repeats = 0;
        
        for( int i = 0; i < numInts; ++i )
        {
            if( i > 0 && intArr[ i ] == intArr[ i - 1 ] )
            {
                repeats++;
            }
            else if( intArr[ i ] != ( i - repeats + 1 ) )
            {
                nextInt = i - repeats + 1;
                
                break;
            }
        }
        
        // At this point nextInt is either the first gap in the sequence or still unset.
        
        if( nextInt == -1 )
        {
            if( numInts == 0 )
            {
                // There were no numbered constraints, so the initial number is 1.
                nextInt = 1;  
            }
            else
            {
                // In this case none of the numbers were out of sequence so we grab the 
                // last item from the sorted list as the numerically highest and add one to it.
                nextInt = intArr[ numInts - 1 ] + 1;
            }
        }
        
        // For example, prefix "IDX_EMP" with existing IDX_EMP1 and IDX_EMP2 gives IDX_EMP3.
        return ( prefix + nextInt );
    }
    
    /**
     * 
     * @return the table name appended to the prefix, or <code>null</code> when
     *         no table name is to be used
     */
    protected abstract String getTableName();
    
    /**
     * 
     * @return the constraint name prefix i.e. "FK_" for the foreign key name.
     */
    protected abstract String getPrefix();
    
    /**
     * 
     * @return the list of constraints that have been already defined.
     */
    protected abstract ElementList<? extends IConstraint> getExistingConstraints();    
}
