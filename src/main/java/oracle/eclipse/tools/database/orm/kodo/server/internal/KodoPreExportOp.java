/*
 * Export-time step that runs Kodo enhancement on the exported component's project when
 * KodoUtil.isUsingKodoJPAProvider accepts it. It then calls KodoUtil.checkReferencedProjects for
 * that project. The component and the facet runtime come from the data model's export properties,
 * and the runtime is converted with RuntimeBridgeUtil.bridge before each KodoUtil call.
 */
package oracle.eclipse.tools.database.orm.kodo.server.internal;

import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.common.wtp.core.RuntimeBridgeUtil;
import oracle.eclipse.tools.weblogic.ejb.EJBProjectMessages;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.wst.common.componentcore.resources.IVirtualComponent;
import org.eclipse.wst.common.frameworks.datamodel.AbstractDataModelOperation;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.project.facet.core.runtime.IRuntime;

public class KodoPreExportOp extends AbstractDataModelOperation 
{
    public KodoPreExportOp() 
    {
    }

    public KodoPreExportOp(IDataModel dataModel) 
    {
        super(dataModel);
    }

    /**
     * Any exception, including one from a missing component, is logged and returned as an ERROR
     * status carrying it, so the export is told of the failure instead of seeing a throw.
     */
    public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException 
    { 
        IProgressMonitor subMonitor = new SubProgressMonitor(monitor, -1);
        
        IVirtualComponent component = (IVirtualComponent) model.getProperty("IJ2EEComponentExportDataModelProperties.COMPONENT");
        IRuntime runtime = (IRuntime) model.getProperty("IJ2EEComponentExportDataModelProperties.RUNTIME");
        
        try 
        {
            IProject project = component.getProject();
            if (KodoUtil.isUsingKodoJPAProvider(project))
            {
                KodoUtil.enhanceProject(RuntimeBridgeUtil.bridge(runtime), project, subMonitor);
            }
            
            // The referenced-project check is given the parent monitor, not the sub-monitor used
            // for enhancement.
            KodoUtil.checkReferencedProjects(RuntimeBridgeUtil.bridge(runtime), project, monitor);
        }
        catch (Exception e)
        {
            String msg = EJBProjectMessages.EJBPreExportOpEJBGenFailure;
            LoggingService.logException("oracle.eclipse.tools.weblogic",e,msg);
            return new Status(IStatus.ERROR, "oracle.eclipse.tools.weblogic", 0, msg, e);

        }

        return OK_STATUS;
    }

    /**
     * Neither undo nor redo is offered.
     */
    public boolean canRedo() 
    {
        return false;
    }

    public boolean canUndo() 
    {
        return false;
    }
}
