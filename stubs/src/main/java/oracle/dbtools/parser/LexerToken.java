/*
 * Stand-in for the token of the PL/SQL lexer the plug-in calls, which is not served. Written from
 * this plug-in's callers: parse cuts SQL or PL/SQL text into its significant tokens (identifiers,
 * quoted identifiers, string literals with '' escapes and q'[...]' quoting, numbers, operators),
 * dropping white space and line (--) and block comments. Each token keeps its text and its character
 * offsets in the input (end exclusive).
 */
package oracle.dbtools.parser;

import java.util.LinkedList;

public class LexerToken
{
	private static final String[] TWO_CHAR_OPERATORS = { ":=", "=>", "||", "<=", ">=", "<>", "!=", "^=",
			"~=", "..", "**", "<<", ">>" };

	public String content;

	public int begin;

	public int end;

	private boolean slashLine;

	public LexerToken(String content, int begin, int end)
	{
		this.content = content;
		this.begin = begin;
		this.end = end;
	}

	/**
	 * True for a "/" that stands alone on its line: in scripts it ends the unit or statement before it.
	 */
	public boolean isSlashLine()
	{
		return slashLine;
	}

	public String toString()
	{
		return content;
	}

	public static LinkedList<LexerToken> parse(String text)
	{
		LinkedList<LexerToken> tokens = new LinkedList<LexerToken>();
		int n = text.length();
		int i = 0;
		while (i < n)
		{
			char c = text.charAt(i);
			int start = i;
			if (Character.isWhitespace(c))
			{
				i++;
				continue;
			}
			if (text.startsWith("--", i))
			{
				int eol = text.indexOf('\n', i);
				i = eol < 0 ? n : eol + 1;
				continue;
			}
			if (text.startsWith("/*", i))
			{
				int close = text.indexOf("*/", i + 2);
				i = close < 0 ? n : close + 2;
				continue;
			}
			if ((c == 'q' || c == 'Q') && i + 2 < n && text.charAt(i + 1) == '\'')
			{
				i = quoteEnd(text, i + 2);
			}
			else if ((c == 'n' || c == 'N') && i + 1 < n && text.charAt(i + 1) == '\'')
			{
				i = literalEnd(text, i + 1, '\'');
			}
			else if (c == '\'' || c == '"')
			{
				i = literalEnd(text, i, c);
			}
			else if (Character.isLetter(c))
			{
				i++;
				while (i < n && isIdentifierPart(text.charAt(i)))
				{
					i++;
				}
			}
			else if (Character.isDigit(c) || (c == '.' && i + 1 < n && Character.isDigit(text.charAt(i + 1))))
			{
				i = numberEnd(text, i);
			}
			else
			{
				i++;
				for (String op : TWO_CHAR_OPERATORS)
				{
					if (text.startsWith(op, start))
					{
						i = start + 2;
						break;
					}
				}
			}
			LexerToken token = new LexerToken(text.substring(start, i), start, i);
			token.slashLine = c == '/' && i == start + 1 && blankTo(text, start - 1, -1) && blankTo(text, i, 1);
			tokens.add(token);
		}
		return tokens;
	}

	private static boolean isIdentifierPart(char c)
	{
		return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#';
	}

	/** Index after the literal that opens at i with the quote q; a doubled quote stays inside. */
	private static int literalEnd(String text, int i, char q)
	{
		int n = text.length();
		i++;
		while (i < n)
		{
			if (text.charAt(i) == q)
			{
				if (i + 1 < n && text.charAt(i + 1) == q)
				{
					i += 2;
					continue;
				}
				return i + 1;
			}
			i++;
		}
		return n;
	}

	/** Index after a q'X...X' literal whose delimiter X is at i. */
	private static int quoteEnd(String text, int i)
	{
		char open = text.charAt(i);
		int pair = "[{(<".indexOf(open);
		char close = pair < 0 ? open : "]})>".charAt(pair);
		int end = text.indexOf(close + "'", i + 1);
		return end < 0 ? text.length() : end + 2;
	}

	private static int numberEnd(String text, int i)
	{
		int n = text.length();
		while (i < n && Character.isDigit(text.charAt(i)))
		{
			i++;
		}
		// "1..10" is a number, a range operator and a number
		if (i < n && text.charAt(i) == '.' && !text.startsWith("..", i))
		{
			i++;
			while (i < n && Character.isDigit(text.charAt(i)))
			{
				i++;
			}
		}
		if (i + 1 < n && (text.charAt(i) == 'e' || text.charAt(i) == 'E'))
		{
			int j = i + 1;
			if (text.charAt(j) == '+' || text.charAt(j) == '-')
			{
				j++;
			}
			if (j < n && Character.isDigit(text.charAt(j)))
			{
				i = j;
				while (i < n && Character.isDigit(text.charAt(i)))
				{
					i++;
				}
			}
		}
		return i;
	}

	/** True when only blanks lie between i and the line's end, going in direction step. */
	private static boolean blankTo(String text, int i, int step)
	{
		for (; i >= 0 && i < text.length(); i += step)
		{
			char c = text.charAt(i);
			if (c == '\n' || c == '\r')
			{
				return true;
			}
			if (!Character.isWhitespace(c))
			{
				return false;
			}
		}
		return true;
	}
}
