// Stand-in for the HAL's resolver of user-defined types, a type recogniser (IType.recogniseType):
// tells the aggregate (array, structure, function block or program), the type behind an array's
// elements and the elementary type behind a type.
package com.dravera.pas.hal.types;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PPou;

public class UserDefinedResolver extends AnalysisAdapter
{
	private IType _aggregateType = null;
	private IType _nonElementaryType = null;
	private IType _elementaryType = null;

	/**
	 * @param pController
	 *            the controller of the AST; the types carry their resolution, so it is not read
	 */
	public UserDefinedResolver(IAstController pController)
	{
	}

	public void resetValues()
	{
		_aggregateType = null;
		_nonElementaryType = null;
		_elementaryType = null;
	}

	@Override
	public void defaultCase(Node pNode)
	{
		resetValues();
		if ((Object) pNode instanceof IType)
		{
			IType type = (IType) pNode;
			_aggregateType = type instanceof AArrayType || type instanceof AStructureType || type instanceof PPou ? type
					: null;
			_nonElementaryType = type instanceof AArrayType ? ((AArrayType) type).getType()
					: Types.isElementary(type) ? null : type;
			_elementaryType = Types.getElementaryType(type);
		}
	}

	/**
	 * The recognised type if it is an array, structure, function block or program, else null.
	 */
	public IType getAggregateType()
	{
		return _aggregateType;
	}

	/**
	 * For an array its element type (null if that did not resolve); for any other type the type
	 * itself unless it is elementary.
	 */
	public IType getNonElementaryType()
	{
		return _nonElementaryType;
	}

	/**
	 * The elementary type behind the recognised type (see Types.getElementaryType).
	 */
	public IType getElementaryIType()
	{
		return _elementaryType;
	}
}
