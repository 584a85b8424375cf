/*
 * Stops every resource of a device; unlike the start command there is no running check, so it also
 * succeeds on a stopped device.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.deployment2.logic.Device;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.model.Project;

/**
 * stopAllPLCOnDevice &lt;device&gt;: stops every PLC resource of a device; the device keeps running.
 */
public class PAS_stopAllPLCOnDevice extends AbstractPASAPICommand
{
	public PAS_stopAllPLCOnDevice()
	{
		super("device");
	}

	@Override
	protected String execute(Project pProject, String[] pArguments) throws CommandException
	{
		Device device = getDevice(pProject, pArguments[0]);
		for (PLCResource resource : device.getResources())
		{
			resource.stop();
		}
		// With no resources the loop does nothing and the answer reports 0 PLC(s).
		return "stopped all " + device.getResources().size() + " PLC(s) on device " + device.getName();
	}
}
