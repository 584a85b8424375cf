// Stand-in for the HAL's list of the internal blocks of the vendor library: a block is internal
// when the active project holds it as a hidden library POU.
package com.dravera.pas.hal.internal;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

public class PilzBlocks
{
	/**
	 * True if the active project holds a hidden library POU of that name (any case).
	 */
	public static boolean isInternalPilzBlock(String pBlockName)
	{
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		if (project != null)
		{
			for (POU pou : project.getPOUs())
			{
				if (pou.getName().equalsIgnoreCase(pBlockName) && pou.isInLibrary() && pou instanceof Program
						&& ((Program) pou).isHidden())
				{
					return true;
				}
			}
		}
		return false;
	}
}
