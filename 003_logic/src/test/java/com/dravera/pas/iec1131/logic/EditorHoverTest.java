/*
 * Builds hover text by applying EditorHoverVisitor2 to the element of a POU for a given line and
 * column range, then reads the text it collected. The cases cover an elementary variable, a
 * structure, a function block with its inputs and outputs, and a function call with its return
 * type. They also cover named and anonymous array types, a located variable with its mappings, and
 * a structure under read protection.
 */
package com.dravera.pas.iec1131.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dravera.pas.iec1131.logic.editor.EditorHoverVisitor2;
import com.dravera.pas.iec1131.model.PouProtectionProperty;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.model.Project;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The editor hover of Main (lines and columns of testproject/Main.st). */
class EditorHoverTest {

	private static final String EOL = ICommonKeywords.EOL;

	private Project _project;

	@BeforeEach
	void open() throws Exception {
		_project = TestProject.open();
	}

	private String hover(int line, int colStart, int colEnd) {
		return hover("Main", line, colStart, colEnd);
	}

	/**
	 * The visitor gets the POU at construction and is then applied to that POU's element; both are
	 * looked up by the same name.
	 */
	private String hover(String pou, int line, int colStart, int colEnd) {
		EditorHoverVisitor2 visitor = new EditorHoverVisitor2(line, colStart, colEnd, TestProject.pou(_project, pou));
		TestProject.elem(_project, pou).apply(visitor);
		return visitor.getHoverInformation();
	}

	@Test
	void hoverOfVariablesBlocksAndFunctions() {
		assertEquals("INT", hover(4, 2, 7));
		assertEquals("Point" + EOL + "  x : INT" + EOL + "  y : INT", hover(5, 2, 4));
		assertEquals("Counter" + EOL + "VAR_INPUT" + EOL + "  enable : BOOL" + EOL + "VAR_OUTPUT" + EOL + "  value : INT"
				+ EOL + "  pos : Point", hover(6, 2, 4));
		assertEquals("Twice" + EOL + "VAR_INPUT" + EOL + "  v : INT" + EOL + "Return type: INT", hover(12, 10, 29));
		// The same line as the first case but a range starting one column later gives an empty
		// hover.
		assertEquals("", hover(4, 3, 7));
		// a named array type shows its name and its definition
		assertEquals("Bins : ARRAY[1..2] OF INT", hover("Rack", 5, 2, 6));
		// the anonymous array type of the structure element levels has no name
		assertEquals("", hover("Shelf", 1, 1, 3));
	}

	@Test
	void locatedVariableShowsItsMappingsSorted() {
		// The mappings of the located variable follow its type, one per line, in sorted order.
		assertEquals("BOOL" + EOL + "Dev1/DI/0" + EOL + "Dev1/DI/1", hover(8, 2, 7));
	}

	@Test
	void protectedStructureGivesAnEmptyHover() {
		// Giving Point read protection turns the hover of pt, which otherwise lists x and y, into
		// an empty string.
		TestProject.pou(_project, "Point").setPouProtectionProperty(new PouProtectionProperty(PouProtectionProperty.READ));
		assertEquals("", hover(5, 2, 4));
	}
}
