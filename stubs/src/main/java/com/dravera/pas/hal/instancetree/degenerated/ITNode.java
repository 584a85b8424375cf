// Stand-in for the HAL's node class of the degenerated instance tree (see IITNode).
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

import java.util.ArrayList;
import java.util.List;

public class ITNode implements IITNode
{
	private final Node _astNode;
	private final String _name;
	private final String _dataType;
	private final List<IITNode> _children = new ArrayList<IITNode>();
	private final List<IITNode> _parents = new ArrayList<IITNode>(1);

	public ITNode(Node pAstNode, String pName, String pDataType)
	{
		_astNode = pAstNode;
		_name = pName;
		_dataType = pDataType;
	}

	public Node getASTNode()
	{
		return _astNode;
	}

	public String getNodeName()
	{
		return _name;
	}

	public String getDataType()
	{
		return _dataType;
	}

	public List<IITNode> getChildren()
	{
		return _children;
	}

	public List<IITNode> getParents()
	{
		return _parents;
	}

	/**
	 * Appends the child and makes this node its parent.
	 */
	public void addChild(ITNode pChild)
	{
		_children.add(pChild);
		pChild._parents.add(this);
	}

	public void apply(ITVisitor pVisitor)
	{
		pVisitor.inInstTreeNode(this);
		pVisitor.caseInstTreeNode(this);
		pVisitor.outInstTreeNode(this);
	}

	public void applyUp(ITVisitor pVisitor)
	{
		pVisitor.upInstTreeNode(this);
	}
}
