package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.POUSafeDetectionGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.UsedTypesAndFunctionsCollector;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.POUNameToDeviceResource;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.instancetree.degenerated.displayer.ITDefaultTypeDisplayer;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinder;
import com.dravera.pas.hal.instancetree.degenerated.visitors.PouInterfacesCollector;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.NameAndTypeGetter;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.DependentPOUandDDTCollector;
import com.dravera.pas.hal.pouusetree.visitors.LocatedITypeUsagesUseTreeCollector;
import com.dravera.pas.hal.pouusetree.visitors.NonInterfaceMatchingITypesUseTreeVisitor;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeBuilder;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ArrayDataTypeUtility;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.TypeNameFromITypeGetter;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.library.LibraryLoader;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.util.ModelConstants;
import com.dravera.pas.librarymanagement.LibraryElementDependencyUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.util.FileUtils;
import com.piz.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.swt.widgets.Display;

/**
 * The Class LogicUtils.
 */
public class LogicUtils {

	/** The logger of this class, created on first use. */
	private static Logger _logger = null;

	/** The watch list filter mode. */
	public static enum WatchListFilter {
		FILTER_NONE, FILTER_DPDVAR
	};

	/** Separator of the elements of an instance path. */
	private static final String DOT = "."; //$NON-NLS-1$

	/** The _var code. */
	private static HashMap<String, String> _varCode = new HashMap<String, String>();

	/** The array of token. */
	private static final String ARRAY_OF_TOKEN = " OF "; //$NON-NLS-1$

	/**
	 * Gets the logger.
	 *
	 * @return the logger for this class.
	 */
	public static Logger getLogger() {
		if (Objects.isNull(_logger)) {
			_logger = PlatformCorePlugin.getLogger(LogicUtils.class);
		}
		return _logger;
	}

	/**
	 * Recalculates the safety type of the given POU and of the POUs impacted by it
	 * and saves the changed ones.
	 * 
	 * @param pou_p
	 * @return the impacted POUs, empty if the POU is null
	 */
	public static Set<POU> updateSafetyTypeForPOU(POU pou_p) {
		if (pou_p == null) {
			return Collections.emptySet();
		}
		AstController astCntrl = AccessHalUtility.getInstance().getAstControllerForPOU(pou_p);
		// A fresh use tree is built here, whereas getSafetyTypeForPOUs uses the tree the
		// controller already holds.
		POUUseTreeBuilder builder = new POUUseTreeBuilder(astCntrl, false);
		IPOUUsageNode useTreeRoot = builder.getPouUseTree();
		Map<PElem, Boolean> certifiedPOUs = ProjectNavigation.getCertifiedElems(pou_p.getProject());
		return updateSafetyTypeForPOU(pou_p, useTreeRoot, certifiedPOUs, astCntrl);
	}

	/**
	 * Retrieves safety type of elem, the elem can be POU,ENUM,STRUCT or ARRAY.
	 * The status is calculated on the POU use tree.
	 * 
	 * @param pou_p
	 * @param useTreeRoot_p
	 * @param certifiedPOUs_p
	 * @param astCntrl_p
	 * @return the safety status of the impacted elements
	 */
	private static Map<PElem, POUSafeDetectionGetter.SAFESTATUS> getSafetyTypeForElem(PElem pou_p,
			IPOUUsageNode useTreeRoot_p, Map<PElem, Boolean> certifiedPOUs_p, AstController astCntrl_p,
			Project project_p) {
		// A new getter per element keeps each returned map limited to that element's impact.
		POUSafeDetectionGetter safeGetter = new POUSafeDetectionGetter(astCntrl_p);
		safeGetter.getSafetyStatusOfPOUTree(pou_p, certifiedPOUs_p, useTreeRoot_p);
		return safeGetter.getPOUStatusMap();
	}

