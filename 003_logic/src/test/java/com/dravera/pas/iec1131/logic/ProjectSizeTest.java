package com.dravera.pas.iec1131.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.projectsize.ITDataSetAnalysisAdapter;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.junit.jupiter.api.Test;

/** Project size, driven as the platform's size job drives the adapter. */
class ProjectSizeTest {

	@Test
	void countsPerPou() throws Exception {
		Project project = TestProject.open();
		AstController astController = AstControllerFactory.getInstance().getAstController(project);
		PElem main = TestProject.elem(project, "Main");
		PElem counter = TestProject.elem(project, "Counter");
		PElem helper = TestProject.elem(project, "Helper");
		PElem certified = TestProject.elem(project, "Certified");
		PElem globals = TestProject.elem(project, "Globals");
		Stack<PElem> stack = new Stack<PElem>();
		ITDataSetAnalysisAdapter adapter = new ITDataSetAnalysisAdapter(astController, stack, Arrays.asList(helper),
				Arrays.asList(certified), Arrays.asList(certified), PlatformLogicPlugin.getProjectManager().getPasProject(project));
		for (PElem elem : new ArrayList<PElem>(astController.getAstRoot().getElems())) {
			stack.push(elem);
			// the anonymous type of an array variable is part of the variable
			elem.apply(new DepthFirstAdapter() {
				@Override
				public void defaultIn(Node node) {
					node.apply(adapter);
				}

				@Override
				public void caseAArrayVariable(AArrayVariable node) {
					node.apply(adapter);
				}
			});
			stack.pop();
		}

		// the function Half in the source of Lib is found by its element name, so the loop got here
		// count 1, pt 2 elements, big 150 elements, inPin 1; fb is an instance
		assertEquals(154L, count(adapter.getNumberOfVarsData(), main));
		assertEquals(1L, count(adapter.getNumberOfInstanceData(), main));
		// interface only for hidden and protected POUs: Helper's done, none of Certified
		assertEquals(1L, count(adapter.getNumberOfVarsData(), helper));
		assertEquals(0L, count(adapter.getNumberOfVarsData(), certified));
		// enable, value, pos (2 elements), safeOn
		assertEquals(5L, count(adapter.getNumberOfVarsData(), counter));
		assertEquals(2L, count(adapter.getNumberOfVarsData(), globals));
		assertEquals(0, adapter.getGlobalReferencedTotal().size());
		assertEquals(13, adapter.getLinesOfCodeData().get(main));
		assertEquals(Boolean.TRUE, adapter.getDeployedData().get(main));
		assertEquals(Boolean.FALSE, adapter.getDeployedData().get(certified));
	}

	/** The counts of the element: keyed by the element or by its program or function block. */
	private static long count(Map<TextNode, Long> counts, PElem elem) {
		List<TextNode> keys = new ArrayList<TextNode>(Arrays.asList(elem));
		elem.apply(new DepthFirstAdapter() {
			@Override
			public void defaultIn(Node node) {
				if (node instanceof PPou || node.parent() instanceof PVariables) {
					keys.add((TextNode) node);
				}
			}
		});
		return counts.entrySet().stream().filter(e -> keys.contains(e.getKey())).mapToLong(Map.Entry::getValue).sum();
	}
}
