package oracle.eclipse.tools.database.sqltools.core.services;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import oracle.dbtools.parser.LexerToken;
import oracle.dbtools.parser.plsql.LazyNode;
import oracle.dbtools.parser.plsql.StackParser;

import org.eclipse.datatools.sqltools.db.generic.service.GenericSQLService;
import org.eclipse.datatools.sqltools.sql.ISQLSyntax;

public class OracleSQLService extends GenericSQLService
{
  public ISQLSyntax getSQLSyntax()
  {
    return new OracleSQLSyntax();
  }

  /*
   * Splits the sql text into statements using the PL/SQL parse tree; if that
   * yields nothing, falls back to splitting on ";" terminator lines.
   * 
   * @see org.eclipse.datatools.sqltools.sql.ISQLService#splitSQL(java.lang.String,
   *      boolean)
   */
  public String[] splitSQL(String sql, boolean splitByDefault)
  {
    if(!splitByDefault) 
    {
      return new String[] { sql };
    }
    List<String> groups = new ArrayList<String>();
    internalSplitSQL(sql, groups);
    if(groups.size() > 0)
    {
      return groups.toArray(new String[groups.size()]);
    }
    if(splitByDefault)
    {
      return splitSQLByTerminatorLine(sql, new String[] { ";" }); //$NON-NLS-1$
    }
    // backstop case just to make sure some operation pops up
    // (even if it's nothing)
    return new String[] { sql };
  }

  private void internalSplitSQL(String sql, List<String> groups)
  {
    LinkedList<LexerToken> src = LexerToken.parse(sql);
    // ast aided tok iteration within the left sweep of tokens.
    // The token array itself does not tell us the char (text)
    // offsets of tokens, so we need to assist by creating an
    // iterator.
    LinkedListTokenIterator srcTokIt = new LinkedListTokenIterator(src);
    // construct ast tree. the lazy member functions are preferred for lazy
    // construction, since not all function calls might need look-aheads
    // (as can be quite costly)
    LazyNode root = StackParser.parse(src);
    List<LazyNode> children = root.shallowChildren();
    int size = children.size();
    if(size == 0)
    {
      // no statements recognized: splitSQL falls back to the terminator lines
    }
    else if(size == 1)
    {
      // one child, guaranteed to be a CU. Strip both
      // ends of the CU of end-of-statement separators if any (a block keeps its END;)
      String sql2 = mapTokPosToCharOffset(sql, root, srcTokIt);
      groups.add(root.startToken.equalsIgnoreCase("declare")
          || root.startToken.equalsIgnoreCase("begin") ? sql2 : removeEOSSemiColon(sql2));
    } 
    else
    {
      boolean allChildrenParen = true;
      for(int index = 0; index < size; index++)
      {
        LazyNode curChild = children.get(index);
        if(!curChild.startToken.equals("("))
        {
          allChildrenParen = false;
          break;
        }
      }
      if(allChildrenParen)
      {
        String sql2 = mapTokPosToCharOffset(sql, root, srcTokIt);
        groups.add(removeEOSSemiColon(sql2));
        return;
      }
      int index = 0;
      int groupCharBegin = -1;
      int groupCharEnd = -1;
      while(index < size)
      {
        LazyNode curChild = children.get(index);
        // The most used combinations of 2 tokens are:
        // 'create $object' thus you'll have create table
        // create view etc. We also want to treat
        // create\n procedure like so.
        // launching only uses create ? single statements
        // so you don't have to go beyond this pattern.
        // hence be careful if you want to raise this limit beyond 3
        // a threshold of 4 would suggest launching create package or
        // further DDL like alter and drop.
        if(curChild.isDDL() && curChild.to - curChild.from <= 3)
        {
          if(index < size - 1)
          {
            LazyNode nextChild = children.get(index + 1);
            if(nextChild.isCompilationUnit())
            {
              LexerToken firstToken = srcTokIt.get(curChild.from);
              LexerToken lastToken = srcTokIt.get(nextChild.to - 1);
              groupCharBegin = firstToken.begin;
              groupCharEnd = lastToken.end;
              String group = sql.substring(groupCharBegin, groupCharEnd);
              if(curChild.startToken.equalsIgnoreCase("drop"))
              {
                // drop statements often carry a trailing ; that must go
                group = removeEOSSemiColon(group);
              }
              groups.add(group);
              index += 2;
              continue;
            } 
          } 
          groups.add(removeEOSSemiColon(mapTokPosToCharOffset(sql, curChild, srcTokIt)));
          index++;
        } 
        else
        {
          LexerToken firstToken = srcTokIt.get(curChild.from);
          LexerToken lastToken = srcTokIt.get(curChild.to - 1);
          groupCharBegin = firstToken.begin;
          groupCharEnd = lastToken.end;
          String group = sql.substring(groupCharBegin, groupCharEnd);
          if(!curChild.startToken.equalsIgnoreCase("declare")
              && !curChild.startToken.equalsIgnoreCase("begin"))
          {
            group = removeEOSSemiColon(group);
          }
          groups.add(group);
          index++;
        }
      }
    }
  }

  private String removeEOSSemiColon(String sql)
  {
    String newSql = sql.trim();
    if(newSql.endsWith(";"))
    {
      newSql = newSql.substring(0, newSql.length() - 1);
    }
    return newSql;
  }

  private String mapTokPosToCharOffset(String sql, LazyNode node,
      LinkedListTokenIterator tokenIt)
  {
    LexerToken firstToken = tokenIt.get(node.from);
    LexerToken lastToken = tokenIt.get(node.to - 1);
    int charBegin = firstToken.begin;
    int charEnd = lastToken.end;
    String group = sql.substring(charBegin, charEnd);
    return group;
  }

  private static class LinkedListTokenIterator
  {
    private LinkedList<LexerToken> tokens;

    private Iterator<LexerToken>   tokenIt;

    private int                    tokenPos;

    public LinkedListTokenIterator(LinkedList<LexerToken> tokens)
    {
      this.tokens = tokens;
      tokenIt = this.tokens.iterator();
      tokenPos = 0;
    }

    public LexerToken get(int tokenPos)
    {
      LexerToken token = null;
      if(this.tokenPos > tokenPos)
      {
        return tokens.get(tokenPos);
      }
      while(this.tokenPos <= tokenPos)
      {
        token = tokenIt.next();
        this.tokenPos++;
      }
      return token;
    }
  }
}
