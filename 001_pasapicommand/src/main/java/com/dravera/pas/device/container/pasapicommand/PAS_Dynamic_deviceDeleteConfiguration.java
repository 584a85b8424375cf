package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.deployment2.logic.Device;
import com.dravera.pas.platform.model.Project;

/**
 * Dynamic_deviceDeleteConfiguration &lt;device&gt;: deletes the configuration of a device; the answer
 * says whether there was one.
 */
public class PAS_Dynamic_deviceDeleteConfiguration extends AbstractPASAPICommand
{
	public PAS_Dynamic_deviceDeleteConfiguration()
	{
		super("device");
	}

	@Override
	protected String execute(Project pProject, String[] pArguments) throws CommandException
	{
		Device device = getDevice(pProject, pArguments[0]);
		if (!device.deleteConfiguration())
		{
			return "device " + device.getName() + " has no configuration to delete";
		}
		return "deleted the configuration of device " + device.getName();
	}
}
