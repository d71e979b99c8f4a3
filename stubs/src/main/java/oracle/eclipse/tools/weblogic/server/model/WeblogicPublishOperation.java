/*
 * Stand-in for the WebLogic server adapter's publish operation, which is not served: a WST publish
 * operation that hands each root module of the server to processRootModule. The stand-in keeps no
 * publish history: a deleted module is removed (3), every other module changed (2).
 */
package oracle.eclipse.tools.weblogic.server.model;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.internal.DeletedModule;
import org.eclipse.wst.server.core.model.PublishOperation;

public abstract class WeblogicPublishOperation extends PublishOperation
{
	private final String id;
	private final IServer server;

	public WeblogicPublishOperation(String id, String label, IServer server)
	{
		super(label, label);
		this.id = id;
		this.server = server;
	}

	public String getId()
	{
		return id;
	}

	@Override
	public void execute(IProgressMonitor monitor, IAdaptable info) throws CoreException
	{
		for (final IModule module : server.getModules())
		{
			final int kind = module instanceof DeletedModule ? 3 : 2;
			processRootModule(new IWeblogicModule()
			{
				public int getKind()
				{
					return kind;
				}

				public IModule getModule()
				{
					return module;
				}
			}, monitor);
		}
	}

	protected abstract void processRootModule(IWeblogicModule module, IProgressMonitor monitor) throws CoreException;
}
