package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.deployment2.logic.Device;
import com.dravera.pas.platform.model.Project;

/**
 * setBindDeviceProjectToSDCardEnabled &lt;device&gt; &lt;true|false&gt;: switches on or off binding the
 * device project to the SD card of a device.
 */
public class PAS_setBindDeviceProjectToSDCardEnabled extends AbstractPASAPICommand
{
	public PAS_setBindDeviceProjectToSDCardEnabled()
	{
		super("device", "true|false");
	}

	@Override
	protected String execute(Project pProject, String[] pArguments) throws CommandException
	{
		Device device = getDevice(pProject, pArguments[0]);
		device.setBindDeviceProjectToSDCardEnabled(getFlag(pArguments[1]));
		return "binding the device project to the SD card is " + (device.isBindDeviceProjectToSDCardEnabled()
				? "enabled" : "disabled") + " on device " + device.getName();
	}
}
