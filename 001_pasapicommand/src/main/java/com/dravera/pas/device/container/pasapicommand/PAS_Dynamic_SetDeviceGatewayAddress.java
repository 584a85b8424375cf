/*
 * Validates a device name and a dotted IPv4 address, stores the address as the device's gateway
 * and answers with the gateway the device reports afterwards.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.deployment2.logic.Device;
import com.dravera.pas.platform.model.Project;

/**
 * Dynamic_SetDeviceGatewayAddress &lt;device&gt; &lt;IPv4 address&gt;: sets the gateway address of a
 * device.
 */
public class PAS_Dynamic_SetDeviceGatewayAddress extends AbstractPASAPICommand
{
	public PAS_Dynamic_SetDeviceGatewayAddress()
	{
		super("device", "IPv4 address");
	}

	@Override
	protected String execute(Project pProject, String[] pArguments) throws CommandException
	{
		Device device = getDevice(pProject, pArguments[0]);
		device.setGatewayAddress(getIPv4Address(pArguments[1]));
		return "set gateway address of device " + device.getName() + " to " + device.getGatewayAddress();
	}
}
