/*
 * Stand-in for Sapphire's PossibleValuesService (Sapphire is not served): the values a value
 * property may take, or the choices for a list's entries. A value outside them makes the property
 * invalid, with the status of problem(value).
 */
package org.eclipse.sapphire;

import java.text.MessageFormat;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.sapphire.modeling.Status;
import org.eclipse.sapphire.services.DataService;

public abstract class PossibleValuesService extends DataService<Set<String>>
{
	@Override
	protected final void init()
	{
		initPossibleValuesService();
	}

	protected void initPossibleValuesService()
	{
	}

	@Override
	protected final Set<String> compute()
	{
		final Set<String> values = new LinkedHashSet<String>();
		compute( values );
		return values;
	}

	protected abstract void compute( Set<String> values );

	public Set<String> values()
	{
		return data();
	}

	public Status problem( Value<?> value )
	{
		return Status.createErrorStatus( MessageFormat.format( "\"{0}\" is not among the possible values.", value.text() ) );
	}
}
