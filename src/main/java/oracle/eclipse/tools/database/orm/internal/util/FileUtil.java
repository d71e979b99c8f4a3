/*
 * File helpers of the ORM utilities.
 */
package oracle.eclipse.tools.database.orm.internal.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class FileUtil
{
	/**
	 * The file: URL of the given file.
	 */
	public static URL getFileUrl(File file) throws MalformedURLException
	{
		return file.toURI().toURL();
	}
}
