/*
 * Computes the hover text for one element of an IEC 61131 syntax tree by walking it depth first
 * and stopping once a text has been produced. In textual mode a node counts as the target only
 * when its identifier token has exactly the line and column span given to the constructor; in
 * notTextual mode every position check passes, so the first relevant node reached wins. Reference
 * nodes pass control to the declaration or type they resolve to, with the shared matched flag
 * already set, so the declaration's handler builds the text without a second position check. The
 * text comes from the printable type name, a structure layout, a block interface or a library CRC
 * line. Mapping lines found through the instance tree for the last matchedNode are then appended.
 * A caller applies the visitor to a tree and afterwards reads getHoverInformation; the state lives
 * in fields, so one instance serves one lookup.
 */
package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableRefPathGetter;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.builder.runtimemodel.logic.POUCRCUtils;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinder;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorPathToCollector;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.FunctionBlockParamHoverVisitor;
import com.dravera.pas.iec1131.logic.compiler.visitors.HoverStructInfoBuilder;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.logic.utils.POUProtectionUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;

import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;

/**
 * It visit all the AST nodes and compute the hover information for the imported Identifiers.
 */
public class EditorHoverVisitor2 extends DepthFirstAdapter {

	/**
	 * Separator used in getMappings to split a variable-reference path at its first dot and to
	 * join path segments.
	 */
	private static final String DOT = "."; //$NON-NLS-1$
	/** flag for finding variable by type and not by positions */
	private final boolean notTextual;

	/** line of the import/identifier */
	private final int line;
	
	/** col start position of the import/identifier */
	private final int colStart;
	
	/** col end position of the import/identifier */
	private final int colEnd;
	
	/**
	 * Supplies the library manager, the tree root and the instance-tree proxy used below, and is
	 * shared with the PrintableTypeNameGetter built in the constructor.
	 */
	private final AstController astController;
	/**
	 * Stays null until setHoverInformation runs; getHoverInformation turns null into an empty
	 * string. A later setHoverInformation call overwrites the earlier text.
	 */
	private String hoverText;
	
	/** true if the import/identifier is found and hover information computed */
	private boolean stopVisiting;
	
	/**
	 * true if the import/identifier is found but hover information is not computed, this is because there might be case
	 * where the information for an import/identifier is assigned more than once and thus it
	 * does not make sense to go down to child nodes to compute the hover information
	 */
	private boolean matched;

	/**
	 * A single instance is reused for every type: setHoverTextByType feeds it one type and reads
	 * its result at once, so only its most recent result is ever used.
	 */
	private PrintableTypeNameGetter ptng;
	
	// for a struct- this holds the struct type; for a struct-element, this holds the type of this element, etc
	private TextNode matchedNode;
	
	/**
	 * Its project is used to find library POUs for the CRC tooltip and to turn instance-tree paths
	 * into links in getMappings.
	 */
	private POU pou;
	
	/**
	 * Set when an array or structure-element reference matches. While non-null, getMappings looks
	 * up this base variable in the instance tree instead of matchedNode. Nothing in this class
	 * resets it.
	 */
	private PVariable _matchedVariable;

	/**
	 * Returned instead of null, and passed to setHoverInformation to clear the hover while still
	 * ending the search.
	 */
	private static final String BLANK = ""; //$NON-NLS-1$
	private static final String NL = "\n"; //$NON-NLS-1$
	
	/**
	 * Created on first use by getLogger and cached afterwards.
	 */
	private static Logger logger = null;
	
	/**
	 * The first call asks PlatformCorePlugin for a logger bound to this class; later calls return
	 * the cached one.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(EditorHoverVisitor2.class);
		}
		return logger;
	}

	/**
	 * Creates a visitor that does not match by text position when notTextual is set.
	 * @param pou
	 * @param notTextual
	 */
	public EditorHoverVisitor2(final POU pou, boolean notTextual) {
		// The positions are zero because in notTextual mode doPositionsMatch never compares them.
		// The AstController is looked up for the POU.
		this(0,0,0,AccessHalUtility.getInstance().getAstControllerForPOU(pou), notTextual, pou);
	}

	/**
	 * line and cols always relate the document in internal format {@link AccessHalUtility}
	 */
	public EditorHoverVisitor2(int line, int colStart, int colEnd, final POU pou) {
		// Textual mode: only a token at exactly this line and column span can match.
		this(line, colStart, colEnd, AccessHalUtility.getInstance().getAstControllerForPOU(pou), false, pou);
	}

	/**
	 * All three position values must equal a token's line, start and end for a match. The matched
	 * and stopVisiting flags start false, so the first matching node begins the hover.
	 */
	public EditorHoverVisitor2(int line, int colStart, int colEnd, AstController astController, boolean notTextual, final POU pou) {
		this.notTextual = notTextual;
		this.line = line;
		this.colStart = colStart;
		this.colEnd = colEnd;
		this.astController = astController;
		stopVisiting = false;
		matched = false;
		// Uses the same controller as the visitor, so type names resolve against the same tree.
		ptng = new PrintableTypeNameGetter(astController);
		this.pou = pou;
	}

