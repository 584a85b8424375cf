// Stand-in for the platform's protection property of a POU (an EMF object in the platform): the
// protection status name of a program (NONE, READ or READ_CERTIFY), as the project file states it.
// The HAL stand-in maps the name to its ProtectionStatus enum (getProtectionStatus()).
package com.dravera.pas.iec1131.model;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;

public class PouProtectionProperty
{
	public static final String NONE = "NONE";
	public static final String READ = "READ";
	public static final String READ_CERTIFY = "READ_CERTIFY";

	private final String _statusName;

	public PouProtectionProperty(String pStatusName)
	{
		_statusName = pStatusName;
	}

	public String getStatusName()
	{
		return _statusName;
	}

	/**
	 * The protection status of the HAL that the status name stands for.
	 */
	public ProtectionStatus getProtectionStatus()
	{
		return ProtectionStatus.valueOf(_statusName);
	}
}
