// Stand-in for the HAL's query of the context of a variable declaration: whether it is located
// (AT %I.../%Q...) and whether its location is an output. An external variable answers for its
// global declaration.
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

public class VarContextGetter
{
	public boolean isLocatedVariable(TextNode pNode)
	{
		PVariable variable = getVariable(pNode);
		return variable != null && variable.getLocationPrefix() != null;
	}

	public boolean isLocatedOutputVariable(TextNode pNode)
	{
		PVariable variable = getVariable(pNode);
		return variable != null && variable.getLocationPrefix() instanceof AOutputLocationPrefix;
	}

	private static PVariable getVariable(TextNode pNode)
	{
		if (pNode instanceof PExternalVariable)
		{
			return ((PExternalVariable) pNode).getGlobalDecl();
		}
		return pNode instanceof PVariable ? (PVariable) pNode : null;
	}
}
