package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

/**
 * Finds the AST controller in which a link that starts with a POU can be resolved: the
 * controller of the project that holds that POU. A POU that the link's project does not hold is
 * looked for among the library POUs of the other open projects (the libraries of the workspace).
 */
public class LibraryResolverAstCreator {

	private final IPasProject _project;
	private final String _pouName;

	/**
	 * @param pouName
	 *            the name of the POU the link starts with
	 */
	public LibraryResolverAstCreator(IPasProject project, String pouName) {
		_project = project;
		_pouName = pouName;
	}

	/**
	 * @return the controller of the project holding the POU; the controller of the link's project
	 *         when no project holds it
	 */
	public AstController getAstController() {
		Project model = _project.getModel();
		if (ProjectNavigation.getPOUOrTypeFromName(model, _pouName) == null) {
			for (Project project : PlatformLogicPlugin.getProjectManager().getProjects()) {
				POU pou = project == model ? null : ProjectNavigation.getPOUOrTypeFromName(project, _pouName);
				if (pou != null && pou.isInLibrary()) {
					return AstControllerFactory.getInstance().getAstController(project);
				}
			}
		}
		return AstControllerFactory.getInstance().getAstController(model);
	}
}
