// Stand-in for the platform's project manager (reached through
// PlatformLogicPlugin.getProjectManager()): opens projects from folders (see ProjectFolder), keeps
// the active project, gives the IPasProject of a project or POU and the workspace editing domain,
// and saves POUs to their project folder.
package com.dravera.pas.platform.logic;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.PasProject;
import com.dravera.pas.platform.model.Project;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class ProjectManager
{
	private final List<Project> _projects = new ArrayList<Project>();
	private final Map<Project, IPasProject> _pasProjects = new IdentityHashMap<Project, IPasProject>();
	private final TransactionalEditingDomain _editingDomain = new TransactionalEditingDomain()
	{
	};
	private Project _activeProject = null;

	ProjectManager()
	{
	}

	/**
	 * Opens the project stored in the folder and makes it the active project.
	 * 
	 * @throws IOException if the folder cannot be read or its project file is wrong
	 */
	public synchronized Project openProject(Path pFolder) throws IOException
	{
		Project project = ProjectFolder.load(pFolder);
		setActiveProject(project);
		return project;
	}

	/**
	 * The open projects, in the order they were opened.
	 */
	public synchronized List<Project> getProjects()
	{
		return Collections.unmodifiableList(new ArrayList<Project>(_projects));
	}

	/**
	 * The active project, null before a project was opened.
	 */
	public synchronized Project getActiveProject()
	{
		return _activeProject;
	}

	/**
	 * Makes the project the active one (opening it if it is not open yet).
	 */
	public synchronized void setActiveProject(Project pProject)
	{
		if (!_projects.contains(pProject))
		{
			_projects.add(pProject);
		}
		_activeProject = pProject;
	}

	/**
	 * The resource of the project, null for null.
	 */
	public synchronized IPasProject getPasProject(Project pProject)
	{
		if (pProject == null)
		{
			return null;
		}
		return _pasProjects.computeIfAbsent(pProject, project -> new PasProject(project, this));
	}

	/**
	 * The resource of the project of the POU, null for a POU outside any project.
	 */
	public IPasProject getPasProject(POU pPou)
	{
		return getPasProject(pPou.getProject());
	}

	public TransactionalEditingDomain getWorkspaceEditingDomain()
	{
		return _editingDomain;
	}

	/**
	 * Saves the POUs (see saveResourceOf) while holding the editing domain.
	 * 
	 * @return true if all were saved
	 */
	public boolean saveResourcesOf(TransactionalEditingDomain pDomain, Collection<POU> pPous)
	{
		synchronized (pDomain)
		{
			boolean saved = true;
			for (POU pou : pPous)
			{
				saved &= saveResourceOf(pou);
			}
			return saved;
		}
	}

	/**
	 * Writes the POU's source to <name>.st in its project folder and its flags to the project file;
	 * a failure is logged.
	 * 
	 * @return true if it was saved, false if it failed or the POU's project has no folder
	 */
	public boolean saveResourceOf(POU pPou)
	{
		try
		{
			return ProjectFolder.save(pPou);
		}
		catch (IOException e)
		{
			ExceptionLogger.logException(e);
			return false;
		}
	}
}
