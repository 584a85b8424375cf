/*
 * Looks a device up by name and replaces its type with a non-blank one; a type of a single space
 * is rejected before anything changes.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.deployment2.logic.Device;
import com.dravera.pas.platform.model.Project;

/**
 * changeDevice &lt;device&gt; &lt;device type&gt;: changes the type of a device.
 */
public class PAS_changeDevice extends AbstractPASAPICommand
{
	public PAS_changeDevice()
	{
		super("device", "device type");
	}

	@Override
	protected String execute(Project pProject, String[] pArguments) throws CommandException
	{
		Device device = getDevice(pProject, pArguments[0]);
		// Read before the type is set so that the answer can name both the previous type and the
		// new one.
		String oldType = device.getType();
		device.setType(getNonBlank(pArguments[1], "device type"));
		return "changed device " + device.getName() + " from type " + oldType + " to " + device.getType();
	}
}
