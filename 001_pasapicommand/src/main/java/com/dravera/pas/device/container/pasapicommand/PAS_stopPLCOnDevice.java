/*
 * Stops one named resource of a device; the return value of stop is ignored, so only an unknown
 * device or resource gives an error.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.model.Project;

/**
 * stopPLCOnDevice &lt;device&gt; &lt;resource&gt;: stops one PLC resource of a device.
 */
public class PAS_stopPLCOnDevice extends AbstractPASAPICommand
{
	public PAS_stopPLCOnDevice()
	{
		super("device", "resource");
	}

	@Override
	protected String execute(Project pProject, String[] pArguments) throws CommandException
	{
		PLCResource resource = getResource(getDevice(pProject, pArguments[0]), pArguments[1]);
		resource.stop();
		return "stopped PLC " + resource.getName() + " on device " + pArguments[0];
	}
}
