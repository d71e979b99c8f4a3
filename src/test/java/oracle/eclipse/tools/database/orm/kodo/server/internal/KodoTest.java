/*
 * Kodo enhancement: the publish task the host gets from the plug-in's plugin.xml for a WebLogic
 * server, what its operation enhances (JPA projects on the Kodo 4.1 library provider and the
 * projects they reference, on WebLogic 10.0 only), the pre-export operation's outcome, and the
 * build file handling. The enhancement itself reads the project's classpath from the Java model,
 * which runs only inside Eclipse: here, reaching it shows that the enhancement started.
 */
package oracle.eclipse.tools.database.orm.kodo.server.internal;

import static oracle.eclipse.tools.database.orm.OrmFixture.COMPONENT;
import static oracle.eclipse.tools.database.orm.OrmFixture.FACET_PREFS;
import static oracle.eclipse.tools.database.orm.OrmFixture.extensions;
import static oracle.eclipse.tools.database.orm.OrmFixture.facetedProject;
import static oracle.eclipse.tools.database.orm.OrmFixture.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.eclipse.tools.weblogic.ejb.EJBProjectMessages;
import oracle.eclipse.tools.weblogic.server.IWeblogicServer;
import oracle.eclipse.tools.weblogic.server.IWeblogicServerRuntime;
import oracle.eclipse.tools.weblogic.server.internal.WeblogicServer;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.wst.common.componentcore.ComponentCore;
import org.eclipse.wst.common.frameworks.datamodel.AbstractDataModelOperation;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.IRuntime;
import org.eclipse.wst.server.core.IRuntimeType;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.internal.DeletedModule;
import org.eclipse.wst.server.core.model.PublishOperation;
import org.eclipse.wst.server.core.model.PublishTaskDelegate;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test builds its projects in a fresh temporary folder and passes them to the plug-in through
 * OrmFixture proxies. The server, runtime and module are anonymous objects that answer only the
 * calls written here.
 */
class KodoTest
{
	/**
	 * WLS_10 is the only runtime whose type the enhancement accepts. OTHER uses an empty anonymous
	 * runtime type, distinct from the 10.0 type.
	 */
	private static final IRuntime WLS_10 = runtime(IWeblogicServerRuntime.RUNTIME_TYPE_10_0);
	private static final IRuntime OTHER = runtime(new IRuntimeType()
	{
	});

	/**
	 * JUnit gives each test a new folder. Project folders are made directly inside it, so the
	 * fixture's workspace sees them as siblings.
	 */
	@TempDir
	Path ws;

	@Test
	void getTasksGivesTheEnhancementToAWeblogicServerWithModulesOnly() throws Exception
	{
		// The delegate is the first publishTasks contribution, created by the host registry from
		// plugin.xml.
		PublishTaskDelegate delegate = (PublishTaskDelegate) extensions("org.eclipse.wst.server.core.publishTasks")[0]
				.createExecutableExtension("class");
		IModule module = module(facetedProject(ws.resolve("web"), "jst.web:2.5"));
		List<IModule[]> modules = Collections.singletonList(new IModule[] { module });

		// A WebLogic server with one module gets exactly one task, of order 300, even with the
		// OTHER runtime. The runtime is only checked when the task runs, as the next test shows.
		PublishOperation[] tasks = delegate.getTasks(server(true, OTHER, module), modules);
		assertEquals(1, tasks.length);
		assertEquals(300, tasks[0].getOrder());

		// A server that does not adapt to IWeblogicServer gets no task.
		assertEquals(0, delegate.getTasks(server(false, OTHER, module), modules).length);
		// An empty module list and a null one both give no tasks rather than an exception.
		assertEquals(0, delegate.getTasks(server(true, OTHER), Collections.emptyList()).length);
		assertEquals(0, delegate.getTasks(server(true, OTHER), null).length);
	}

