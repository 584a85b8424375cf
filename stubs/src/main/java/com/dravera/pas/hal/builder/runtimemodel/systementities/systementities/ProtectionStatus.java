// Stand-in for the HAL's protection status of a POU in the runtime model: not protected, read
// protected, or read protected and certified.
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities;

public enum ProtectionStatus
{
	NONE, READ, READ_CERTIFY
}
