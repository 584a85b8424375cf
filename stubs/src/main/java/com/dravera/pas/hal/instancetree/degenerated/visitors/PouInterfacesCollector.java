// Stand-in for the HAL's instance tree visitor that collects the interface of a POU or function
// from its instance tree: the path to each VAR_INPUT, VAR_OUTPUT and VAR_IN_OUT variable. An
// interface variable whose type did not resolve makes the interface bad.
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.internal.semantics.Declarations;
import com.dravera.pas.hal.types.Types;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class PouInterfacesCollector extends ITVisitor
{
	private final List<PVariable> _interface;
	private final Deque<IITNode> _path = new ArrayDeque<IITNode>();
	private final ArrayList<Deque<IITNode>> _leafNodes = new ArrayList<Deque<IITNode>>();
	private boolean _badInterface = false;

	public PouInterfacesCollector(PElem pElem)
	{
		Declarations declarations = Types.getDeclarations(pElem);
		List<PVariable> variables = declarations == null ? null : declarations.getInterfaceVarsFor(pElem);
		_interface = variables == null ? new ArrayList<PVariable>() : variables;
	}

	@Override
	public void inInstTreeNode(IITNode pNode)
	{
		_path.addLast(pNode);
	}

	@Override
	public void caseInstTreeNode(IITNode pNode)
	{
		if (pNode.getASTNode() instanceof PVariable && _interface.contains(pNode.getASTNode()))
		{
			Deque<IITNode> path = new ArrayDeque<IITNode>(_path);
			path.removeFirst();
			_leafNodes.add(path);
			_badInterface |= ((PVariable) pNode.getASTNode()).getType() == null;
		}
		else
		{
			super.caseInstTreeNode(pNode);
		}
	}

	@Override
	public void outInstTreeNode(IITNode pNode)
	{
		_path.removeLast();
	}

	public boolean isBadInterface()
	{
		return _badInterface;
	}

	/**
	 * The path from below the root to each interface variable, in declaration order.
	 */
	public ArrayList<Deque<IITNode>> getLeafNodeList()
	{
		return _leafNodes;
	}
}
