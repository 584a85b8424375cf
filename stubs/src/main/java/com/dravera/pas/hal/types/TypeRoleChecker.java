// Stand-in for the HAL's checker of the roles of data types: generic types (ANY, ANY_NUM, ...)
// and safe types (SAFEBOOL, SAFEINT, ...), told by the type name.
package com.dravera.pas.hal.types;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;

import java.util.Locale;

public class TypeRoleChecker
{
	private static final TypeRoleChecker INSTANCE = new TypeRoleChecker();

	public static TypeRoleChecker getInstance()
	{
		return INSTANCE;
	}

	/**
	 * True for the generic types of IEC 61131-3, whose names start with ANY.
	 */
	public boolean isGenericType(IType pType)
	{
		return hasPrefix(pType, "ANY");
	}

	/**
	 * True for the safe elementary types, whose names start with SAFE.
	 */
	public boolean isSafe(IType pType)
	{
		return hasPrefix(pType, "SAFE");
	}

	private static boolean hasPrefix(IType pType, String pPrefix)
	{
		return pType != null && pType.getTypeName() != null
				&& pType.getTypeName().trim().toUpperCase(Locale.ROOT).startsWith(pPrefix);
	}
}
