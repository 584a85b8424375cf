// Stand-in for the HAL's error of a text node as the editors show it: the error code (null for a
// syntax error of the parser), its text and the position of the node it is attached to.
package com.dravera.pas.hal.errorhandling;

import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

public class HalTextErrorGUI
{
	private final ErrorCodes _errorCode;
	private final String _message;
	private final int _line;
	private final int _pos;

	/**
	 * @param pError
	 *            an error of pNode
	 */
	public HalTextErrorGUI(TextNode pNode, TextError pError)
	{
		_errorCode = pError.getCode() instanceof ErrorCodes ? (ErrorCodes) pError.getCode() : null;
		_message = pError.getMessage();
		_line = pNode.getLine();
		_pos = pNode.getPos();
	}

	/**
	 * The code of the error, null for a syntax error.
	 */
	public ErrorCodes getErrorCode()
	{
		return _errorCode;
	}

	@Override
	public String toString()
	{
		return _line + ":" + _pos + ": " + (_errorCode == null ? "" : _errorCode + ": ") + _message;
	}
}
