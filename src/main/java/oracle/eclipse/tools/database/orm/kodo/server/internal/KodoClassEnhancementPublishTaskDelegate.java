/*
 * Adds one publish operation for WebLogic servers that runs Kodo class enhancement on published
 * modules. getTasks adapts the server, stores the adapter in a field and returns the operation
 * only when the adapter exists and the module list is non-empty. The inner operation reads that
 * field later, so getTasks must have run for the same server first. Web and EJB modules with the
 * jpt.jpa facet are enhanced when their JPA library provider is the Kodo 4.1 one. Web, EJB and EAR
 * modules all have their projects passed to KodoUtil.checkReferencedProjects.
 */
package oracle.eclipse.tools.database.orm.kodo.server.internal;

import java.util.List;

import oracle.eclipse.tools.weblogic.server.IWeblogicServer;
import oracle.eclipse.tools.weblogic.server.internal.WeblogicServer;
import oracle.eclipse.tools.weblogic.server.internal.util.FacetUtil;
import oracle.eclipse.tools.weblogic.server.model.IWeblogicModule;
import oracle.eclipse.tools.weblogic.server.model.WeblogicPublishOperation;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jst.common.project.facet.core.libprov.ILibraryProvider;
import org.eclipse.jst.common.project.facet.core.libprov.internal.LibraryProviderFrameworkImpl;
import org.eclipse.wst.common.project.facet.core.IProjectFacet;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.IRuntime;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.internal.DeletedModule;
import org.eclipse.wst.server.core.model.PublishOperation;
import org.eclipse.wst.server.core.model.PublishTaskDelegate;

public class KodoClassEnhancementPublishTaskDelegate extends
		PublishTaskDelegate {

	private static final String KODO41_LIB_PROVIDER_ID = "wls-system-library-provider-kodo-4.1";
	public static final IProjectFacet JPA_FACET = ProjectFacetsManager.getProjectFacet( "jpt.jpa" );

	private static final PublishOperation[] EMPTY_OP_TASK = new PublishOperation[]{};

	/**
	 * Overwritten on every getTasks call and read by every ClassEnhancementPublishOperation, so a
	 * later call for another server changes what earlier operations use.
	 */
	private WeblogicServer weblogicServer = null;

	public PublishOperation[] getTasks(IServer server, List modules) {

		weblogicServer = (WeblogicServer) server.loadAdapter(IWeblogicServer.class, null);

		if (weblogicServer == null) {
			return EMPTY_OP_TASK;
		} else if (modules == null || modules.isEmpty()) {
			return EMPTY_OP_TASK;
		}

		return new PublishOperation[] { new ClassEnhancementPublishOperation(server) };
	}

	/**
	 * Non-static so that it can reach weblogicServer and isUsingKodo41 on the enclosing delegate.
	 */
	private class ClassEnhancementPublishOperation extends WeblogicPublishOperation {
		
		public ClassEnhancementPublishOperation(IServer server) {
			super( "PublishKodo", "Run Kodo Class Enhancement", server );
		}

		public int getOrder() {
			return 300;
		}

		protected void processRootModule(IWeblogicModule mod, IProgressMonitor monitor) throws CoreException
        {
		    // removed modules (kind 3) are skipped
		    if (mod.getKind() == 3)
		    {
		        return;
		    }
			
		    IModule module = mod.getModule();
			
			if (module instanceof DeletedModule) {
				return;
			}
			IRuntime runtime = weblogicServer.getServer().getRuntime();

			
			// Web and EJB modules without the JPA facet skip enhancement but still get the
			// referenced-project check.
			if (FacetUtil.hasWebFacet(module) || FacetUtil.hasEjbFacet(module)) {
				
				if (FacetUtil.hasProjectFacet(module, JPA_FACET)) { 
					IProject proj = module.getProject();
					if (isUsingKodo41(proj)){
						KodoUtil.enhanceProject(runtime, proj,monitor);
					}
				}
		        
				KodoUtil.checkReferencedProjects(runtime, module.getProject(), monitor);
				
			} else if (FacetUtil.hasEarFacet(module)) {

				IProject project = module.getProject();
				KodoUtil.checkReferencedProjects(runtime, project, monitor);				
			}
		}
	}
	
    /**
     * True only for the exact Kodo 4.1 provider id; a project with no current provider yields a
     * null id and so false.
     */
    private boolean isUsingKodo41(IProject project)
    {
        ILibraryProvider libProvider = LibraryProviderFrameworkImpl.get().getCurrentProvider(project, JPA_FACET);
        String providerId = libProvider == null ? null : libProvider.getId(); 
        if ( KODO41_LIB_PROVIDER_ID.equals(providerId) )
        {
            return true;
        }
        return false;
    }
}
