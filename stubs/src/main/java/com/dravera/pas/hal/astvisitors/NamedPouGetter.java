// Stand-in for the HAL's visitor that finds the element of a POU by name, run over the AST root
// (AstController.apply) or applied to one element.
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.internal.Nodes;

public class NamedPouGetter extends AnalysisAdapter
{
	private final String _pouName;
	private PElem _elem = null;

	public NamedPouGetter(String pPouName)
	{
		_pouName = pPouName;
	}

	@Override
	public void defaultCase(Node pNode)
	{
		if (pNode instanceof AAspect)
		{
			for (PElem elem : ((AAspect) pNode).getElems())
			{
				elem.apply(this);
			}
		}
		else if (_elem == null && pNode instanceof PElem && _pouName != null
				&& _pouName.equalsIgnoreCase(Nodes.getName(pNode)))
		{
			_elem = (PElem) pNode;
		}
	}

	/**
	 * The first element whose POU (or first type) has the name (any case), null if none has.
	 */
	public PElem getNamedPouAsElem()
	{
		return _elem;
	}
}
