package com.dravera.pas.iec1131.logic.compiler.access;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.POUSafeDetectionGetter;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Access of the IEC 1131 logic to the HAL: the AST controllers of projects and POUs, the AST
 * elements of POUs and their errors, and the safety status the HAL computes. Lines and columns
 * of AST nodes count from 1, as the HAL's parser counts them.
 */
public class AccessHalUtility {

	private static AccessHalUtility _instance = null;

	private AccessHalUtility() {
	}

	public static synchronized AccessHalUtility getInstance() {
		if (_instance == null) {
			_instance = new AccessHalUtility();
		}
		return _instance;
	}

	/**
	 * @return the controller of the AST of the POU's project, null if the HAL has none
	 */
	public AstController getAstControllerForPOU(POU pou) {
		return pou == null ? null : getASTController(pou.getProject());
	}

	/**
	 * @return the controller of the project's AST, null if the HAL has none
	 */
	public AstController getASTController(Project project) {
		return AstControllerFactory.getInstance().getAstController(project);
	}

	/**
	 * @return the AST element of the POU: the element with the POU's id, else (for a library
	 *         POU) the library element of the POU's name; null if the HAL has neither
	 */
	public PElem getCorrrectAstNode(POU pou) {
		AstController astController = getAstControllerForPOU(pou);
		if (astController == null) {
			return null;
		}
		PElem elem = astController.getElemById(pou.getId());
		if (elem == null) {
			elem = astController.getLibElemByName(pou.getName());
		}
		return elem;
	}

	/**
	 * The errors the HAL attached to the element and to the nodes below it, in text order.
	 *
	 * @param elem
	 *            the AST element of a POU
	 * @param project
	 *            the project of the element
	 * @param withSyntaxErrors
	 *            if false, syntax errors of the parser (errors without code) are left out
	 * @return the errors, empty if there are none
	 */
	public ArrayList<HalTextErrorGUI> getLatestErrors(PElem elem, Project project, final boolean withSyntaxErrors) {
		final ArrayList<HalTextErrorGUI> errors = new ArrayList<HalTextErrorGUI>();
		if (elem == null) {
			return errors;
		}
		elem.apply(new DepthFirstAdapter() {
			@Override
			public void defaultIn(Node node) {
				addErrors(node);
			}

			@Override
			public void defaultCase(Node node) {
				addErrors(node);
			}

			private void addErrors(Node node) {
				if (node instanceof TextNode && ((TextNode) node).getErrors() != null) {
					for (TextError error : ((TextNode) node).getErrors()) {
						if (withSyntaxErrors || error.getCode() != null) {
							errors.add(new HalTextErrorGUI((TextNode) node, error));
						}
					}
				}
			}
		});
		return errors;
	}

	/**
	 * Turns the safety status of AST elements into the safety types of their POUs. Elements that
	 * belong to no POU of the project are left out.
	 */
	public static Map<POU, Safetytype> convertStatusMapTo1131Format(Map<PElem, POUSafeDetectionGetter.SAFESTATUS> statusMap,
			AstController astController, Project project) {
		Map<POU, Safetytype> safetyTypes = new HashMap<POU, Safetytype>();
		for (Map.Entry<PElem, POUSafeDetectionGetter.SAFESTATUS> entry : statusMap.entrySet()) {
			POU pou = ProjectNavigation.getPOUfromNode(project, entry.getKey());
			Safetytype safetytype = getSafetytype(entry.getValue());
			if (pou != null && safetytype != null) {
				safetyTypes.put(pou, safetytype);
			}
		}
		return safetyTypes;
	}

	/**
	 * @return the safety type a safety status stands for, null for null
	 */
	public static Safetytype getSafetytype(POUSafeDetectionGetter.SAFESTATUS status) {
		if (status == null) {
			return null;
		}
		return status == POUSafeDetectionGetter.SAFESTATUS.SAFE ? Safetytype.SAFETY : Safetytype.STANDARD;
	}
}
