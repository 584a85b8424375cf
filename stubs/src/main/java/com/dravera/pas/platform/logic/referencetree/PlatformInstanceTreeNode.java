// Stand-in for the platform's base class of instance tree display (PIT) nodes: wraps a domain
// node, links parent and children, and caches the node's link for subclasses.
package com.dravera.pas.platform.logic.referencetree;

import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

public class PlatformInstanceTreeNode implements IPlatformInstanceTreeNode
{
	protected Object _innerNode;
	protected PlatformInstanceTreeNode _parent = null;
	protected Link _link = null;
	protected List<PlatformInstanceTreeNode> _children = null;

	public PlatformInstanceTreeNode(Object pInnerNode)
	{
		_innerNode = pInnerNode;
	}

	public Object getNode()
	{
		return _innerNode;
	}

	/**
	 * The text of the wrapped node.
	 */
	public String getName()
	{
		return String.valueOf(_innerNode);
	}

	public Link getLink()
	{
		return _link;
	}

	public PlatformInstanceTreeNode getParent()
	{
		return _parent;
	}

	public List<PlatformInstanceTreeNode> getChildren()
	{
		return _children;
	}

	/**
	 * Appends the child and makes this node its parent.
	 */
	public void addChild(PlatformInstanceTreeNode pChild)
	{
		if (_children == null)
		{
			_children = new ArrayList<PlatformInstanceTreeNode>();
		}
		_children.add(pChild);
		pChild._parent = this;
	}

	public boolean apply(PITVisitor pVisitor)
	{
		if (!pVisitor.visit(this))
		{
			return false;
		}
		if (_children != null)
		{
			for (PlatformInstanceTreeNode child : new ArrayList<PlatformInstanceTreeNode>(_children))
			{
				if (!child.apply(pVisitor))
				{
					return false;
				}
			}
		}
		return true;
	}

	public void applyUp(PITVisitor pVisitor)
	{
		PlatformInstanceTreeNode node = this;
		while (node != null && pVisitor.visit(node))
		{
			node = node._parent;
		}
	}
}
