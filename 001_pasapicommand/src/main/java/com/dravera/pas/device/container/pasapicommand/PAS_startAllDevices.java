package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.deployment2.logic.Device;
import com.dravera.pas.platform.model.Project;

/**
 * startAllDevices: starts every device of the active project; their PLC resources are started by
 * the PLC commands.
 */
public class PAS_startAllDevices extends AbstractPASAPICommand
{
	public PAS_startAllDevices()
	{
		super();
	}

	@Override
	protected String execute(Project pProject, String[] pArguments)
	{
		for (Device device : pProject.getDevices())
		{
			device.start();
		}
		return "started all " + pProject.getDevices().size() + " device(s) of project " + pProject.getName();
	}
}
