// Stand-in for the HAL's factory of library views: the view of the open project stored in a
// folder (the folder is what the platform stand-in gives as a project's Eclipse project).
package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.nio.file.Path;

public class LibraryManagerAdapterFactory
{
	private static final LibraryManagerAdapterFactory DEFAULT = new LibraryManagerAdapterFactory();

	public static LibraryManagerAdapterFactory getDefault()
	{
		return DEFAULT;
	}

	/**
	 * The library view of the open project stored in the folder, null if no open project is.
	 */
	public LibraryManagerAdapter getAdapter(Path pProjectFolder)
	{
		if (pProjectFolder != null)
		{
			for (Project project : PlatformLogicPlugin.getProjectManager().getProjects())
			{
				if (pProjectFolder.equals(project.getFolder()))
				{
					return new LibraryManagerAdapter(project);
				}
			}
		}
		return null;
	}
}
