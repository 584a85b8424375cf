// Stand-in for the HAL's visitor that builds the degenerated instance tree below the node it is
// applied to (see ITBuilder).
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;

public class ITFromNodeBuilder extends AnalysisAdapter
{
	private final AstController _controller;
	private final boolean _withGlobals;
	private final boolean _withExternals;
	private IITNode _it = null;

	/**
	 * @param pWithGlobals
	 *            whether the tree of the aspect (the AST root) holds the global variables
	 */
	public ITFromNodeBuilder(AstController pController, boolean pWithGlobals)
	{
		this(pController, pWithGlobals, false);
	}

	/**
	 * @param pWithExternals
	 *            whether POUs hold their VAR_EXTERNAL variables
	 */
	public ITFromNodeBuilder(AstController pController, boolean pWithGlobals, boolean pWithExternals)
	{
		_controller = pController;
		_withGlobals = pWithGlobals;
		_withExternals = pWithExternals;
	}

	@Override
	public void defaultCase(Node pNode)
	{
		_it = _controller.getDeclarations().getITFor(pNode, _withGlobals, _withExternals);
	}

	/**
	 * The tree below the node visited last.
	 */
	public IITNode getIT()
	{
		return _it;
	}
}
