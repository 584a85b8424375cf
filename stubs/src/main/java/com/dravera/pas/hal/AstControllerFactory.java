// Stand-in for the HAL's factory of AST controllers: one controller per project.
package com.dravera.pas.hal;

import com.dravera.pas.platform.model.Project;

import java.util.Map;
import java.util.IdentityHashMap;

public class AstControllerFactory
{
	private static final AstControllerFactory INSTANCE = new AstControllerFactory();

	private final Map<Project, AstController> _controllers = new IdentityHashMap<Project, AstController>();

	public static AstControllerFactory getInstance()
	{
		return INSTANCE;
	}

	/**
	 * The controller of the project, made on first request; null for null.
	 */
	public synchronized AstController getAstController(Project pProject)
	{
		return pProject == null ? null : _controllers.computeIfAbsent(pProject, AstController::new);
	}
}
