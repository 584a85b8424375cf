// Stand-in for the platform's IEC 1131 model constants: the name of the project sub-folder that
// holds the folders of files associated with (graphical) POUs.
package com.dravera.pas.iec1131.model.util;

public interface ModelConstants
{
	String GRAPHICAL_POUS_ASSOCIATED_CODE_SECTION = "CodeSection";
}
