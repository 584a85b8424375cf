/*
 * Renames a device after checking that the new name is not blank and is not held by a different
 * device of the project.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.deployment2.logic.Device;
import com.dravera.pas.platform.model.Project;

/**
 * renameDevice &lt;device&gt; &lt;new name&gt;: renames a device; no other device may have the new name.
 */
public class PAS_renameDevice extends AbstractPASAPICommand
{
	public PAS_renameDevice()
	{
		super("device", "new name");
	}

	@Override
	protected String execute(Project pProject, String[] pArguments) throws CommandException
	{
		Device device = getDevice(pProject, pArguments[0]);
		String newName = getNonBlank(pArguments[1], "new name");
		Device other = pProject.getDevice(newName);
		// The other != device test lets a device be renamed to its own name; only a different
		// device holding the name is an error.
		if (other != null && other != device)
		{
			throw new CommandException("project " + pProject.getName() + " already has a device " + newName);
		}
		device.setName(newName);
		// pArguments[0] is the name the device was looked up under, so the answer shows the old
		// name next to the new one.
		return "renamed device " + pArguments[0] + " to " + newName;
	}
}
