/*
 * Builds a DDL script as one string from a create-new-table operation. It first writes a CREATE
 * TABLE statement that lists each column and, when a primary key is set, a table-level primary key
 * constraint. It then appends separate ALTER TABLE statements for unique constraints, foreign keys
 * and check constraints, and finally CREATE INDEX statements, writing each section only when its
 * list is non-empty. Qualified table names and column definitions come from DDLGenerator. Each
 * private helper returns a fragment that generateNewTableDDL concatenates in this fixed order.
 */
package oracle.eclipse.tools.database.connectivity.operations.internal;

import oracle.eclipse.tools.database.connectivity.operations.ICheckConstraintForNewTable;
import oracle.eclipse.tools.database.connectivity.operations.IColumnForNewTable;
import oracle.eclipse.tools.database.connectivity.operations.ICreateNewTableOperation;
import oracle.eclipse.tools.database.connectivity.operations.IFKConstraintColumnPair;
import oracle.eclipse.tools.database.connectivity.operations.IForeignKeyForNewTable;
import oracle.eclipse.tools.database.connectivity.operations.IIndexForNewTable;
import oracle.eclipse.tools.database.connectivity.operations.IPKColumnForNewTable;
import oracle.eclipse.tools.database.connectivity.operations.IPKConstraintForNewTable;
import oracle.eclipse.tools.database.connectivity.operations.IUniqueConstraintForNewTable;
import oracle.eclipse.tools.database.connectivity.operations.OnDeleteType;
import oracle.eclipse.tools.database.model.ICheckConstraint;
import oracle.eclipse.tools.database.model.IColumnDescriptor;
import oracle.eclipse.tools.database.model.IConstraintColumn;
import oracle.eclipse.tools.database.model.internal.DDLGenerator;

import org.eclipse.sapphire.ElementList;

public class NewTableDDLGenerator
{
    /**
     * Builds the script in the order table, unique constraints, foreign keys, checks, indexes.
     * Every ALTER TABLE and CREATE INDEX statement therefore comes after the CREATE TABLE that
     * defines the columns they name.
     */
    public static String generateNewTableDDL( ICreateNewTableOperation operation )
    {
        StringBuffer temp = new StringBuffer();
        temp.append( "CREATE TABLE " ); 
        // Every statement in the script names the table through this same generatedQualifiedName
        // call, using the operation's schema and table name.
        temp.append( DDLGenerator.generatedQualifiedName( operation.getSchemaName().content(), 
                                                          operation.getName().content() ) );
        temp.append( DDLGenerator.NEWLINE );
        temp.append( "(" ); 
        temp.append( DDLGenerator.NEWLINE );

        final ElementList< IColumnForNewTable > colDescriptors 
            = operation.getColumns();

        // Columns are written one per line, indented two spaces, with a comma after each column
        // except the last. For example, three columns give commas after the first two only.
        for( int i = 0; i < colDescriptors.size(); ++i ) 
        {
            final IColumnDescriptor colDescriptor 
                = colDescriptors.get( i );
            temp.append( "  " );
            
            // The column clause text comes entirely from DDLGenerator.generateColumn, called with
            // true as its second argument.
            temp.append( DDLGenerator.generateColumn( colDescriptor, true ) );
            if( i < colDescriptors.size() - 1 )
            {
                temp.append( "," );
            }
            
            temp.append( DDLGenerator.NEWLINE );
        }

        //the primary key is appended as a table-level constraint
        if( shouldGeneratePrimaryKey( operation ) )
        {
            // The last column line has no trailing comma, so the separator before the primary key
            // clause is written here, at the start of that clause's line.
            temp.append( ",");
            temp.append( generatePrimaryKey( operation ) );
        }
    
        // The closing parenthesis goes on its own line, followed by a semicolon line and a blank
        // line, which end the CREATE TABLE statement.
        temp.append( ")" ); 
        temp.append( DDLGenerator.NEWLINE );
        
        temp.append( ";" ); 
        temp.append( DDLGenerator.NEWLINE );
        temp.append( DDLGenerator.NEWLINE );
    
        //append unique constraints
        if( shouldGenerateUniqueConstraints( operation ) )
        {
            temp.append( generateUniqueConstraints( operation ) );
        }
        
        //append foreign keys
        if( shouldGenerateForeignKeys( operation ) )
        {
            temp.append( generateForeignKeys( operation ) );
        }
        
        //append check constraints
        if( shouldGenerateCheckConstraints( operation ) )
        {
            temp.append( generateCheckConstraints( operation ) );
        }

        //append indexes
        if( shouldGenerateIndexes( operation ) )
        {
            temp.append( generateIndexes( operation ) );
        }
        
        return temp.toString();
    }

