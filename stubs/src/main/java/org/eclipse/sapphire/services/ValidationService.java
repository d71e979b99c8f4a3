/*
 * Stand-in for Sapphire's ValidationService (Sapphire is not served): computes a Status for its
 * property; the property's validation() merges it.
 */
package org.eclipse.sapphire.services;

import org.eclipse.sapphire.modeling.Status;

public abstract class ValidationService extends DataService<Status>
{
	@Override
	protected final void init()
	{
		initValidationService();
	}

	protected void initValidationService()
	{
	}
}
