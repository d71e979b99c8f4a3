/*
 * Stand-in for Sapphire's Status (Sapphire is not served): the outcome of a validation or an
 * operation, OK or an error with its message and cause. A composite made by the factory holds
 * every error merged into it (composites merged in are flattened) and is OK when it holds none.
 */
package org.eclipse.sapphire.modeling;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Status
{
	public enum Severity { OK, ERROR }

	private static final Status OK_STATUS = new Status( Severity.OK, null, null, Collections.<Status>emptyList() );

	private final Severity severity;
	private final String message;
	private final Throwable exception;
	private final List<Status> children;

	private Status( Severity severity, String message, Throwable exception, List<Status> children )
	{
		this.severity = severity;
		this.message = message;
		this.exception = exception;
		this.children = children;
	}

	public static Status createOkStatus()
	{
		return OK_STATUS;
	}

	public static Status createErrorStatus( String message )
	{
		return new Status( Severity.ERROR, message, null, Collections.<Status>emptyList() );
	}

	public static Status createErrorStatus( Throwable exception )
	{
		String message = exception.getMessage() != null ? exception.getMessage() : exception.toString();
		return new Status( Severity.ERROR, message, exception, Collections.<Status>emptyList() );
	}

	public static CompositeStatusFactory factoryForComposite()
	{
		return new CompositeStatusFactory();
	}

	public boolean ok()
	{
		return this.severity == Severity.OK;
	}

	/**
	 * The message of an error; for a composite, that of its first error.
	 */
	public String message()
	{
		return this.message;
	}

	/**
	 * The errors a composite holds; empty for a single status.
	 */
	public List<Status> children()
	{
		return this.children;
	}

	@Override
	public String toString()
	{
		return this.severity + ( this.message != null ? ": " + this.message : "" );
	}

	public static final class CompositeStatusFactory
	{
		private final List<Status> errors = new ArrayList<Status>();

		public CompositeStatusFactory merge( Status status )
		{
			if( ! status.children.isEmpty() )
			{
				this.errors.addAll( status.children );
			}
			else if( ! status.ok() )
			{
				this.errors.add( status );
			}

			return this;
		}

		public Status create()
		{
			if( this.errors.isEmpty() )
			{
				return OK_STATUS;
			}

			final Status first = this.errors.get( 0 );
			return new Status( Severity.ERROR, first.message, first.exception, Collections.unmodifiableList( new ArrayList<Status>( this.errors ) ) );
		}
	}
}
