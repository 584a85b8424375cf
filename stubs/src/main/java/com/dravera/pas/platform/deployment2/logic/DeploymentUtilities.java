// Stand-in for the platform's deployment utilities: the tasks of a project (over its devices and
// their resources) and the links deployed to them.
package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DeploymentUtilities
{
	/**
	 * All tasks of all resources of all devices of the project, in project order.
	 */
	public static Collection<Task> getTasks(IPasProject pProject)
	{
		List<Task> tasks = new ArrayList<Task>();
		for (Device device : pProject.getModel().getDevices())
		{
			for (PLCResource resource : device.getResources())
			{
				tasks.addAll(resource.getTasks());
			}
		}
		return tasks;
	}

	/**
	 * The links deployed to the task that belong to the domain. Deployment here is flat, so every
	 * deployed link is a leaf.
	 */
	public static Collection<Link> getDeployedLeafLinks(Task pTask, Link.Domain pDomain)
	{
		List<Link> links = new ArrayList<Link>();
		for (Link link : pTask.getDeployedLinks())
		{
			if (link.getDomain() == pDomain)
			{
				links.add(link);
			}
		}
		return links;
	}

	/**
	 * True when the link is deployed to any task of the project.
	 */
	public static boolean isDeployed(IPasProject pProject, Link pLink)
	{
		for (Task task : getTasks(pProject))
		{
			if (task.getDeployedLinks().contains(pLink))
			{
				return true;
			}
		}
		return false;
	}
}
