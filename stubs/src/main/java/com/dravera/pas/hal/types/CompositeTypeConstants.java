// Stand-in for the HAL's names of the composite (aggregate) data types.
package com.dravera.pas.hal.types;

public class CompositeTypeConstants
{
	public static final String ARRAY = "ARRAY";
	public static final String STRUCTURE = "STRUCTURE";
}
