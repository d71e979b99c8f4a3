/*
 * Stand-in for Sapphire's DataService (Sapphire is not served): a service that computes one piece
 * of data. The data is computed afresh on each request, so it always reflects the model and
 * refresh() has nothing to redo.
 */
package org.eclipse.sapphire.services;

public abstract class DataService<T> extends Service
{
	public T data()
	{
		return compute();
	}

	public void refresh()
	{
	}

	protected abstract T compute();
}
