/*
 * Stand-in for the WebLogic server adapter's server interface, which is not served: what a WST
 * server adapts to when it is a WebLogic server.
 */
package oracle.eclipse.tools.weblogic.server;

public interface IWeblogicServer
{
}
