package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.deployment2.logic.Device;
import com.dravera.pas.platform.model.Project;

/**
 * deviceSetLocationInformation &lt;device&gt; &lt;location information&gt;: sets the free text saying
 * where a device is (empty to clear it).
 */
public class PAS_deviceSetLocationInformation extends AbstractPASAPICommand
{
	public PAS_deviceSetLocationInformation()
	{
		super("device", "location information");
	}

	@Override
	protected String execute(Project pProject, String[] pArguments) throws CommandException
	{
		Device device = getDevice(pProject, pArguments[0]);
		device.setLocationInformation(pArguments[1]);
		return "set location information of device " + device.getName() + " to '" + pArguments[1] + "'";
	}
}
