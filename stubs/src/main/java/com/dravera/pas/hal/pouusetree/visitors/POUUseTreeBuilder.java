// Stand-in for the HAL's builder of the POU use tree of an AST: below a root, each element that
// no other element uses (or each program), and below each element the elements it uses - the
// function blocks and data types of its declarations and the functions it calls.
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.UsedTypesAndFunctionsCollector;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.internal.semantics.Declarations;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.POUUsageNode;

import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class POUUseTreeBuilder
{
	private final AstController _controller;
	private final boolean _programsOnly;

	/**
	 * @param pProgramsOnly
	 *            true: the root holds the programs only; false: every element that no other
	 *            element uses
	 */
	public POUUseTreeBuilder(AstController pController, boolean pProgramsOnly)
	{
		_controller = pController;
		_programsOnly = pProgramsOnly;
	}

	public IPOUUsageNode getPouUseTree()
	{
		Declarations declarations = _controller.getDeclarations();
		Map<PElem, Set<PElem>> uses = new IdentityHashMap<PElem, Set<PElem>>();
		Set<PElem> used = new HashSet<PElem>();
		for (PElem elem : declarations.getRoot().getElems())
		{
			uses.put(elem, getUsedElems(declarations, elem));
			used.addAll(uses.get(elem));
		}
		POUUsageNode root = new POUUsageNode(null, null);
		for (PElem elem : declarations.getRoot().getElems())
		{
			boolean program = elem instanceof APouElem && ((APouElem) elem).getPou() instanceof AProgramPou;
			if (_programsOnly ? program : !used.contains(elem))
			{
				addNode(root, elem, uses);
			}
		}
		return root;
	}

	/**
	 * The other elements that an element uses directly, in the order of first use.
	 */
	public static Set<PElem> getUsedElems(Declarations pDeclarations, PElem pElem)
	{
		UsedTypesAndFunctionsCollector collector = new UsedTypesAndFunctionsCollector();
		pElem.apply(collector);
		Set<PElem> used = new LinkedHashSet<PElem>();
		for (String name : collector.getUsedTypesAndFunctionNames())
		{
			PElem elem = pDeclarations.findElem(name);
			if (elem != null && elem != pElem)
			{
				used.add(elem);
			}
		}
		return used;
	}

	/**
	 * Adds the node of the element and below it the nodes of what it uses; an element already on
	 * the path from the root (a recursive use) is not added again.
	 */
	private static void addNode(POUUsageNode pParent, PElem pElem, Map<PElem, Set<PElem>> pUses)
	{
		for (IPOUUsageNode node = pParent; node != null; node = node.getParent())
		{
			if (node.getElem() == pElem)
			{
				return;
			}
		}
		POUUsageNode node = new POUUsageNode(pElem, pParent);
		for (PElem used : pUses.get(pElem))
		{
			addNode(node, used, pUses);
		}
	}
}
