// Stand-in for the HAL's visitor that gives the name of a POU element or POU: of the program,
// function block or function, or of the first type of a type element; null for a global list.
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.internal.Nodes;

public class PouNameGetter extends AnalysisAdapter
{
	private String _name = null;

	@Override
	public void defaultCase(Node pNode)
	{
		_name = Nodes.getName(pNode);
	}

	public String getName()
	{
		return _name;
	}
}
