/*
 * Stand-in for the WebLogic server adapter's module, which is not served: a root module being
 * published, with its WST delta kind (0 no change, 1 added, 2 changed, 3 removed).
 */
package oracle.eclipse.tools.weblogic.server.model;

import org.eclipse.wst.server.core.IModule;

public interface IWeblogicModule
{
	int getKind();

	IModule getModule();
}
