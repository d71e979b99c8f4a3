/*
 * Stand-in for the PL/SQL parser the plug-in calls, which is not served. Written from this
 * plug-in's callers: parse finds the statements of a script in the tokens of LexerToken.parse.
 * A SQL statement ends at ";" outside parentheses; an anonymous block (DECLARE/BEGIN) and a
 * compilation unit (procedure, function, package, trigger, type, each with or without CREATE
 * [OR REPLACE] in front) end after the END that closes it, BEGIN, IF, LOOP and CASE nesting being
 * counted, and the ";" after it. A "/" alone on its line ends whatever is open. A CREATE in front
 * of a unit becomes a node of its own (isDDL) followed by the unit (isCompilationUnit). The root
 * holds the statements; when there is only one, the root is that statement. A unit with AS/IS
 * has that section as child (isAs), whose children are the unit's declarations.
 */
package oracle.dbtools.parser.plsql;

import java.util.ArrayList;
import java.util.List;

import oracle.dbtools.parser.LexerToken;

public class StackParser
{
	private final List<LexerToken> tokens;

	/** index of the next "/" line (or the token count): nothing parsed reaches past it */
	private int limit;

	private StackParser(List<LexerToken> tokens)
	{
		this.tokens = tokens;
	}

	public static LazyNode parse(List<LexerToken> src)
	{
		return new StackParser(new ArrayList<LexerToken>(src)).script();
	}

	private LazyNode script()
	{
		int n = tokens.size();
		LazyNode root = new LazyNode(LazyNode.SCRIPT, n == 0 ? "" : tokens.get(0).content, 0, n);
		int i = 0;
		while (i < n)
		{
			if (tokens.get(i).isSlashLine() || is(i, ";"))
			{
				i++;
				continue;
			}
			limit = i;
			while (limit < n && !tokens.get(limit).isSlashLine())
			{
				limit++;
			}
			i = statement(i, root);
		}
		if (root.shallowChildren().size() == 1)
		{
			return root.shallowChildren().get(0);
		}
		return root;
	}

	private int statement(int i, LazyNode parent)
	{
		if (is(i, "create"))
		{
			int head = is(i + 1, "or") && is(i + 2, "replace") ? i + 3 : i + 1;
			if (isUnitStart(head))
			{
				parent.add(new LazyNode(LazyNode.DDL_HEAD, text(i), i, head));
				return unit(head, parent);
			}
		}
		if (isUnitStart(i))
		{
			return unit(i, parent);
		}
		int end;
		if (is(i, "declare"))
		{
			end = toSemicolon(block(declarations(i + 1, null)));
		}
		else if (is(i, "begin"))
		{
			end = toSemicolon(block(i));
		}
		else
		{
			end = toSemicolon(i);
		}
		LazyNode statement = new LazyNode(LazyNode.STATEMENT, text(i), i, end);
		statement.add(new LazyNode(LazyNode.PART, text(i), i, bodyEnd(end)));
		parent.add(statement);
		return end;
	}

	private boolean isUnitStart(int i)
	{
		if (is(i, "editionable") || is(i, "noneditionable"))
		{
			i++;
		}
		return is(i, "procedure") || is(i, "function") || is(i, "package") || is(i, "trigger") || is(i, "type");
	}

	private int unit(int i, LazyNode parent)
	{
		int k = is(i, "editionable") || is(i, "noneditionable") ? i + 1 : i;
		LazyNode unit = new LazyNode(LazyNode.UNIT, text(i), i, i);
		int end;
		if (is(k, "package") || is(k, "procedure") || is(k, "function") || (is(k, "type") && is(k + 1, "body")))
		{
			int as = findAs(k);
			end = as < 0 ? toSemicolon(k) : section(as, unit);
		}
		else if (is(k, "trigger"))
		{
			int j = k;
			while (j < limit && !is(j, "declare") && !is(j, "begin") && !is(j, ";"))
			{
				j++;
			}
			if (is(j, "declare"))
			{
				j = declarations(j + 1, null);
			}
			end = toSemicolon(is(j, "begin") ? block(j) : j);
		}
		else
		{
			// a type specification holds no PL/SQL code
			end = toSemicolon(k);
		}
		unit.to = end;
		if (unit.shallowChildren().isEmpty())
		{
			unit.add(new LazyNode(LazyNode.PART, text(i), i, bodyEnd(end)));
		}
		parent.add(unit);
		return end;
	}

