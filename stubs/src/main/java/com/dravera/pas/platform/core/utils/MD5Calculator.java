// Stand-in for the platform's MD5 helper: hex text of a digest (CRC) and its short form of the
// first 8 hex digits (32 bits), as CRCs are shown to the user.
package com.dravera.pas.platform.core.utils;

public class MD5Calculator
{
	private static final int SHORT_CRC_LENGTH = 8;

	/**
	 * Two lower-case hex digits per byte; an empty array gives "".
	 */
	public static String toHexString(byte[] pBytes)
	{
		StringBuilder hex = new StringBuilder(pBytes.length * 2);
		for (byte b : pBytes)
		{
			hex.append(Character.forDigit((b >> 4) & 0xF, 16));
			hex.append(Character.forDigit(b & 0xF, 16));
		}
		return hex.toString();
	}

	/**
	 * The first 8 hex digits of the CRC text; a shorter text is returned as it is.
	 */
	public static String stripCRC(String pCrc)
	{
		return pCrc.length() <= SHORT_CRC_LENGTH ? pCrc : pCrc.substring(0, SHORT_CRC_LENGTH);
	}
}
