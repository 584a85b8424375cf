// Stand-in for the HAL's visitor that gives the type of a variable reference: of the variable,
// of the element of an indexed array, of the element of a structure or function block instance.
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.types.Types;

public class VariableRefTypeRetriever extends AnalysisAdapter
{
	private IType _type = null;

	/**
	 * @param pController
	 *            the controller of the AST; the references carry their resolution, so it is not
	 *            read
	 */
	public VariableRefTypeRetriever(IAstController pController)
	{
	}

	@Override
	public void defaultCase(Node pNode)
	{
		_type = pNode instanceof PVariableReference ? getType((PVariableReference) pNode) : null;
	}

	/**
	 * The type of the reference visited last, null if it did not resolve.
	 */
	public IType getType()
	{
		return _type;
	}

	/**
	 * The type of a resolved reference, null if it did not resolve. An indexed array gives its
	 * element type, EN and ENO give BOOL.
	 */
	public static IType getType(PVariableReference pReference)
	{
		if (pReference instanceof AArrayVariableReference)
		{
			IType array = getType(((AArrayVariableReference) pReference).getVariableReference());
			return array instanceof AArrayType ? ((AArrayType) array).getType() : null;
		}
		if (pReference instanceof ASubVariableReference)
		{
			return ((ASubVariableReference) pReference).getField().getType();
		}
		if (pReference instanceof AParamVariableReference)
		{
			return Types.getBuiltInType("BOOL");
		}
		return pReference.getVariable() == null ? null : pReference.getVariable().getType();
	}
}
