// Stand-in for the platform's interface data type of an array: its dimensions (each
// "lower..upper") and its element type.
package com.dravera.pas.platform.interaspect.datatypes;

import java.util.ArrayList;
import java.util.List;

public class IfaceDataTypeArray extends AIfaceDataType
{
	private final List<String> _dimensions;
	private final AIfaceDataType _arrayType;

	public IfaceDataTypeArray(List<String> pDimensions, AIfaceDataType pArrayType)
	{
		_dimensions = new ArrayList<String>(pDimensions);
		_arrayType = pArrayType;
	}

	/**
	 * The subranges, e.g. ["1..150"] or ["0..2", "0..3"].
	 */
	public List<String> getDimensions()
	{
		return _dimensions;
	}

	/**
	 * The element type.
	 */
	public AIfaceDataType getArrayType()
	{
		return _arrayType;
	}
}
