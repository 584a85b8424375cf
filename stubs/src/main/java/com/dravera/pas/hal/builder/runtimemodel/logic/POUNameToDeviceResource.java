// Stand-in for the HAL's record of a deployed POU: its name with the PLC resource, device, link
// and task it is deployed to.
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logicaladdress.model.Link;

public class POUNameToDeviceResource
{
	private final String _pouName;
	private final PLCResource _resource;
	private final AbstractDeploymentTarget _device;
	private final Link _link;
	private final Task _task;

	public POUNameToDeviceResource(String pPouName, PLCResource pResource, AbstractDeploymentTarget pDevice, Link pLink,
			Task pTask)
	{
		_pouName = pPouName;
		_resource = pResource;
		_device = pDevice;
		_link = pLink;
		_task = pTask;
	}

	/**
	 * E.g. "Main on Controller1/PLC_Standard/MainTask (1131:-/Main:Main)".
	 */
	@Override
	public String toString()
	{
		return _pouName + " on " + _device.getName() + "/" + _resource.getName() + "/" + _task.getName() + " (" + _link
				+ ")";
	}
}
