// Stand-in for the HAL's base of the visitors of the degenerated instance tree. IITNode.apply
// calls in, case and out for a node; case descends into the children, so a subclass prunes a
// subtree by not calling it. IITNode.applyUp calls up, which goes on to the parents.
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;

import java.util.ArrayList;

public abstract class ITVisitor
{
	public void inInstTreeNode(IITNode pNode)
	{
	}

	public void caseInstTreeNode(IITNode pNode)
	{
		for (IITNode child : new ArrayList<IITNode>(pNode.getChildren()))
		{
			child.apply(this);
		}
	}

	public void outInstTreeNode(IITNode pNode)
	{
	}

	public void upInstTreeNode(IITNode pNode)
	{
		for (IITNode parent : new ArrayList<IITNode>(pNode.getParents()))
		{
			parent.applyUp(this);
		}
	}
}
