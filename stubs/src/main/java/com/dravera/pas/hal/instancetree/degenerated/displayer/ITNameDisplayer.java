// Stand-in for the HAL's visitor that gives the name of an instance tree node from its AST node:
// the declared name, or the project name for the aspect (the AST root).
package com.dravera.pas.hal.instancetree.degenerated.displayer;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.internal.Nodes;

public class ITNameDisplayer extends AnalysisAdapter
{
	private String _name = null;

	@Override
	public void defaultCase(Node pNode)
	{
		if (pNode instanceof AAspect && pNode.getAstControllerFor() instanceof AstController)
		{
			_name = ((AstController) pNode.getAstControllerFor()).getProject().getName();
		}
		else
		{
			_name = Nodes.getName(pNode);
		}
	}

	public String getName()
	{
		return _name;
	}
}
