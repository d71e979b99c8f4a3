/*
 * Builds the engineering options offered for Oracle DDL generation, each as a one-element array
 * the caller can merge into its option list. Every factory pairs one of the key constants below
 * with a localized label and description from DBToolsMessages, marks the option on by default, and
 * files it under the category the caller passes in. The constants hold their own names as values,
 * so the key on a created option reads the same as the constant.
 */
package oracle.eclipse.tools.database.connectivity.ddl;

import oracle.eclipse.tools.database.connectivity.DBToolsMessages;

import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.connectivity.sqm.internal.core.rte.EngineeringOptionCategory;

/**
 * The class encapsulates the methods to generate oracle engineering options for ddl generation.
 * 
 */
@SuppressWarnings("deprecation")
public class OracleDdlGenerationOptions {

	/**
	 * Option to control the generation of the Package
	 * Specification.
	 */
	public static final String GENERATE_PACKAGE_SPECIFICATION 
			= "GENERATE_PACKAGE_SPECIFICATION"; //$NON-NLS-1$
	
	/**
	 * Option to control the generation of the Package
	 * Body.
	 */
	public static final String GENERATE_PACKAGE_BODY 
			= "GENERATE_PACKAGE_BODY"; //$NON-NLS-1$
	
	/**
	 * Option to control the generation of the Sequence
	 */
	public static final String GENERATE_SEQUENCE 
			= "GENERATE_SEQUENCE"; //$NON-NLS-1$
	
	/**
	 * Option to control the generation of the Synonym
	 */
	public static final String GENERATE_SYNONYM 
			= "GENERATE_SYNONYM"; //$NON-NLS-1$

	/**
	 * Option to control the generation of the Public Synonym
	 */
	public static final String GENERATE_PUBLIC_SYNONYM 
			= "GENERATE_PUBLIC_SYNONYM"; //$NON-NLS-1$

	/**
	 * Option to control the generation of the Database link
	 */
	public static final String GENERATE_DATABASE_LINK 
			= "GENERATE_DATABASE_LINK"; //$NON-NLS-1$ 

	/**
	 * Option to control the generation of the User Defined Type
	 */
	public static final String GENERATE_USER_DEFINED_TYPE 
			= "GENERATE_USER_DEFINED_TYPE"; //$NON-NLS-1$

	/**
	 * Creates the package specification option under cat, selected by default. Returning an array
	 * keeps every factory's signature alike, even though each gives exactly one option.
	 */
	public static EngineeringOption[] createPackageSpecificationOptions(EngineeringOptionCategory cat) {
		// The constructor arguments run as key, label, description, default value, category. The
		// true makes the option start selected, and cat is passed through unchecked.
		EngineeringOption opt = new EngineeringOption(
				GENERATE_PACKAGE_SPECIFICATION, 
				DBToolsMessages.generatePackageSpecificationOption, 
				DBToolsMessages.generatePackageSpecificationOptionDesc,  true, cat);
		// A new array is built on each call, so callers never share the option instance.
		return new EngineeringOption[]{opt};
	}
	
	/**
	 * Same pattern as the specification option, keyed by GENERATE_PACKAGE_BODY, so the body and
	 * the specification can be turned on and off separately.
	 */
	public static EngineeringOption[] createPackageBodyOptions(EngineeringOptionCategory cat) {
		EngineeringOption opt = new EngineeringOption(GENERATE_PACKAGE_BODY, 
				DBToolsMessages.generatePackageBodyOption, 
				DBToolsMessages.generatePackageBodyOptionDesc,  true, cat);
		return new EngineeringOption[]{opt};
	}

	/**
	 * Sequence option, on by default, with the key GENERATE_SEQUENCE.
	 */
	public static EngineeringOption[] createSequenceOptions(EngineeringOptionCategory cat) {
		EngineeringOption opt = new EngineeringOption(GENERATE_SEQUENCE, 
				DBToolsMessages.generateSequenceOption, 
				DBToolsMessages.generateSequenceOptionDesc, true, cat);
		return new EngineeringOption[]{opt};
	}
	
	/**
	 * Private synonym option. Public synonyms get their own key and their own factory below.
	 */
	public static EngineeringOption[] createSynonymOptions(EngineeringOptionCategory cat) {
		EngineeringOption opt = new EngineeringOption(GENERATE_SYNONYM, 
				DBToolsMessages.generateSynonymOption, 
				DBToolsMessages.generateSynonymOptionDesc, true, cat);
		return new EngineeringOption[]{opt};
	}

	/**
	 * Public synonym option, kept apart from the private synonym one so the two can be chosen
	 * separately.
	 */
	public static EngineeringOption[] createPublicSynonymOptions(EngineeringOptionCategory cat) {
		EngineeringOption opt = new EngineeringOption(GENERATE_PUBLIC_SYNONYM, 
				DBToolsMessages.generatePublicSynonymOption, 
				DBToolsMessages.generatePublicSynonymOptionDesc, true, cat);
		return new EngineeringOption[]{opt};
	}

	public static EngineeringOption[] createDatabaseLinkOptions(EngineeringOptionCategory cat) {
		EngineeringOption opt = new EngineeringOption(GENERATE_DATABASE_LINK, 
				DBToolsMessages.generateDatabaseLinkOption, 
				DBToolsMessages.generateDatabaseLinkOptionDesc, true, cat);
		return new EngineeringOption[]{opt};
	}	
		
	/**
	 * User defined type option, with its label and description taken from the
	 * generateUserDefinedType messages.
	 */
	public static EngineeringOption[] createUserDefinedTypeOptions(EngineeringOptionCategory cat) {
		EngineeringOption opt = new EngineeringOption(GENERATE_USER_DEFINED_TYPE, 
				DBToolsMessages.generateUserDefinedType, 
				DBToolsMessages.generateUserDefinedTypeDesc, true, cat);
		return new EngineeringOption[]{opt};
	}	


}
