// Stand-in for the platform's deployment target: a named target (a device) that runs PLC
// resources.
package com.dravera.pas.platform.deployment2.logic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractDeploymentTarget
{
	private String _name;
	private final List<PLCResource> _resources = new ArrayList<PLCResource>();

	protected AbstractDeploymentTarget(String pName)
	{
		_name = pName;
	}

	public String getName()
	{
		return _name;
	}

	public void setName(String pName)
	{
		_name = pName;
	}

	/**
	 * Whether the target runs; its resources run only while it does.
	 */
	public abstract boolean isRunning();

	/**
	 * The resources in the order they were added; read-only.
	 */
	public List<PLCResource> getResources()
	{
		return Collections.unmodifiableList(_resources);
	}

	/**
	 * Returns the resource with exactly this name, null if there is none.
	 */
	public PLCResource getResource(String pName)
	{
		for (PLCResource resource : _resources)
		{
			if (resource.getName().equals(pName))
			{
				return resource;
			}
		}
		return null;
	}

	/**
	 * Creates a stopped resource of that name on this target.
	 * 
	 * @return the new resource, null if the target already has a resource of that name
	 */
	public PLCResource addResource(String pName)
	{
		if (getResource(pName) != null)
		{
			return null;
		}
		PLCResource resource = new PLCResource(pName, this);
		_resources.add(resource);
		return resource;
	}
}
