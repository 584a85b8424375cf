// Stand-in for the HAL's type recogniser (IType.recogniseType) that gives the text of a type as
// IEC 61131-3 writes it, e.g. "INT", "ValveData", "ARRAY[1..150] OF INT" (an array type, also a
// named one, by its definition).
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.types.Types;

public class PrintableTypeNameGetter extends AnalysisAdapter
{
	private String _printableTypeName = null;

	public PrintableTypeNameGetter()
	{
	}

	/**
	 * @param pController
	 *            the controller of the AST; the types carry their resolution, so it is not read
	 */
	public PrintableTypeNameGetter(IAstController pController)
	{
	}

	@Override
	public void defaultCase(Node pNode)
	{
		_printableTypeName = pNode instanceof AArrayType ? Types.getArrayDefinition((AArrayType) pNode)
				: (Object) pNode instanceof IType ? Types.getPrintableName((IType) pNode) : null;
	}

	/**
	 * The text of the type recognised last.
	 */
	public String getPrintableTypeName()
	{
		return _printableTypeName;
	}
}
