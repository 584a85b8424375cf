// Stand-in for the API server's command result: the text a command answers with, marked as a
// success or an error.
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces;

public class PASAPICommandResult
{
	private final boolean _error;
	private final String _text;

	private PASAPICommandResult(boolean pError, String pText)
	{
		_error = pError;
		_text = pText;
	}

	public static PASAPICommandResult success(String pText)
	{
		return new PASAPICommandResult(false, pText);
	}

	public static PASAPICommandResult error(String pText)
	{
		return new PASAPICommandResult(true, pText);
	}

	public boolean isError()
	{
		return _error;
	}

	public String getText()
	{
		return _text;
	}

	/**
	 * "OK: <text>" or "ERROR: <text>", as the server answers.
	 */
	@Override
	public String toString()
	{
		return (_error ? "ERROR: " : "OK: ") + _text;
	}
}
