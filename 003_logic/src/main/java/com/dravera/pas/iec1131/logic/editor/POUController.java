package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.model.POU;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers of the POU editors.
 */
public class POUController {

	/** Characters that may not appear in a folder name. */
	private static final Pattern FOLDER_NAME_FORBIDDEN = Pattern.compile("[\\\\/:*?\"<>|\\s]"); //$NON-NLS-1$

	/** Blanks and comments before the POU's first keyword; group 1 is the text of the first comment. */
	private static final Pattern LEADING_COMMENT = Pattern.compile("\\A\\s*\\(\\*(.*?)\\*\\)", Pattern.DOTALL); //$NON-NLS-1$

	/**
	 * @param pou
	 *            the POU whose associated files the folder holds
	 * @param name
	 *            the name of the POU
	 * @return the name of the folder of the POU's associated files: the name with each character
	 *         that a folder name may not hold replaced by '_'
	 */
	public static String buildFolderName(POU pou, String name) {
		return FOLDER_NAME_FORBIDDEN.matcher(name).replaceAll("_"); //$NON-NLS-1$
	}

	/**
	 * The POU comment as the HAL holds it: the comment (* ... *) that opens the POU's source,
	 * trimmed.
	 *
	 * @return the comment, null if the HAL holds no element for the POU or its source opens with
	 *         no comment
	 */
	public static String getCommentStringFromHal(POU pou) {
		if (AccessHalUtility.getInstance().getCorrrectAstNode(pou) == null || pou.getSource() == null) {
			return null;
		}
		Matcher comment = LEADING_COMMENT.matcher(pou.getSource());
		return comment.find() ? comment.group(1).trim() : null;
	}
}
