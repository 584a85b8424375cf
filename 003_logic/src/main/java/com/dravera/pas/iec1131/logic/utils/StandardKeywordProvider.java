package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The keywords of the standard data types of IEC 61131-3: the elementary types, their SAFE
 * variants and ARRAY. Keywords are recognised without regard to case.
 */
public class StandardKeywordProvider implements ICodeSyntaxProvider {

	private static final String SAFE_PREFIX = "SAFE"; //$NON-NLS-1$

	private static final Set<String> ELEMENTARY_TYPES = new HashSet<String>(Arrays.asList("BOOL", "BYTE", "WORD", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"DWORD", "LWORD", "SINT", "INT", "DINT", "LINT", "USINT", "UINT", "UDINT", "ULINT", "REAL", "LREAL", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$
			"TIME", "DATE", "TIME_OF_DAY", "TOD", "DATE_AND_TIME", "DT", "STRING", "WSTRING")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$

	private static final String ARRAY = "ARRAY"; //$NON-NLS-1$

	/**
	 * @return true for the name of a standard data type, e.g. "int", "SAFEBOOL" or "ARRAY"
	 */
	public boolean isKeyword(String text) {
		if (text == null) {
			return false;
		}
		String word = text.trim().toUpperCase(Locale.ROOT);
		if (word.equals(ARRAY)) {
			return true;
		}
		// Every elementary type also exists as a safe type, e.g. SAFEINT.
		if (word.startsWith(SAFE_PREFIX) && ELEMENTARY_TYPES.contains(word.substring(SAFE_PREFIX.length()))) {
			return true;
		}
		return ELEMENTARY_TYPES.contains(word);
	}
}