	@Override
	public void caseAVariableReference(AVariableReference node) {
		// The reference itself must sit at the requested position. The resolved variable is then
		// visited with matched already set by doPositionsMatch, so its handler produces the hover
		// by type without checking its own position.
		if (!stopVisiting && isRelevantNode(node)) {
			node.getVariable().apply(this);
		}
	}
	
	/**
	 * Handles parameter references the same way as plain references: a positional match on the
	 * reference leads to the variable's handler running in matched state.
	 */
	public void caseAParamVariableReference(AParamVariableReference node) {
		if (!stopVisiting && isRelevantNode(node)) {
			node.getVariable().apply(this);
		}
	}

	
	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node) {
		// isRelevantNode checks the position of the inner reference, not the whole indexed
		// expression, and records the base variable in _matchedVariable for the mapping lookup.
		if (!stopVisiting && isRelevantNode(node)) {
			VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(astController);
			node.apply(vrtr);
			// VariableRefTypeRetriever gives the element type after indexing. For an ARRAY OF INT
			// accessed as a[3], the hover names INT, not the array type.
			setHoverTextByType(vrtr.getType()); // otherwise, Array[1] would show the Array-type as hover
		} else {
			// handle the relation of ArrayVariableReference to internal right, maybe down through Substructure
			super.caseAArrayVariableReference(node);
		}
		
	}

	@Override
	public void caseASubVariableReference(ASubVariableReference node) {
		// In non-textual mode every position check passes. Visiting only the field and the foreign
		// POU variable keeps the base reference from winning first, so the hover describes the
		// accessed member. Textual mode uses the normal traversal, where positions decide.
		if (notTextual) { // visit subnodes only in non-textual mode
			if (node.getField() != null) {
				if (!stopVisiting) {
					node.getField().apply(this);
				}
			}
			if (node.getForeignPouVar() != null) {
				if (!stopVisiting) {
					node.getForeignPouVar().apply(this);
				}
			}
		} else {
			super.caseASubVariableReference(node);
		}
	}
	
	

	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		// Runs when the node was reached from a matched reference (matched already true) or when
		// one of its own names or its user-type token matches. The recursion check keeps a type
		// that uses itself from being followed.
		if ((matched || (!stopVisiting && isRelevantNode(node)))
				&& !Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_ERROR)) { // exclude self-defined type use
			if (node.getType() != null) {
				if (node.getType().getNode() != null) {
					// Visiting the type's node passes control to the structure, array or function
					// block handler, which builds the text while matched is still true.
					node.getType().getNode().apply(this);
				} else {
					// if the type of AUserDefinedVariable is from the internal library, getNode()
					// will be null. In this case, we must manually handle the different type of variables
					if (TypeRoleChecker.getInstance().isGenericType(node.getType())) {
						// Only generic types from the internal library get a hover here.
						// defaultTypeHover does not inspect the null node, because matched is
						// already true and short-circuits the check.
						defaultTypeHover(node.getType());
					}
				}
			}else {
				// remove information from elemRef if a missing type is found on preceding elemRef
				setHoverInformation(BLANK); //$NON-NLS-1$
			}
		} 
	}
	
	

	public void caseATypeRefIdable(ATypeRefIdable node) {
		/*
		 * introduced to properly show hover information on macro substitution types
		 * otherwise, it is continued with the child nodes (the types)
		 */
		if (node.parent() instanceof ACalLDNode && node.getTypeReference().getType() != null) {
			// Visits the resolved type's node so that its own handler builds the hover. No other
			// child is visited by this method.
			node.getTypeReference().getType().getNode().apply(this);
		}
	}

	@Override
	public void caseAStructureType(AStructureType node) {
		// Relevance is judged on the name token of the type, so hovering the structure name in its
		// declaration matches.
		if (matched || (!stopVisiting && isRelevantNode(node.getName()))) {
			//print the tree hierarchy of the structure
			String nodeName = node.getName().getText();
			// The text is a name-based library check combined with POU protection: the layout is
			// shown for R2 library types, or for types that are not read- or certified-protected.
			// Otherwise the hover is emptied.
			boolean inR2Library = astController.getLibManager().isInR2Library(nodeName);
			boolean pouReadOrCertifiedProtected = POUProtectionUtils.isPOUReadOrCertifiedProtected(nodeName);
			if (inR2Library || !pouReadOrCertifiedProtected) {
				// getStructHover builds an instance tree from the structure and prints its element
				// hierarchy.
				setHoverInformation(getStructHover(node));
			} else {
				setHoverInformation(BLANK); //$NON-NLS-1$
			}

		}
		// Children are visited in every case. Once a hover is set, stopVisiting is true and
		// matched has been reset, so no child handler changes it. Without a match, this is how the
		// search reaches element declarations inside the structure.
		super.caseAStructureType(node);
	}

	@Override
	public void caseAFunctionRef(AFunctionRef node) {
		// Builds the name, the parameter interface and the return type, in that order. For a
		// function FOO returning INT the text is FOO, a newline, the parameter list, a newline,
		// then the return-type label, a space and INT. The children of the reference are not
		// visited.
		if (matched || (!stopVisiting && isRelevantNode(node))) {
			if(node.getFunctionDefinition() != null){
				String functionName = node.getFunctionName().getText();
				StringBuilder hoverInfo = new StringBuilder();
				if (functionName != null && !functionName.isEmpty()) {
					hoverInfo.append(functionName).append(NL);
				}
				hoverInfo.append(getBlockInterfacesHoverInfo(node.getFunctionDefinition()));
				// The function definition is expected to have a return variable. Only a null type
				// suppresses the return-type line.
				IType type = node.getFunctionDefinition().getReturnVariable().getType();
				if (type != null) {
					hoverInfo.append(NL);
					hoverInfo.append(ResourceMessages.TIP_RETRUN_TYPE)
							 .append(" "); //$NON-NLS-1$
					hoverInfo.append(type.getTypeName());
				}
				setHoverInformation(hoverInfo.toString());
				
			} else {
				// remove information from this node if the function is not found
				setHoverInformation(BLANK); //$NON-NLS-1$
			}
		}
	}
	
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		// Library blocks are shown only when the library manager lists their type name. Their text
		// begins with the type name and CRC lines from getTypeNameAndCRCTooltip, followed by the
		// interface.
		if (matched || (!stopVisiting && isRelevantNode(node))) {
			if (Utilities.isLibraryElement(node, astController.getAstRoot())) {
				if (!astController.getLibManager().getAllLibFBs().contains(node.getTypeName())) {
					// remove information from this node if the FB is not found
					setHoverInformation(BLANK); //$NON-NLS-1$
				} else {
					String crcString = getTypeNameAndCRCTooltip(node);
					setHoverInformation(crcString + getBlockInterfacesHoverInfo(node));
				}
			} else {
				// Blocks that are not from a library show the type name on its own line, followed
				// by the parameter interface.
				StringBuilder sb = new StringBuilder();
				if(node.getTypeName() != null){
					sb.append(node.getTypeName());
					sb.append(ICommonKeywords.EOL);
				}
				sb.append(getBlockInterfacesHoverInfo(node));
				setHoverInformation(sb.toString());
			}

		}
	}

	@Override
	public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node) {
		// The hover of an external variable with a user-defined type describes its global
		// declaration. That declaration is visited with matched set, so its handler runs without a
		// position check of its own.
		if ((matched || (!stopVisiting && isRelevantNode(node)))
				&& !Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_ERROR)) { // exclude self-defined type use
			node.getGlobalDecl().apply(this);
		}
		
	}

	@Override
	public void caseAStructElemRef(AStructElemRef node) {
		// The parent is cast to ASubVariableReference, so this handler assumes structure-element
		// references appear only inside such a node.
		if( !stopVisiting && isRelevantNode(node)){
			if (((ASubVariableReference) node.parent()).getVariableReference() != null) {
				if (((ASubVariableReference) node.parent()).getVariableReference().getVariable() != null) {
					// The variable at the base of the access is kept for the mapping lookup,
					// because the instance tree is searched by variable, not by element.
					_matchedVariable = ((ASubVariableReference) node.parent()).getVariableReference().getVariable();
				}
			}
			// The hover is the element's own type. A null type leaves the hover unset.
			setHoverTextByType(node.getType()); 
		}		
	}
	
	@Override
	public void caseAArrayType(AArrayType node) {
		// Handles the array type's own declaration, or an array type reached from a matched
		// variable.
		if (matched || (!stopVisiting && isRelevantNode(node))) {
			String nodeName = node.getName().getText();	
			boolean inR2Library = astController.getLibManager().isInR2Library(nodeName);
			// The rule is the same as for structures: show the hover if the type is in the R2
			// library or is not read- or certified-protected.
			boolean notReadOrCertifiedProtected = !POUProtectionUtils.isPOUReadOrCertifiedProtected(nodeName);
			if (inR2Library || notReadOrCertifiedProtected) {
				// The text becomes the type name, a colon, then the printed array type and any
				// mappings.
				ArrayTypeHover(node);
			} else {
				setHoverInformation(BLANK); //$NON-NLS-1$
			}

		}
	}
	
