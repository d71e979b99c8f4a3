/*
 * Static helpers that resolve, test and take apart URLs, handling them both as text and as
 * java.net URI and URL objects. They cover resolving a reference against a base, checking the
 * scheme, splitting jar: URLs into archive and entry, building relative paths and opening a text
 * reader. No state is kept, so calls may come in any order. Some methods build on others:
 * makeRelative feeds getRelativePath, which uses removeTrailingSlash, and getTemplateFolder ends
 * in getUrlFile. Failures mostly come back as null or false instead of an exception.
 */
package oracle.eclipse.tools.database.orm.internal.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class UrlUtil
{
    public static final String FILE_PROTOCOL = "file"; //$NON-NLS-1$
    public static final String HTTP_PROTOCOL = "http"; //$NON-NLS-1$
    public static final String HTTPS_PROTOCOL = "https"; //$NON-NLS-1$
    public static final String JAR_PROTOCOL = "jar"; //$NON-NLS-1$
    
    /**
     * Reads the content as UTF-8 whatever charset the source declares; the caller owns the
     * returned reader and must close it to release the stream.
     */
    public static Reader getUrlTextContentReader(URL url) throws IOException
    {
    	URLConnection conn = url.openConnection();
    	if (isJarUrl(url)) {
        	/*
        	 * Disable caching when in a jar URL scheme
        	 */
    		conn.setUseCaches(false);
    	}
        InputStream is = conn.getInputStream();
        return new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
    }

    public static URL resolveUri(URL refUrl, String uriStr)
    {
        if (uriStr == null)
        {
            return null;
        }
        
        uriStr = uriStr.trim();
        // ./ stands for the base itself, so a copy of refUrl is returned without resolving.
        if (uriStr.equals("./") && refUrl != null) //$NON-NLS-1$
        {
            try
            {
                return new URL(refUrl.toString());
            }
            catch(MalformedURLException e)
            {
                return null;
            }
        }
 
        // Every '|' becomes ':', and spaces go through StringUtil.strReplaceAll with %20, because
        // java.net.URI rejects raw spaces.
        uriStr = uriStr.replace('|', ':');
        uriStr = StringUtil.strReplaceAll(uriStr, " ", "%20"); //$NON-NLS-1$ //$NON-NLS-2$
        try
        {
            // With no base, only an absolute URI can stand alone.
            if (refUrl == null)
            {
                URI uri = new URI(uriStr);
                if (!uri.isAbsolute())
                {
                    return null;
                }
                return uri.toURL();
            }
            
            URI refUri = new URI(StringUtil.strReplaceAll(refUrl.toString(), " ", "%20")); //$NON-NLS-1$ //$NON-NLS-2$
            // The query branch runs only when one '?' is followed by text; a trailing '?' or
            // several of them fall through to plain resolution of the whole string.
            String[] parts = uriStr.split("\\?");  //$NON-NLS-1$
            boolean isFile = isFileUrl(refUrl);
            
            if ( parts != null && parts.length == 2 )
            {
                URI resolved = null;
                // A bare ?query keeps the base unchanged and only attaches the query.
                if ( parts[0].length() == 0 )
                {
                    resolved = new URI(refUri.toString());
                }
                else
                {
                    resolved = refUri.resolve(parts[0]);
                }
                
                String tempStr = resolved.toString();
                if ( isFile )
                {
                    tempStr = StringUtil.strReplaceAll(tempStr, "%20", " ");//$NON-NLS-1$ //$NON-NLS-2$
                }
                
                return new URL( tempStr + (isFile ? "" : ( "?" + parts[1]))); //$NON-NLS-1$ //$NON-NLS-2$

            }

            // No query part: plain resolution, with the same %20 reversal for file bases.
            URL u = refUri.resolve(uriStr).toURL();
            if (u != null && isFile)
            {
                String tempStr = StringUtil.strReplaceAll(u.toString(), "%20", " ");  
                u = new URL(tempStr);
            }
            
            return u;
        }
        catch(Exception e)
        {
            // This also catches the IllegalArgumentException that URI.toURL throws for a URI that
            // is not absolute.
            return null;
        }
 
    }
    
    
    /**
     * A null child gives null, but parentUrl is used unchecked.
     */
    public static String makeRelative(URL parentUrl, URL childUrl)
    {
    	if(childUrl == null)
    		return null;
    	
    	String childFile = childUrl.getFile();
    	String parentFile = parentUrl.getFile();
    	
    	return getRelativePath( parentFile, childFile);
    }
    
	/**
	 * URI.relativize returns the child unchanged, and so absolute, when the parent is not a prefix
	 * of it. A non-absolute result therefore means the child is nested, and equal URIs relativize
	 * to an empty, non-absolute URI. Unparseable text gives false.
	 */
	public static boolean isParentUrl(URL parentUrl, URL childUrl)
    {
		try {
			String tmp = StringUtil.strReplaceAll(parentUrl.toString(), " ", "%20");//$NON-NLS-1$ //$NON-NLS-2$
			URI parentUri = new URI(tmp);
		    tmp = StringUtil.strReplaceAll(childUrl.toString(), " ", "%20");//$NON-NLS-1$ //$NON-NLS-2$
		    URI childUri = new URI(tmp);
		    URI relative = parentUri.relativize(childUri);
		    if (!relative.isAbsolute()) {
		    	return true;
		    }
		    // An absolute result is still a match when protocol, host and path are equal.
			if (
				(!ObjectUtil.equalObjects(parentUrl.getProtocol(), childUrl.getProtocol()))
				|| (!ObjectUtil.equalObjects(parentUrl.getHost(), childUrl.getHost()))
				|| (!ObjectUtil.equalObjects(parentUrl.getPath(), childUrl.getPath()))
				){
				return false;
		    }
		    return true;
		}
		catch (URISyntaxException e) {
			return false;
		}
    }
    
    /**
     * /a/b/ and /a/b both give b; a null URL or an empty path gives null.
     */
    public static String getUrlFileName(URL url) 
    { 
    	if ( url == null ) 
    	{
    		return null;
    	}
    	
    	String path = url.getPath();
    	if ( path.length() == 0 )
    	{
    		return null;
    	}
    	
    	if ( path.endsWith("/")) //$NON-NLS-1$
    	{
    		path = path.substring(0, path.length() - 1);
    	}
    	
    	int slashIndex = path.lastIndexOf('/');
    	if ( slashIndex < 0 )
    	{
    		return path;
    	}

    	return path.substring(slashIndex + 1);
    }

    public static boolean isFileUrl(URL url) 
    { 
    	if (url != null && FILE_PROTOCOL.equals(url.getProtocol()) )
    	{
    		return true;
    	}
    	
    	return false;
    }
    
    public static boolean isJarUrl(URL url) 
    { 
        if (url != null && JAR_PROTOCOL.equals(url.getProtocol()) )
        {
            return true;
        }
        
        return false;
    }
    
    public static boolean isHttpUrl(URL url)
    {
        if (url != null)
        {
            String protocol = url.getProtocol();
            if (protocol != null && (HTTP_PROTOCOL.equals(protocol) || HTTPS_PROTOCOL.equals(protocol)))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * The path is taken from getFile as it stands, so escapes such as %20 are not decoded.
     */
    public static File getUrlFile(URL url)
    {
    	if (isFileUrl(url) && !isJarUrl(url) )
    	{
        	return new File(url.getFile());
    	}
    	
    	return null;
    }
    
    /**
     * For jar:file:/x/lib.jar!/a/B.class, getFile yields file:/x/lib.jar!/a/B.class, and the text
     * before '!' gives file:/x/lib.jar. A missing '!' or an unparseable archive part gives null.
     */
    public static URL getJarFileUrl(URL url)
    {
    	if ( !isJarUrl(url) )
    	{
    		return null;
    	}
    	
    	String file = url.getFile();
    	int index = file.indexOf('!');
    	if ( index < 0 )
    	{
    		return null;
    	}
    	
    	String jarFileUrlStr = file.substring(0, index);
    	try 
    	{
			return new URL(jarFileUrlStr);
		} 
    	catch (MalformedURLException e) 
		{
			return null;
		}
    }
    
    /**
     * The example above gives a/B.class here; jar:...!/ with no entry gives an empty string.
     */
    public static String getJarEntryFromJarUrl(URL url)
    {
    	if ( !isJarUrl(url) )
    	{
    		return null;
    	}
    	
    	String file = url.getFile();
    	int index = file.indexOf('!');
    	if ( index < 0 )
    	{
    		return null;
    	}
    	
    	String s = file.substring( index + 1 );
    	if ( s.startsWith("/")) //$NON-NLS-1$
    	{
    		s = s.substring(1);
    	}
    	
    	return s;	
    }

    /**
     * One leading slash is stripped so the "!/" separator is not doubled; entryName must be
     * non-null.
     */
    public static URL getJarEntryUrl( File jarFile, String entryName )
    {
        try
        {
            if ( entryName.startsWith("/") ) //$NON-NLS-1$
            {
                entryName = entryName.substring(1);
            }
            
            String urlstr = "jar:" + FileUtil.getFileUrl(jarFile) + "!/" + entryName; //$NON-NLS-1$ //$NON-NLS-2$
            return new URL(urlstr);
        }
        catch(MalformedURLException e)
        {
            return null;
        }
    }

    /**
     * Checks the whole URL text, so a query or fragment counts.
     */
    public static boolean hasTrailingSlash(URL url)
    {
    	String path = url.toString();
    	if ( path == null || path.length() == 0 )
    	{
    		return false;
    	}

    	int index = path.length() - 1;
    	if ( path.charAt(index) == '/' )
    	{
    		return true;
    	}
    	
    	return false;
    }

    /**
     * Other schemes, and a rebuilt string that fails to parse, return the URL unchanged.
     */
    public static URL ensureNoTrailngSlash(URL url)
    {
    	if ( !isFileUrl(url) )
    	{
    		return url;
    	}
    	
    	String path = removeTrailingSlash(url.toString());
    	try {
			return new URL(path);
		} catch (MalformedURLException e) {
			return url;
		}
    }
    
    /**
     * Removes at most one slash: a/b// becomes a/b/.
     */
    public static String removeTrailingSlash(String path)
    {
    	if ( path == null || path.length() == 0 )
    	{
    		return path;
    	}

    	int index = path.length() - 1;
    	if ( path.charAt(index) == '/' )
    	{
    		return path.substring(0, index);
    	}
    	
    	return path;
    }
    
    /**
     * After both paths are normalised, the loop cuts the child at each slash from the right until
     * that prefix is also a prefix of the parent. Both paths then lose the prefix, and one .. is
     * prepended per parent segment left.
     */
    public static String getRelativePath( String parentFile, String childFile) 
    { 
    	childFile = childFile.replace(File.separatorChar, '/');
    	parentFile = parentFile.replace(File.separatorChar, '/');
    	
    	childFile = removeTrailingSlash(childFile);
    	parentFile = removeTrailingSlash(parentFile);

    	if ( childFile.equals(parentFile) )
    	{
    		return "./"; //$NON-NLS-1$
    	}
    	
    	String commonSpec = childFile;
    	int index = childFile.length();

    	while (commonSpec.length() > 0  ) 
    	{
    		index = commonSpec.lastIndexOf('/');
    		if ( index < 0 )
    		{
    			break;
    		}
    		
    		commonSpec = childFile.substring(0, index);
    		// Appending '/' keeps the match on segment boundaries, so /a/bc never counts as lying
    		// under /a/b.
    		if ( (parentFile + '/').startsWith(commonSpec + '/') ) 
    		{
    			parentFile = parentFile.substring(commonSpec.length());
    	    	childFile = childFile.substring(commonSpec.length());
    			break;
    		}
    	}
 
 		// Example: parent /a/b/c and child /a/d/e.txt share /a, leaving /b/c and /d/e.txt, and the
 		// loop builds ../../d/e.txt. With parent /a and child /a/b/c the parent becomes empty, and
 		// /b/c loses its leading slash below to give b/c.
 		StringBuilder buffer = new StringBuilder(childFile);
 		String separator = ".."; //$NON-NLS-1$
 		while ( parentFile.length() > 0 )
 		{
 			buffer.insert(0, separator);
    		index = parentFile.lastIndexOf('/');
    		if ( index < 0 )
    		{
    			break;
    		}
       		parentFile = parentFile.substring(0, index);
 			separator = "../"; //$NON-NLS-1$
 		}
 		
 		String result = buffer.toString();
 		if ( result.length() > 0 && result.charAt(0) == '/' )
 		{
 			return result.substring(1);
 		}
 		
    	return result;
    }

	public static boolean isRemote(String url)
	{
		if (!url.startsWith("http:") && !url.startsWith("https:") && !url.startsWith("www."))//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Finds strPath inside bundle plugId and resolves it with FileLocator.resolve. The result is a
	 * File only when the resolved URL has the file scheme; an IOException is printed and null is
	 * returned.
	 */
	public static File getTemplateFolder(String plugId, String strPath)
	{
	    Bundle bundle = Platform.getBundle(plugId);
		Path path = new Path(strPath);
		URL url = FileLocator.find(bundle, path, null);

		try
		{
			URL templUrl = FileLocator.resolve(url);
			File templDir = UrlUtil.getUrlFile(templUrl);
			
			return templDir;

		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		return null;		
	}
}