    /**
     * content(false) reads the primary key element without forcing it to exist. When no primary
     * key is set, this returns false and the CREATE TABLE statement gets no constraint clause.
     */
    private static boolean shouldGeneratePrimaryKey( ICreateNewTableOperation operation )
    {
        if( operation.getPrimaryKey().content( false ) != null )
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * Generate the primary key constraint to be used in the CREATE TABLE definition
     * @param operation - the new table operation holding the primary key
     * @return String representing the primary key
     */
    private static String generatePrimaryKey( final ICreateNewTableOperation operation )
    {
        final StringBuffer temp = new StringBuffer();
        temp.append( "CONSTRAINT ");
        temp.append( " " );
        // This runs only after shouldGeneratePrimaryKey has found a primary key element, and the
        // constraint is named with that element's name.
        temp.append( operation.getPrimaryKey().content().getName().content() );
        temp.append( " " );
        temp.append( "PRIMARY KEY" );
        temp.append( DDLGenerator.NEWLINE );
        temp.append( " (" );
        temp.append( DDLGenerator.NEWLINE );
        
        final ElementList< IPKColumnForNewTable > constraintCols
            = operation.getPrimaryKey().content().getConstraintColumns();
        
        // isFirst puts a comma and newline before every column except the first. For columns ID
        // and CODE the body reads "  ID," then "  CODE", with no trailing comma.
        boolean isFirst = true;
        
        for( int i = 0; i < constraintCols.size(); ++i ) 
        {
        	final IPKColumnForNewTable constraintCol 
                = constraintCols.get( i );
      
            if( ! isFirst )
            {
                temp.append( "," );
                temp.append( DDLGenerator.NEWLINE );
            }

        	temp.append( "  " );
        	temp.append( constraintCol.getConstraintColumn().content() );
        	
        	if( isFirst )
        	{
        		isFirst = false;
        	}
        }

        // The last column's line break is written here rather than inside the loop.
        temp.append( DDLGenerator.NEWLINE );
        temp.append( " )" );
        temp.append( DDLGenerator.NEWLINE );

        return temp.toString();
    }
    
    /**
     * Unique constraints, foreign keys, check constraints and indexes are each emitted only when
     * their list has at least one entry.
     */
    private static boolean shouldGenerateUniqueConstraints( ICreateNewTableOperation operation )
    {
        if( operation.getUniqueConstraints().size() > 0 )
        {
            return true;
        }

        return false;
    }
    
    /**
     * Concatenates one statement per unique constraint, in list order.
     */
    private static String generateUniqueConstraints( ICreateNewTableOperation operation )
    {
        final StringBuffer temp = new StringBuffer();
        final ElementList< IUniqueConstraintForNewTable > uniqueConstraints 
            = operation.getUniqueConstraints();
        
        for( IUniqueConstraintForNewTable uniqueConstraint : uniqueConstraints ) 
        {
            temp.append( generateUniqueConstraint( operation, uniqueConstraint ) );
        }
        
        return temp.toString();
    }
    
    private static String generateUniqueConstraint( ICreateNewTableOperation operation, 
                                                    IUniqueConstraintForNewTable uniqueConstraint )
    {
        final StringBuffer temp = new StringBuffer();
        
        // Each unique constraint becomes its own ALTER TABLE ... ADD CONSTRAINT name UNIQUE
        // statement, with its columns in parentheses below.
        temp.append( "ALTER TABLE " );
        temp.append( DDLGenerator.generatedQualifiedName( operation.getSchemaName().content(), 
                                                          operation.getName().content() ) );
        temp.append( " " );
        temp.append( DDLGenerator.NEWLINE );
        
        temp.append( "ADD CONSTRAINT " );
        temp.append( uniqueConstraint.getName().content() );
        temp.append( " " );
        temp.append( "UNIQUE" );
        temp.append( DDLGenerator.NEWLINE );
        temp.append( "(" );
        temp.append( DDLGenerator.NEWLINE );
      
        final ElementList< IConstraintColumn > cols 
            = uniqueConstraint.getConstraintColumns();
        
        // Column names go one per line, indented, with a comma after each one except the last.
        for( int i = 0; i < cols.size(); ++i ) 
        {
            final IConstraintColumn col 
                = cols.get( i ); 
      
            temp.append( "  " );
            temp.append( col.getConstraintColumn().content() );
            
            if( i < cols.size() - 1 )
            {
                temp.append( "," );
            }
            
            temp.append( DDLGenerator.NEWLINE );
        }
        
        temp.append( ")" );
        temp.append( DDLGenerator.NEWLINE );
        
        temp.append( ";" );
        temp.append( DDLGenerator.NEWLINE );
        temp.append( DDLGenerator.NEWLINE );
        
        return temp.toString();
    }
    
    private static boolean shouldGenerateForeignKeys( ICreateNewTableOperation operation )
    {
        if( operation.getForeignKeys().size() > 0 )
        {
            return true;
        }

        return false;
    }
    
    /**
     * Concatenates one ALTER TABLE statement per foreign key, in list order.
     */
    private static String generateForeignKeys( ICreateNewTableOperation operation )
    {
        final StringBuffer temp = new StringBuffer();
        final ElementList< IForeignKeyForNewTable > fks 
            = operation.getForeignKeys();
      
        for( IForeignKeyForNewTable fk : fks ) 
        {
            temp.append( generateForeignKey( operation, fk ) );
        }
      
        return temp.toString();
    }
    
    private static String generateForeignKey( ICreateNewTableOperation operation, IForeignKeyForNewTable fk )
    {
        final StringBuffer temp = new StringBuffer();
        
        temp.append( "ALTER TABLE " );
        temp.append( DDLGenerator.generatedQualifiedName( operation.getSchemaName().content(), 
                                                          operation.getName().content() ) );
        temp.append( " " );
        temp.append( DDLGenerator.NEWLINE );
        
        temp.append( "ADD CONSTRAINT " );
        temp.append( fk.getName().content() );
        temp.append( " " );
        temp.append( "FOREIGN KEY" );
        temp.append( DDLGenerator.NEWLINE );
        temp.append( "(" );
        temp.append( DDLGenerator.NEWLINE );
      
        // Both column lists are read from this one association list, so the i-th local column
        // pairs with the i-th referenced column.
        final ElementList< IFKConstraintColumnPair > associations 
            = fk.getAssociations();
        
        //first loop for the local columns
        for( int i = 0; i < associations.size(); ++i ) 
        {
            final IFKConstraintColumnPair colPair
                = associations.get( i );
      
            temp.append( "  " );
            temp.append( colPair.getLocalColumn().content() );
            
            if( i < associations.size() - 1 )
            {
                temp.append( "," );
            }
            
            temp.append( DDLGenerator.NEWLINE );
        }
        
        temp.append( ")" );
        temp.append( DDLGenerator.NEWLINE );
        temp.append( "REFERENCES " );
        
        // The referenced table is qualified with the foreign key's own referenced schema, which
        // can differ from the new table's schema.
        temp.append( DDLGenerator.generatedQualifiedName( fk.getReferencedSchema().content(),
                                                          fk.getReferencedTable().content() ) );
        temp.append( DDLGenerator.NEWLINE );
        temp.append( "(" );
        temp.append( DDLGenerator.NEWLINE );
      
        //second loop to get the referenced column
        for( int i = 0; i < associations.size(); ++i ) 
        {
            final IFKConstraintColumnPair colPair
                = associations.get( i ); 
      
            temp.append( "  " );
            temp.append( colPair.getReferencedColumn().content() );
            
            if( i < associations.size() - 1 )
            {
                temp.append( "," );
            }
            
            temp.append( DDLGenerator.NEWLINE );
        }
        
        temp.append( ")" );
        temp.append( DDLGenerator.NEWLINE );
      
        // The ON DELETE clause is left out when the type is RESTRICT. Any other type is written
        // after ON DELETE, just before the statement's semicolon.
        if( fk.getOnDeleteType().content() != OnDeleteType.RESTRICT )
        {
            //we only need to generate this if we have an option that is not restrict
            temp.append( "ON DELETE " );
            temp.append( fk.getOnDeleteType() );
        }
        
        temp.append( ";" );
        temp.append( DDLGenerator.NEWLINE );
        temp.append( DDLGenerator.NEWLINE );
        
        return temp.toString();
    }
    
    private static boolean shouldGenerateCheckConstraints( ICreateNewTableOperation operation )
    {
        if( operation.getCheckConstraints().size() > 0 )
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * Concatenates one ALTER TABLE ... CHECK statement per check constraint, in list order.
     */
    private static String generateCheckConstraints( ICreateNewTableOperation operation )
    {
        final StringBuffer temp = new StringBuffer();
        final ElementList< ICheckConstraintForNewTable > checks
            = operation.getCheckConstraints();
      
        for( ICheckConstraintForNewTable check : checks ) 
        {
            temp.append( generateCheckConstraint( operation, check ) );
        }
      
        return temp.toString();
    }
    
    private static String generateCheckConstraint( ICreateNewTableOperation operation, ICheckConstraint check )
    {
        final StringBuffer temp = new StringBuffer();
        
        temp.append( "ALTER TABLE " );
        temp.append( DDLGenerator.generatedQualifiedName( operation.getSchemaName().content(), 
                                                          operation.getName().content() ) );
        temp.append( " " );
        temp.append( DDLGenerator.NEWLINE );
      
        temp.append( "ADD CONSTRAINT " );
        temp.append( check.getName().content() );
        temp.append( " " );
        temp.append( "CHECK " );
        temp.append( DDLGenerator.NEWLINE );
        temp.append( "(" );

        // The condition text goes between the parentheses exactly as stored, on the same line as
        // the opening parenthesis.
        temp.append( check.getCondition().content() );
        
        temp.append( ")" );
        temp.append( DDLGenerator.NEWLINE );
        
        temp.append( ";" );
        temp.append( DDLGenerator.NEWLINE );
        temp.append( DDLGenerator.NEWLINE );
        
        return temp.toString();
    }
    
    private static boolean shouldGenerateIndexes( ICreateNewTableOperation operation )
    {
        if( operation.getIndices().size() > 0 )
        {
            return true;
        }

        return false;
    }
    
    /**
     * Concatenates one CREATE INDEX statement per index, in list order.
     */
    private static String generateIndexes( ICreateNewTableOperation operation )
    {
        final StringBuffer temp = new StringBuffer();
        final ElementList< IIndexForNewTable > indexes 
            = operation.getIndices();
      
        for( IIndexForNewTable index : indexes ) 
        {
            temp.append( generateIndex( operation, index ) );
        }
      
        return temp.toString();
    }
    
    private static String generateIndex( ICreateNewTableOperation operation, IIndexForNewTable index )
    {
        final StringBuffer temp = new StringBuffer();
        
        temp.append( "CREATE " );
        final String indexType = index.getType().content();
      
        // Any type other than Non-unique is written before INDEX. A type of UNIQUE yields CREATE
        // UNIQUE INDEX, while Non-unique yields plain CREATE INDEX.
        if( ! indexType.equals( "Non-unique" ) )
        {
            temp.append( indexType );
            temp.append( " " );
        }
      
        temp.append( "INDEX " );
        temp.append( index.getName().content() );
        temp.append( " " );
        temp.append( "ON " );
      
        temp.append( DDLGenerator.generatedQualifiedName( operation.getSchemaName().content(), 
                                                          operation.getName().content() ) );
        // Unlike the constraint statements, the column list follows the table name directly, on
        // the same line.
        temp.append( "(" );
      
        final ElementList< IConstraintColumn > cols 
            = index.getIndexColumns();
        
        // Index columns are written comma-separated with no spaces or line breaks, giving for
        // example (A,B,C).
        for( int i = 0; i < cols.size(); ++i ) 
        {
            final IConstraintColumn col
                = cols.get( i );
      
            temp.append( col.getConstraintColumn().content() );
            
            if( i < cols.size() - 1 )
            {
                temp.append( "," );              
            }
        }
        
        temp.append( ")" );
        
        temp.append( ";" );
        temp.append( DDLGenerator.NEWLINE );
        temp.append( DDLGenerator.NEWLINE );
        
        return temp.toString();
    }
}
