// Stand-in for the platform's library management: records which library elements (by name) a
// project uses, so that they are added to it.
package com.dravera.pas.librarymanagement;

import com.dravera.pas.platform.model.Project;

import java.util.List;

public class LibraryElementDependencyUtils
{
	/**
	 * Adds the names to the library elements of the project; names it already has (in any case)
	 * are not added twice.
	 */
	public static void addLibraryElementsToProject(Project pProject, List<String> pElementNames)
	{
		pProject.getLibraryElementNames().addAll(pElementNames);
	}
}
