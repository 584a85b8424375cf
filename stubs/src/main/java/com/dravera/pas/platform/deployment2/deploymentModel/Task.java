// Stand-in for the platform's deployment model task: a named task of a PLC resource with the
// links of the programs deployed to it.
package com.dravera.pas.platform.deployment2.deploymentModel;

import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

public class Task
{
	private final String _name;
	private final PLCResource _resource;
	private final List<Link> _deployedLinks = new ArrayList<Link>();

	/**
	 * Use PLCResource.addTask, which creates the task of the resource.
	 */
	public Task(String pName, PLCResource pResource)
	{
		_name = pName;
		_resource = pResource;
	}

	public String getName()
	{
		return _name;
	}

	public PLCResource getResource()
	{
		return _resource;
	}

	/**
	 * The links deployed to the task, in deployment order (live list).
	 */
	public List<Link> getDeployedLinks()
	{
		return _deployedLinks;
	}
}
