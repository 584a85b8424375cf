// Stand-in for the platform's interface data type of an elementary IEC 61131-3 type (BOOL, INT,
// SAFEBOOL, ...).
package com.dravera.pas.platform.interaspect.datatypes;

public class IfaceDataTypeElementary extends AIfaceDataType
{
	private final String _name;

	public IfaceDataTypeElementary(String pName)
	{
		_name = pName;
	}

	public String getName()
	{
		return _name;
	}
}
