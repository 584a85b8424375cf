// Stand-in for the platform's project model: a named project opened from a folder, holding its
// POUs, its devices (with their PLC resources and tasks), the names of the library elements added
// to it, and the mappings of its located variables.
package com.dravera.pas.platform.model;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.deployment2.logic.Device;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class Project extends PBaseObject
{
	private String _name;
	private final Path _folder;
	private final List<POU> _pous = new ArrayList<POU>();
	private final List<Device> _devices = new ArrayList<Device>();
	private final Set<String> _libraryElementNames = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
	/**
	 * Instance path of a located variable (e.g. "Main.inValve", "VAR_GLOBAL.gLamp",
	 * "Main.outputs[3]"; looked up without regard to case) -> the mapped link strings.
	 */
	private final Map<String, List<String>> _mappings = new TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER);

	/**
	 * @param pFolder the folder the project is stored in, null for a project kept in memory only
	 */
	public Project(String pName, Path pFolder)
	{
		_name = pName;
		_folder = pFolder;
	}

	public String getName()
	{
		return _name;
	}

	public void setName(String pName)
	{
		_name = pName;
	}

	public Path getFolder()
	{
		return _folder;
	}

	/**
	 * The POUs in the order they were added; read-only.
	 */
	public List<POU> getPOUs()
	{
		return Collections.unmodifiableList(_pous);
	}

	public void addPOU(POU pPou)
	{
		pPou.setProject(this);
		_pous.add(pPou);
	}

	/**
	 * The devices in the order they were added; read-only (see addDevice).
	 */
	public List<Device> getDevices()
	{
		return Collections.unmodifiableList(_devices);
	}

	/**
	 * Returns the device with exactly this name, null if there is none.
	 */
	public Device getDevice(String pName)
	{
		for (Device device : _devices)
		{
			if (device.getName().equals(pName))
			{
				return device;
			}
		}
		return null;
	}

	/**
	 * Adds the device unless the project already has a device of that name.
	 * 
	 * @return true if it was added
	 */
	public boolean addDevice(Device pDevice)
	{
		if (getDevice(pDevice.getName()) != null)
		{
			return false;
		}
		_devices.add(pDevice);
		return true;
	}

	public Set<String> getLibraryElementNames()
	{
		return _libraryElementNames;
	}

	public Map<String, List<String>> getMappings()
	{
		return _mappings;
	}

	@Override
	public String toString()
	{
		return _name;
	}
}
