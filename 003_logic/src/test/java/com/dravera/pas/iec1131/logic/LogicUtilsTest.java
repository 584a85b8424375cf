/*
 * Exercises the static helpers of LogicUtils against the test project: safety and program types,
 * names, dependencies, links and AST nodes, interface data types, notifications, the variable
 * watch and formal parameters. Every test starts from its own freshly opened copy, because several
 * of them change the project by renaming files, adding POUs or setting safety types. Removing POUs
 * from the variable watch goes through an Eclipse extension registry that the test builds itself.
 * A small debugger class registered there records what it is asked to do.
 */
package com.dravera.pas.iec1131.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.iec1131.logic.utils.DebugInfoFinderExtenImpl;
import com.dravera.pas.iec1131.logic.utils.IDebugInfoFinder;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each purpose of LogicUtils. */
class LogicUtilsTest {

	private Project _project;
	private IPasProject _pasProject;

	/**
	 * A new copy for each test keeps the changes one test makes from reaching another.
	 */
	@BeforeEach
	void open() throws Exception {
		_project = TestProject.open();
		_pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
	}

	/**
	 * A TreeSet sorts the names and merges duplicates, so the string form does not depend on the
	 * order the helper returns them in.
	 */
	private static Set<String> names(Collection<? extends POU> pous) {
		return pous.stream().map(POU::getName).collect(Collectors.toCollection(TreeSet::new));
	}

	@Test
	void safetyTypesFollowTheAstAndAreSaved() throws Exception {
		// Updating Counter also updates Main, which holds an instance of Counter; Main ends up
		// SAFETY.
		assertEquals("[Counter, Main]", names(LogicUtils.updateSafetyTypeForPOU(TestProject.pou(_project, "Counter"))).toString());
		assertEquals(Safetytype.SAFETY, TestProject.pou(_project, "Main").getSafetytype());
		// (?s) lets .* cross line breaks, so the saved file only needs to contain the pou line
		// with safety=SAFETY somewhere after it.
		assertTrue(Files.readString(_project.getFolder().resolve("project.txt")).matches("(?s).*pou Main .*safety=SAFETY.*"));

		// The stored safety type is set by hand to differ from what the AST gives, so the update
		// below has something to overwrite.
		TestProject.pou(_project, "Helper").setSafetytype(Safetytype.SAFETY);
		LogicUtils.getAndUpdateSafetyTypeForPOUs(Collections.singleton(TestProject.elem(_project, "Helper")), _project);
		assertEquals(Safetytype.STANDARD, TestProject.pou(_project, "Helper").getSafetytype());
	}

	@Test
	void programTypeAndNameFollowTheAstUnlessTheNameIsInError() {
		Program renamed = TestProject.pou(_project, "Renamed");
		assertTrue(LogicUtils.updateProgramType(renamed));
		assertEquals(ProgramType.PROGRAM, renamed.getType());
		// The name comes from the POU's source, and the POU and its file are renamed to match.
		assertEquals("Worker", LogicUtils.ensureCorrectName(renamed));
		assertEquals("Worker", renamed.getName());
		assertTrue(Files.exists(_project.getFolder().resolve("Worker.st")));

		// The source declares Counter, a name another POU already has, which produces the name
		// error.
		Program duplicate = new Program("dup", "Dup");
		duplicate.setSource("FUNCTION_BLOCK Counter\nEND_FUNCTION_BLOCK\n");
		_project.addPOU(duplicate);
		assertTrue(LogicUtils.hasNameError(TestProject.elem(_project, "Dup"), duplicate));
		// In error, ensureCorrectName still returns the declared name but leaves the POU's own
		// name unchanged.
		assertEquals("Counter", LogicUtils.ensureCorrectName(duplicate));
		assertEquals("Dup", duplicate.getName());
	}

