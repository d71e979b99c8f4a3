/*
 * Loads per-view column settings from a properties stream and answers visibility, editability and
 * title lookups for keys in the tab-title.column-property form. Each value is a comma-separated
 * list that the constructor splits into tokens, read by position: 0 visible, 1 title, 2 editable.
 * Missing keys fall back to visible, editable and a title taken from the key itself; a value of
 * one token takes that title and editable too.
 */
package oracle.eclipse.tools.database.connectivity.editors;

import java.io.InputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.database.OraclePlugin;

public final class ViewProperties {
	/**
	 * Holds String values only while loading. After the constructor, every value is a List of
	 * tokens.
	 */
	Properties store = new Properties(); 

	public ViewProperties( InputStream input ) throws Exception {
		store.load(input);
	
		// Replace each comma separated value by its list of tokens
		Enumeration keys = store.keys();
		while ( keys.hasMoreElements() ) {
			String key = (String)keys.nextElement();
			String props = (String)store.get( key );
			// For example, "false,Name" becomes [false, Name, true]. The appended true fills
			// position 2 when only two tokens are given, so isEditable reads true; a lone token
			// first gets the title taken from the key, so "false" under Columns.NAME becomes
			// [false, NAME, true].
			List tokens = Collections.list( new StringTokenizer( props,"," ) );
			if ( tokens.size() == 1 )
				tokens.add( key.substring( key.indexOf( '.' )+1 ) );
			tokens.add( "true" );
			store.put( key,tokens );
		}
	}

	/**
	 * A missing key gives null, which lets callers apply their defaults. An index past the end of
	 * the list is logged and gives "", not null.
	 */
	private String getPropertyValue( String tabtitle_columnpropertyname,int tokenIndex ) {
		Object o = store.get( tabtitle_columnpropertyname );

		if ( o == null ) {
			return null;
		} else {
			List tokens = (List) o;
			o = null;
			try {
				o = tokens.get( tokenIndex );
			} catch ( IndexOutOfBoundsException ioobe ) {
				LoggingService.logException(OraclePlugin.getInstance(),ioobe );
			}
			return (o == null) ? "" : (String) o;
		}
	}

	public boolean isVisible( String tabtitle_columnpropertyname ) {
		String value = getPropertyValue( tabtitle_columnpropertyname,0 );
		// A missing key counts as visible. A present token other than true, ignoring case,
		// including "", reads as false.
		value = ( value != null ) ? value : "true";
		return Boolean.parseBoolean( value );
	}

	public boolean isEditable( String tabtitle_columnpropertyname ) {
		// An out-of-range index gives "", which parseBoolean reads as false. For example, an empty
		// value becomes [true], and index 2 is out of range.
		String value = getPropertyValue( tabtitle_columnpropertyname,2 );
		value = (value != null) ? value : "true";
		return Boolean.parseBoolean( value );
	}

	public String getColumnTitle( String tabtitle_columnpropertyname ) {
		String value = getPropertyValue( tabtitle_columnpropertyname,1 );
		// The fallback takes the text after the first dot, so "Columns.owner" gives "owner". With
		// no dot, indexOf returns -1, the substring starts at 0, and the whole key is used.
		value = (value != null) ? value : tabtitle_columnpropertyname.substring( tabtitle_columnpropertyname.indexOf( '.' )+1 );
		return value;
	}
}
