package com.dravera.pas.hal.iec1131parsers.extensions;

/**
 * An error attached to a text node: the parser adds syntax errors (without a code), the HAL adds
 * the errors of its checks with their code.
 */
public class TextError
{
	private final Enum<?> _code;
	private final String _message;

	/**
	 * @param pCode the error code, null for a syntax error of the parser
	 * @param pMessage the error text
	 */
	public TextError(Enum<?> pCode, String pMessage)
	{
		_code = pCode;
		_message = pMessage;
	}

	/** Returns the error code, null for a syntax error. */
	public Enum<?> getCode()
	{
		return _code;
	}

	/** Returns the error text. */
	public String getMessage()
	{
		return _message;
	}
}