	@Test
	void publishEnhancesKodo41JpaProjectsAndTheProjectsTheyReferenceOnWeblogic10Only() throws Exception
	{
		// The provider id written to the facet prefs is what marks this project as Kodo 4.1.
		IModule kodo = module(jpaProject("web", "wls-system-library-provider-kodo-4.1"));
		IModule noProvider = module(jpaProject("plain", null));
		// The EAR's component file lists a jar and the web project as dependent modules. Only the
		// "module:/resource/web/web" handle names a project, and that is how the EAR reaches the
		// Kodo project.
		IModule ear = module(facetedProject(ws.resolve("app"), "jst.ear:5.0"));
		write(ws.resolve("app"), COMPONENT, "<project-modules id=\"moduleCoreId\"><wb-module deploy-name=\"app\">"
				+ "<dependent-module handle=\"module:/classpath/lib/x.jar\"/>"
				+ "<dependent-module handle=\"module:/resource/web/web\"/></wb-module></project-modules>");

		// a JPA project without a recorded library provider, a deleted module, and a runtime other
		// than 10.0: nothing to enhance
		run(server(true, OTHER, kodo, noProvider, ear, new DeletedModule()));
		// On 10.0, a JPA project with no recorded provider id still gives nothing to enhance.
		run(server(true, WLS_10, noProvider));

		assertEnhancementStarted(server(true, WLS_10, kodo));
		// the EAR references the Kodo project
		assertEnhancementStarted(server(true, WLS_10, ear));
	}

	@Test
	void preExportEnhancesKodoProjectsAndReportsAFailureAsAnErrorStatus() throws Exception
	{
		IConfigurationElement[] ops = extensions("org.eclipse.wst.common.frameworks.OperationExtension");
		assertTrue(ops.length > 0);
		for (IConfigurationElement e : ops)
		{
			assertEquals(KodoPreExportOp.class.getName(), e.getAttribute("preOperationClass"));
		}
		// Only the first contribution is created; the loop above showed that every contribution
		// names the same class.
		AbstractDataModelOperation op = (AbstractDataModelOperation) ops[0].createExecutableExtension("preOperationClass");

		IProject plain = jpaProject("plain", "jpa-no-op-library-provider");
		// The data model answers by property name: a name ending ".COMPONENT" gets the project's
		// component, and any other name gets the facet runtime that adapts to WLS_10.
		op.setDataModel(name -> name.endsWith(".COMPONENT") ? ComponentCore.createComponent(plain) : facetRuntime(WLS_10));
		// A project on a provider other than Kodo is skipped, and execute returns the very
		// OK_STATUS instance.
		assertSame(AbstractDataModelOperation.OK_STATUS, op.execute(new NullProgressMonitor(), null));

		// This provider id is kodo-4.2, not the 4.1 of the publish test, yet the pre-export
		// operation still reaches enhanceProject.
		IProject kodo = jpaProject("web", "wls-system-library-provider-kodo-4.2");
		op.setDataModel(name -> name.endsWith(".COMPONENT") ? ComponentCore.createComponent(kodo) : facetRuntime(WLS_10));
		// The Java model failure comes back as an ERROR status, not as a thrown exception. The
		// status carries the EJBGen failure message and keeps the exception for the stack check.
		IStatus status = op.execute(new NullProgressMonitor(), null);
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertEquals(EJBProjectMessages.EJBPreExportOpEJBGenFailure, status.getMessage());
		assertTrue(inEnhanceProject(status.getException()));
	}

	@Test
	void buildFileIsExtractedFromTheBundleToAFileOfItsOwnName() throws Exception
	{
		// The file path is the state folder plus the resource path, so the result is "state
		// dir/buildfile/build.xml". Its parent folders exist after the call, space included.
		File tmp = KodoUtil.createTempFile("/buildfile/build.xml", ws.resolve("state dir").toString());
		assertEquals(ws.resolve("state dir/buildfile/build.xml").toFile(), tmp);
		assertTrue(tmp.getParentFile().isDirectory());

		try (InputStream in = KodoUtil.class.getResourceAsStream("/buildfile/build.xml");
				OutputStream out = new FileOutputStream(tmp))
		{
			// try-with-resources closes both streams before the file is read back below.
			KodoUtil.copy(in, out);
		}
		String buildFile = Files.readString(tmp.toPath());
		for (String property : new String[] { "serverRootDirectory", "projectOutputDirectory", "projectClasspath",
				"PROP_MODULE_NAME" })
		{
			// Each ${...} placeholder survives the copy as written, and the property name labels a
			// failed check.
			assertTrue(buildFile.contains("${" + property + "}"), property);
		}
		// Eclipse resolves bundle entries to file URLs that keep their spaces unescaped
		assertEquals(tmp, KodoUtil.resolveFile(new URL("file:" + tmp.getPath())));
	}

