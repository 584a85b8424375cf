// Stand-in for the HAL's safety detection of POUs: an element is safety code when it declares a
// safe type (SAFEBOOL, SAFEINT, ...) or uses a safe element; a certified element keeps the safety
// type of its POU. The detection covers an element and the elements using it in the use tree.
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.internal.Nodes;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeBuilder;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeVisitor;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class POUSafeDetectionGetter
{
	/**
	 * The safety status of an element: safety code or standard code.
	 */
	public enum SAFESTATUS
	{
		SAFE, STANDARD
	}

	private final AstController _controller;
	private final Map<PElem, SAFESTATUS> _statusMap = new LinkedHashMap<PElem, SAFESTATUS>();

	public POUSafeDetectionGetter(AstController pController)
	{
		_controller = pController;
	}

	/**
	 * Detects the status of the element and of every element that uses it (its ancestors in the
	 * use tree) and adds them to the status map.
	 * 
	 * @param pCertified
	 *            element -> certified; a certified element keeps the safety type of its POU
	 */
	public void getSafetyStatusOfPOUTree(PElem pElem, Map<PElem, Boolean> pCertified, IPOUUsageNode pUseTreeRoot)
	{
		if (pElem == null)
		{
			return;
		}
		Set<PElem> impacted = new LinkedHashSet<PElem>();
		impacted.add(pElem);
		pUseTreeRoot.apply(new POUUseTreeVisitor()
		{
			@Override
			public void visit(IPOUUsageNode pNode)
			{
				if (pNode.getElem() == pElem)
				{
					for (IPOUUsageNode user = pNode.getParent(); user != null; user = user.getParent())
					{
						if (user.getElem() != null)
						{
							impacted.add(user.getElem());
						}
					}
				}
			}
		});
		for (PElem elem : impacted)
		{
			_statusMap.put(elem, isSafe(elem, pCertified, new HashSet<PElem>()) ? SAFESTATUS.SAFE
					: SAFESTATUS.STANDARD);
		}
	}

	/**
	 * Element -> detected status, of all elements detected so far.
	 */
	public Map<PElem, SAFESTATUS> getPOUStatusMap()
	{
		return _statusMap;
	}

	private boolean isSafe(PElem pElem, Map<PElem, Boolean> pCertified, Set<PElem> pVisited)
	{
		if (!pVisited.add(pElem))
		{
			return false;
		}
		if (pCertified != null && Boolean.TRUE.equals(pCertified.get(pElem)))
		{
			POU pou = _controller.getPOU(pElem);
			return pou != null && pou.getSafetytype() == Safetytype.SAFETY;
		}
		for (Node node : Nodes.findAll(pElem, Node.class))
		{
			// the nodes of safe types, variables and specifications are the ASafe... alternatives
			if (node.getClass().getSimpleName().startsWith("ASafe"))
			{
				return true;
			}
		}
		for (PElem used : POUUseTreeBuilder.getUsedElems(_controller.getDeclarations(), pElem))
		{
			if (isSafe(used, pCertified, pVisited))
			{
				return true;
			}
		}
		return false;
	}
}
