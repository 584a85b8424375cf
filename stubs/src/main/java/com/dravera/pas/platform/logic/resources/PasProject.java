// Stand-in for the platform's implementation of a project resource (see IPasProject); the project
// manager creates one per project.
package com.dravera.pas.platform.logic.resources;

import com.dravera.pas.platform.logic.ProjectManager;
import com.dravera.pas.platform.model.Project;

import java.nio.file.Path;

public class PasProject implements IPasProject
{
	private final Project _model;
	private final ProjectManager _manager;

	public PasProject(Project pModel, ProjectManager pManager)
	{
		_model = pModel;
		_manager = pManager;
	}

	public Project getModel()
	{
		return _model;
	}

	public boolean isActive()
	{
		return _manager.getActiveProject() == _model;
	}

	public Path getEclipseProject()
	{
		return _model.getFolder();
	}

	@Override
	public String toString()
	{
		return _model.getName();
	}
}
