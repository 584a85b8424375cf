package com.dravera.pas.iec1131.logic.utils;

/**
 * Optional features of the IEC 1131 logic. The name of a constant is the key of its on/off
 * preference in the workbench preference store.
 */
public enum FeatureEnumeration {
	/** Warn before a save overwrites the POU comment with the comment held in the HAL. */
	POUCOMMENT_PREFERENCE
}
