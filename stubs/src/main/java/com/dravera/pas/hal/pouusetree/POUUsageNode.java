// Part of the HAL stand-in (the HAL has no class of this name): the node class of the POU use
// tree (see IPOUUsageNode).
package com.dravera.pas.hal.pouusetree;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeVisitor;

import java.util.ArrayList;
import java.util.List;

public class POUUsageNode implements IPOUUsageNode
{
	private final PElem _elem;
	private final POUUsageNode _parent;
	private final List<IPOUUsageNode> _children = new ArrayList<IPOUUsageNode>();

	/**
	 * A node of the element, added as the last child of the parent (none for the root).
	 */
	public POUUsageNode(PElem pElem, POUUsageNode pParent)
	{
		_elem = pElem;
		_parent = pParent;
		if (pParent != null)
		{
			pParent._children.add(this);
		}
	}

	public PElem getElem()
	{
		return _elem;
	}

	public IPOUUsageNode getParent()
	{
		return _parent;
	}

	public List<IPOUUsageNode> getChildren()
	{
		return _children;
	}

	public void apply(POUUseTreeVisitor pVisitor)
	{
		pVisitor.visit(this);
		for (IPOUUsageNode child : _children)
		{
			child.apply(pVisitor);
		}
	}
}
