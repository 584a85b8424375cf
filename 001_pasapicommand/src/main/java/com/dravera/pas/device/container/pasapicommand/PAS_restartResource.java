/*
 * Restarts one resource of one device; both names go through the base helpers, so an unknown
 * device or resource becomes an error result.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.model.Project;

/**
 * restartResource &lt;device&gt; &lt;resource&gt;: restarts a PLC resource of a running device.
 */
public class PAS_restartResource extends AbstractPASAPICommand
{
	public PAS_restartResource()
	{
		super("device", "resource");
	}

	@Override
	protected String execute(Project pProject, String[] pArguments) throws CommandException
	{
		PLCResource resource = getResource(getDevice(pProject, pArguments[0]), pArguments[1]);
		// A false return from restart is reported as the device not running and becomes an error
		// result instead of a success.
		if (!resource.restart())
		{
			throw new CommandException("device " + pArguments[0] + " does not run");
		}
		return "restarted resource " + resource.getName() + " on device " + pArguments[0];
	}
}
