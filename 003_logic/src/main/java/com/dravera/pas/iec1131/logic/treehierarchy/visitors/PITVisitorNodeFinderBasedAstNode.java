package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PITVisitor;

import java.util.HashSet;

/**
 * Applied downwards: finds the display nodes that show a given AST node. A node shows an element
 * of the AST also when it wraps the program or function block of that element. Group nodes of
 * arrays are not found.
 */
public class PITVisitorNodeFinderBasedAstNode extends PITVisitor
{
	private final Node _astNode;
	private final boolean _firstOnly;
	private final HashSet<IPlatformInstanceTreeNode> _foundNodes = new HashSet<IPlatformInstanceTreeNode>();

	/**
	 * @param astNode
	 *            the AST node to look for
	 * @param firstOnly
	 *            if true, the walk ends at the first node found
	 */
	public PITVisitorNodeFinderBasedAstNode(Node astNode, boolean firstOnly)
	{
		_astNode = astNode;
		_firstOnly = firstOnly;
	}

	@Override
	public boolean visit(IPlatformInstanceTreeNode node)
	{
		if (!(node instanceof IEC1131ArrayGroupTreeNode) && node.getNode() instanceof IITNode
				&& shows(((IITNode) node.getNode()).getASTNode()))
		{
			_foundNodes.add(node);
			return !_firstOnly;
		}
		return true;
	}

	private boolean shows(Node astNode)
	{
		return astNode == _astNode || (_astNode instanceof PElem && astNode instanceof PPou && astNode.parent() == _astNode);
	}

	/**
	 * @return the nodes found, empty if there are none
	 */
	public HashSet<IPlatformInstanceTreeNode> getFoundNodeList()
	{
		return _foundNodes;
	}
}