	/**
	 * Update safety type for pou.
	 *
	 * @param pou_p
	 * @param useTreeRoot_p
	 * @param certifiedPOUs_p
	 *            the certified POUs or libraries map
	 * @param astCntrl_p
	 * @return the set
	 */
	private static Set<POU> updateSafetyTypeForPOU(POU pou_p, IPOUUsageNode useTreeRoot_p,
			Map<PElem, Boolean> certifiedPOUs_p, AstController astCntrl_p) {
		PElem pouNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou_p);
		POUSafeDetectionGetter safeGetter = new POUSafeDetectionGetter(astCntrl_p);
		safeGetter.getSafetyStatusOfPOUTree(pouNode, certifiedPOUs_p, useTreeRoot_p);
		// Statuses are converted to model safety types first; only POUs in that result are
		// touched.
		Map<POU, Safetytype> impactedPOUs = AccessHalUtility.convertStatusMapTo1131Format(safeGetter.getPOUStatusMap(),
				astCntrl_p, pou_p.getProject());
		setSafetyTypeAndSave(impactedPOUs);
		return impactedPOUs.keySet();
	}

	/**
	 * Sets the safety type and save.
	 *
	 * @param safetyTypeToPOUData
	 *            the new safety type of each POU
	 */
	private static void setSafetyTypeAndSave(final Map<POU, Safetytype> safetyTypeToPOUData) {
		TransactionalEditingDomain editingDomain = PlatformLogicPlugin.getProjectManager()
				.getWorkspaceEditingDomain();
		// Model changes run inside an operation on the workspace editing domain, which the
		// transactional EMF domain requires for writes. The operation cannot be undone.
		IUndoableOperation operation = new NoUndoEMFOperation(editingDomain, "Updating POU Safetypes") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				Collection<POU> pousToSave = new ArrayList<POU>();
				Iterator<POU> pouIter = safetyTypeToPOUData.keySet().iterator();
				while (pouIter.hasNext()) {
					POU pou = pouIter.next();
					Safetytype newSafetyType = safetyTypeToPOUData.get(pou);
					// Only POUs whose safety type actually changes are set and saved. If none
					// change, nothing is written.
					if (pou.getSafetytype() != newSafetyType) {
						pou.setSafetytype(newSafetyType);
						pousToSave.add(pou);
					}
				}
				// save POUs
				if (!pousToSave.isEmpty())
					PlatformLogicPlugin.getProjectManager().saveResourcesOf(editingDomain, pousToSave);

				return Status.OK_STATUS;
			}
		};
		try {
			// Failures are logged and not rethrown, so callers still get the impacted POUs when
			// saving failed.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Retrieves safety type of each element in the collection.These elem can be
	 * POU,ENUM,STRUCT or ARRAY
	 * 
	 * @param elems_p
	 * @param project_p
	 */
	private static Map<PElem, POUSafeDetectionGetter.SAFESTATUS> getSafetyTypeForPOUs(Collection<PElem> elems_p,
			Project project_p) {
		if (elems_p == null || elems_p.isEmpty()) {
			return Collections.emptyMap();
		}
		// The AST controller and its existing use tree are taken from the first element, so all
		// elements must belong to the same AST.
		PElem firstPou = elems_p.iterator().next();
		AstController astCntrl = (AstController) firstPou.getAstControllerFor();
		IPOUUsageNode useTreeRoot = astCntrl.getUseTreeProxy().getUseTree();
		Map<PElem, Boolean> certifiedPOUs = ProjectNavigation.getCertifiedElems(project_p);
		return getSafetyTypeForPOUs(elems_p, useTreeRoot, certifiedPOUs, astCntrl, project_p);
	}

	/**
	 * Retrieves safety type of each element in the collection based on the POU use
	 * tree.
	 * 
	 * @param elems_p
	 * @param useTreeRoot_p
	 * @param certifiedPOUs_p
	 * @param astCntrl_p
	 * @param project_p
	 */
	private static Map<PElem, POUSafeDetectionGetter.SAFESTATUS> getSafetyTypeForPOUs(Collection<PElem> elems_p,
			IPOUUsageNode useTreeRoot_p, Map<PElem, Boolean> certifiedPOUs_p, AstController astCntrl_p,
			Project project_p) {
		if (elems_p == null || elems_p.isEmpty()) {
			return Collections.emptyMap();
		}
		Map<PElem, POUSafeDetectionGetter.SAFESTATUS> allSafetyStatus = new HashMap<PElem, POUSafeDetectionGetter.SAFESTATUS>();
		for (PElem elem : elems_p) {
			Map<PElem, POUSafeDetectionGetter.SAFESTATUS> pouSafetyStatus = getSafetyTypeForElem(elem, useTreeRoot_p,
					certifiedPOUs_p, astCntrl_p, project_p);
			// Statuses of several elements are merged. When two elements impact the same element,
			// the status from the later one wins.
			allSafetyStatus.putAll(pouSafetyStatus);
		}
		return allSafetyStatus;
	}

	/**
	 * Retrieves safety type of each element in the collection based on the USE TREE
	 * and sets the type on the POUs
	 * 
	 * @param elems_p  : elements modified which may change the safety status of the
	 *                project, these elements must be part of project as well
	 * @param project_p : project on which to operate
	 * @param pous_p  : pous which was modified and safety status need to check
	 *                again.
	 * @return : Set of POUs whose safety status was updated by this function
	 */
	public static Set<POU> getAndUpdateSafetyTypeForPOUs(Collection<PElem> elems_p, Project project_p,
			Collection<POU> pous_p) {
		Map<PElem, POUSafeDetectionGetter.SAFESTATUS> elemsStatus = LogicUtils.getSafetyTypeForPOUs(elems_p,
				project_p);
		Map<POU, POUSafeDetectionGetter.SAFESTATUS> pousStatus = new HashMap<POU, POUSafeDetectionGetter.SAFESTATUS>();
		for (Map.Entry<PElem, POUSafeDetectionGetter.SAFESTATUS> elemStatus : elemsStatus.entrySet()) {
			String elemId = elemStatus.getKey().getId();
			// Elements without an id have no POU and are skipped.
			if (null == elemId) {
				continue;
			}
			POU elemPou = null;
			// POUs passed in take precedence over a project lookup by id, so the caller's
			// instances are the ones updated.
			for (POU pou : pous_p) {
				if (pou.getId().equals(elemId)) {
					elemPou = pou;
					break;
				}
			}
			if (null == elemPou) {
				elemPou = ProjectNavigation.getPOUfromNode(project_p, elemStatus.getKey());
			}
			// If neither lookup finds a POU, the status is stored under a null key.
			pousStatus.put(elemPou, elemStatus.getValue());
		}
		// final map going into logic relation
		IEC1131TEDUtils.updateSafetyStatusOnPOUs(pousStatus);
		// return pou of interests
		return pousStatus.keySet();
	}

	/**
	 * Set safety status on all POUs for the set of given ELEMs NOTE : This function
	 * doesn't give the status of an ELEMs, to see the status of elements see
	 * getAndUpdateSafetyTypeForPOUs().
	 * 
	 * @param elems_p
	 * @param project_p
	 */
	public static void getAndUpdateSafetyTypeForPOUs(Set<PElem> elems_p, Project project_p) {
		Collection<POU> pous = new ArrayList<POU>();
		for (PElem elem : elems_p) {
			// Every id must resolve to a POU. A null entry would fail where the other method
			// compares ids.
			POU pou = ProjectNavigation.getPOUByID(project_p, elem.getId());
			pous.add(pou);
		}
		LogicUtils.getAndUpdateSafetyTypeForPOUs(elems_p, project_p, pous);
	}

	/**
	 * Updates the type of the program to the POU type known by the HAL.
	 *
	 * @param program
	 *            the program whose type is updated
	 * @return true, if the program type was changed, false otherwise
	 */
	public static boolean updateProgramType(Program program) {
		ProgramType type = program.getType();

		int pouType = HALNavigation.getPouType(program);
		// NO_TYPE means the HAL knows no type for the program. ProgramType.get may also return null
		// for an unknown value; both cases leave the program unchanged.
		if (pouType == HALNavigation.NO_TYPE) {
			return false;
		}

		ProgramType halType = ProgramType.get(pouType);
		if (halType != null && !halType.equals(type)) {
			IEC1131TEDUtils.setProgramType(program, halType);
			return true;
		}

		return false;
	}

	/**
	 * 
	 * @param pou
	 * @return the name of pou as is in AST.
	 */
	public static String ensureCorrectName(final POU pou) {

		String pouNameInAst = null;

		AstController astCtlr = AstControllerFactory.getInstance().getAstController(pou.getProject());
		PElem astNode = astCtlr.getElemById(pou.getId());
		// An AST node without an id is not processed, and null is returned.
		if (astNode.getId() != null) {
			PouNameGetter nameGetter = new PouNameGetter();
			astNode.apply(nameGetter);
			pouNameInAst = nameGetter.getName();
			if (null != pouNameInAst) {
				final String pouNameFinalInAst = pouNameInAst;
				// The model name follows the AST only when the header name is not reported as a
				// duplicate or conflict, so a clashing name is not copied into the model.
				if (!hasNameError(astNode, pou) && !pou.getName().equals(pouNameFinalInAst)) {

					// The name is set first because the folder name below is built from
					// pou.getName().
					IEC1131TEDUtils.setPOUName(pou, pouNameFinalInAst);

					PlatformLogicPlugin.getProjectManager().saveResourceOf(pou);

					// POU renaming causes folder renaming
					FileUtils.renameFolderOnDisk(pou, POUController.buildFolderName(pou, pou.getName()),
							Collections.singleton(pou), ModelConstants.GRAPHICAL_POUS_ASSOCIATED_CODE_SECTION);
				}

			}
		}

		// Returns the AST name even when it was not applied, and null when the AST yields none.
		return pouNameInAst;
	}

	/**
	 * Gets the name of the POU as it is in the AST.
	 * 
	 * @param pou
	 * @return the name, empty if it is not known
	 */
	public static Optional<String> getPOUNameAsIsinAST(POU pou) {
		Optional<String> pouNameInAst = Optional.empty();
		AstController astCtlr = AstControllerFactory.getInstance().getAstController(pou.getProject());
		PElem astNode = astCtlr.getElemById(pou.getId());
		if (astNode.getId() != null) {
			PouNameGetter nameGetter = new PouNameGetter();
			astNode.apply(nameGetter);
			if (null != nameGetter.getName()) {
				pouNameInAst = Optional.of(nameGetter.getName());
			}
		}

		return pouNameInAst;
	}

	/**
	 * 
	 * @param astNode
	 * @param pou
	 * @returns true when the pou name in the POU header is already declared
	 */
	public static boolean hasNameError(PElem astNode, POU pou) {
		ArrayList<HalTextErrorGUI> errors = AccessHalUtility.getInstance()
				.getLatestErrors(astNode, pou.getProject(), false);
		for (HalTextErrorGUI err : errors) {
			// Error codes are compared by name, ignoring case. Any of the four duplicate or
			// conflict codes counts.
			if (err.getErrorCode().name().equalsIgnoreCase(ErrorCodes.TYPE_DECL_DUPLICATED.name())
					|| err.getErrorCode().name().equalsIgnoreCase(ErrorCodes.TYPE_FUNC_DECL_CONFLICT.name())
					|| err.getErrorCode().name().equalsIgnoreCase(ErrorCodes.TYPE_FUNC_DECL_CONFLICT2.name())
					|| err.getErrorCode().name().equalsIgnoreCase(ErrorCodes.TYPE_FUNC_DECL_DUPLICATED.name())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets the current program's var_Code properly.
	 * 
	 * @param pou
	 */
	private static void setThePOUSources(final POU pou) {

		Runnable r = new Runnable() {
			public void run() {
				HashMap<String, String> varCode = SourceFileUtils.getEitherOpenOrClosedPOUSources(pou);
				setVarCode(varCode);
			}

		};
		// syncExec runs the runnable on the UI thread and waits for it to finish. The caller can
		// therefore read _varCode right after this returns.
		Display.getDefault().syncExec(r);

	}

	/**
	 * Gets the var code.
	 *
	 * @return the var code
	 */
	public HashMap<String, String> getVarCode() {
		return _varCode;
	}

	/**
	 * Sets the var code.
	 *
	 * @param code
	 *            the code to set
	 */
	public static void setVarCode(HashMap<String, String> code) {
		// Replaces the shared map that getFormalParameterIndexes reads. The reference is stored as
		// given.
		_varCode = code;
	}

	/**
	 * Gets the formal parameter indexes.
	 *
	 * @param pou
	 *            the pou
	 * @return a HashMap with the Formal Parameter indexes
	 */
	public static HashMap<String, ArrayList<Integer>> getFormalParameterIndexes(Program pou) {
		String variables = ""; //$NON-NLS-1$
		HashMap<String, ArrayList<Integer>> allReturn = new HashMap<String, ArrayList<Integer>>();
		try {
			ArrayList<Integer> indexes = new ArrayList<Integer>();
			// Fills the shared static _varCode on the display thread. The map is read below only
			// after that call returns.
			setThePOUSources(pou);
			Set<String> variablekeys = _varCode.keySet();
			Iterator<String> iter = variablekeys.iterator();
			// Only the first key of the source map is scanned. An empty map makes next() throw,
			// and the catch below turns that into an empty result.
			variables = iter.next();
			int index = variables.indexOf("VAR_"); //$NON-NLS-1$
			while (index != -1) {
				// The window is as long as "VAR_OUTPUT" (10 characters), the longest keyword
				// sought, so one substring serves all three checks. For example, the text
				// "VAR_IN_OUT a" gives the window "VAR_IN_OUT" at index 0, and 0 is recorded;
				// "VAR_TEMP" is not recorded.
				String window = variables.substring(index, index + "VAR_OUTPUT".length()); //$NON-NLS-1$
				if (window.contains("VAR_INPUT") || window.contains("VAR_OUTPUT") || window.contains("VAR_IN_OUT")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					indexes.add(index);
				}
				// Searching from index + 1 finds every later occurrence in the raw text. The text
				// is not parsed.
				index = variables.indexOf("VAR_", index + 1); //$NON-NLS-1$
			}
			// The result maps that one source text to the start offsets of its input, output and
			// in-out sections.
			allReturn.put(variables, indexes);
			return allReturn;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return allReturn;
	}

	/**
	 * Is61131syntax.
	 *
	 * @param provider
	 *            the provider
	 * @param keyWordText
	 *            the key word text
	 * @return whether the key word text is a 61131 keyword
	 */
	public static boolean is61131syntax(ICodeSyntaxProvider provider, String keyWordText) {
		if (provider.isKeyword(keyWordText)) { // keyword
			return true;
		}
		return false;
	}

	/**
	 * Converts an ArrayList of Strings to a String[].
	 *
	 * @param convertMe
	 *            is the array to be converted
	 * @return the array equivalent to the passed-in array list
	 */
	public static String[] toStringArray(ArrayList<String> convertMe) {
		return convertMe.toArray(new String[convertMe.size()]);
	}

	/**
	 * Checks if is elementary data type.
	 *
	 * @param type
	 *            the type
	 * @return true, if is elementary data type
	 */
	public static boolean isElementaryDataType(String type) {
		// ARRAY is rejected first, so it never counts as elementary even if the keyword provider
		// lists it.
		if (type.equalsIgnoreCase("ARRAY")) { //$NON-NLS-1$
			return false;
		}
		StandardKeywordProvider SKP = new StandardKeywordProvider();
		if (SKP.isKeyword(type)) { // keyword
			return true;
		}
		return false;
	}

	/**
	 * Gets all Dependent POU elements of provided POU including root element
	 * 
	 * @param rootPOU
	 * @return Set of dependent programs and function blocks
	 */
	public static HashSet<PElem> getDependentPElems(POU rootPOU) {
		return getDependentPElems(rootPOU, true);
	}
	
	/**
	 * Gets all Dependent POU elements of provided POUs including root elements
	 * 
	 * @param rootPOUs
	 * @return Set of dependent programs and function blocks
	 */
	public static HashSet<PElem> getDependentPElems(Set<POU> rootPOUs) {
		return getDependentPElems(rootPOUs, true);
	}

	/**
	 * Gets all POU elements used inside provided POU
	 * 
	 * @param rootPOU
	 * @param includeRoot
	 *            : If true includes Root POU.
	 * @return set of used POU elements
	 */
	public static HashSet<PElem> getDependentPElems(POU rootPOU, boolean includeRoot) {
		AccessHalUtility utils = AccessHalUtility.getInstance();
		PElem pouNode = utils.getCorrrectAstNode(rootPOU);
		DependentPOUandDDTCollector ddtCollector = new DependentPOUandDDTCollector();
		return ddtCollector.getDependentPOUandDDTs(includeRoot, pouNode);
	}

	/**
	 * Gets all POU elements used in a set of POUs
	 * 
	 * @param rootPOUs
	 * @param includeRoot
	 *            : If true includes Root POUs.
	 * @return set of used POU elements
	 */
	public static HashSet<PElem> getDependentPElems(Set<POU> rootPOUs, boolean includeRoot) {
		HashSet<PElem> dependentPElems = new HashSet<PElem>();
		for (POU p : rootPOUs) {
			Set<PElem> elems = LogicUtils.getDependentPElems(p, includeRoot);
			// Results of all roots are merged into one set. A null result adds nothing.
			if (elems != null) {
				dependentPElems.addAll(elems);
			}
		}
		return dependentPElems;
	}

	/**
	 * Gets all Dependent POUs of provided Program including root element
	 * 
	 * @param rootPOU
	 * @return Set of dependent programs and function blocks
	 */
	public static HashSet<POU> getDependentPOUs(Program rootPOU) {
		return getDependentPOUs(rootPOU, true);
	}

	/**
	 * Gets all Dependent POUs of provided Program
	 * 
	 * @param rootPOU
	 * @param includeRoot
	 *            :Should include root POU
	 * @return Set of dependent programs and function blocks
	 */
	public static HashSet<POU> getDependentPOUs(Program rootPOU, boolean includeRoot) {
		HashSet<PElem> dependencies = LogicUtils.getDependentPElems(rootPOU, includeRoot);
		HashSet<POU> allDependentPOUs = new HashSet<POU>();
		for (PElem pelem : dependencies) {
			POU pou = ProjectNavigation.getPOUByID(rootPOU.getProject(), pelem.getId());
			// Dependencies that resolve to no POU in the project are dropped.
			if (pou != null) {
				allDependentPOUs.add(pou);
			}
		}
		return allDependentPOUs;

	}

	/**
	 * Gets the dependent POUs of the given POU, including itself, that are not
	 * library POUs
	 *
	 * @param program
	 * @return list of Dependent POUs i.e Used-Program/FunctionBlock/Type's POUs
	 */
	public static Set<POU> getDependentPOUs(POU program) {

		Set<POU> pouSet = new HashSet<POU>();
		AstController astController = AstControllerFactory.getInstance().getAstController(program.getProject());
		PElem pouNode = astController.getElemById(program.getId());
		if (pouNode != null) {
			DependentPOUandDDTCollector ddtCollector = new DependentPOUandDDTCollector();
			HashSet<PElem> dependentPOUandDDTs = ddtCollector.getDependentPOUandDDTs(true, pouNode);
			if (dependentPOUandDDTs != null && !dependentPOUandDDTs.isEmpty()) {
				Project project = program.getProject();
				dependentPOUandDDTs.forEach(pouElem -> {
					POU usedPOU = ProjectNavigation.getPOUByID(project, pouElem.getId());
					// Ids that resolve to no POU, and library POUs, are left out.
					// getDependentPOUs(Program, boolean) keeps library POUs.
					if (usedPOU != null && !usedPOU.isInLibrary()) {
						pouSet.add(usedPOU);
					}
				});
			}
		}
		return pouSet;
	}

	/**
	 * Remove affected POUs from variable-watch list.
	 *
	 * @param rootPOUs_p
	 *            the POUs whose variables are to be removed.
	 */
	public static void removeFromVariableWatch(Set<Program> rootPOUs_p, IPasProject pasProject_p) {
		IConfigurationElement[] debugInfoFinderElements = DebugInfoFinderExtenImpl.getConfigurationElements();
		// Every registered extension implementation updates its watch list. A null array means
		// none is registered.
		if (debugInfoFinderElements != null) {
			for (int i = 0; i < debugInfoFinderElements.length; i++) {
				IDebugInfoFinder debugInfoFinder = DebugInfoFinderExtenImpl
						.getExtensionImplementation(debugInfoFinderElements[i]);
				debugInfoFinder.updateVWList(rootPOUs_p, pasProject_p);
			}
		}

	}

	/**
	 * Notify Library of Used data type interfaces/other library elements, so that
	 * missing library elements can be added to project.
	 * 
	 * @param modifiedPOUs
	 */
	public static void notifyLibraryOfUsedElements(POU... modifiedPOUs) {
		if (Objects.isNull(modifiedPOUs) || modifiedPOUs.length <= 0) {
			return; // do nothing.
		}
		// The AST controller and project of the first POU serve all POUs, so all of them must come
		// from the same project.
		AstController astController = AccessHalUtility.getInstance().getAstControllerForPOU(modifiedPOUs[0]);
		Project project = modifiedPOUs[0].getProject();
		LibraryManager libManager = astController.getLibManager();
		LibraryLoader libraryLoader = LibraryLoader.getInstance(project);
		// get all library elements used by the POU (libElements).
		List<String> libElemsToBeAddedToProject = new ArrayList<>();
		for (POU pou : modifiedPOUs) {
			PElem pElem = astController.getElemById(pou.getId());
			UsedTypesAndFunctionsCollector typesAndFunctionsCollector = new UsedTypesAndFunctionsCollector();
			pElem.apply(typesAndFunctionsCollector);
			Set<String> usedTypesAndFunctionNames = typesAndFunctionsCollector.getUsedTypesAndFunctionNames();
			// check which of them is library, if yes create a POU for it.
			usedTypesAndFunctionNames.forEach(e -> {
				boolean isTopLevelLibraryElement = libManager.isTopLevelR2LibraryElement(e);
				// Only top-level library elements are considered. A name is reported only when its
				// POU was newly created.
				if (isTopLevelLibraryElement) {
					if (libraryLoader.createLibraryPOUIfNecessary(e)) {
						// if newly created, adds its name to the list of elements to be added.
						libElemsToBeAddedToProject.add(e);
					}
				}
			});
		}
		// Elements are added to the project in one call, after all POUs are scanned.
		if (!libElemsToBeAddedToProject.isEmpty()) {
			// notify Library of missing library elements so that it can be added to project.
			LibraryElementDependencyUtils.addLibraryElementsToProject(project, libElemsToBeAddedToProject);
		}
	}

	/**
	 * Notifies the listeners of links that the saved POU changed, also under its
	 * former name if that differs.
	 * 
	 * @param project_p
	 * @param pouNameBeforeSave_p
	 * @param pouNameInAst_p
	 * @param pouNameAfterSave_p
	 */
	public static void notifyOfSave(IPasProject project_p, String pouNameBeforeSave_p, String pouNameInAst_p,
			String pouNameAfterSave_p) {
		// The name after the save is always notified.
		PlatformLinkNotifier.getInstance().notifyObjectsChanged(project_p, Link.Domain.IEC1131,
				Collections.singletonList(new Link(null, pouNameAfterSave_p)));

		// Names that differ only in case count as the same. In that case the AST name is notified
		// if it differs from the saved name. pouNameBeforeSave_p must not be null.
		if (!pouNameBeforeSave_p.equalsIgnoreCase(pouNameAfterSave_p)) {
			PlatformLinkNotifier.getInstance().notifyObjectsChanged(project_p, Link.Domain.IEC1131,
					Collections.singletonList(new Link(null, pouNameBeforeSave_p)));
		} else {
			if (pouNameInAst_p != null && !pouNameInAst_p.equalsIgnoreCase(pouNameAfterSave_p)) {
				PlatformLinkNotifier.getInstance().notifyObjectsChanged(project_p, Link.Domain.IEC1131,
						Collections.singletonList(new Link(null, pouNameInAst_p)));
			}
		}

	}

	/**
	 * Collects the POUs used by the POU with the given id, together with the given
	 * program.
	 * 
	 * @param project_p
	 * @param astController_p
	 * @param object
	 * @param pouId
	 * @return the used POUs and the given program
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Set<IMInterface> getDepsForDiag(Project project_p, AstController astController_p,
			PBaseObject object, String pouId) {
		Set<IMInterface> ret = new HashSet<IMInterface>();
		// get POU from project
		PElem node_p = astController_p.getElemById(pouId);
		// An id unknown to the AST is treated as a library POU. It is looked up by name and, if
		// not yet loaded, loaded from the libraries and looked up again. The id must resolve to a
		// POU in the project, or getName() fails.
		if (node_p == null) {
			POU libPou = ProjectNavigation.getPOUByID(project_p, pouId);
			// check if POU is library POU
			node_p = astController_p.getLibElemByName(libPou.getName());
			if (node_p == null) {
				// add library POU in lib
				astController_p.getLibManager().getTypeFromLibraryByName(libPou.getName());
				node_p = astController_p.getLibElemByName(libPou.getName());
			}
		}
		IITNode newNode = astController_p.getDegeneratedInstanceTreeProxy().getITFor(node_p, false, true);
		POUITNodeFinder pouFinder = new POUITNodeFinder(); // visitor to find POU
		newNode.apply(pouFinder);
		HashSet<PElem> pouNodes = pouFinder.getProgNodes();
		if (pouNodes != null && !pouNodes.isEmpty()) {
			for (PElem pouNode : pouNodes) {
				PouNameGetter nameVisitor = new PouNameGetter();
				pouNode.apply(nameVisitor);
				// get POU from the project
				POU p = ProjectNavigation.getPOUOrTypeFromName(project_p, nameVisitor.getName());
				if (p != null) {
					((Set) ret).add(p);
				}
			}
		}
		// The given object is always added and must be a Program, or the cast throws.
		ret.add((Program) object);
		return ret;
	}

	/**
	 * Converts an IEC1131 link to the equivalent AST node.
	 * 
	 * @param pasProject
	 * @param link
	 * @return the AST node, null if the link leads to no node
	 */
	public static Node getAstNode(IPasProject pasProject, Link link) {
		Project project = pasProject.getModel();
		AstController astController = AstControllerFactory.getInstance().getAstController(project);
		// The head of the link is removed before resolving. An unresolved path yields null.
		Collection<IITNode> path = LogicUtils.getPath(link.removeHead(), astController);
		return path.isEmpty() ? null : getLastElement(path).getASTNode();
	}

	/**
	 * Gets the last matching node(IT) for the given link.
	 *
	 * @param link_p
	 *            the link
	 * @param astCntrl_p
	 *            the AST controller
	 * @return the path
	 */
	public static Collection<IITNode> getPath(Link link_p, AstController astCntrl_p) {
		return getPath(link_p, astCntrl_p, false);
	}

	/**
	 * Gets the last matching node(IT) for the given link.
	 *
	 * @param link_p
	 *            the link
	 * @param astCntrl_p
	 *            the AST controller
	 * @return the path
	 */
	public static Collection<IITNode> getPath(Link link_p, AstController astCntrl_p, boolean includeExternal) {
		// For a global link the root is searched among global variables only. Otherwise types,
		// library elements, functions and then globals are tried, in that order.
		boolean isLinkToGlobalVar = isLinkToGlobalVar(link_p);
		Link[] linkElems = removeGlobalAndTail(link_p).getElements();

		// The root is the first remaining element. The link must therefore hold more than a
		// VAR_GLOBAL head and an index tail.
		String rootName = linkElems[0].getInstance();
		TextNode rootNode = getAstNode(rootName, isLinkToGlobalVar, astCntrl_p);
		if (rootNode == null) {
			// An empty deque, not null, tells callers that no root was found.
			return new ArrayDeque<IITNode>();
		}

		String strPath = linkToInstPath(linkElems);
		return getPath(rootNode, strPath, astCntrl_p, includeExternal);
	}

	/**
	 * Gets the path matching to the given link & also validates index value if its
	 * an array element.
	 * 
	 * @param link_p
	 *            link which needs to be traced.
	 * @param project_p
	 *            The current project in which the link will be traced.
	 * @return the path, null if it doesn't match the link
	 * 
	 */
	public static List<IITNode> getPathWithTypeValidation(Link link_p, Project project_p) {
		AstController astCntrl = AstControllerFactory.getInstance().getAstController(project_p);
		Collection<IITNode> path = LogicUtils.getPath(link_p, astCntrl);

		Link[] linkElems = removeGlobalAndTail(link_p).getElements();
		// The link is compared without its VAR_GLOBAL head and array-index tail, matching how
		// getPath resolved it.
		boolean isPathMatchLink = isPathMatchLink(path, linkElems);
		if (isPathMatchLink) {
			String arrayIndex = null;
			if (link_p.isArrayElement()) {
				// For an array element, the tail of the original link holds the index text, such
				// as "3" or "1,2".
				arrayIndex = link_p.getTail().getInstance();
			}
			if (arrayIndex != null && path != null) {
				Node astNode = getLastElement(path).getASTNode();
				PArrayType arrayType = getArrayType(astNode);
				if (!validateArrayIndexIsInRange(arrayIndex, arrayType)) {
					return null;
				}

			}
		}
		// A copy of the path is returned so the caller gets a List. Null covers both a type
		// mismatch and an index out of range.
		return isPathMatchLink ? new ArrayList<IITNode>(path) : null;

	}

	/**
	 * The collection must not be empty, or next() throws NoSuchElementException.
	 */
	private static <E> E getLastElement(Collection<E> c) {
		Iterator<E> itr = c.iterator();
		E lastElement = itr.next();
		while (itr.hasNext()) {
			lastElement = itr.next();
		}
		return lastElement;
	}

	/**
	 * Checks if is link to global var.
	 *
	 * @param link_p
	 *            the link
	 * @return true, if is link to global var
	 */
	public static boolean isLinkToGlobalVar(Link link_p) {
		return link_p.isGlobalVariable();
	}

	/**
	 * Removes the global and tail.
	 *
	 * @param link_p
	 *            the link
	 * @return the link
	 */
	private static Link removeGlobalAndTail(Link link_p) {
		// Works on a new Link built from the elements. A VAR_GLOBAL head (in any case) and an
		// array-index tail are dropped, leaving only instance names to follow in the tree.
		Link resLink = new Link(link_p.getElements());
		if (resLink.getHead().getInstance().equalsIgnoreCase("VAR_GLOBAL")) { //$NON-NLS-1$
			resLink = resLink.removeHead();
		}
		if (resLink.isArrayElement()) {
			resLink = resLink.removeTail();
		}
		return resLink;
	}

	/**
	 * Checks if is path match link.
	 *
	 * @param path
	 *            the path
	 * @param linkElems
	 *            the link elems
	 * @return true, if is path match link
	 */
	private static boolean isPathMatchLink(Collection<IITNode> path, Link[] linkElems) {
		// A path of a different length than the link cannot match. The last node must also have an
		// AST node free of ERROR-severity errors before any type is compared.
		if (path.size() != linkElems.length) {
			return false;
		}
		IITNode[] arr = path.toArray(new IITNode[0]);
		IITNode lastNode = arr[arr.length - 1];
		Node lastAstNode = lastNode.getASTNode();
		if (lastAstNode == null || lastAstNode instanceof TextNode
				&& Utilities.containsErrorOfSeverity((TextNode) lastAstNode, ErrorCodes.Severity.ERROR)) {
			return false;
		}
		ITDefaultTypeDisplayer typeGetter = new ITDefaultTypeDisplayer();
		int index = 0;
		boolean typesEqual = true;
		NameAndTypeGetter visitor = new NameAndTypeGetter();
		for (IITNode itNode : path) {
			typeGetter.reset();
			Node astNode = itNode.getASTNode();
			String itNodeType = itNode.getDataType();
			Link element = linkElems[index];
			String type = element.getType();
			// Array nodes report their type in a different form than links carry, so it is
			// converted to the link form before comparing.
			if (astNode instanceof AArrayVariable || astNode instanceof AArrayType) {
				itNodeType = DatatypeUtilities.getArrayTypeStringForLink(itNode.getDataType());
			}
			// An element whose link type is empty or equals the instance-tree type passes. Only when
			// that type differs is the type read from the AST node compared; a mismatch there ends
			// the check with false.
			if (type.isEmpty() || type.equalsIgnoreCase(itNodeType)) {
				index++;
				continue; // Don't compare the type if the link doesn't contain type info
			}
			visitor.reset();
			astNode.apply(visitor);
			typesEqual = type.equalsIgnoreCase(visitor.getType());
			if (!typesEqual) {
				break;
			}
			index++;
		}

		return typesEqual;
	}

	/**
	 * Link to inst path.
	 *
	 * @param linkElems
	 *            the link elems
	 * @return the string
	 */
	private static String linkToInstPath(Link[] linkElems) {
		// Joins instance names with dots, so Main, fb1, x gives "Main.fb1.x", and the trailing dot
		// is removed afterwards. linkElems is never empty here, since getPath reads its first
		// element before calling this.
		StringBuilder strPath = new StringBuilder();
		for (Link elem : linkElems) {
			strPath.append(elem.getInstance());
			strPath.append(DOT);
		}

		strPath.delete(strPath.length() - 1, strPath.length());
		return strPath.toString();
	}

	/**
	 * Gets the path.
	 *
	 * @param rootNode
	 *            the root node
	 * @param strPath
	 *            the str path
	 * @param astCntrl_p
	 *            the AST controller
	 * @return the path
	 */
	private static Collection<IITNode> getPath(TextNode rootNode, String strPath, AstController astCntrl_p,
			boolean includeExternal) {
		IITNode root = astCntrl_p.getDegeneratedInstanceTreeProxy().getITFor(rootNode, false, includeExternal);
		ITVisitorNodeFinder nodeFinder = new ITVisitorNodeFinder(strPath);
		root.apply(nodeFinder);
		return nodeFinder.getPath();
	}

	/**
	 * Gets the global var by name.
	 *
	 * @param name_p
	 *            the name
	 * @param astCntrl_p
	 *            the AST controller
	 * @return the global var by name
	 */
	private static TextNode getGlobalVarByName(String name_p, AstController astCntrl_p) {
		Collection<PVariable> globals = astCntrl_p.getVariableDeclCollectorProxy()
				.getAllGlobals().get(name_p.toUpperCase());
		// When several globals share the name, the first declaration is returned; none gives null.
		if (globals != null && !globals.isEmpty()) {
			return globals.iterator().next();
		}
		return null;
	}

	/**
	 * Gets the ast node.
	 *
	 * @param name_p
	 *            the name
	 * @param isGlobal_p
	 *            true to look the name up among the global variables only
	 * @param astCntrl_p
	 *            the AST controller
	 * @return the ast node
	 */
	private static TextNode getAstNode(String name_p, boolean isGlobal_p, AstController astCntrl_p) {
		TextNode res = null;
		// isGlobal_p selects the global-only lookup; getPath and getLink pass their global flag
		// here.
		if (isGlobal_p) {
			res = getGlobalVarByName(name_p, astCntrl_p);
		} else {
			// The collectors key their maps by upper-case name. When several entries share a name,
			// the first one found is used.
			Collection<IType> types = astCntrl_p.getUserDefinedTypeCollectorProxy()
					.getAllUserDefinedTypes().get(name_p.toUpperCase());
			if (types != null && !types.isEmpty()) {
				res = types.iterator().next().getNode();
			}
			if (res == null) {
				// Library elements are looked up with the name as given, not upper-cased.
				res = astCntrl_p.getLibElemByName(name_p);
			}
			if (res == null) {
				Collection<AFunctionVarSection> funcs = astCntrl_p
						.getFuncCollectorProxy().getAllFunctionDefinitions().get(name_p.toUpperCase());
				if (funcs != null && !funcs.isEmpty()) {
					// The function's node is the parent of its variable section.
					res = (TextNode) funcs.iterator().next().parent();
				}
			}
			if (res == null) {
				res = getGlobalVarByName(name_p, astCntrl_p);
			}
		}
		return res;
	}

	/**
	 * Builds the IEC1131 link for the given instance tree path.
	 * 
	 * @param path_p
	 *            the instance tree path
	 * @return the link
	 */
	public static Link itPathToLink(Project project, Collection<IITNode> path_p) {
		LinkBuilder builder = new LinkBuilder(Link.Domain.IEC1131);
		for (IITNode node : path_p) {
			Link link = LogicUtils.buildInstanceTypePartOfLink(node);
			builder.add(link);
		}

		return builder.toLink();
	}

	/**
	 * @param node
	 * @return link with types
	 */
	public static Link buildInstanceTypePartOfLink(IITNode node) {
		LinkBuilder builder = new LinkBuilder();
		Node astNode = node.getASTNode();
		// A global variable gets its own VAR_GLOBAL element before its name, the form
		// removeGlobalAndTail strips again.
		if (astNode.parent() instanceof AGlobalVariables) {
			builder.add("VAR_GLOBAL", "VAR_GLOBAL"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		ITNodeTypeGetter typeGetter = new ITNodeTypeGetter();
		astNode.apply(typeGetter);
		IType type = typeGetter.getIType();
		if (node instanceof ITArrayNode) {
			// For an array node the non-elementary type is used, so the array rather than its
			// element type names this part.
			type = typeGetter.getNonElementaryType();
		}
		if (type != null) {
			String typeName = new String();
			if (type instanceof AArrayType) {
				// named array type that is not the node itself
				if (type.getTypeName() != null &&  type != astNode) {
					typeName = type.getTypeName();
				} else { // ARRAY OF some_datatype.
					StringBuilder sbuilder = new StringBuilder();
					// we are interested in the elementary type ,whose name we capture in type
					// string
					if (typeGetter.getElementaryIType() != null) {
						// If no elementary type is known, the type name stays empty.
						sbuilder.append("ARRAY").append(ARRAY_OF_TOKEN)
								.append(typeGetter.getElementaryIType().getTypeName());
						typeName = sbuilder.toString();
					}
				}
			} else {
				PrintableTypeNameGetter ptng = new PrintableTypeNameGetter();
				type.recogniseType(ptng);
				typeName = ptng.getPrintableTypeName();
			}
			builder.add(node.getNodeName(), typeName);
		} else {
			// Without a resolvable type, the part carries the name only.
			builder.add(node.getNodeName(), null);
		}
		return builder.toLink();
	}

	/**
	 * Gets the link for the given instance path, null if its root is not found.
	 */
	public static Link getLink(Project project_p, String instPath_p, boolean isGlobal_p) {
		String rootName = null;
		// The root is the text before the first dot, so "Main.fb1.x" gives "Main". A path without
		// a dot is the root itself.
		int dotInd = instPath_p.indexOf(DOT);
		if (dotInd == -1) {
			rootName = instPath_p;
		} else {
			rootName = instPath_p.substring(0, dotInd);
		}
		AstController astCntrl = AstControllerFactory.getInstance().getAstController(project_p);
		TextNode rootNode = getAstNode(rootName, isGlobal_p, astCntrl);
		if (rootNode == null) {
			return null;
		}
		// The full path, root included, is handed to the node finder.
		Collection<IITNode> path = getPath(rootNode, instPath_p, astCntrl, false);
		return LogicUtils.itPathToLink(project_p, path);

	}

	/**
	 * Validate array index is in range.
	 * 
	 * @param arrayIndex
	 *            array index to be checked for validation.
	 * @param arrayType
	 *            the array type
	 * @return true if the supplied index i.e index is with in the index of the array
	 */
	public static boolean validateArrayIndexIsInRange(String arrayIndex, PArrayType arrayType) {
		// Without a resolvable array type the index cannot be checked, so it counts as out of
		// range.
		if (arrayType == null) {
			return false;
		}
		List<PSubrange> subranges = arrayType.getArraySpecInit().getSpecification().getSubranges();
		List<Integer> indexes = new ArrayList<>();

		// Indexes come comma separated, one per dimension. For example, "4,2" against ARRAY[0..9,
		// 1..3] gives [4, 2], both within bounds, so the result is true; "4,0" fails the second
		// range.
		StringTokenizer tok = new StringTokenizer(arrayIndex, ",");
		while (tok.hasMoreTokens()) {
			// A token that is not an integer throws NumberFormatException, which is not caught
			// here.
			indexes.add(Integer.valueOf(tok.nextToken()));
		}

		// Reached only when the tokenizer found no token at all; the whole string is then parsed
		// as one index.
		if (indexes.isEmpty()) {
			indexes.add(Integer.valueOf(arrayIndex));
		}

		// The number of indexes must equal the number of dimensions, so a single index into a
		// two-dimensional array is rejected.
		if (subranges.size() != indexes.size()) {
			return false;
		}

		int i = 0;
		for (PSubrange subrange : subranges) {
			// Bounds must be plain integer literals in the AST text. Both bounds are inclusive.
			int lowerBound = Integer.parseInt(subrange.getLowerBound().toString().trim());
			int upperBound = Integer.parseInt(subrange.getUpperBound().toString().trim());
			int index = indexes.get(i);

			if ((index < lowerBound) || (index > upperBound)) {
				return false;
			}
			i++;
		}

		return true;
	}

	/**
	 * Get the array-type representation from the given node
	 *
	 * @param astNode
	 *            the node whose array type is to be determined.
	 * @return array type
	 */
	public static PArrayType getArrayType(Node astNode) {
		PArrayType arrayType = null;
		if (astNode instanceof AArrayVariable) {
			arrayType = ((AArrayVariable) astNode).getAnonType();
		} else if (astNode instanceof PArrayType) {
			arrayType = (PArrayType) astNode;
		} else if (astNode instanceof AUserDefinedVariable) {
			IType type = ((AUserDefinedVariable) astNode).getType();
			if (type instanceof PArrayType) {
				arrayType = (PArrayType) type;
			}
		} else if (astNode instanceof AUserDefinedExternalVariable) {
			IType type = ((AUserDefinedExternalVariable) astNode).getType();
			if (type instanceof PArrayType) {
				arrayType = (PArrayType) type;
			}
		} else if (astNode instanceof AArrayExternalVariable) {
			arrayType = ((AArrayExternalVariable) astNode).getAnonType();
		}
		if (arrayType == null) {
			getLogger().error(
					new StringBuilder("Unable to resolve array type for link: ").append(astNode.toString()).toString());
		}
		return arrayType;
	}

	/**
	 * Gets the interface data type of the given node.
	 * 
	 * @param project
	 * @param node
	 * @param arrayElement
	 * @return the data type
	 */
	public static AIfaceDataType getIfaceDataType(Project project, Node node, boolean arrayElement) {
		IType iType = getIType(node);
		String typeName = getTypeName(iType);
		return getIfaceDataType(project, iType, typeName, arrayElement);
	}

	public static IType getIType(Node node) {
		AstController astController = (AstController) node.getAstControllerFor();
		ITNodeTypeGetter typeGetter = new ITNodeTypeGetter(astController);
		node.apply(typeGetter);
		return typeGetter.getIType();
	}

	public static String getTypeName(IType type) {
		// A null type yields an empty name.
		String typeName = "";
		if (type != null) {
			typeName = type.getTypeName();
			// The name is recomputed from the node when the type has none, or when it is the
			// element type of an array in a structure declaration.
			if (typeName == null
					|| (type instanceof Node && ((Node) type).parent() instanceof AArrayStructElementDeclaration)) {
				TypeNameFromITypeGetter visitor = new TypeNameFromITypeGetter();
				type.getNode().apply(visitor);
				typeName = visitor.getTypeNameFromType();
			}
		}
		return typeName;
	}

	/**
	 * Gets the name of type from AST node.
	 * 
	 * @param astNode
	 *            the ast node
	 * @return the type name
	 */
	public static String getTypeName(Project project, Node astNode) {
		IType iType = getIType(astNode);
		String type = getTypeName(iType);
		// Arrays come back in link form and other types in their full string form. The result is
		// null when the type cannot be resolved.
		if (iType != null && type != null) {
			AIfaceDataType dataType = getIfaceDataType(project, iType, type, false);
			if (dataType instanceof IfaceDataTypeArray) {
				type = DatatypeUtilities.getArrayTypeStringForLink((IfaceDataTypeArray) dataType);
			} else {
				type = DatatypeUtilities.getFullStringForDataType(dataType);
			}
			return type;
		}
		return null;
	}

	/**
	 * Evaluate the type string and resolve the UDTs if necessary.
	 *
	 */
	public static AIfaceDataType getIfaceDataType(final Project project, IType iType, String typeName,
			boolean arrayElement) {
		// The base type comes from parsing the name; its safe flag is then set from the resolved
		// type.
		AIfaceDataType dataType = DatatypeUtilities.getDatatypeForString(typeName);
		UserDefinedResolver udtr = new UserDefinedResolver(AstControllerFactory.getInstance().getAstController(project));
		iType.recogniseType(udtr);
		IType elementaryType = udtr.getElementaryIType();
		// Structures take their safety from the whole type, and other types from their elementary
		// type. If neither applies, the flag stays as parsed.
		if (udtr.getAggregateType() instanceof AStructureType) {
			dataType.setSafe(HALNavigation.isTypeSafe(project, iType));
		} else if (elementaryType != null) {
			dataType.setSafe(TypeRoleChecker.getInstance().isSafe(elementaryType));
		}
		if (iType instanceof AArrayType) {
			// For an array, the detailed type carries the dimensions and keeps the safe flag
			// computed above.
			AIfaceDataType detailedDataType = ArrayDataTypeUtility.createDetailedArrayDataTypeFrom(project, iType);
			if (detailedDataType != null) {
				detailedDataType.setSafe(dataType.isSafe());
				// A user-defined array type keeps its own data type and gains the detailed array
				// as a contained type. The exception is an array inside a predefined structure
				// type, where the detailed type replaces it.
				if (dataType instanceof IfaceDataTypeUserDefined) {
					Node parent = ((AArrayType) iType).parent().parent();
					if (parent instanceof IType) {
						String parentTypeName = getTypeName((IType) parent);
						if (DatatypeUtilities.isPredefinedStructTypeName(parentTypeName)) {
							dataType = detailedDataType;
						}
					}
					if (dataType != detailedDataType) {
						((IfaceDataTypeUserDefined) dataType).getContainedTypes().add(detailedDataType);
					}
				} else {
					dataType = detailedDataType;
				}
				// For an array element, the element type of the detailed array is returned. If no
				// detailed type was built, this flag has no effect.
				if (arrayElement) {
					// The detailed type must be an IfaceDataTypeArray here, or the cast throws.
					dataType = ((IfaceDataTypeArray) detailedDataType).getArrayType();
				}
			}
		}
		return dataType;
	}

	/**
	 * Gets the names of the POUs in the use tree of the given POU that use the
	 * non library structure or array types of its interface or located variables
	 * in a way that doesn't match the interface.
	 * 
	 * @param pou : Is of POU type which is POU to be programmed into PLC and DDT should be checked in case of online change.
	 * @return - Set of PLC POUs which uses DDT type locally as well as interface .
	 */
	public static Set<String> getDependentPOUsUsingInterfaceDDTsLocally(POU pou) {
		Set<String> pouSetUsingInterfaceDDTsLocally = new HashSet<>();
		AstController astController = AstControllerFactory.getInstance().getAstController(pou.getProject());
		PElem elem = astController.getElemById(pou.getId());
		IPOUUsageNode pouUseTreeRoot = astController.getUseTreeProxy().getUseTree();
		POUUseNodeFinderBasedAstNode useNodeFinder = new POUUseNodeFinderBasedAstNode(elem);
		pouUseTreeRoot.apply(useNodeFinder);
		Predicate<IType> isNonLibraryDDTPredicate = t -> (t instanceof AStructureType || t instanceof AArrayType)
				&&  !Utilities.isLibraryElement(t.getNode(), astController);
		HashSet<IPOUUsageNode> foundNodes = useNodeFinder.getFoundNodeList();
		// A POU not present in the use tree yields an empty set.
		if (!foundNodes.isEmpty()) {
			Collection<PVariable> varsOfInterest = new ArrayList<PVariable>();

			ArrayList<PVariable> interfaceVars = astController.getVariableDeclCollectorProxy()
					.getInterfaceVarsFor(elem);
			if (interfaceVars != null) {
				varsOfInterest.addAll(interfaceVars);
			}
			ArrayList<PVariable> locatedVars = astController.getVariableDeclCollectorProxy()
					.getLocatedVarListForPou(elem);
			if (locatedVars != null) {
				varsOfInterest.addAll(locatedVars);
			}

			Set<IType> interfaceTypes = new HashSet<>();
			interfaceTypes.addAll(varsOfInterest.stream().map(v -> v.getType()).collect(Collectors.toSet()));
			// Only the first node found for the POU is searched.
			IPOUUsageNode topNode = foundNodes.iterator().next();
			LocatedITypeUsagesUseTreeCollector locatedTypeCollector = new LocatedITypeUsagesUseTreeCollector();
			topNode.apply(locatedTypeCollector);
			// Types of located usages further down the tree also count as interface types.
			interfaceTypes.addAll(locatedTypeCollector.getLocatedTypeUsages());
			/* Taking only non library structs and array */
			Set<IType> ddtInterfaceTypes =interfaceTypes.stream().filter(isNonLibraryDDTPredicate).collect(Collectors.toSet());
			NonInterfaceMatchingITypesUseTreeVisitor ddtConflictFinder = 
					new NonInterfaceMatchingITypesUseTreeVisitor(ddtInterfaceTypes);
			topNode.apply(ddtConflictFinder);
			Collection<PElem> conflictElems = ddtConflictFinder.getMatchingElems();
			Set<String> conflictElemNames = conflictElems.stream().map(e -> Utilities.getContainingPElemName(e))
					.filter(n -> n != null).collect(Collectors.toSet());
			pouSetUsingInterfaceDDTsLocally.addAll(conflictElemNames);
		}
		return pouSetUsingInterfaceDDTsLocally;
	}
	
	/**
	 * Get the set of all user defined structure or array types used in interfaces of 
	 * the program.
	 *
	 * @param pou
	 *            The pou to be checked.
	 * @return set of all non library structure or array type names used in the
	 *         interface leaves of the POU.
	 */
	public static Set<String> getInterfaceDDTs(POU pou) {

		Set<String> allIODDTypes = new HashSet<>();
		AstController astController = AstControllerFactory.getInstance().getAstController(pou.getProject());
		PElem elem = astController.getElemById(pou.getId());
		// Only POU and function elements have an interface to inspect; others yield an empty set.
		if (!(elem instanceof APouElem || elem instanceof AFunctionElem)) {
			return allIODDTypes;
		}
		ITFromNodeBuilder itBuilder = new ITFromNodeBuilder(astController, false, true);
		elem.apply(itBuilder);
		PouInterfacesCollector pouInterfaceCollector = new PouInterfacesCollector(elem);
		itBuilder.getIT().apply(pouInterfaceCollector);
		// A malformed interface yields an empty set rather than a partial one.
		if (pouInterfaceCollector.isBadInterface()) {
			return allIODDTypes;
		}
		ArrayList<Deque<IITNode>> leafNodeList = pouInterfaceCollector.getLeafNodeList();
		if (leafNodeList != null) {
			Predicate<IType> isDDT = e -> ((e instanceof AStructureType || e instanceof AArrayType));
			for (Deque<IITNode> node : leafNodeList) {
				// The last node of each leaf path is the variable itself.
				PVariable variable = (PVariable) node.getLast().getASTNode();
				IType iType = variable.getType();
				if (isDDT.test(iType)) {// contains only Datatypes
					String typeName = iType.getTypeName();
					// filtering out LIBRARY DDTs
					if (Objects.nonNull(typeName) && astController.getLibElemByName(typeName) == null) {
						allIODDTypes.add(typeName);
					}
				}
			}
		}
		// returning non null value only.
		return allIODDTypes;
	}

	/**
	 * Gets the POUs deployed for this model till now
	 * 
	 * @param project
	 * @param domain
	 * @return the deployed POU names with their device resources
	 */
	public static Collection<POUNameToDeviceResource> getAllDeployedPOUInfos(IPasProject project, Link.Domain domain) {

		Collection<POUNameToDeviceResource> linkToDeviceResources = new ArrayList<>();
		Collection<Task> tasks = DeploymentUtilities.getTasks(project);
		Collection<Link> links = new ArrayList<Link>();

		for (Task task : tasks) {

			PLCResource resource = task.getResource();
			AbstractDeploymentTarget target = resource.getDevice();
			links = DeploymentUtilities.getDeployedLeafLinks(task, domain);

			if (links.size() > 0) {

				for (Link link : links) {

					// Links that lead to no IEC 1131 POU are skipped. Each remaining link is
					// recorded with its task, resource and device.
					String pouName = OnlineChangeUtils.find1131POUDomain(link);
					if (pouName != null) {
						linkToDeviceResources.add(new POUNameToDeviceResource(pouName, resource, target, link, task));
					}

				}
			}

		}
		return linkToDeviceResources;
	}

}
