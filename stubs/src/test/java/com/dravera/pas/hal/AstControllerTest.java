package com.dravera.pas.hal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.internal.Nodes;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The instance tree, name resolution and error rules of the HAL stand-in that the instance tree,
 * link, hover and name sync jobs of 003 rest on.
 */
class AstControllerTest
{
	private static final String TYPES = "TYPE\n Pair : STRUCT\n  x : INT;\n  arr : ARRAY[0..2] OF BOOL;\n END_STRUCT;\n"
			+ "END_TYPE\n";
	private static final String BLOCK = "FUNCTION_BLOCK Blk\nVAR_INPUT\n in1 : INT;\nEND_VAR\nVAR_TEMP\n tmp : INT;\n"
			+ "END_VAR\nVAR_EXTERNAL\n glob : BOOL;\nEND_VAR\n in1 := tmp;\nEND_FUNCTION_BLOCK\n";
	private static final String MAIN = "PROGRAM Main\nVAR\n pair : Pair;\n grid : ARRAY[1..2, 0..1] OF Pair;\n"
			+ " blk : Blk;\n res : REAL;\nEND_VAR\n pair.x := blk.in1;\n res := Twice(val := 2.0);\nEND_PROGRAM\n";
	private static final String FUNCTION = "FUNCTION Twice : REAL\nVAR_INPUT\n val : REAL;\nEND_VAR\n"
			+ " Twice := val * 2.0;\nEND_FUNCTION\n";
	private static final String GLOBALS = "VAR_GLOBAL\n glob : BOOL;\n unused : INT;\nEND_VAR\n";

	@Test
	void instanceTreeOfStructuresArraysAndBlocks()
	{
		AstController controller = controller(TYPES, BLOCK, MAIN, FUNCTION, GLOBALS);
		IITNode main = controller.getDegeneratedInstanceTreeProxy().getITFor(controller.getAstRoot(), false, false)
				.getChildren().get(0);
		assertEquals("[pair, grid, blk, res]", names(main));

		// a structure variable holds its elements; an array element of a structure is its array type
		IITNode pair = main.getChildren().get(0);
		assertEquals("Pair", pair.getDataType());
		assertEquals("[x, arr]", names(pair));
		IITNode arr = pair.getChildren().get(1);
		assertTrue(arr.getASTNode() instanceof AArrayType);
		assertEquals("ARRAY[0..2] OF BOOL", arr.getDataType());
		assertEquals("[0, 1, 2]", names(arr));
		assertEquals("BOOL", arr.getChildren().get(2).getDataType());

		// one node per element, the last dimension counting fastest, each holding the element type
		IITNode grid = main.getChildren().get(1);
		assertEquals("[1,0, 1,1, 2,0, 2,1]", names(grid));
		ITArrayNode element = (ITArrayNode) grid.getChildren().get(2);
		assertEquals(List.of(2, 0), element.getArrayIndex());
		assertSame(((PVariable) grid.getASTNode()).getType(), element.getASTNode());
		assertEquals("[x, arr]", names(element));
		assertSame(grid, element.getParents().get(0));

		// an instance holds the block's variables without VAR_TEMP, with VAR_EXTERNAL on request
		assertEquals("[in1]", names(main.getChildren().get(2)));
		IITNode withExternals = controller.getDegeneratedInstanceTreeProxy().getITFor(controller.getElemById("id2"),
				false, true);
		assertEquals("[pair, grid, blk, res]", names(withExternals));
		assertEquals("[in1, glob]", names(withExternals.getChildren().get(2)));
	}

	@Test
	void namesResolveIntoTheNodes()
	{
		AstController controller = controller(TYPES, BLOCK, MAIN, FUNCTION, GLOBALS);
		PExternalVariable external = Nodes.findAll(controller.getElemById("id1"), AExternalVariables.class).get(0)
				.getExternalVariables().get(0);
		assertSame(controller.getVariableDeclCollectorProxy().getAllGlobals().get("GLOB").get(0),
				external.getGlobalDecl());

		AAssignmentStatement assignment = Nodes.findAll(controller.getElemById("id2"), AAssignmentStatement.class)
				.get(0);
		ASubVariableReference left = (ASubVariableReference) assignment.getVariableReference();
		assertEquals("INT", ((AStructElemRef) left.getField()).getType().getTypeName());
		ASubVariableReference right = Nodes.findAll(assignment.getExpression(), ASubVariableReference.class).get(0);
		assertEquals("in1", Nodes.getName(right.getForeignPouVar()));

		AFunctionRef call = Nodes.findAll(controller.getElemById("id2"), AFunctionRef.class).get(0);
		assertSame(controller.getFuncCollectorProxy().getAllFunctionDefinitions().get("TWICE").get(0),
				call.getFunctionDefinition());
		assertEquals("REAL", call.getFunctionDefinition().getReturnVariable().getType().getTypeName());
	}

	@Test
	void errorsAndRebuildAfterASourceChange()
	{
		AstController controller = controller(TYPES, "FUNCTION_BLOCK Loop\nVAR\n me : Loop;\nEND_VAR\n"
				+ "END_FUNCTION_BLOCK\n", GLOBALS, "TYPE\n Pair : INT;\nEND_TYPE\n");
		// two types named Pair, a block containing itself, a global without VAR_EXTERNAL
		assertTrue(Utilities.hasErrorOfType(controller.getElemById("id0"), ErrorCodes.TYPE_DECL_DUPLICATED));
		PVariable me = Nodes.findAll(controller.getElemById("id1"), PVariable.class).get(0);
		assertTrue(Utilities.hasErrorOfType(me, ErrorCodes.RECURSION_ERROR));
		assertTrue(Utilities.containsErrorOfSeverity(me, ErrorCodes.Severity.ERROR));
		assertTrue(Utilities.hasErrorOfType(controller.getVariableDeclCollectorProxy().getAllGlobals().get("UNUSED")
				.get(0), ErrorCodes.VAR_DECL_NOTUSED_GLOBAL));

		// a changed source gives a new AST; nodes of the former one are stale
		PElem before = controller.getElemById("id2");
		controller.getProject().getPOUs().get(2).setSource("VAR_GLOBAL\n glob : BOOL;\nEND_VAR\n");
		PElem after = controller.getElemById("id2");
		assertNotSame(before, after);
		assertTrue(Utilities.isNodeStale(before));
		assertFalse(Utilities.isNodeStale(after));
		assertEquals(1, controller.getVariableDeclCollectorProxy().getAllGlobals().size());
	}

	/**
	 * The controller of a project in memory with one POU (id "id0", "id1", ...) per source.
	 */
	private static AstController controller(String... pSources)
	{
		Project project = new Project("Test", null);
		for (int i = 0; i < pSources.length; i++)
		{
			Program program = new Program("id" + i, "pou" + i);
			program.setSource(pSources[i]);
			project.addPOU(program);
		}
		return AstControllerFactory.getInstance().getAstController(project);
	}

	private static String names(IITNode pNode)
	{
		List<String> names = new ArrayList<String>();
		for (IITNode child : pNode.getChildren())
		{
			names.add(child.getNodeName());
		}
		return names.toString();
	}
}
