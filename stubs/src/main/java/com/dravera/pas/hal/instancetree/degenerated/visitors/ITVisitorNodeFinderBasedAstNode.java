// Stand-in for the HAL's instance tree visitor that finds the instance nodes of an AST node.
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;

import java.util.ArrayList;
import java.util.List;

public class ITVisitorNodeFinderBasedAstNode extends ITVisitor
{
	private final TextNode _astNode;
	private final boolean _firstOnly;
	private final List<IITNode> _found = new ArrayList<IITNode>();

	/**
	 * @param pFirstOnly
	 *            whether the search ends with the first node found
	 */
	public ITVisitorNodeFinderBasedAstNode(TextNode pAstNode, boolean pFirstOnly)
	{
		_astNode = pAstNode;
		_firstOnly = pFirstOnly;
	}

	@Override
	public void caseInstTreeNode(IITNode pNode)
	{
		if (_firstOnly && !_found.isEmpty())
		{
			return;
		}
		if (pNode.getASTNode() == _astNode)
		{
			_found.add(pNode);
		}
		super.caseInstTreeNode(pNode);
	}

	/**
	 * The nodes of the AST node in tree order, null if there is none.
	 */
	public List<IITNode> getFoundNodeList()
	{
		return _found.isEmpty() ? null : _found;
	}
}
