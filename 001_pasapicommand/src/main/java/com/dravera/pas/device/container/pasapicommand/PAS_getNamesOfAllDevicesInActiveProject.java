package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.deployment2.logic.Device;
import com.dravera.pas.platform.model.Project;

import java.util.stream.Collectors;

/**
 * getNamesOfAllDevicesInActiveProject: answers the names of the devices of the active project in
 * their order, separated by ", " (empty for none).
 */
public class PAS_getNamesOfAllDevicesInActiveProject extends AbstractPASAPICommand
{
	public PAS_getNamesOfAllDevicesInActiveProject()
	{
		super();
	}

	@Override
	protected String execute(Project pProject, String[] pArguments)
	{
		return pProject.getDevices().stream().map(Device::getName).collect(Collectors.joining(", "));
	}
}
