/*
 * Resolves logical addresses such as "1131:-/Main:Main/big:ARRAY OF INT/3" against the test
 * project. It checks the interface each address leads to, parent and child navigation, the error
 * texts for bad addresses, and the round trip through every display format. Before each test the
 * project is reopened and its PAS project is looked up, because the resolve and display calls take
 * the PAS project rather than the model project.
 */
package com.dravera.pas.iec1131.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Logical addresses of the IEC 1131 domain. */
class DomainResolverTest {

	private final IEC1131DomainResolver _resolver = new IEC1131DomainResolver();
	private Project _project;
	private IPasProject _pasProject;

	@BeforeEach
	void open() throws Exception {
		_project = TestProject.open();
		_pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
	}

	/**
	 * Returns the error text when resolution fails; otherwise it returns the interface turned into
	 * text by String.valueOf.
	 */
	private String resolve(String link) {
		LinkResult result = _resolver.resolve(_pasProject, TestProject.link(link));
		return result.getError() != null ? result.getError() : String.valueOf(result.getInterface());
	}

	@Test
	void resolvesLinksAndNavigatesTheInterfaceModel() {
		// Results come back in the order of the given links. Index 3 is shown as "big[3]" with the
		// element type, and a link without a variable, as in "1131:-/Main", resolves to the POU
		// object itself.
		List<LinkResult> results = _resolver.resolve(_pasProject, Arrays.asList(TestProject.link("1131:-/Main:Main/big:ARRAY OF INT/3"),
				TestProject.link("1131:-/VAR_GLOBAL:VAR_GLOBAL/gSafe:SAFEBOOL"), TestProject.link("1131:-/Main")));
		assertEquals("Main.big[3] : INT", results.get(0).getInterface().toString());
		assertEquals("VAR_GLOBAL.gSafe : SAFEBOOL (safe)", results.get(1).getInterface().toString());
		assertEquals(TestProject.pou(_project, "Main"), results.get(2).getInterface());

		Link element = TestProject.link("1131:-/Main:Main/pt:Point/x:INT");
		// The parent of x is the structure variable pt. removeTail drops x, so the children listed
		// are those of pt.
		assertEquals("Main.pt : Point", _resolver.getParent(element, _project).toString());
		assertEquals("[Main.pt.x : INT, Main.pt.y : INT]", _resolver.getChildren(element.removeTail(), _project).toString());
		// Without a type part the array link still resolves and lists its 150 elements as
		// children.
		assertEquals(150, _resolver.getChildren(TestProject.link("1131:-/Main:Main/big"), _project).size());
		assertEquals("[Rack.shelves[1] : Shelf, Rack.shelves[2] : Shelf]",
				_resolver.getChildren(TestProject.link("1131:-/Rack:Rack/shelves"), _project).toString());
	}

	@Test
	void unresolvableTypeMismatchAndArrayRangeErrors() {
		assertEquals("Unresolvable address: TestProject.Application.POUs.Main.nothing", resolve("1131:-/Main:Main/nothing"));
		// A type written in the link that differs from the declared one gives a mismatch error
		// naming both types. The same check holds for an array element, as the next assertion
		// shows.
		assertEquals("Type mismatch for TestProject.Application.POUs.Main.count: expected type BOOL, actual type INT",
				resolve("1131:-/Main:Main/count:BOOL"));
		assertEquals("Type mismatch for TestProject.Application.POUs.Main.big[3]: expected type BOOL, actual type INT",
				resolve("1131:-/Main:Main/big/3:BOOL"));
		// Index 151 is past the last element of big and cannot be resolved.
		assertEquals("Unresolvable address: TestProject.Application.POUs.Main.big[151]", resolve("1131:-/Main:Main/big/151"));
	}

	@Test
	void everyDisplayableFormatTurnsBackIntoTheLink() {
		Link link = TestProject.link("1131:-/Main:Main/big:ARRAY OF INT/3");
		for (ILinkResolver.DisplayFormat format : ILinkResolver.DisplayFormat.values()) {
			String text = _resolver.getDisplayableFormat(_pasProject, format, link);
			// Every format converts back into the same link, and the link returned carries no type
			// parts.
			assertEquals("1131:-/Main/big/3", String.valueOf(_resolver.getLinkFromDisplayableFormat(_pasProject, format, text)),
					format + ": " + text);
		}
		// The namespace form names the global list "Global Variables", yet it maps back to the
		// VAR_GLOBAL link.
		assertEquals("1131:-/VAR_GLOBAL:VAR_GLOBAL/gOut", _resolver.getLinkFromDisplayableFormat(_pasProject,
				ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, "TestProject.Global Variables.gOut").toString());
		Link global = TestProject.link("1131:-/VAR_GLOBAL:VAR_GLOBAL/gOut");
		for (ILinkResolver.DisplayFormat format : ILinkResolver.DisplayFormat.values()) {
			Link back = _resolver.getLinkFromDisplayableFormat(_pasProject, format,
					_resolver.getDisplayableFormat(_pasProject, format, global));
			// The global is compared through its resolved interface rather than as text.
			assertEquals("VAR_GLOBAL.gOut : BOOL", String.valueOf(_resolver.resolve(_pasProject, back).getInterface()),
					format.toString());
		}
		// A namespace that does not exist in the project gives null rather than a link.
		assertNull(_resolver.getLinkFromDisplayableFormat(_pasProject, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME,
				"TestProject.Elsewhere.gOut"));
	}
}