// ---------------------- Begin region Variable nodes ------------------------------------
	
	/**
	 * default handling for variable nodes of internal and array types
	 */
	@Override
	public void caseAArrayVariable(AArrayVariable node) {
		// Each case method in this region and the external-variable region below only calls
		// defaultVarHover. When a new variable kind is added, it needs a case method like these,
		// or the default traversal runs instead of the hover logic.
		defaultVarHover(node);
	}
	
	@Override
	public void caseASubrangeVariable(ASubrangeVariable node) {
		defaultVarHover(node);
	}
	
	@Override
	public void caseAEnumVariable(AEnumVariable node) {
		defaultVarHover(node);
	}
	
	@Override
	public void caseABoolVariable(ABoolVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAIntVariable(AIntVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAByteVariable(AByteVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseADateVariable(ADateVariable node) {
		defaultVarHover(node);
	}
	
	@Override
	public void caseADintVariable(ADintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseADwordVariable(ADwordVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseALintVariable(ALintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseALrealVariable(ALrealVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseALwordVariable(ALwordVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseARealVariable(ARealVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASintVariable(ASintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAStringVariable(AStringVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseATimeVariable(ATimeVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseATodVariable(ATodVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAUdintVariable(AUdintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAUintVariable(AUintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAUlintVariable(AUlintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAUsintVariable(AUsintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAWordVariable(AWordVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAWideStringVariable(AWideStringVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		defaultVarHover(node);
	}
	
	/**
	 * Edge-triggered variables, plain and safe, follow the same path as the other variables, so
	 * their hover is the printed declared type.
	 */
	@Override
	public void caseAFEdgeVariable(AFEdgeVariable node) {
		defaultVarHover(node);
	}
		
	@Override
	public void caseAREdgeVariable(AREdgeVariable node) {
		defaultVarHover(node);		
	}
	
	@Override
	public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
		defaultVarHover(node);		
	}
		
	@Override
	public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
		defaultVarHover(node);		
	}
	
	@Override
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeByteVariable(ASafeByteVariable node) {
		defaultVarHover(node);
	}
	
	@Override
	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeDateVariable(ASafeDateVariable node) {
		defaultVarHover(node);		
	}

	@Override
	public void caseASafeDintVariable(ASafeDintVariable node) {
		defaultVarHover(node);		
	}

	@Override
	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		defaultVarHover(node);		
	}

	@Override
	public void caseASafeIntVariable(ASafeIntVariable node) {
		defaultVarHover(node);		
	}

	@Override
	public void caseASafeLintVariable(ASafeLintVariable node) {
		defaultVarHover(node);		
	}

	@Override
	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		defaultVarHover(node);		
	}

	@Override
	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		defaultVarHover(node);		
	}

	@Override
	public void caseASafeRealVariable(ASafeRealVariable node) {
		defaultVarHover(node);		
	}

	@Override
	public void caseASafeSintVariable(ASafeSintVariable node) {
		defaultVarHover(node);		
	}

	@Override
	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		defaultVarHover(node);		
	}

	@Override
	public void caseASafeTodVariable(ASafeTodVariable node) {
		defaultVarHover(node);		
	}
	
	@Override
	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		defaultVarHover(node);		
	}
	
	@Override
	public void caseASafeUintVariable(ASafeUintVariable node) {
		defaultVarHover(node);		
	}

	@Override
	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		defaultVarHover(node);		
	}
	
	@Override
	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		defaultVarHover(node);		
	}

	@Override
	public void caseASafeWordVariable(ASafeWordVariable node) {
		defaultVarHover(node);		
	}

// ---------------------- End region Variable nodes ------------------------------------

	
// ---------------------- Begin region External Variable nodes ------------------------------------

	@Override
	public void caseAArrayExternalVariable(AArrayExternalVariable node) {
		// External variables share defaultVarHover. For these, mapping lookup goes through the
		// global declaration rather than the external declaration itself.
		defaultVarHover(node);
	}
	
	@Override
	public void caseASubrangeExternalVariable(ASubrangeExternalVariable node) {
		defaultVarHover(node);
	}
	
	@Override
	public void caseAEnumExternalVariable(AEnumExternalVariable node) {
		defaultVarHover(node);
	}
	
	@Override
	public void caseABoolExternalVariable(ABoolExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAByteExternalVariable(AByteExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable node) {
		defaultVarHover(node);
	}
	
	@Override
	public void caseADwordExternalVariable(ADwordExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAIntExternalVariable(AIntExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseALintExternalVariable(ALintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseALrealExternalVariable(ALrealExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseALwordExternalVariable(ALwordExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseARealExternalVariable(ARealExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASintExternalVariable(ASintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseATimeExternalVariable(ATimeExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseATodExternalVariable(ATodExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAUdintExternalVariable(AUdintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAUlintExternalVariable(AUlintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAUsintExternalVariable(AUsintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAWordExternalVariable(AWordExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAWideStringExternalVariable(AWideStringExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAUintExternalVariable(AUintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAStringExternalVariable(AStringExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseADintExternalVariable(ADintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseADateExternalVariable(ADateExternalVariable node) {
		defaultVarHover(node);
	}
	
	@Override
	public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeByteExternalVariable(ASafeByteExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node) {
		defaultVarHover(node);
	}
	
	@Override
	public void caseASafeDateExternalVariable(ASafeDateExternalVariable node) {
		defaultVarHover(node);
	}
	
	@Override
	public void caseASafeDintExternalVariable(ASafeDintExternalVariable node) {
		defaultVarHover(node);
	}
	
	@Override
	public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node) {
		defaultVarHover(node);
	}
	
	@Override
	public void caseASafeIntExternalVariable(ASafeIntExternalVariable node) {
		defaultVarHover(node);
	}
	
	@Override
	public void caseASafeLintExternalVariable(ASafeLintExternalVariable node) {
		defaultVarHover(node);
	}
	
	@Override
	public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node) {
		defaultVarHover(node);
	}
	
	@Override
	public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node) {
		defaultVarHover(node);
	}
	
	@Override
	public void caseASafeRealExternalVariable(ASafeRealExternalVariable node) {
		defaultVarHover(node);
	}
	

	@Override
	public void caseASafeSintExternalVariable(ASafeSintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeTodExternalVariable(ASafeTodExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeUintExternalVariable(ASafeUintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeWordExternalVariable(ASafeWordExternalVariable node) {
		defaultVarHover(node);
	}

// ---------------------- End region External Variable nodes ------------------------------------




// ---------------------- Begin region Simple Types  ------------------------------------
	/**
	 * handling of PSimpleType nodes
	 */

	@Override
	public void caseABoolSimpleType(ABoolSimpleType node) {
		// Each simple-type case calls defaultTypeHover. The position check uses the type's name
		// token, so a type keyword matches where it is written.
		defaultTypeHover(node);
	}

	@Override
	public void caseAIntSimpleType(AIntSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseAByteSimpleType(AByteSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseADateSimpleType(ADateSimpleType node) {
		defaultTypeHover(node);
	}
	
	@Override
	public void caseADintSimpleType(ADintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseADwordSimpleType(ADwordSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseALintSimpleType(ALintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseALrealSimpleType(ALrealSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseALwordSimpleType(ALwordSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseARealSimpleType(ARealSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASintSimpleType(ASintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseATimeSimpleType(ATimeSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseAUdintSimpleType(AUdintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseAUintSimpleType(AUintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseAUlintSimpleType(AUlintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseAUsintSimpleType(AUsintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseAWordSimpleType(AWordSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
		defaultTypeHover(node);
	}
	
	@Override
	public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
		defaultTypeHover(node);
	}
	
	public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
		defaultTypeHover(node);
	}
	
	@Override
	public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeRealSimpleType(ASafeRealSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
		defaultTypeHover(node);
	}
	
	@Override
	public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
		defaultTypeHover(node);
	}
	
	@Override
	public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
		defaultTypeHover(node);
	}
	
	@Override
	public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
		defaultTypeHover(node);
	}
	
	@Override
	public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
		defaultTypeHover(node);
	}
	
	@Override
	public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
		defaultTypeHover(node);
	}

// ---------------------- End region Simple Types ------------------------------------

	
	/**
	 * handles all 'Variable' nodes of type: Bool, int, real, etc for improved readability 
	 * @param node
	 */
	private void defaultVarHover(TextNode node) {
		// Either the variable was reached through a matched reference, or one of its names sits at
		// the requested position. In both cases the hover is its declared type.
		if (matched || (!stopVisiting && isRelevantNode(node))) {
			if (node instanceof PVariable) {
				setHoverTextByType(((PVariable) node).getType());
			} else if (node instanceof PExternalVariable) {
				// Overrides the matchedNode set by isRelevantNode, so mappings are looked up for
				// the global declaration the external variable refers to.
				matchedNode = ((PExternalVariable) node).getGlobalDecl();
				setHoverTextByType(((PExternalVariable) node).getType());
			}
		} else {				
			// A variable that does not match but extends another declaration passes the visit to
			// that extension. An AStructElemRef there can then match on its own position, which
			// handles the elements before the last one in a structure access.
			if (node instanceof PVariable && ((PVariable) node).getExtensionOf() != null) {
				// visit AStructElemRef if applicable: only before final struct element (since final hover by type..!)
				((PVariable) node).getExtensionOf().apply(this);
			} 
		}
	}


	/**
	 * handles all 'Type' nodes as PSimpleType (Bool, int, real, etc), ArrayType and StructureType to improve readability
	 * @param type
	 */
	private void defaultTypeHover(IType type) {
		// When called from caseAUserDefinedVariable, matched is already true, so type.getNode() is
		// never read; this matters because that node can be null for internal library types.
		if (matched || (!stopVisiting && isRelevantNode(type.getNode()))) {
			setHoverTextByType(type);
		}
	}

	/**
	 * sets the hover for ArrayTypes:
	 * calls default type handler and add the node info to the hover
	 * @param node : of type AArrayType
	 */
	private void ArrayTypeHover(AArrayType node) {
		// do default handling
		defaultTypeHover(node);
		
		// compose to return String with TypeNodeInfo
		hoverText = node.getTypeName() + " : " + hoverText;  //$NON-NLS-1$
	}


	/*
	 * 
	 * ===========================================================================================================
	 * ************************************* Start Hover/Node info extraction code *****************************  
	 */

	
	/**
	 * returns true if this node matches the line and cols set in the constructor OR notTextual-flag is set<br>
	 * For VariableReference and their internals, the flag matched indicates that a hover is computed
	 */
	private boolean isRelevantNode(TextNode node) {
		// Every true result also sets matched (through doPositionsMatch) and matchedNode, the node
		// whose mappings are appended later. The branch order matters: variables, externals,
		// references, simple types and array types each compare a specific token, and only other
		// nodes compare their own span.
		if (node instanceof PVariable) {
			// A declaration such as a, b : INT has several names, and hovering any one of them
			// selects the whole declaration.
			LinkedList<TTkIdentifier> varNames = ((PVariable) node).getVarNames();

			Iterator<TTkIdentifier> iter = varNames.iterator();
			while (iter.hasNext()) {
				TTkIdentifier var = iter.next();
				if (doPositionsMatch(var)){
					matchedNode = node;
					return true;
				}
			}
			
			// for GlobalVars of Type AUserDefinedType, we need to ignore the userType for retrieving variable information
			if (node instanceof AUserDefinedVariable &&
					doPositionsMatch(((AUserDefinedVariable) node).getUserType())) {
				matchedNode = ((AUserDefinedVariable) node).getUserType();
				return true;
			}
		} else if (node instanceof PExternalVariable) {
			// Externals that do not resolve to a global declaration are never relevant.
			if (((PExternalVariable) node).getGlobalDecl() != null) {
				if (doPositionsMatch(((PExternalVariable) node).getName())) {
					matchedNode = node;
					return true;
				}
				
				// for VAR_EXTERNALs of Type AUserDefinedType, we need to ignore the userType for retrieving variable information
				if (node instanceof AUserDefinedExternalVariable &&
						doPositionsMatch(((AUserDefinedExternalVariable) node).getUserType())) {
					// Unlike the local case above, matchedNode stays the external variable, so
					// mappings follow the variable, not its type.
					matchedNode = node;
					return true;
				}
			}
		} else if (node instanceof PVariableReference) {
			// References need special handling because the compared span depends on the reference
			// kind.
			return isRelevantNodeForVariableRef(node);
		} else if (node instanceof PSimpleType) {
			if (doPositionsMatch(((PSimpleType) node).getName())) {
				matchedNode = node;
				return true;
			}
		} else if (node instanceof AArrayType) {
			// An anonymous array type (the type of an array element or variable) has no name.
			if (((AArrayType) node).getName() != null && doPositionsMatch(((AArrayType) node).getName())) {
				matchedNode = node;
				return true;
			}
		} else if (doPositionsMatch(node)){
			matchedNode = node;
			return true;
		}

		return false;
	}

	/**
	 * A match is reported only when the inner reference resolves to a variable. For an indexed
	 * access, its span, not the span including the index, must equal the requested span.
	 */
	private boolean isRelevantNodeForVariableRef(TextNode node) {
		if (node instanceof AArrayVariableReference) {
			if (((AArrayVariableReference)node).getVariableReference() != null) {
				if (((AArrayVariableReference)node).getVariableReference().getVariable() != null) {
					if (doPositionsMatch(((AArrayVariableReference)node).getVariableReference())) {
						matchedNode = node;
						if (((AArrayVariableReference)node).getVariableReference() != null) {
							if (((AArrayVariableReference)node).getVariableReference().getVariable() != null) {
								// Keeps the base array variable so that getMappings looks up the
								// declared array in the instance tree.
								_matchedVariable = ((AArrayVariableReference)node).getVariableReference().getVariable();
							}
						}
						return true;
					}
				}
			}
		} else {
			// Other references match on their whole span, but matchedNode becomes the declaration
			// they resolve to, so mappings come from the declared variable.
			if (((PVariableReference)node).getVariable() != null) {
				if (doPositionsMatch(node)) {
					matchedNode = ((PVariableReference)node).getVariable();
					return true;
				}
			}
		}

		return false;
	}


	private boolean doPositionsMatch(TextNode node) {
		// check if in non-textual-mode or the line and cols match
		if (notTextual || (node.getLine() == line && node.getPos() == colStart && node.getPosEnd() == colEnd)) {
			matched = true;
			return true;
		}

		return false;
	}

	/**
	 * sets hoverText from given type using the given PrintableTypeNameGetter<br>
	 * hoverText is not set, if type is null!
	 * @param type: IType
	 */
	private void setHoverTextByType(IType type) {
		// A null type leaves every field as it was, including a matched flag set by the caller's
		// relevance check.
		if(type != null) {
			// The type calls back into the shared getter, which then holds the printable name that
			// is read on the next line.
			type.recogniseType(ptng);
			setHoverInformation(ptng.getPrintableTypeName());	
		}
	}

    /**
     * Callers always receive a string, empty when no node matched or the hover was cleared.
     */
    public String getHoverInformation() {
        return hoverText == null ? BLANK : hoverText;
    }

	private void setHoverInformation(String hoverText) {
		// Setting stopVisiting blocks further matches. Resetting matched stops the next visited
		// declaration from being taken as the target. The mapping text is computed from
		// matchedNode as it stands, so the relevance check must run before this call.
		this.stopVisiting = true;
		this.matched = false;
		this.hoverText = hoverText + getMappingHoverText();
	}
	
	/**
	 * Returns no mapping text when no node has matched yet; otherwise it delegates to getMappings
	 * for the current node.
	 */
	public String getMappingHoverText() {
		return matchedNode == null ? BLANK : getMappings(matchedNode);
	}

	/**
	 * Given a matchedNode this classified whether we have the case was the memory is located first then mapped.
	 * 
	 * The direct and only support of mapped information is hovering connections.
	 * @param matchedNode
	 * @return the sorted mapping information, each preceded by a line break, or an empty string
	 */

	private String getMappings(TextNode matchedNode) {
		// A set, so a mapping reached through several instance paths is listed once.
		Collection<String> hoverInfo = new HashSet<String>();
		// Type nodes are looked up through a link in the IEC1131 domain, with the type name passed
		// for both arguments.
		if (matchedNode instanceof IType) {
			LinkBuilder build = new LinkBuilder(Link.Domain.IEC1131);
			build.add(((IType) matchedNode).getTypeName(),
					((IType) matchedNode).getTypeName());

			for (String mapInfo : InstanceTreeUtils.getMappings(build
					.toLink())) {
				hoverInfo.add(mapInfo);
			}

		} else {
			// Variables prefer the base variable recorded from an array or element reference over
			// matchedNode itself.
			TextNode varNodeToFind = matchedNode;
			if (_matchedVariable != null) {
				varNodeToFind = _matchedVariable;
			}
			
			VarContextGetter vcg = new VarContextGetter();
			// Only variables that VarContextGetter reports as located are searched in the instance
			// tree. For all others the result is the empty string.
			if (vcg.isLocatedVariable(varNodeToFind)) {
				IITNode root = astController.getDegeneratedInstanceTreeProxy()
						.getITFor(astController.getAstRoot(), true, false);

				// Locate the mappings path
				ITVisitorNodeFinderBasedAstNode nodeFinder = new ITVisitorNodeFinderBasedAstNode(
						varNodeToFind, true);
				// Finds the instance-tree nodes built from this tree node. Only the first one
				// found is used below.
				root.apply(nodeFinder);

				if (nodeFinder.getFoundNodeList() != null) {
					// get me the first result
					/**
					 * The path via the ITVisitorPathToCollector should be only
					 * allowed at to the last found ITNode in order to give us
					 * the correct path for the search of the mapping
					 */
					ITVisitorPathToCollector pathToGetter = new ITVisitorPathToCollector(
							root);
					// Collects the path or paths from the found node up to the tree root.
					nodeFinder.getFoundNodeList().iterator().next()
							.applyUp(pathToGetter);

					for (String oldPath : pathToGetter.getPathsAsStrings()) {
						StringBuilder newPath = new StringBuilder(oldPath);
						VariableRefPathGetter vrpg = new VariableRefPathGetter(
								false, false);
						// The path of the matched reference is appended to each instance path. For
						// a path Main.inst and a reference path x.y.z, the text from the first dot
						// is appended, giving Main.inst.y.z.
						matchedNode.apply(vrpg);

						if (vrpg.getPath().contains(DOT)) {
							newPath.append(vrpg.getPath().substring(vrpg.getPath().indexOf(DOT)));		
						} else {
							// Without a dot the reference name is appended only if the path does
							// not already end with it. Main.x plus x stays Main.x, while Main plus
							// x becomes Main.x.
							if (newPath.lastIndexOf(vrpg.getPath())+vrpg.getPath().length() != newPath.length()) {
								newPath.append(DOT);
								newPath.append(vrpg.getPath());
							}
						}
						
						// A longer path names a node deeper than the one found. That node is
						// looked up by its full path string, and the collected path is rebuilt
						// from it after a reset.
						if (oldPath.length() < newPath.length()) {
							// This path is longer and we need a different search
							// node of our selection
							ITVisitorNodeFinder nodeFinder2 = new ITVisitorNodeFinder(
									newPath.toString(), true);
							root.apply(nodeFinder2);

							if (nodeFinder2.getFoundNode() != null) {
								pathToGetter.reset();
								nodeFinder2.getFoundNode().applyUp(pathToGetter);
							}
						}
						// Picks the collected path that matches the composed path string. The
						// project turns it into a link, and a null link adds no mappings.
						ArrayList<IITNode> matchedPath = pathToGetter.getMatchingPath(newPath.toString(), true);
						Project project = pou.getProject();
						Link link = LogicUtils.itPathToLink(project, matchedPath);						
						if (link != null) {
							for (String mapInfo : InstanceTreeUtils.getMappings(link)) {
								hoverInfo.add(mapInfo);
							}
						}
					}
					
				}

			}
		}
		// With no mappings found, the caller's text is left unchanged.
		if (hoverInfo.isEmpty()) {
			return BLANK; //$NON-NLS-1$
		}
		
		List<String> hoverInfoList = new ArrayList<String>(hoverInfo);
		// Sorts in natural string order, so the output order does not depend on the set's
		// iteration order.
		Collections.sort(hoverInfoList, (o1, o2) -> o1.compareTo(o2));
		// Each entry is preceded by a line break and nothing follows the last one. The set {B, A}
		// becomes a line break, A, a line break, B, which can be appended directly after the type
		// text.
		return hoverInfoList.stream().collect(Collectors.joining(ICommonKeywords.EOL, ICommonKeywords.EOL, BLANK));//$NON-NLS-1$
	}
	
	/*
	 * ************************************* End Hover extraction code ****************************************** 
	 * 
	 * ===========================================================================================================
	 */

	
	/*
	 * 
	 * *************************************************************************************************  
	 * ************************************* Start Structure handling *****************************
	 */
	

	/**
	 * @param node - to get the Structure of
	 * @return String
	 */
	private String getStructHover(TextNode node) {
		
		// Builds an instance tree from the structure type node. HoverStructInfoBuilder then walks
		// that tree and renders the element hierarchy as text.
		ITFromNodeBuilder builder = new ITFromNodeBuilder(astController, false);
		node.apply(builder);
		
		IITNode structRoot = builder.getIT();

		HoverStructInfoBuilder structBuilder = new HoverStructInfoBuilder();
		structRoot.apply(structBuilder);

		return structBuilder.getStructInfo();
	}

	/*
	 * ************************************* End Struct handling *****************************
	 */

	
	/*
	 * 
	 * *************************************************************************************************  
	 * ************************************* Start Function/Function Block handling *****************************
	 */
	
	
	/**
	 * @param node - a {@link AFunctionblockPou} or a function definition POU
	 * 
	 * @return String representation of the blocks interface
	 */
	private String getBlockInterfacesHoverInfo(TextNode node) {
		
		// A fresh visitor per call collects the parameters of the function or function block and
		// returns them as one string.
		FunctionBlockParamHoverVisitor visitor = new FunctionBlockParamHoverVisitor(astController);
		node.apply(visitor);

		return visitor.getAllParamsAsString();
	}
	
	/*
	 * ************************************* End Function/Function Block handling *****************************
	 */
	

	/**
	 * Get a hover message for a External Function Block Pou that contains the name
	 * and crc of the FB
	 * @param functionBlockPouNode
	 * @return a hover message for a External FB Pou - ex:
	 *         foo_bar_FBName
	 *         FBName_Hierarchical_CRC_FS: 2b69302f
	 */
	private String getTypeNameAndCRCTooltip(AFunctionblockPou functionBlockPouNode) {
		// If the type name is null, the result is empty. If no POU of that name exists in the
		// project, it is just the name and a line break.
		StringBuilder sb = new StringBuilder();
		String fbPouNodeTypeName = functionBlockPouNode.getTypeName();
		if(fbPouNodeTypeName != null){	
			sb.append(fbPouNodeTypeName);
			sb.append(ICommonKeywords.EOL);		
			POU libraryFunctionBlockPOU = ProjectNavigation.getPOUByName(pou.getProject(),functionBlockPouNode.getTypeName());
			if (libraryFunctionBlockPOU != null){			
				try {
					// The CRC is computed for the library POU's own project, which can differ from
					// the hovered POU's project.
					byte[] fbPouNodeCRC =  POUCRCUtils.getLibraryPouCRC(fbPouNodeTypeName, libraryFunctionBlockPOU.getProject());							
					String crc = MD5Calculator.toHexString(fbPouNodeCRC);
					// An empty hex string adds no CRC line. Otherwise a STANDARD safety type
					// selects the ST label, and any other value selects the FS label, followed by
					// a colon and the shortened CRC.
					if(!crc.isEmpty()){
						Safetytype safetytype = libraryFunctionBlockPOU.getSafetytype();
						String crcMessagePrefix = (safetytype == Safetytype.STANDARD) ? ResourceMessages.TIP_PouProtection_HierCRC_ST
																					  : ResourceMessages.TIP_PouProtection_HierCRC_FS;						
						sb.append(crcMessagePrefix + ": " + MD5Calculator.stripCRC(crc)); //$NON-NLS-1$
						sb.append(ICommonKeywords.EOL);
					}
				} catch (NoSuchAlgorithmException | DigestException e) {
					// A failed digest is logged through both ExceptionLogger and the class logger.
					// The name line already written is still returned, without a CRC line.
					ExceptionLogger.logException(e);
					getLogger().error(e, e.fillInStackTrace());
				}				
			}
		}
		return sb.toString();
	}

}
