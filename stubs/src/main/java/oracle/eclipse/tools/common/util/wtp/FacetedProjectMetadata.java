/*
 * Stand-in for the facet metadata helper of the product's common plug-in, which is not served. It
 * reads and writes the project's facet metadata file
 * .settings/org.eclipse.wst.common.project.facet.core.xml directly (one installed element per
 * facet), without going through WST's facet model.
 */
package oracle.eclipse.tools.common.util.wtp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class FacetedProjectMetadata
{
	private static final String METADATA_FILE = ".settings/org.eclipse.wst.common.project.facet.core.xml"; //$NON-NLS-1$
	private static final String PLUGIN_ID = "oracle.eclipse.tools.common"; //$NON-NLS-1$

	private final Document document;
	private final List<InstalledFacet> installed = new ArrayList<InstalledFacet>();

	public static boolean isFacetedProject(IProject project)
	{
		return file(project).isFile();
	}

	public FacetedProjectMetadata(IProject project) throws CoreException
	{
		try
		{
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file(project));
		}
		catch (Exception e)
		{
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, "Cannot read " + file(project), e)); //$NON-NLS-1$
		}
		NodeList list = document.getDocumentElement().getElementsByTagName("installed"); //$NON-NLS-1$
		for (int i = 0; i < list.getLength(); i++)
		{
			installed.add(new InstalledFacet((Element) list.item(i)));
		}
	}

	public Iterable<InstalledFacet> getInstalledFacets()
	{
		return new ArrayList<InstalledFacet>(installed);
	}

	public void removeInstalledFacet(InstalledFacet facet)
	{
		if (installed.remove(facet))
		{
			facet.element.getParentNode().removeChild(facet.element);
		}
	}

	public void save(IProject project) throws CoreException
	{
		try
		{
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
			t.transform(new DOMSource(document), new StreamResult(file(project)));
		}
		catch (Exception e)
		{
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, "Cannot write " + file(project), e)); //$NON-NLS-1$
		}
	}

	private static File file(IProject project)
	{
		return project.getLocation().append(METADATA_FILE).toFile();
	}

	/**
	 * One installed element of the file.
	 */
	public static class InstalledFacet
	{
		private final Element element;

		InstalledFacet(Element element)
		{
			this.element = element;
		}

		public String getFacetId()
		{
			return element.getAttribute("facet"); //$NON-NLS-1$
		}
	}
}
