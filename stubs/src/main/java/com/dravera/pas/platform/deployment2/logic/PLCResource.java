// Stand-in for the platform's PLC resource: a named resource on a device that runs tasks; it keeps
// its running state and counts its restarts.
package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PLCResource
{
	private final String _name;
	private final AbstractDeploymentTarget _device;
	private final List<Task> _tasks = new ArrayList<Task>();
	private boolean _running = false;
	private int _restartCount = 0;

	PLCResource(String pName, AbstractDeploymentTarget pDevice)
	{
		_name = pName;
		_device = pDevice;
	}

	public String getName()
	{
		return _name;
	}

	public AbstractDeploymentTarget getDevice()
	{
		return _device;
	}

	public boolean isRunning()
	{
		return _running;
	}

	/**
	 * Starts the resource; a resource starts only while its device runs.
	 * 
	 * @return true if the resource runs afterwards
	 */
	public boolean start()
	{
		if (_device.isRunning())
		{
			_running = true;
		}
		return _running;
	}

	public void stop()
	{
		_running = false;
	}

	/**
	 * Stops and starts the resource; only while its device runs.
	 * 
	 * @return true if the resource was restarted (and runs)
	 */
	public boolean restart()
	{
		if (!_device.isRunning())
		{
			return false;
		}
		_running = true;
		_restartCount++;
		return true;
	}

	public int getRestartCount()
	{
		return _restartCount;
	}

	/**
	 * The tasks in the order they were added; read-only.
	 */
	public List<Task> getTasks()
	{
		return Collections.unmodifiableList(_tasks);
	}

	/**
	 * Creates a task of that name on this resource, or returns the existing one.
	 */
	public Task addTask(String pName)
	{
		for (Task task : _tasks)
		{
			if (task.getName().equals(pName))
			{
				return task;
			}
		}
		Task task = new Task(pName, this);
		_tasks.add(task);
		return task;
	}
}
