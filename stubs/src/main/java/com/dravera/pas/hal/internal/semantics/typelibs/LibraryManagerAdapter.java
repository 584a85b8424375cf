// Stand-in for the HAL's library view of one project: which POU names the project holds and which
// are library elements (library POUs of the project, or library elements added to it by name).
package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.model.Project;

public class LibraryManagerAdapter
{
	private final Project _project;

	public LibraryManagerAdapter(Project pProject)
	{
		_project = pProject;
	}

	/**
	 * True if the project holds a POU of that name (any case).
	 */
	public boolean hasPou(String pName)
	{
		return getPou(pName) != null;
	}

	/**
	 * True if that name (any case) is a library element of the project: a library POU of it or a
	 * library element added to it by name.
	 */
	public boolean isPOUInLib(String pName)
	{
		POU pou = getPou(pName);
		return pou != null && pou.isInLibrary() || _project.getLibraryElementNames().contains(pName);
	}

	private POU getPou(String pName)
	{
		for (POU pou : _project.getPOUs())
		{
			if (pou.getName().equalsIgnoreCase(pName))
			{
				return pou;
			}
		}
		return null;
	}
}
