/*
 * Stand-in for the WebLogic EJB tools' messages, which are not served: only the message callers use.
 */
package oracle.eclipse.tools.weblogic.ejb;

public class EJBProjectMessages
{
	public static String EJBPreExportOpEJBGenFailure = "The pre-export operation failed."; //$NON-NLS-1$
}
