package oracle.eclipse.tools.database.orm.kodo.server.internal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.database.OraclePlugin;
import oracle.eclipse.tools.database.orm.internal.JptUtil;
import oracle.eclipse.tools.weblogic.server.IWeblogicServerRuntime;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.jdt.core.IClasspathContainer;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.launching.IJavaLaunchConfigurationConstants;
import org.eclipse.jst.common.project.facet.core.libprov.ILibraryProvider;
import org.eclipse.jst.common.project.facet.core.libprov.internal.LibraryProviderFrameworkImpl;
import org.eclipse.wst.common.componentcore.ComponentCore;
import org.eclipse.wst.common.componentcore.resources.IVirtualComponent;
import org.eclipse.wst.common.componentcore.resources.IVirtualReference;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;
import org.eclipse.wst.server.core.IRuntime;
import org.eclipse.wst.server.core.IRuntimeType;
import org.osgi.framework.Bundle;

/**
 * Helper class used to trigger the Kodo persistent class enhancer (through an Ant task)
 * on projects using a Kodo JPA library provider.
 */
@SuppressWarnings("rawtypes")
public class KodoUtil {

	private static final String PROP_MODULE_NAME = "PROP_MODULE_NAME";
	private static final String PROP_SERVER_ROOT="serverRootDirectory"; //$NON-NLS-1$
	private static final String PROP_PROJECT_OUTPUT="projectOutputDirectory"; //$NON-NLS-1$
	private static final String PROP_PROJECT_CLASSPATH="projectClasspath"; //$NON-NLS-1$
	private static final String PROP_KODO_ENHANCER_BUILDFILE = "/buildfile/build.xml"; //$NON-NLS-1$
	private static final String JAR_PROTOCOL_PREFIX = "jar"; //$NON-NLS-1$

	public static boolean isUsingKodoJPAProvider(IProject project) {
		try {
			IFacetedProject fproj = ProjectFacetsManager.create(project);
			if (fproj == null) {
				return false;
			}
		} catch (CoreException e) {
			return false;
		}
		ILibraryProvider libProvider = LibraryProviderFrameworkImpl.get().getCurrentProvider(
				project, JptUtil.JPA_FACET);
		if (libProvider == null) {
			return false;
		}

		// only the Kodo 4.1 and 4.2 library providers count
		if ( !("wls-system-library-provider-kodo-4.1".equals(libProvider.getId())) && //$NON-NLS-1$
			 !("wls-system-library-provider-kodo-4.2".equals(libProvider.getId())) ) { //$NON-NLS-1$
			return false;
		}

		return true;
	}

