package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.deployment2.logic.Device;
import com.dravera.pas.platform.model.Project;

/**
 * addDevice &lt;device type&gt; &lt;device name&gt;: adds a new (stopped) device to the active project;
 * the name must be free.
 */
public class PAS_addDevice extends AbstractPASAPICommand
{
	public PAS_addDevice()
	{
		super("device type", "device name");
	}

	@Override
	protected String execute(Project pProject, String[] pArguments) throws CommandException
	{
		Device device = new Device(getNonBlank(pArguments[1], "device name"), getNonBlank(pArguments[0], "device type"));
		if (!pProject.addDevice(device))
		{
			throw new CommandException("project " + pProject.getName() + " already has a device " + device.getName());
		}
		return "added device " + device.getName() + " of type " + device.getType();
	}
}
