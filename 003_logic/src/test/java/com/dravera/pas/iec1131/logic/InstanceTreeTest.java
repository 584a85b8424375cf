/*
 * Builds the instance tree of the test project and checks its shape. Each test opens a fresh copy
 * of the project, asks the AST controller for the degenerated instance tree, and walks it with an
 * ITPITreeBuilder visitor. It then reads the labels, links, mappings and type names of the nodes
 * the builder produced. The labels helper turns a node list into one list string, so a whole level
 * is compared in one assertion.
 */
package com.dravera.pas.iec1131.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITPITreeBuilder;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.model.Project;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** The instance tree view of the test project. */
class InstanceTreeTest {

	@Test
	void treeOfAProgramWithLabelsLinksMappingsAndArrayGroups() throws Exception {
		Project project = TestProject.open();
		AstController astController = AstControllerFactory.getInstance().getAstController(project);
		IITNode itRoot = astController.getDegeneratedInstanceTreeProxy().getITFor(astController.getAstRoot(), true, false);
		ITPITreeBuilder builder = new ITPITreeBuilder(itRoot);
		// The builder fills its tree while it visits, so getPITRoot is read only after apply has
		// walked the whole tree.
		itRoot.apply(builder);
		IEC1131InstanceTreeNode root = builder.getPITRoot();

		// the global variables below the aspect are left out
		assertEquals("[Certified, Main, Rack, Worker]", labels(root.getChildren()));
		// findNodesForPOU returns a collection and only the first match is used; an empty result
		// would make next() throw NoSuchElementException.
		IPlatformInstanceTreeNode main = PITUtils.findNodesForPOU(TestProject.pou(project, "Main"),
				PlatformLogicPlugin.getProjectManager().getPasProject(project), root).iterator().next();
		assertEquals("[count : INT, pt : Point, fb : Counter, big : ARRAY[1..150] OF INT, inPin : BOOL]",
				labels(((PlatformInstanceTreeNode) main).getChildren()));

		// Index 3 is big, following the child order asserted just above.
		IEC1131InstanceTreeNode big = (IEC1131InstanceTreeNode) ((PlatformInstanceTreeNode) main).getChildren().get(3);
		// The 150 elements are split into groups labelled by zero-based position, 100 and then 50,
		// although the declared bounds are 1..150.
		assertEquals("[[0..99] : INT, [100..149] : INT]", labels(big.getChildren()));
		IEC1131InstanceTreeNode group = (IEC1131InstanceTreeNode) big.getChildren().get(1);
		// A group node has no link of its own; only the elements under it do.
		assertNull(group.getLink());
		// 150 elements minus the 100 in the first group leaves 50 here.
		assertEquals(50, group.getChildren().size());
		IEC1131InstanceTreeNode element = (IEC1131InstanceTreeNode) group.getChildren().get(0);
		// The first element of the second group is at position 100; adding the lower bound 1 gives
		// the declared index 101 shown in the label.
		assertEquals("[101] : INT", element.getLabel());
		// The link names the element by its declared index, and the array type appears without its
		// bounds.
		assertEquals("1131:-/Main:Main/big:ARRAY OF INT/101", element.getLink().toString());
		// Walking up from the element passes the group node and stops at the variable node itself.
		assertSame(big, PITUtils.reverseUpToPVariableNode(element));

		IEC1131InstanceTreeNode inPin = (IEC1131InstanceTreeNode) ((PlatformInstanceTreeNode) main).getChildren().get(4);
		assertEquals("[Dev1/DI/1, Dev1/DI/0]", inPin.getMappings().toString());
		assertEquals("[]", big.getMappings().toString());
		// The link is written in different case and without types, yet starting from an unrelated
		// node it still resolves to inPin.
		assertSame(inPin, PITUtils.findNodeBasedOnLink(element, TestProject.link("1131:-/main/INPIN")));
		assertEquals("Counter", ((IEC1131InstanceTreeNode) ((PlatformInstanceTreeNode) main).getChildren().get(2)).getTypeName());
	}

	@Test
	void structureElementsOfUserArrayAndStringTypes() throws Exception {
		Project project = TestProject.open();
		AstController astController = AstControllerFactory.getInstance().getAstController(project);
		// This time the tree is built for the Rack element alone instead of the AST root.
		IITNode itRoot = astController.getDegeneratedInstanceTreeProxy().getITFor(TestProject.elem(project, "Rack"), false, false);
		ITPITreeBuilder builder = new ITPITreeBuilder(itRoot);
		itRoot.apply(builder);
		IEC1131InstanceTreeNode shelves = (IEC1131InstanceTreeNode) builder.getPITRoot().getChildren().get(0);
		IEC1131InstanceTreeNode shelf = (IEC1131InstanceTreeNode) shelves.getChildren().get(0);
		assertEquals("[spot : Point, bins : ARRAY[1..2] OF INT, levels : ARRAY[1..2] OF INT, tag : STRING]", labels(shelf.getChildren()));
		// An array of two elements gets no group level; its children carry the declared indexes
		// directly.
		assertEquals("[[1] : INT, [2] : INT]", labels(((IEC1131InstanceTreeNode) shelf.getChildren().get(1)).getChildren()));
		// the arrays inside the elements leave the position in the outer array as it was
		IEC1131InstanceTreeNode stock = (IEC1131InstanceTreeNode) builder.getPITRoot().getChildren().get(4);
		// Stock has 101 elements, so the second group holds only position 100.
		assertEquals("[[0..99] : Shelf, [100..100] : Shelf]", labels(stock.getChildren()));
	}

	/**
	 * Casts each node to IEC1131InstanceTreeNode, so a node of any other kind fails the test with
	 * a ClassCastException.
	 */
	private static String labels(List<? extends IPlatformInstanceTreeNode> nodes) {
		return nodes.stream().map(node -> ((IEC1131InstanceTreeNode) node).getLabel()).collect(Collectors.toList()).toString();
	}
}
