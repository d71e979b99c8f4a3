/*
 * Stand-in for the parse tree node of the PL/SQL parser the plug-in calls, which is not served.
 * Written from this plug-in's callers: a node covers the tokens from (inclusive) to to (exclusive)
 * of the list it was parsed from, knows the text of its first token, its kind and its children.
 * Built by StackParser.
 */
package oracle.dbtools.parser.plsql;

import java.util.ArrayList;
import java.util.List;

public class LazyNode
{
	static final int SCRIPT = 0;

	static final int STATEMENT = 1;

	static final int DDL_HEAD = 2;

	static final int UNIT = 3;

	static final int AS = 4;

	static final int PART = 5;

	public String startToken;

	public int from;

	public int to;

	private final int kind;

	private final List<LazyNode> children = new ArrayList<LazyNode>();

	LazyNode(int kind, String startToken, int from, int to)
	{
		this.kind = kind;
		this.startToken = startToken;
		this.from = from;
		this.to = to;
	}

	void add(LazyNode child)
	{
		children.add(child);
	}

	/**
	 * The direct children: the statements of a script; for a statement, its body without the
	 * terminating ";", or for a unit with AS/IS, that section; for an AS/IS section, its declarations.
	 */
	public List<LazyNode> shallowChildren()
	{
		return children;
	}

	/** "CREATE" or "CREATE OR REPLACE" in front of a compilation unit. */
	public boolean isDDL()
	{
		return kind == DDL_HEAD;
	}

	/** A procedure, function, package (body), trigger or type (body). */
	public boolean isCompilationUnit()
	{
		return kind == UNIT;
	}

	/** The AS/IS section of a unit, from the keyword to the unit's end. */
	public boolean isAs()
	{
		return kind == AS;
	}

	public String toString()
	{
		return "[" + from + "," + to + ") " + startToken + " " + children;
	}
}