	/**
	 * Writes three facets and a component file that names the module after its folder. If
	 * providerId is given, the JPA provider id also goes into the facet prefs; with null, no prefs
	 * file is written.
	 */
	private IProject jpaProject(String name, String providerId) throws Exception
	{
		IProject project = facetedProject(ws.resolve(name), "jst.java:5.0", "jst.web:2.5", "jpt.jpa:1.0");
		write(ws.resolve(name), COMPONENT, "<project-modules id=\"moduleCoreId\"><wb-module deploy-name=\"" + name
				+ "\"/></project-modules>");
		if (providerId != null)
		{
			write(ws.resolve(name), FACET_PREFS, "eclipse.preferences.version=1\njpt.jpa/libprov/provider-id=" + providerId + "\n");
		}
		return project;
	}

	/**
	 * Passes all of the server's modules as a single module path and runs the first task. This
	 * needs getTasks to return at least one task, which the WebLogic adapter in server(true, ...)
	 * provides.
	 */
	private static void run(IServer server) throws Exception
	{
		PublishOperation[] tasks = new KodoClassEnhancementPublishTaskDelegate().getTasks(server,
				Collections.singletonList(server.getModules()));
		tasks[0].execute(new NullProgressMonitor(), null);
	}

	private static void assertEnhancementStarted(IServer server)
	{
		// assertThrows with Exception.class accepts any exception type. The stack check then
		// separates a failure inside enhanceProject from one earlier in the task.
		assertTrue(inEnhanceProject(assertThrows(Exception.class, () -> run(server))));
	}

	/**
	 * Whether the failure was met inside KodoUtil.enhanceProject, past its runtime check.
	 */
	private static boolean inEnhanceProject(Throwable t)
	{
		// Matches a frame of KodoUtil.enhanceProject at any depth of the stack, not only the top
		// frame.
		return Arrays.stream(t.getStackTrace()).anyMatch(
				f -> f.getClassName().equals(KodoUtil.class.getName()) && f.getMethodName().equals("enhanceProject"));
	}

	private static IModule module(IProject project)
	{
		return () -> project;
	}

	/**
	 * weblogic decides whether loadAdapter gives a WeblogicServer; with false, the delegate sees
	 * no WebLogic server.
	 */
	private static IServer server(boolean weblogic, IRuntime runtime, IModule... modules)
	{
		return new IServer()
		{
			public Object loadAdapter(Class adapter, IProgressMonitor monitor)
			{
				// Each call wraps this same IServer in a new WeblogicServer.
				return weblogic && adapter == IWeblogicServer.class ? new WeblogicServer(this) : null;
			}

			public IRuntime getRuntime()
			{
				return runtime;
			}

			public IModule[] getModules()
			{
				return modules;
			}
		};
	}

	private static IRuntime runtime(IRuntimeType type)
	{
		return new IRuntime()
		{
			public IRuntimeType getRuntimeType()
			{
				return type;
			}

			public IPath getLocation()
			{
				// Both runtimes return this same location, so only the runtime type tells them
				// apart.
				return new org.eclipse.core.runtime.Path("/opt/wls/wlserver_10.0");
			}
		};
	}

	private static org.eclipse.wst.common.project.facet.core.runtime.IRuntime facetRuntime(IRuntime serverRuntime)
	{
		return new org.eclipse.wst.common.project.facet.core.runtime.IRuntime()
		{
			public <T> T getAdapter(Class<T> adapter)
			{
				// IRuntime is the only adapter answered; any other type gets null.
				return adapter == IRuntime.class ? adapter.cast(serverRuntime) : null;
			}
		};
	}
}
