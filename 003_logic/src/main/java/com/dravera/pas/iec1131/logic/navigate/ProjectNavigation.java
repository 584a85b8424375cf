package com.dravera.pas.iec1131.logic.navigate;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the POUs of a project by name, id or AST node. IEC 61131-3 names are compared without
 * regard to case.
 */
public class ProjectNavigation {

	/**
	 * @return the POU of the active project with the given name or else the POU whose source
	 *         declares an element of that name (a source may hold several), null if there is neither
	 */
	public static Program getPOUByName(String name) {
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		POU pou = project == null ? null : getPOUByName(project, name);
		AstController astController = pou == null && name != null
				? AstControllerFactory.getInstance().getAstController(project) : null;
		if (astController != null) {
			for (PElem elem : astController.getAstRoot().getElems()) {
				PouNameGetter nameGetter = new PouNameGetter();
				elem.apply(nameGetter);
				if (name.equalsIgnoreCase(nameGetter.getName())) {
					pou = getPOUByID(project, elem.getId());
					break;
				}
			}
		}
		return pou instanceof Program ? (Program) pou : null;
	}

	/**
	 * @return the POU of the project with the given name, null if there is none
	 */
	public static POU getPOUByName(Project project, String name) {
		if (project == null || name == null) {
			return null;
		}
		for (POU pou : project.getPOUs()) {
			if (pou.getName().equalsIgnoreCase(name)) {
				return pou;
			}
		}
		return null;
	}

	/**
	 * @return the POU with the given name or else the POU whose source declares the data type of
	 *         that name, null if there is neither
	 */
	public static POU getPOUOrTypeFromName(Project project, String name) {
		POU pou = getPOUByName(project, name);
		if (pou != null || name == null) {
			return pou;
		}
		AstController astController = AstControllerFactory.getInstance().getAstController(project);
		if (astController == null) {
			return null;
		}
		Collection<IType> types = astController.getUserDefinedTypeCollectorProxy()
				.getAllUserDefinedTypes().get(name.toUpperCase());
		if (types != null) {
			for (IType type : types) {
				if (type.getNode() != null) {
					PElem elem = Utilities.getContainingElem(type.getNode());
					if (elem != null && elem.getId() != null) {
						pou = getPOUByID(project, elem.getId());
						if (pou != null) {
							return pou;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * @return the POU of the project with the given id, null if there is none
	 */
	public static POU getPOUByID(Project project, String id) {
		if (project == null || id == null) {
			return null;
		}
		for (POU pou : project.getPOUs()) {
			if (pou.getId().equals(id)) {
				return pou;
			}
		}
		return null;
	}

	/**
	 * The certification state of the POUs of the project known to the HAL: true for the
	 * programs that are READ_CERTIFY protected, false for all others.
	 *
	 * @return AST element of the POU -> certified
	 */
	public static Map<PElem, Boolean> getCertifiedElems(Project project) {
		Map<PElem, Boolean> certified = new HashMap<PElem, Boolean>();
		AstController astController = AstControllerFactory.getInstance().getAstController(project);
		if (astController == null) {
			return certified;
		}
		for (POU pou : project.getPOUs()) {
			PElem elem = astController.getElemById(pou.getId());
			if (elem != null) {
				certified.put(elem, pou instanceof Program && ((Program) pou).getPouProtectionProperty()
						.getProtectionStatus() == ProtectionStatus.READ_CERTIFY);
			}
		}
		return certified;
	}

	/**
	 * @return the POU that holds the AST element: found by the element's id, else by its name;
	 *         null if there is none
	 */
	public static POU getPOUfromNode(Project project, PElem node) {
		if (node == null) {
			return null;
		}
		POU pou = getPOUByID(project, node.getId());
		if (pou == null) {
			PouNameGetter nameGetter = new PouNameGetter();
			node.apply(nameGetter);
			pou = getPOUOrTypeFromName(project, nameGetter.getName());
		}
		return pou;
	}
}
