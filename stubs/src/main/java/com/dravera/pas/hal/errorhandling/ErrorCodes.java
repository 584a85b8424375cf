// Stand-in for the HAL's error codes: the codes of the checks that the HAL stand-in runs on the
// AST (duplicate names, recursive types, unused globals), each with its severity.
package com.dravera.pas.hal.errorhandling;

public enum ErrorCodes
{
	/** Two types or POUs (programs, function blocks) of the project have the same name. */
	TYPE_DECL_DUPLICATED(Severity.ERROR),
	/** A type or POU has the name of a function (reported on the type or POU). */
	TYPE_FUNC_DECL_CONFLICT(Severity.ERROR),
	/** A function has the name of a type or POU (reported on the function). */
	TYPE_FUNC_DECL_CONFLICT2(Severity.ERROR),
	/** Two functions of the project have the same name. */
	TYPE_FUNC_DECL_DUPLICATED(Severity.ERROR),
	/** A global variable that no VAR_EXTERNAL of the project declares. */
	VAR_DECL_NOTUSED_GLOBAL(Severity.WARNING),
	/** A variable whose type contains the type or function block that declares it. */
	RECURSION_ERROR(Severity.ERROR);

	/**
	 * How bad an error is.
	 */
	public enum Severity
	{
		ERROR, WARNING
	}

	private final Severity _severity;

	private ErrorCodes(Severity pSeverity)
	{
		_severity = pSeverity;
	}

	public Severity getSeverity()
	{
		return _severity;
	}
}
