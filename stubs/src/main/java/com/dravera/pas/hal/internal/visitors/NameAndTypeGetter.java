// Stand-in for the HAL's visitor that gives the type of a declaring node (variable, external,
// structure element, type) in the form a link states it: the type name, or "ARRAY OF <element>"
// for an anonymous array.
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.types.Types;

public class NameAndTypeGetter extends AnalysisAdapter
{
	private String _type = null;

	public void reset()
	{
		_type = null;
	}

	@Override
	public void defaultCase(Node pNode)
	{
		IType type = Types.getType(pNode);
		if (type instanceof AArrayType && type.getTypeName() == null)
		{
			_type = "ARRAY OF " + Types.getElementTypeName((AArrayType) type);
		}
		else
		{
			_type = Types.getPrintableName(type);
		}
	}

	/**
	 * The type of the node visited last, null if it has none.
	 */
	public String getType()
	{
		return _type;
	}
}