	@Test
	void dependentPousAndElements() {
		Program certified = TestProject.pou(_project, "Certified");
		assertEquals("[Counter, Helper, Main, Point, Twice]", names(LogicUtils.getDependentPOUs(TestProject.pou(_project, "Main"))).toString());
		// This overload with false includes the library Lib but not Certified itself.
		assertEquals("[Helper, Lib, Point]", names(LogicUtils.getDependentPOUs(certified, false)).toString());
		// The cast selects the POU overload, which includes Certified itself but not Lib.
		assertEquals("[Certified, Helper, Point]", names(LogicUtils.getDependentPOUs((POU) certified)).toString());
		assertEquals(4, LogicUtils.getDependentPElems(Collections.singleton((POU) certified)).size());
		// getDepsForDiag returns plain objects, so each one is cast to POU before its name is
		// taken and sorted.
		assertEquals("[Counter, Helper, Main]", LogicUtils.getDepsForDiag(_project, AstControllerFactory.getInstance()
				.getAstController(_project), TestProject.pou(_project, "Main"), TestProject.pou(_project, "Main").getId())
				.stream().map(o -> ((POU) o).getName()).sorted().collect(Collectors.toList()).toString());
		// the elements of an array of function blocks are instances too
		assertEquals("[Helper, Rack]", LogicUtils.getDepsForDiag(_project, AstControllerFactory.getInstance()
				.getAstController(_project), TestProject.pou(_project, "Rack"), TestProject.pou(_project, "Rack").getId())
				.stream().map(o -> ((POU) o).getName()).sorted().collect(Collectors.toList()).toString());
	}

	@Test
	void instancePathsLinksAndAstNodes() {
		// The instance path is dotted; false picks a path under a POU, while true at the global
		// lookup below picks a global variable.
		Link element = LogicUtils.getLink(_project, "Main.big.3", false);
		assertEquals("1131:-/Main:Main/big:ARRAY OF INT/3", element.toString());
		assertTrue(LogicUtils.getAstNode(_pasProject, element) instanceof AArrayVariable);
		// removeHead drops the domain element 1131:- before the path is validated against the
		// project.
		assertEquals(2, LogicUtils.getPathWithTypeValidation(element.removeHead(), _project).size());
		// Index 151 lies outside the declared bounds 1..150, so validation gives null.
		assertNull(LogicUtils.getPathWithTypeValidation(TestProject.link("Main:Main/big/151"), _project));
		// count is declared INT, so a link that types it as BOOL fails validation.
		assertNull(LogicUtils.getPathWithTypeValidation(TestProject.link("Main:Main/count:BOOL"), _project));
		Link global = LogicUtils.getLink(_project, "gOut", true);
		assertEquals("1131:-/VAR_GLOBAL:VAR_GLOBAL/gOut:BOOL", global.toString());
		assertTrue(LogicUtils.isLinkToGlobalVar(global));
	}

	@Test
	void interfaceDataTypesAndTypeNames() {
		Node big = LogicUtils.getAstNode(_pasProject, LogicUtils.getLink(_project, "Main.big", false));
		IfaceDataTypeArray array = (IfaceDataTypeArray) LogicUtils.getIfaceDataType(_project, big, false);
		assertEquals("[1..150]", array.getDimensions().toString());
		// The type name leaves out the bounds, which only the interface data type above carries.
		assertEquals("ARRAY OF INT", LogicUtils.getTypeName(_project, big));
		Node safe = LogicUtils.getAstNode(_pasProject, LogicUtils.getLink(_project, "gSafe", true));
		assertTrue(LogicUtils.getIfaceDataType(_project, safe, false).isSafe());
		assertEquals("Point", LogicUtils.getTypeName(_project, LogicUtils.getAstNode(_pasProject, LogicUtils.getLink(_project, "Main.pt", false))));
		assertEquals("STRING", LogicUtils.getTypeName(_project, LogicUtils.getAstNode(_pasProject, LogicUtils.getLink(_project, "Rack.tag", false))));
	}

