/*
 * What the ORM tests share: projects on disk as a plain JVM can have them (an IProject over a
 * folder, its files read and written under .settings as Eclipse keeps them), and the extensions of
 * the example host's registry, so that the tests reach the plug-in's classes as the host does.
 */
package oracle.eclipse.tools.database.orm;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.eclipse.tools.database.example.Example;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public class OrmFixture
{
	public static final String FACETS = ".settings/org.eclipse.wst.common.project.facet.core.xml";
	public static final String FACET_PREFS = ".settings/org.eclipse.jst.common.project.facet.core.prefs";
	public static final String COMPONENT = ".settings/org.eclipse.wst.common.component";

	/**
	 * A project named as the folder, in a workspace whose projects are the folder's siblings.
	 */
	public static IProject project(final Path dir)
	{
		return (IProject) proxy(IProject.class, dir, (m, args) -> {
			switch (m)
			{
				case "getName": return dir.getFileName().toString();
				case "getLocation": return new org.eclipse.core.runtime.Path(dir.toString());
				case "getType": return IResource.PROJECT;
				case "getFile": return file(dir, (String) args[0]);
				case "getWorkspace": return workspace(dir.getParent());
				default: return null;
			}
		});
	}

	/**
	 * Writes a file of the project folder, making its folders.
	 */
	public static Path write(Path dir, String relativePath, String content) throws Exception
	{
		Path file = dir.resolve(relativePath);
		Files.createDirectories(file.getParent());
		return Files.writeString(file, content);
	}

	/**
	 * Writes the project's facet metadata with the given installed facets ("id:version").
	 */
	public static IProject facetedProject(Path dir, String... facets) throws Exception
	{
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<faceted-project>\n");
		for (String f : facets)
		{
			String[] idVersion = f.split(":");
			xml.append("  <installed facet=\"").append(idVersion[0]).append("\" version=\"").append(idVersion[1]).append("\"/>\n");
		}
		write(dir, FACETS, xml.append("</faceted-project>\n").toString());
		return project(dir);
	}

	/**
	 * The configuration elements contributed at the extension point, in the example host's registry.
	 */
	public static IConfigurationElement[] extensions(String pointId) throws Exception
	{
		Example.startHost();
		return Platform.getExtensionRegistry().getConfigurationElementsFor(pointId);
	}

	private static IFile file(final Path dir, final String relativePath)
	{
		return (IFile) proxy(IFile.class, dir.resolve(relativePath), (m, args) -> {
			switch (m)
			{
				case "getLocation": return new org.eclipse.core.runtime.Path(dir.resolve(relativePath).toString());
				case "getProjectRelativePath": return new org.eclipse.core.runtime.Path(relativePath);
				case "getType": return IResource.FILE;
				default: return null;
			}
		});
	}

	private static IWorkspace workspace(final Path dir)
	{
		final IWorkspaceRoot root = (IWorkspaceRoot) proxy(IWorkspaceRoot.class, dir,
				(m, args) -> "getProject".equals(m) ? project(dir.resolve((String) args[0])) : null);
		return (IWorkspace) proxy(IWorkspace.class, dir, (m, args) -> "getRoot".equals(m) ? root : null);
	}

	private interface Answer
	{
		Object answer(String method, Object[] args);
	}

	/**
	 * A resource proxy equal to the other proxies of the same path; unanswered booleans are false.
	 */
	private static Object proxy(Class<?> type, final Path path, final Answer answer)
	{
		return Proxy.newProxyInstance(OrmFixture.class.getClassLoader(), new Class<?>[] { type }, (p, m, args) -> {
			switch (m.getName())
			{
				case "equals": return Proxy.isProxyClass(args[0].getClass()) && p.toString().equals(args[0].toString());
				case "hashCode": return path.hashCode();
				case "toString": return type.getSimpleName() + " " + path;
				default:
					Object result = answer.answer(m.getName(), args);
					return result == null && m.getReturnType() == boolean.class ? Boolean.FALSE : result;
			}
		});
	}
}
