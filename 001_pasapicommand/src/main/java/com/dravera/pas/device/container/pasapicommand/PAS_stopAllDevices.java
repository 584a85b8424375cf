package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.deployment2.logic.Device;
import com.dravera.pas.platform.model.Project;

/**
 * stopAllDevices: stops every device of the active project, and with it their PLC resources.
 */
public class PAS_stopAllDevices extends AbstractPASAPICommand
{
	public PAS_stopAllDevices()
	{
		super();
	}

	@Override
	protected String execute(Project pProject, String[] pArguments)
	{
		for (Device device : pProject.getDevices())
		{
			device.stop();
		}
		return "stopped all " + pProject.getDevices().size() + " device(s) of project " + pProject.getName();
	}
}
