// Stand-in for the platform's safety type of a POU: standard or safety (fail-safe) code.
package com.dravera.pas.platform.interaspect.interfaceModel;

public enum Safetytype
{
	STANDARD, SAFETY
}
