// Stand-in for the HAL's instance tree visitor that, applied upwards (IITNode.applyUp) from a
// node, collects the paths from a root down to that node, the root itself left out.
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class ITVisitorPathToCollector extends ITVisitor
{
	private final IITNode _root;
	private final Deque<IITNode> _current = new ArrayDeque<IITNode>();
	private final List<ArrayList<IITNode>> _paths = new ArrayList<ArrayList<IITNode>>();

	public ITVisitorPathToCollector(IITNode pRoot)
	{
		_root = pRoot;
	}

	public void reset()
	{
		_current.clear();
		_paths.clear();
	}

	@Override
	public void upInstTreeNode(IITNode pNode)
	{
		if (pNode == _root || pNode.getParents().isEmpty())
		{
			if (pNode != _root)
			{
				_current.addFirst(pNode);
			}
			_paths.add(new ArrayList<IITNode>(_current));
			if (pNode != _root)
			{
				_current.removeFirst();
			}
			return;
		}
		_current.addFirst(pNode);
		super.upInstTreeNode(pNode);
		_current.removeFirst();
	}

	/**
	 * The collected paths as dotted instance names, e.g. "Main.pump.speed" (a copy).
	 */
	public List<String> getPathsAsStrings()
	{
		List<String> paths = new ArrayList<String>();
		for (List<IITNode> path : _paths)
		{
			paths.add(toString(path));
		}
		return paths;
	}

	/**
	 * The collected path whose dotted names equal the text, empty if none does.
	 * 
	 * @param pIgnoreCase
	 *            whether the names are compared without regard to case
	 */
	public ArrayList<IITNode> getMatchingPath(String pPath, boolean pIgnoreCase)
	{
		for (ArrayList<IITNode> path : _paths)
		{
			if (pIgnoreCase ? toString(path).equalsIgnoreCase(pPath) : toString(path).equals(pPath))
			{
				return new ArrayList<IITNode>(path);
			}
		}
		return new ArrayList<IITNode>();
	}

	private static String toString(List<IITNode> pPath)
	{
		List<String> names = new ArrayList<String>();
		for (IITNode node : pPath)
		{
			names.add(node.getNodeName());
		}
		return String.join(".", names);
	}
}