	@Test
	void interfaceDdtsAndPousUsingThemLocally() {
		POU counter = TestProject.pou(_project, "Counter");
		assertEquals(Collections.singleton("Point"), LogicUtils.getInterfaceDDTs(counter));
		assertEquals(Collections.singleton("Helper"), LogicUtils.getDependentPOUsUsingInterfaceDDTsLocally(counter));
		assertEquals("[Main on Dev1/PLC/Cyclic (1131:-/Main:Main)]",
				LogicUtils.getAllDeployedPOUInfos(_pasProject, Link.Domain.IEC1131).toString());
	}

	@Test
	void notificationsOnSaveAndOfUsedLibraryElements() {
		// Each notified link list is recorded as a string, in the order the notifications arrive.
		List<String> changed = new ArrayList<String>();
		PlatformLinkNotifier.IListener listener = (project, domain, links) -> changed.add(links.toString());
		PlatformLinkNotifier.getInstance().addListener(listener);
		LogicUtils.notifyOfSave(_pasProject, "Old", "old", "New");
		LogicUtils.notifyOfSave(_pasProject, "new", "Ast", "New");
		// The listener is removed before the assertion, so later notifications cannot change the
		// recorded list.
		PlatformLinkNotifier.getInstance().removeListener(listener);
		// Each call to notifyOfSave produces two notifications, so two calls give four entries.
		assertEquals("[[New], [Old], [New], [Ast]]", changed.toString());

		LogicUtils.notifyLibraryOfUsedElements(TestProject.pou(_project, "Certified"));
		assertEquals("[Flasher]", _project.getLibraryElementNames().toString());
		assertEquals(ProgramType.FUNCTION_BLOCK, TestProject.pou(_project, "Flasher").getType());
	}

	/** The debugger's part: records the programs whose variables leave the watch list. */
	public static class RecordingDebugger implements IDebugInfoFinder {
		/**
		 * Static, because the registry creates the finder from its class name and the test never
		 * holds that instance.
		 */
		static final List<String> REMOVED = new ArrayList<String>();

		public void updateVWList(Set<Program> programs, IPasProject pasProject) {
			programs.forEach(program -> REMOVED.add(program.getName()));
		}
	}

	@Test
	void removingPousFromTheVariableWatch() throws Exception {
		// The same token serves as both master and user token of the new registry, and every
		// contribution must present it.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, token);
		// plugin.xml of the logic bundle is contributed first so that the extension point the
		// finder plugs into exists.
		registry.addContribution(DebugInfoFinderExtenImpl.class.getResourceAsStream("/plugin.xml"),
				ContributorFactorySimple.createContributor("com.dravera.pas.iec1131.logic"), false, "logic", null, token);
		String debugger = "<plugin><extension point=\"" + DebugInfoFinderExtenImpl.EXTENSION_POINT_ID
				+ "\"><finder class=\"" + RecordingDebugger.class.getName() + "\"/></extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(debugger.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("debugger"), false, "debugger", null, token);
		// Making this registry the default is how LogicUtils finds the recording finder when it
		// looks up the extension point.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		LogicUtils.removeFromVariableWatch(Collections.singleton(TestProject.pou(_project, "Main")), _pasProject);
		assertEquals("[Main]", RecordingDebugger.REMOVED.toString());
	}

	@Test
	void formalParameterIndexesAndKeywords() {
		// The single key is the declarations text, and its value holds character offsets into that
		// text.
		Map<String, ArrayList<Integer>> indexes = LogicUtils.getFormalParameterIndexes(TestProject.pou(_project, "Counter"));
		String declarations = indexes.keySet().iterator().next();
		assertEquals(List.of(declarations.indexOf("VAR_INPUT"), declarations.indexOf("VAR_OUTPUT")), indexes.get(declarations));

		// The keyword is accepted in lower case.
		assertTrue(LogicUtils.isElementaryDataType("int"));
		assertFalse(LogicUtils.isElementaryDataType("ARRAY"));
		assertFalse(LogicUtils.isElementaryDataType("Counter"));
		assertTrue(LogicUtils.is61131syntax(new StandardKeywordProvider(), "SAFEBOOL"));
	}
}
