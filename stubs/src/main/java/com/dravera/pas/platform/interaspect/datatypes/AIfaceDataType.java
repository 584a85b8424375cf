// Stand-in for the platform's interface data type (the type of an interface variable shared
// between the aspects of a project): base of elementary, array and user-defined data types, with
// the flag whether the type is a safe type.
package com.dravera.pas.platform.interaspect.datatypes;

public abstract class AIfaceDataType
{
	private boolean _safe = false;

	public boolean isSafe()
	{
		return _safe;
	}

	public void setSafe(boolean pSafe)
	{
		_safe = pSafe;
	}
}
