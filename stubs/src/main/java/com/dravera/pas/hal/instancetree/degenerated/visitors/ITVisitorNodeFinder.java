// Stand-in for the HAL's instance tree visitor that follows a dotted instance path (e.g.
// "Main.pump.speed", "Main.values.3") from the node it is applied to, comparing names without
// regard to case.
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;

public class ITVisitorNodeFinder extends ITVisitor
{
	private final String[] _segments;
	private final boolean _skipRoot;
	private final Deque<IITNode> _path = new ArrayDeque<IITNode>();
	private boolean _started = false;
	private boolean _found = false;

	/**
	 * A path whose first segment names the node the finder is applied to.
	 */
	public ITVisitorNodeFinder(String pPath)
	{
		this(pPath, false);
	}

	/**
	 * @param pSkipRoot
	 *            true: the path starts below the node the finder is applied to (e.g. below the
	 *            aspect)
	 */
	public ITVisitorNodeFinder(String pPath, boolean pSkipRoot)
	{
		_segments = pPath.split("\\.");
		_skipRoot = pSkipRoot;
	}

	@Override
	public void caseInstTreeNode(IITNode pNode)
	{
		if (_found)
		{
			return;
		}
		if (!_started && _skipRoot)
		{
			_started = true;
			super.caseInstTreeNode(pNode);
			return;
		}
		_started = true;
		String segment = _segments[_path.size()];
		if (pNode.getNodeName() == null || !pNode.getNodeName().equalsIgnoreCase(segment.trim()))
		{
			return;
		}
		_path.addLast(pNode);
		if (_path.size() == _segments.length)
		{
			_found = true;
			return;
		}
		super.caseInstTreeNode(pNode);
		if (!_found)
		{
			_path.removeLast();
		}
	}

	/**
	 * The nodes from the first segment to the last, empty if the path leads to no node.
	 */
	public Collection<IITNode> getPath()
	{
		return _found ? _path : new ArrayDeque<IITNode>();
	}

	/**
	 * The node of the last segment, null if the path leads to no node.
	 */
	public IITNode getFoundNode()
	{
		return _found ? _path.getLast() : null;
	}
}
