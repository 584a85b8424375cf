// Stand-in for the platform's workspace resource of a project: its model, whether it is the
// active project, and its folder on disk (the Eclipse project of the platform).
package com.dravera.pas.platform.logic.resources;

import com.dravera.pas.platform.model.Project;

import java.nio.file.Path;

public interface IPasProject
{
	Project getModel();

	boolean isActive();

	/**
	 * The folder of the project on disk, null for a project kept in memory only.
	 */
	Path getEclipseProject();
}
