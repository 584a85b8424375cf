package com.dravera.pas.iec1131.logic.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the IEC 1131 logic shown to the user. They are read from messages.properties
 * beside this class; placeholders such as {0} are filled with NLS.bind.
 */
public class ResourceMessages extends NLS {

	private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.logic.internal.resources.messages"; //$NON-NLS-1$

	/** Label before the return type of a function in the editor hover. */
	public static String TIP_RETRUN_TYPE;

	/** Prefix of the hierarchical CRC line of a standard library function block in the hover. */
	public static String TIP_PouProtection_HierCRC_ST;

	/** Prefix of the hierarchical CRC line of a safety library function block in the hover. */
	public static String TIP_PouProtection_HierCRC_FS;

	/** {0}: the displayable link. */
	public static String LinkResolver_DataUnavailableError;

	/** {0}: the displayable link; it must end the text (the resolver tests the text before it). */
	public static String LinkResolver_UnresolvableAddressError;

	/** {0}: the displayable link, {1}: the expected type, {2}: the actual type. */
	public static String LinkResolver_TypeMismatchError;

	/** First segment of the displayable name of a global variable. */
	public static String GLOBAL_VARIABLES;

	/** First segment of the displayable name of a variable of the application. */
	public static String PAS_CONSTANT_Application;

	/** The folder of the POUs: the segment after the application, and the label of the aspect node. */
	public static String POUS_FOLDER;

	/** {0}: the names of the POUs, joined by ", " inside double quotes. */
	public static String PouComment_Overwrite;

	static {
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}

	private ResourceMessages() {
	}
}
