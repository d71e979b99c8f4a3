/*
 * Messages of the database tools, read from DBToolsMessages.properties beside this class.
 * unableToGetSource and unableToGetViewSource are String.format patterns.
 */
package oracle.eclipse.tools.database.connectivity;

import org.eclipse.osgi.util.NLS;

public class DBToolsMessages extends NLS
{
	/**
	 * Base name of the properties file; NLS resolves it to DBToolsMessages.properties on the
	 * classpath.
	 */
	private static final String BUNDLE_NAME = "oracle.eclipse.tools.database.connectivity.DBToolsMessages"; //$NON-NLS-1$

	/**
	 * NLS fills each public static field from the key with the same name. A key missing from the
	 * file leaves a "missing message" placeholder in the field.
	 */
	public static String unableToGetSource;
	public static String unableToGetViewSource;
	public static String editProcNameErrorMsg;

	public static String generatePackageSpecificationOption;
	public static String generatePackageSpecificationOptionDesc;
	public static String generatePackageBodyOption;
	public static String generatePackageBodyOptionDesc;
	public static String generateSequenceOption;
	public static String generateSequenceOptionDesc;
	public static String generateSynonymOption;
	public static String generateSynonymOptionDesc;
	public static String generatePublicSynonymOption;
	public static String generatePublicSynonymOptionDesc;
	public static String generateDatabaseLinkOption;
	public static String generateDatabaseLinkOptionDesc;
	public static String generateUserDefinedType;
	public static String generateUserDefinedTypeDesc;

	static
	{
		// Runs once, when the class is first used, so the fields are filled before any read.
		NLS.initializeMessages(BUNDLE_NAME, DBToolsMessages.class);
	}
}
