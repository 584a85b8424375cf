// Stand-in for the HAL's use tree visitor that finds the nodes of one element.
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.HashSet;

public class POUUseNodeFinderBasedAstNode extends POUUseTreeVisitor
{
	private final PElem _elem;
	private final HashSet<IPOUUsageNode> _found = new HashSet<IPOUUsageNode>();

	public POUUseNodeFinderBasedAstNode(PElem pElem)
	{
		_elem = pElem;
	}

	@Override
	public void visit(IPOUUsageNode pNode)
	{
		if (pNode.getElem() != null && pNode.getElem() == _elem)
		{
			_found.add(pNode);
		}
	}

	/**
	 * The nodes of the element, empty if the tree has none.
	 */
	public HashSet<IPOUUsageNode> getFoundNodeList()
	{
		return _found;
	}
}
