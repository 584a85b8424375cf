package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Set;

/**
 * Implemented by a debugger that contributes to the extension point
 * {@link DebugInfoFinderExtenImpl#EXTENSION_POINT_ID}. It keeps the variable watch lists of the
 * project up to date.
 */
public interface IDebugInfoFinder {

	/**
	 * Removes the variables of the given programs from the variable watch lists of the project.
	 *
	 * @param programs_p
	 *            the programs whose variables are no longer valid
	 * @param pasProject_p
	 *            the project of the programs
	 */
	void updateVWList(Set<Program> programs_p, IPasProject pasProject_p);
}
