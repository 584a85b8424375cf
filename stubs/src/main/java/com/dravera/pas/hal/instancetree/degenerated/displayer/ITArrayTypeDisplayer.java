// Stand-in for the HAL's visitor that gives the element type name of an array specification
// (applied to PArraySpecInit or the specification): the elementary keyword, or the user type.
package com.dravera.pas.hal.instancetree.degenerated.displayer;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.internal.Nodes;
import com.dravera.pas.hal.types.Types;

public class ITArrayTypeDisplayer extends AnalysisAdapter
{
	private String _arrayType = null;

	@Override
	public void defaultCase(Node pNode)
	{
		Node specification = pNode instanceof PArraySpecInit ? ((PArraySpecInit) pNode).getSpecification() : pNode;
		_arrayType = specification instanceof AUsertypeArraySpecification
				? Nodes.getText(((AUsertypeArraySpecification) specification).getType().getName())
				: Types.getKeyword(specification);
	}

	/**
	 * The element type name of the array visited last, e.g. "INT", "ValveData".
	 */
	public String getArrayType()
	{
		return _arrayType;
	}
}
