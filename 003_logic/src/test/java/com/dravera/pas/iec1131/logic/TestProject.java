package com.dravera.pas.iec1131.logic;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/**
 * The platform's part in the tests: opens a copy of the test project (src/test/resources/testproject)
 * with the project manager, which makes it the active project.
 */
final class TestProject {

	static Project open() throws Exception {
		Path source = Paths.get(TestProject.class.getResource("/testproject").toURI());
		Path copy = Files.createDirectories(Files.createTempDirectory("logic-test").resolve("testproject"));
		try (Stream<Path> files = Files.list(source)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				Files.copy(file, copy.resolve(file.getFileName()));
			}
		}
		return PlatformLogicPlugin.getProjectManager().openProject(copy);
	}

	static Program pou(Project project, String name) {
		return (Program) ProjectNavigation.getPOUByName(project, name);
	}

	static PElem elem(Project project, String name) {
		return AccessHalUtility.getInstance().getCorrrectAstNode(pou(project, name));
	}

	/** Parses the text form of a link: elements separated by '/', each instance[:type]. */
	static Link link(String text) {
		LinkBuilder builder = new LinkBuilder();
		for (String element : text.split("/")) {
			String[] parts = element.split(":", 2);
			builder.add(parts[0], parts.length > 1 ? parts[1] : null);
		}
		return builder.toLink();
	}
}
