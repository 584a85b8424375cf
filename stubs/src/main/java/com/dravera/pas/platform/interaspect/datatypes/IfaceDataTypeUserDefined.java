// Stand-in for the platform's interface data type of a user-defined (named) type, with the
// detailed types it contains.
package com.dravera.pas.platform.interaspect.datatypes;

import java.util.ArrayList;
import java.util.List;

public class IfaceDataTypeUserDefined extends AIfaceDataType
{
	private final String _name;
	private final List<AIfaceDataType> _containedTypes = new ArrayList<AIfaceDataType>();

	public IfaceDataTypeUserDefined(String pName)
	{
		_name = pName;
	}

	public String getName()
	{
		return _name;
	}

	/**
	 * The contained types (live list).
	 */
	public List<AIfaceDataType> getContainedTypes()
	{
		return _containedTypes;
	}
}
