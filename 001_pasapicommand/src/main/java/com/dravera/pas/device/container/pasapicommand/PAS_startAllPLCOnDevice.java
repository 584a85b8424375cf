/*
 * Starts every resource of one device, but only while that device is running; otherwise nothing is
 * started and an error result comes back.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.deployment2.logic.Device;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.model.Project;

/**
 * startAllPLCOnDevice &lt;device&gt;: starts every PLC resource of a running device.
 */
public class PAS_startAllPLCOnDevice extends AbstractPASAPICommand
{
	public PAS_startAllPLCOnDevice()
	{
		super("device");
	}

	@Override
	protected String execute(Project pProject, String[] pArguments) throws CommandException
	{
		Device device = getDevice(pProject, pArguments[0]);
		if (!device.isRunning())
		{
			throw new CommandException("device " + device.getName() + " does not run");
		}
		for (PLCResource resource : device.getResources())
		{
			resource.start();
		}
		// The count covers all resources of the device, whatever each start call returned.
		return "started all " + device.getResources().size() + " PLC(s) on device " + device.getName();
	}
}
