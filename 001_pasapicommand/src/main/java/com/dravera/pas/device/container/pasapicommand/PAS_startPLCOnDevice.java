/*
 * Starts a single named resource of a device, relying on the return value of start instead of a
 * separate running check.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.model.Project;

/**
 * startPLCOnDevice &lt;device&gt; &lt;resource&gt;: starts one PLC resource of a running device.
 */
public class PAS_startPLCOnDevice extends AbstractPASAPICommand
{
	public PAS_startPLCOnDevice()
	{
		super("device", "resource");
	}

	@Override
	protected String execute(Project pProject, String[] pArguments) throws CommandException
	{
		PLCResource resource = getResource(getDevice(pProject, pArguments[0]), pArguments[1]);
		// On a stopped device start returns false here, which becomes an error result, so the
		// resource is never reported as started.
		if (!resource.start())
		{
			throw new CommandException("device " + pArguments[0] + " does not run");
		}
		return "started PLC " + resource.getName() + " on device " + pArguments[0];
	}
}
