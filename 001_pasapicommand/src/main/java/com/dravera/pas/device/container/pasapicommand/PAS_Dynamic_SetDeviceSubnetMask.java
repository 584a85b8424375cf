/*
 * Stores a device's subnet mask once getSubnetMask has accepted it as a contiguous mask; the
 * answer shows the mask the device then reports.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.deployment2.logic.Device;
import com.dravera.pas.platform.model.Project;

/**
 * Dynamic_SetDeviceSubnetMask &lt;device&gt; &lt;subnet mask&gt;: sets the IPv4 subnet mask of a device.
 */
public class PAS_Dynamic_SetDeviceSubnetMask extends AbstractPASAPICommand
{
	public PAS_Dynamic_SetDeviceSubnetMask()
	{
		super("device", "subnet mask");
	}

	@Override
	protected String execute(Project pProject, String[] pArguments) throws CommandException
	{
		Device device = getDevice(pProject, pArguments[0]);
		device.setSubnetMask(getSubnetMask(pArguments[1]));
		return "set subnet mask of device " + device.getName() + " to " + device.getSubnetMask();
	}
}
