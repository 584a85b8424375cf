// Stand-in for the platform's IEC 1131 model enumerator ProgramType (an EMF enumerator in the
// platform): the kind of a POU, with the integer value that the HAL reports for it (2 = PROGRAM).
package com.dravera.pas.iec1131.model;

public enum ProgramType
{
	FUNCTION(0), FUNCTION_BLOCK(1), PROGRAM(2), DATA_TYPE(3), GLOBAL_VARIABLES(4);

	private final int _value;

	private ProgramType(int pValue)
	{
		_value = pValue;
	}

	public int getValue()
	{
		return _value;
	}

	/**
	 * Returns the program type with the given value, null for an unknown value.
	 */
	public static ProgramType get(int pValue)
	{
		for (ProgramType type : values())
		{
			if (type._value == pValue)
			{
				return type;
			}
		}
		return null;
	}
}
