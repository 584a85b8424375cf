/*
 * Sets a device's rail support from a true/false argument and answers with the state the device
 * reports afterwards.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.deployment2.logic.Device;
import com.dravera.pas.platform.model.Project;

/**
 * setRailSupportEnabled &lt;device&gt; &lt;true|false&gt;: switches rail support of a device on or off.
 */
public class PAS_setRailSupportEnabled extends AbstractPASAPICommand
{
	public PAS_setRailSupportEnabled()
	{
		super("device", "true|false");
	}

	@Override
	protected String execute(Project pProject, String[] pArguments) throws CommandException
	{
		Device device = getDevice(pProject, pArguments[0]);
		// getFlag accepts any case, so TRUE works, and rejects words like yes before the setter
		// runs.
		device.setRailSupportEnabled(getFlag(pArguments[1]));
		return "rail support is " + (device.isRailSupportEnabled() ? "enabled" : "disabled") + " on device "
				+ device.getName();
	}
}