	/** Index of the AS or IS that opens a unit's body, -1 when a ";" comes first. */
	private int findAs(int i)
	{
		int depth = 0;
		for (; i < limit; i++)
		{
			if (is(i, "("))
			{
				depth++;
			}
			else if (is(i, ")"))
			{
				depth--;
			}
			else if (depth == 0 && (is(i, "as") || is(i, "is")))
			{
				return i;
			}
			else if (depth == 0 && is(i, ";"))
			{
				return -1;
			}
		}
		return -1;
	}

	/**
	 * Parses the body opened by the AS/IS at as: declarations, then a BEGIN ... END block or the END
	 * of a package, then the ";". Adds the section to unit when one is given. Returns the index after.
	 */
	private int section(int as, LazyNode unit)
	{
		LazyNode section = unit == null ? null : new LazyNode(LazyNode.AS, text(as), as, as);
		int j = as + 1;
		if (!is(j, "language") && !is(j, "external"))
		{
			j = declarations(j, section);
			if (is(j, "begin"))
			{
				j = block(j);
			}
			else if (is(j, "end"))
			{
				j++;
			}
		}
		int end = toSemicolon(j);
		if (section != null)
		{
			section.to = bodyEnd(end);
			unit.add(section);
		}
		return end;
	}

	/** Parses declarations up to the BEGIN or END that follows them; returns that index. */
	private int declarations(int i, LazyNode section)
	{
		while (i < limit && !is(i, "begin") && !is(i, "end"))
		{
			int start = i;
			i = declaration(i);
			if (section != null)
			{
				section.add(new LazyNode(LazyNode.PART, text(start), start, i));
			}
		}
		return i;
	}

	/** One declaration up to its ";"; a subprogram with a body ends after that body. */
	private int declaration(int i)
	{
		int depth = 0;
		boolean subprogram = false;
		for (; i < limit; i++)
		{
			if (is(i, "("))
			{
				depth++;
			}
			else if (is(i, ")"))
			{
				depth--;
			}
			else if (depth == 0)
			{
				if (is(i, ";"))
				{
					return i + 1;
				}
				if (is(i, "function") || is(i, "procedure"))
				{
					subprogram = true;
				}
				else if (subprogram && (is(i, "is") || is(i, "as")))
				{
					return section(i, null);
				}
			}
		}
		return limit;
	}

	/** From a BEGIN to after the END that closes it (with its IF, LOOP or CASE). */
	private int block(int i)
	{
		int depth = 0;
		for (; i < limit; i++)
		{
			if (is(i, "end"))
			{
				if (is(i + 1, "if") || is(i + 1, "loop") || is(i + 1, "case"))
				{
					i++;
				}
				if (--depth <= 0)
				{
					return i + 1;
				}
			}
			else if (is(i, "begin") || is(i, "if") || is(i, "loop") || is(i, "case"))
			{
				depth++;
			}
		}
		return limit;
	}

	/** Index after the next ";" outside parentheses, or the limit. */
	private int toSemicolon(int i)
	{
		int depth = 0;
		for (; i < limit; i++)
		{
			if (is(i, "("))
			{
				depth++;
			}
			else if (is(i, ")"))
			{
				depth--;
			}
			else if (depth <= 0 && is(i, ";"))
			{
				return i + 1;
			}
		}
		return limit;
	}

	private int bodyEnd(int end)
	{
		return end > 0 && is(end - 1, ";") ? end - 1 : end;
	}

	private boolean is(int i, String word)
	{
		return i >= 0 && i < tokens.size() && tokens.get(i).content.equalsIgnoreCase(word);
	}

	private String text(int i)
	{
		return tokens.get(i).content;
	}
}
