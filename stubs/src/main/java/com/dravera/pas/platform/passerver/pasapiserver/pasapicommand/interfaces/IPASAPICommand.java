// Stand-in for the API server's command interface: a command that the server lists by its name and
// runs with the arguments of a request, answering with a result text that is either a success or
// an error.
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces;

public interface IPASAPICommand
{
	/**
	 * The name under which the server offers the command.
	 */
	String getName();

	/**
	 * Runs the command. Wrong arguments or a failure give an error result, not an exception.
	 * 
	 * @param pArguments the arguments of the request, in order (none for an empty array)
	 */
	PASAPICommandResult execute(String... pArguments);
}
