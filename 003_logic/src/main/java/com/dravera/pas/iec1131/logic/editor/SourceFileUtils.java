package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.iec1131.model.POU;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the sources of POUs.
 */
public class SourceFileUtils {

	/** The last END_VAR of a source, which ends its declaration part. */
	private static final Pattern LAST_END_VAR = Pattern.compile("(?is).*\\bEND_VAR\\b"); //$NON-NLS-1$

	/**
	 * The source of the POU split into its declaration part and its code. An open editor of the
	 * POU keeps the POU's source up to date, so the source is the text of the open editor as well
	 * as the text of the closed file.
	 *
	 * @return one entry: the declaration part (up to and including the last END_VAR; empty when
	 *         the source declares no variables) -> the code after it
	 */
	public static HashMap<String, String> getEitherOpenOrClosedPOUSources(POU pou) {
		String source = pou.getSource() == null ? "" : pou.getSource(); //$NON-NLS-1$
		HashMap<String, String> sources = new HashMap<String, String>();
		Matcher declarations = LAST_END_VAR.matcher(source);
		if (declarations.lookingAt()) {
			sources.put(source.substring(0, declarations.end()), source.substring(declarations.end()));
		} else {
			sources.put("", source); //$NON-NLS-1$
		}
		return sources;
	}
}