	/**
	 * runs the Kodo persistent class enhancer on the Java output folder of the given project.
	 *
	 * @param project
	 *            the project to enhance
	 */
	public static void enhanceProject(IRuntime runtime, IProject project, IProgressMonitor monitor) throws CoreException {
		if (runtime == null || project == null){
			return;
		}
		
		IRuntimeType runtimeType = runtime.getRuntimeType();
		if (runtimeType != IWeblogicServerRuntime.RUNTIME_TYPE_10_0){ return;}
		

		IJavaProject javaProj = JavaCore.create(project);
		// fill the build.xml fields
		StringBuilder projClassPathBuilder = new StringBuilder();
		// Get Java Project Classpath
		for (IClasspathEntry cpe : javaProj.getRawClasspath()){
			if (cpe.getEntryKind() == IClasspathEntry.CPE_CONTAINER){
				IClasspathContainer container = JavaCore.getClasspathContainer(cpe.getPath(), javaProj);
				if (container == null || container.getPath().toString().startsWith("org.eclipse.jdt.launching.JRE_CONTAINER")) //$NON-NLS-1$
					continue;
				for (IClasspathEntry e : container.getClasspathEntries()){
										
					File file = e.getPath().toFile();
					if (file.exists()){
						projClassPathBuilder.append(file.getAbsolutePath());
						projClassPathBuilder.append(File.pathSeparator);
					}
				}
			}
		}

		
		Map<String,String> properties = new HashMap<String,String>();
		
		// Get the server runtime location
		String wlsHome = runtime.getLocation().toPortableString(); 
		properties.put(PROP_SERVER_ROOT, wlsHome);
		properties.put(PROP_MODULE_NAME, project.getName());

		// Store the java project output location
		IPath outputPath = ResourcesPlugin.getWorkspace().getRoot().getFolder(javaProj.getOutputLocation()).getLocation();

		String projectOutput = outputPath.toPortableString();

		properties.put(PROP_PROJECT_OUTPUT, projectOutput);
		properties.put(PROP_PROJECT_CLASSPATH, projClassPathBuilder.toString());

		try {
			// find the build file internally
			// (copy it as a temporary file on disk to access it)
			Bundle bundle = Platform.getBundle("oracle.eclipse.tools.database"); //$NON-NLS-1$
			if (bundle == null){
				return;
			}

			File buildFile = computeBuildFile(bundle, PROP_KODO_ENHANCER_BUILDFILE);

			if (!buildFile.exists()) {
				IStatus s = new Status(IStatus.ERROR, "oracle.eclipse.tools.database", //$NON-NLS-1$
						"Cannot find the build file for Kodo class enhancer ANT task"); //$NON-NLS-1$
				LoggingService.logError(OraclePlugin.getInstance(), s.getMessage());
				throw new CoreException(s);
			}
			String lanchConfigName = "Oracle Kodo persistence class enhancer ANT task"; //$NON-NLS-1$
			runAnt(lanchConfigName, buildFile.getAbsolutePath(), "", properties, monitor); //$NON-NLS-1$

		} catch (CoreException e) {
			IStatus s = new Status(IStatus.ERROR, "oracle.eclipse.tools.database", 0, //$NON-NLS-1$
					"Error running Kodo class enhancer ANT task", e); //$NON-NLS-1$
			LoggingService.logException(OraclePlugin.getInstance(), e);
			throw new CoreException(s);
		}
	}
	
	
	static void checkReferencedProjects(IRuntime runtime, IProject project, IProgressMonitor monitor) throws CoreException {
	    IVirtualComponent earComp = ComponentCore.createComponent(project);
	    
		IVirtualReference[] refs = earComp.getReferences();
		for (int i = 0; i < refs.length; i++) {
			IVirtualComponent c = refs[i].getReferencedComponent();
			if (!c.isBinary()) {
				IProject referencedProj = c.getProject();
				if (referencedProj != null && !referencedProj.equals(project)){
					if (isUsingKodoJPAProvider(referencedProj)){
						enhanceProject(runtime, referencedProj, monitor);
					}
					checkReferencedProjects(runtime, referencedProj, monitor);
				}
			}
		}
	 }


	// ANT UTILS

	/**
	 * Runs the given Ant build file through a private background launch and waits
	 * until the launched process terminates.
	 */
	public static void runAnt(String lanchConfigName, String buildFile, String targets,
			Map properties, IProgressMonitor monitor) throws CoreException {
		// Create a new Ant launch configuration
		ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();

		ILaunchConfigurationType type = launchManager
				.getLaunchConfigurationType("org.eclipse.ant.AntLaunchConfigurationType");
		if (type == null){
			IStatus s = new Status(IStatus.ERROR, "KODO Plugin", 0,
					"Ant Launcher Missing", null);
			throw new CoreException(s);
		}
		monitor.worked(10);

		ILaunchConfigurationWorkingCopy wc = type.newInstance(null, lanchConfigName);
		wc.setContainer(null);
		wc.setAttribute("org.eclipse.ui.externaltools.ATTR_LOCATION", buildFile);

		wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_CLASSPATH_PROVIDER,
				"org.eclipse.ant.ui.AntClasspathProvider");

		wc.setAttribute("org.eclipse.ui.externaltools.ATTR_ANT_TARGETS", targets);

		wc.setAttribute("org.eclipse.ui.externaltools.ATTR_ANT_PROPERTIES", properties);

		boolean launchInBackground = true;
		wc.setAttribute("org.eclipse.debug.ui.ATTR_LAUNCH_IN_BACKGROUND", launchInBackground);
		wc.setAttribute("org.eclipse.debug.ui.ATTR_CONSOLE_OUTPUT_ON", !launchInBackground);
		wc.setAttribute("org.eclipse.debug.ui.private", true);

		wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_SOURCE_PATH_PROVIDER,
				"org.eclipse.ant.ui.AntClasspathProvider");

		wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_MAIN_TYPE_NAME,
				"org.eclipse.ant.internal.ui.antsupport.InternalAntRunner");
		wc.setAttribute("process_factory_id","org.eclipse.ant.ui.remoteAntProcessFactory");

		if (!monitor.isCanceled()) {
			ILaunchConfiguration launchConfig = wc.doSave();
			monitor.worked(10);

			ILaunch launch = launchConfig.launch("run", monitor, false, true);
			monitor.worked(10);

			IProcess[] procs = launch.getProcesses();
			while (procs[0].isTerminated() != true && !monitor.isCanceled()) {
				try {
					monitor.worked(10);
					Thread.sleep(100);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		}

	}

	/**
	 * compute the build file location.
	 *
	 * In the case when the plug-in is not deployed to file system
	 *   ant task can't reference ${bundleLocation}/buildfile/build.xml directly,
	 *   so the file is extracted from the jar into a temporary file.
	 */
	private static File computeBuildFile(Bundle bundle, String buildFile)throws CoreException {
		// bundle must be installed now.
		URL bundleUrl = bundle.getEntry(buildFile);
		URL fileURL = resolveURL(bundleUrl); // local file or jar

		// the plug-in is not deployed to file system
		if (fileURL.getProtocol().equals(JAR_PROTOCOL_PREFIX)) {

			OutputStream os = null;
			InputStream is = null;
			JarFile jar = null;

			try {
				// fileurl = jar:file:/.../xx.jar!/..
				String filename = fileURL.getPath(); // file:..../xx.jar!/..
				String jarname = fileURL.getFile().substring(0, filename.indexOf('!')); // file:..../xx.jar
				File jarFile = new File(new URL(jarname).getFile()); // /.../xx.jar

				jar = new JarFile(jarFile);

				// extract into the plug-in state location.

				File tmpFile = createTempFile(buildFile, OraclePlugin.getInstance().getStateLocation().toOSString());
				if (tmpFile.exists())
					return tmpFile;

				os = new FileOutputStream(tmpFile);
				String entryname = buildFile; // /buildfile/build.xml
				if (entryname.startsWith("/")) //$NON-NLS-1$
					entryname = entryname.substring(1);
				JarEntry entry = jar.getJarEntry(entryname);
				is = jar.getInputStream(entry); // the build.xml

				// dump buildfile into temporary file.
				copy(is, os);

				return tmpFile;

			} catch (IOException e) {
				IStatus s = new Status(IStatus.ERROR, "oracle.eclipse.tools.database", 0, //$NON-NLS-1$
						"error creating temporary build file", e); //$NON-NLS-1$
				LoggingService.logError(OraclePlugin.getInstance(), s.getMessage());
				throw new CoreException(s);
			} finally {
				try {
					if (is != null)
						is.close();
					if (os != null)
						os.close();
					if (jar != null)
						jar.close();
				} catch (IOException e2) {
					// do nothing
				}
			}
		}

		return resolveFile(fileURL); // resolve('file') fails for non-file URLs (such as 'jar')
	}
	
	

	public static URL resolveURL(URL url) {
		URL result = null;
		try {
			result = FileLocator.resolve(url);
		} catch (IOException e) {
			return null;
		}
		return result;
	}

	public static File createTempFile(String name, String dir) {
		if (name == null || dir == null) {
			return null;
		}
		File temp = null;
		// use platform-specific separators
		String filePath = name.replace('/', File.separatorChar);
		// Verify that the path does not start with a separator, so that it stays relative to the given directory.
		// IMPORTANT: do this BEFORE appending the directory path.
		if (filePath.startsWith(File.separator)) {
			filePath = filePath.substring(1);
		}
		// append the relative path to the given directory
		temp = new File(dir, filePath);
		// create the missing parent directories if needed
		verifyPath(temp, true);

		// set temp files to be removed on exit - order of deletion is LIFO
		temp.deleteOnExit();
		return temp;
	}


	public static void copy(InputStream input, OutputStream output) throws IOException {
		byte[] buf = new byte[4096];
		int len = input.read(buf);
		while (len != -1) {
			output.write(buf, 0, len);
			len = input.read(buf);
		}
	}

	private static void verifyPath(File path, boolean isFile) {
		if (isFile && path.getAbsolutePath().endsWith(File.separator)) {
			path = path.getParentFile();
			isFile = false;
		}
		if (path.exists()) {
			return;
		}
		File parent = path.getParentFile();
		verifyPath(parent, false);
		if (!isFile) {
			path.mkdir();
		}
		path.deleteOnExit();
	}

	public static File resolveFile(URL url) {
		try {
			URL resolvedUrl = resolveURL(url);
			URI uri = new URI(resolvedUrl.getProtocol(), resolvedUrl.getHost(), resolvedUrl.getPath(), resolvedUrl.getQuery());
			return new File(uri);
		} catch (URISyntaxException e) {
			return null;
		}
	}


}
