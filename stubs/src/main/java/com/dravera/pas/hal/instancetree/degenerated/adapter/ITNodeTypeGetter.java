// Stand-in for the HAL's visitor that gives the type of the AST node of an instance tree node:
// the type of a variable, external, structure element or function; a type node (an array type,
// as the node of array elements and of arrays in structures) is its own type. It also gives the
// elementary type behind it, the non-elementary type of its values, and its aggregate.
package com.dravera.pas.hal.instancetree.degenerated.adapter;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.Types;

public class ITNodeTypeGetter extends AnalysisAdapter
{
	private IType _type = null;

	public ITNodeTypeGetter()
	{
	}

	/**
	 * @param pController
	 *            the controller of the AST; the nodes carry their resolution, so it is not read
	 */
	public ITNodeTypeGetter(IAstController pController)
	{
	}

	public void reset()
	{
		_type = null;
	}

	@Override
	public void defaultCase(Node pNode)
	{
		_type = Types.getType(pNode);
	}

	/**
	 * The type of the node visited last, null if it has none or it did not resolve.
	 */
	public IType getIType()
	{
		return _type;
	}

	/**
	 * The elementary type behind the type (of an array: of its elements), null for structures and
	 * function blocks.
	 */
	public IType getElementaryIType()
	{
		return Types.getElementaryType(_type);
	}

	/**
	 * The type of the values if it is not elementary: for an array type the element type, for any
	 * other type the type itself; null when that is elementary.
	 */
	public IType getNonElementaryType()
	{
		IType values = _type instanceof AArrayType ? ((AArrayType) _type).getType() : _type;
		return Types.isElementary(values) ? null : values;
	}

	/**
	 * The type if it is an array, structure, function block or program, else null.
	 */
	public IType getAggregateType()
	{
		return _type instanceof AArrayType || _type instanceof AStructureType || _type instanceof PPou ? _type : null;
	}

	/**
	 * CompositeTypeConstants.ARRAY or STRUCTURE for those aggregates, else null.
	 */
	public String getAggregateTypeName()
	{
		return _type instanceof AArrayType ? CompositeTypeConstants.ARRAY
				: _type instanceof AStructureType ? CompositeTypeConstants.STRUCTURE : null;
	}
}
