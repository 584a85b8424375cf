package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

/**
 * Protection of the POUs of the active project.
 */
public class POUProtectionUtils {

	/**
	 * @param typeName
	 *            the name of a POU or of a type declared in a POU
	 * @return true if that POU of the active project is READ or READ_CERTIFY protected
	 */
	public static boolean isPOUReadOrCertifiedProtected(String typeName) {
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		POU pou = project == null ? null : ProjectNavigation.getPOUOrTypeFromName(project, typeName);
		if (pou instanceof Program) {
			ProtectionStatus status = ((Program) pou).getPouProtectionProperty().getProtectionStatus();
			return status == ProtectionStatus.READ || status == ProtectionStatus.READ_CERTIFY;
		}
		return false;
	}
}
