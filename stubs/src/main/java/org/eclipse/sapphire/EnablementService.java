/*
 * Stand-in for Sapphire's EnablementService (Sapphire is not served): computes whether its
 * property is enabled; Property.enabled() is true when all of them say so.
 */
package org.eclipse.sapphire;

import org.eclipse.sapphire.services.DataService;

public abstract class EnablementService extends DataService<Boolean>
{
	@Override
	protected final void init()
	{
		initEnablementService();
	}

	protected void initEnablementService()
	{
	}
}
