// Stand-in for the platform's data type utilities: parse IEC 61131-3 type texts into interface
// data types, print them back, and give the link form of array types ("ARRAY OF <element>",
// without the subranges).
package com.piz.pas.platform.interaspect.datatypes.utilities;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeElementary;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DatatypeUtilities
{
	private static final String SAFE_PREFIX = "SAFE";

	/** The elementary types of IEC 61131-3; each also exists with the SAFE prefix. */
	private static final Set<String> ELEMENTARY_TYPES = new HashSet<String>(Arrays.asList("BOOL", "BYTE", "WORD",
			"DWORD", "LWORD", "SINT", "INT", "DINT", "LINT", "USINT", "UINT", "UDINT", "ULINT", "REAL", "LREAL", "TIME",
			"DATE", "TIME_OF_DAY", "TOD", "DATE_AND_TIME", "DT", "STRING", "WSTRING"));

	/**
	 * The standard function blocks of IEC 61131-3, whose instance data are structures predefined
	 * by the system.
	 */
	private static final Set<String> PREDEFINED_STRUCT_TYPES = new HashSet<String>(Arrays.asList("SR", "RS", "R_TRIG",
			"F_TRIG", "CTU", "CTD", "CTUD", "TP", "TON", "TOF"));

	/** ARRAY [subranges] OF element, the subranges being optional (link form). */
	private static final Pattern ARRAY_TYPE = Pattern.compile("ARRAY\\s*(?:\\[([^\\]]*)\\])?\\s*OF\\s+(.+)",
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern ARRAY_SUBRANGES = Pattern.compile("\\bARRAY\\s*\\[[^\\]]*\\]", Pattern.CASE_INSENSITIVE);
	/** A string type with its length, e.g. STRING[80]. */
	private static final Pattern STRING_LENGTH = Pattern.compile("(?:SAFE)?W?STRING\\s*[\\[(]\\s*\\d+\\s*[\\])]");

	/**
	 * Parses a type text: "ARRAY[1..3] OF INT" gives an array, an elementary name gives an
	 * elementary type (safe when it has the SAFE prefix), any other name a user-defined type.
	 */
	public static AIfaceDataType getDatatypeForString(String pType)
	{
		String type = pType.trim();
		Matcher array = ARRAY_TYPE.matcher(type);
		if (array.matches())
		{
			List<String> dimensions = new ArrayList<String>();
			if (array.group(1) != null && !array.group(1).isBlank())
			{
				for (String dimension : array.group(1).split(","))
				{
					dimensions.add(dimension.replaceAll("\\s", ""));
				}
			}
			return new IfaceDataTypeArray(dimensions, getDatatypeForString(array.group(2)));
		}
		String upper = type.toUpperCase(Locale.ROOT);
		if (isElementary(upper))
		{
			IfaceDataTypeElementary elementary = new IfaceDataTypeElementary(upper);
			elementary.setSafe(upper.startsWith(SAFE_PREFIX));
			return elementary;
		}
		return new IfaceDataTypeUserDefined(type);
	}

	/**
	 * The type text: the name, or "ARRAY[1..3,0..1] OF INT" for an array ("ARRAY OF INT" when it
	 * has no subranges); null for null.
	 */
	public static String getFullStringForDataType(AIfaceDataType pType)
	{
		if (pType instanceof IfaceDataTypeArray)
		{
			IfaceDataTypeArray array = (IfaceDataTypeArray) pType;
			String element = getFullStringForDataType(array.getArrayType());
			if (array.getDimensions().isEmpty())
			{
				return "ARRAY OF " + element;
			}
			return "ARRAY[" + String.join(",", array.getDimensions()) + "] OF " + element;
		}
		if (pType instanceof IfaceDataTypeElementary)
		{
			return ((IfaceDataTypeElementary) pType).getName();
		}
		if (pType instanceof IfaceDataTypeUserDefined)
		{
			return ((IfaceDataTypeUserDefined) pType).getName();
		}
		return null;
	}

	/**
	 * The link form of an array type text: the subranges are dropped, so "ARRAY[1..150] OF INT"
	 * gives "ARRAY OF INT". A text that is no array type is returned as it is.
	 */
	public static String getArrayTypeStringForLink(String pType)
	{
		if (pType == null)
		{
			return null;
		}
		String type = pType.trim();
		if (!ARRAY_TYPE.matcher(type).matches())
		{
			return pType;
		}
		return ARRAY_SUBRANGES.matcher(type).replaceAll("ARRAY").replaceAll("\\s+", " ");
	}

	/**
	 * The link form of an array type: "ARRAY OF " and the element type.
	 */
	public static String getArrayTypeStringForLink(IfaceDataTypeArray pType)
	{
		AIfaceDataType element = pType.getArrayType();
		if (element instanceof IfaceDataTypeArray)
		{
			return "ARRAY OF " + getArrayTypeStringForLink((IfaceDataTypeArray) element);
		}
		return "ARRAY OF " + getFullStringForDataType(element);
	}

	/**
	 * True for the names (in any case) of the standard function blocks, whose instance structures
	 * are predefined.
	 */
	public static boolean isPredefinedStructTypeName(String pTypeName)
	{
		return pTypeName != null && PREDEFINED_STRUCT_TYPES.contains(pTypeName.trim().toUpperCase(Locale.ROOT));
	}

	private static boolean isElementary(String pUpperType)
	{
		String base = pUpperType.startsWith(SAFE_PREFIX) ? pUpperType.substring(SAFE_PREFIX.length()) : pUpperType;
		return ELEMENTARY_TYPES.contains(base) || STRING_LENGTH.matcher(pUpperType).matches();
	}
}
