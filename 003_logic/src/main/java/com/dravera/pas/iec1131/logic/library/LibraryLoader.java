package com.dravera.pas.iec1131.logic.library;

import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.model.Project;

import java.nio.charset.StandardCharsets;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Creates the POUs of the library elements that the POUs of one project use.
 */
public class LibraryLoader {

	private static final Map<Project, LibraryLoader> _loaders = new IdentityHashMap<Project, LibraryLoader>();

	private final Project _project;

	private LibraryLoader(Project project) {
		_project = project;
	}

	/**
	 * @return the loader of the project, created on first use
	 */
	public static synchronized LibraryLoader getInstance(Project project) {
		return _loaders.computeIfAbsent(project, LibraryLoader::new);
	}

	/**
	 * Adds a library POU for the library element to the project, unless the project already has a
	 * POU of that name. Its type is the type of the library element in the HAL.
	 *
	 * @param elementName
	 *            the name of the library element
	 * @return true if the POU was created, false if the project already had it
	 */
	public synchronized boolean createLibraryPOUIfNecessary(String elementName) {
		if (ProjectNavigation.getPOUByName(_project, elementName) != null) {
			return false;
		}
		String id = UUID.nameUUIDFromBytes((_project.getName() + "/library/" + elementName) //$NON-NLS-1$
				.getBytes(StandardCharsets.UTF_8)).toString();
		Program pou = new Program(id, elementName);
		pou.setInLibrary(true);
		_project.addPOU(pou);
		int pouType = HALNavigation.getPouType(pou);
		if (pouType != HALNavigation.NO_TYPE) {
			pou.setType(ProgramType.get(pouType));
		}
		return true;
	}
}
