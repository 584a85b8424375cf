// Stand-in for the HAL's node of an array element in the degenerated instance tree: its AST node
// is the array type, its name the index text, e.g. "3" or "1,2".
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.iec1131parsers.node.AArrayType;

import java.util.List;

public class ITArrayNode extends ITNode
{
	private final List<Integer> _arrayIndex;

	public ITArrayNode(AArrayType pArray, List<Integer> pArrayIndex, String pDataType)
	{
		super(pArray, pArrayIndex.toString().replaceAll("[\\[\\] ]", ""), pDataType);
		_arrayIndex = pArrayIndex;
	}

	/**
	 * The index of the element, one per dimension.
	 */
	public List<Integer> getArrayIndex()
	{
		return _arrayIndex;
	}
}
