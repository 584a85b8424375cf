package com.dravera.pas.iec1131.logic.projectsize;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.PilzBlocks;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapter;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapterFactory;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Adaptor implementation for Data set data
 */
public class ITDataSetAnalysisAdapter extends AnalysisAdapter {

	/**
	 * These maps are filled across visits and returned as the live objects, so callers see and can
	 * change later updates.
	 */
	private final HashMap<TextNode, Long> _pousVariableCountData; // <POU
																	// reference,#
																	// of
																	// variables>
	private final HashMap<TextNode, Long> _pousInstanceCountData; // <POU
																	// reference,#
																	// of
																	// instances>
	private final HashMap<PElem, Integer> _pousLinesOfCodeData; // <POU
																// reference,#
																// of lines>
	private final HashMap<PElem, Boolean> _pousDeployedData; // <POU reference,
																// deployed>

	private final Map<TextNode, Long> _globalHaveBeenReferenced;	
	private final Stack<PElem> _pouStack;
	private final AstController _astController;
	private final UserDefinedResolver _udtr;
	private LibraryManagerAdapter adapter;


	/**
	 * Both depth counters are driven by callers and must be raised and lowered in pairs. Library
	 * variables of certified-user blocks are counted only at depth 1 or less, and hidden variables
	 * only at depth 0.
	 */
	private int libBlockDepth = 0;
	private int _hiddenDepth = 0;


	private List<PElem> _hiddenPous =null;
	private List<PElem> _protectedPous =null;
	private List<PElem> _certifiedPous =null;
	private final List<String> _userDefinedVarParentCertified;


	/**
	 * The POU lists and the stack are held by reference, so changes by the caller are seen here.
	 * pasProject must not be null, because its project is used to get the library adapter.
	 */
	public ITDataSetAnalysisAdapter(AstController ast, Stack<PElem> pouStack, List<PElem> hiddenPous, List<PElem> protectedPous, List<PElem> certifiedPous, IPasProject pasProject) {
		_pousInstanceCountData = new HashMap<>();
		_pousVariableCountData = new HashMap<>();
		_pousLinesOfCodeData = new HashMap<>();
		_pousDeployedData = new HashMap<PElem, Boolean>();
		_globalHaveBeenReferenced = new HashMap<TextNode, Long>();

		_userDefinedVarParentCertified = new ArrayList<String>();
		_astController = ast;
		_udtr = new UserDefinedResolver(_astController);
		_pouStack = pouStack;
		_hiddenPous = hiddenPous;
		_protectedPous = protectedPous;
		_certifiedPous = certifiedPous;

		adapter = LibraryManagerAdapterFactory.getDefault().getAdapter(pasProject.getEclipseProject());
	}

	@Override
	public void caseAArrayType(AArrayType node) {

		// An array type without an element type is not counted.
		if (node.getType() != null) {
			ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(_astController);
			node.apply(visitor);
			BigInteger arraySize = getArrayTotalSize(visitor);
			addVarNumCountDataArray(node, arraySize);
		}
	}

	@Override
	public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {

		// The parent must be an AStructureType. Elements are counted only for a structure without
		// a type reference.
		AStructureType parent = (AStructureType) node.parent();
		if (parent.getTypeRef().isEmpty()) {
			addVarNumCountData(node);
		}
	}
	
	// one special case, arrays
	// increment count but taking into account the size of the array
	@Override
	public void caseAArrayVariable(AArrayVariable node) {
		// The array's own anonymous type supplies the subranges, so the count is the total element
		// count.
		ArraySpecInitVisitor asiv = new ArraySpecInitVisitor(_astController);
		node.getAnonType().apply(asiv);
		BigInteger arraySize = getArrayTotalSize(asiv);
		addVarNumCountDataArray(node, arraySize);

	}

	@Override
	public void caseABoolVariable(ABoolVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseAByteVariable(AByteVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseADateVariable(ADateVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeDateVariable(ASafeDateVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseATodVariable(ATodVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeTodVariable(ASafeTodVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseATimeVariable(ATimeVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseADintVariable(ADintVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseADwordVariable(ADwordVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseAEnumVariable(AEnumVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseAIntVariable(AIntVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseALintVariable(ALintVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseALrealVariable(ALrealVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseALwordVariable(ALwordVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseARealVariable(ARealVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeByteVariable(ASafeByteVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeDintVariable(ASafeDintVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeIntVariable(ASafeIntVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeLintVariable(ASafeLintVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeRealVariable(ASafeRealVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeSintVariable(ASafeSintVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeUintVariable(ASafeUintVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASafeWordVariable(ASafeWordVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseASintVariable(ASintVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseAStringVariable(AStringVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseAUdintVariable(AUdintVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseAUintVariable(AUintVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseAUlintVariable(AUlintVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseAUsintVariable(AUsintVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseAWideStringVariable(AWideStringVariable node) {
		addVarNumCountData(node);
	}

	@Override
	public void caseAWordVariable(AWordVariable node) {
		addVarNumCountData(node);
	}

	/**
	 * get the POU pointed to by the AUserDefinedVariable and increment its
	 * instance count for each such occurence
	 */
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		super.caseAUserDefinedVariable(node);

		PElem pouPelem = Utilities.getContainingElem(node);
		// This name list is consulted when counting library block variables, so blocks declared
		// directly in a certified POU get their own rule there.
		if (pouPelem != null && _certifiedPous.contains(pouPelem)){
			// User defined block directly within a certified POU.
			_userDefinedVarParentCertified.add(node.getUserType().getName().getText());
		}

		// Reset first so the aggregate type of a previous node is not reused. When the node has no
		// type, the aggregate comes from the reset state.
		_udtr.resetValues();
		if (node.getType() != null) {
			node.getType().recogniseType(_udtr);
		}
		IType nodeType = _udtr.getAggregateType();
		
		// These checks are independent ifs, so a type matching more than one would be counted by
		// each of them.
		if (nodeType instanceof AArrayType) {
			ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(_astController);
			nodeType.getNode().apply(visitor);
			BigInteger arraySize = getArrayTotalSize(visitor);
			addVarNumCountDataArray(node, arraySize);
		}

		// The instance count is keyed by this variable node, and each visit adds one.
		if (nodeType instanceof PPou) { //User definied FB
			//Get POU
			PElem nodePElem = Utilities.getContainingElem(nodeType.getNode());
			// Get total line counts for this user defined POU and record it
			calcLineInformationData(nodePElem);
			
			//Get POU's varData and attribute to instance of POU
			increaseInstanceCount(node);
		}

		if (nodeType instanceof AStructureType) {

			// Only non-array struct elements count here. A struct with three simple elements and
			// one array element adds 3.
			BigInteger size = BigInteger.ZERO;
			// for the number of simple struct elements
			int basicElementSize = 0;
			for (PStructElementDeclaration sNode : ((AStructureType) nodeType).getStructElementDeclaration()) {
				if (!(sNode instanceof AArrayStructElementDeclaration)) {
					basicElementSize += 1;
				}
			}
			size = size.add(BigInteger.valueOf(basicElementSize));

			addVarNumCountDataArray(node, size);
		}

	}

	/**
	 * 
	 * @param node
	 * 
	 * Function: Get 'code related' information
	 */
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		// Hidden functions get no line count.
		if (!isInHiddenPou(node)) {
			calcLineInformationData(node);	
		}	
	}

	/**
	 * 
	 * @param node
	 * 
	 * Function: 
	 * 1- Get 'code related' information
	 */
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		PElem nodePElem = Utilities.getContainingElem(node);

		// Get total line counts for this FUNCTION POU and record it
		calcLineInformationData(nodePElem);
	}

	/**
	 * 
	 * @param node
	 * 
	 * Function:
	 * 1- Get 'code related' information
	 * 2- set deployment status
	 */
	@Override
	public void caseAProgramPou(AProgramPou node) {
		PElem nodePElem = Utilities.getContainingElem(node);

		// Get total line counts for this PROGRAM POU and record it
		calcLineInformationData(nodePElem);

		PouNameGetter pouNameGetter = new PouNameGetter();
		node.apply(pouNameGetter);
		
		if(!Utilities.isLibraryElement(node, _astController)){
			Program myProgImp= ProjectNavigation.getPOUByName(pouNameGetter.getName());
			
			if(myProgImp!=null){
				IPasProject pasProject = 
					PlatformLogicPlugin.getProjectManager().getPasProject(myProgImp);
				boolean deployed = DeploymentUtilities.isDeployed(pasProject, myProgImp.getLink());
				// Deployment status is keyed by the element on top of the POU stack, not by
				// nodePElem. Library programs and programs not found by name get no entry.
				_pousDeployedData.put(_pouStack.peek(), deployed);
			}
		}

	}

	/**
	 * Use pilz visitor to determine the number of lines for this POU
	 * 
	 * @param node
	 */
	private void calcLineInformationData(PElem node) {

		PouNumOfLinesInfoGetter lineInfoGetter = new PouNumOfLinesInfoGetter();

		// Null and library elements are skipped. A repeated visit overwrites the earlier line
		// count for the same element.
		if (node != null) {
			if(!Utilities.isLibraryElement(node, _astController)){
				node.apply(lineInfoGetter);
				_pousLinesOfCodeData.put(node, lineInfoGetter.getNumberOfLines());
			}
		}
	}

	/**
	 * 
	 * Obtains the total size of the array variable being defined, e.g. ARRAY OF
	 * ARRAY [1..2] OF ARRAY [3..6] OF BOOL would return a result of 8.
	 * 
	 * @param asiv
	 * @return the size of the array
	 */
	private BigInteger getArrayTotalSize(ArraySpecInitVisitor asiv) {
		BigInteger arraySize = null;
		
		for (int index = 0; index < asiv.getSubRanges().size(); index++) {
			if (index == 0) {
				// Each dimension holds upper - lower + 1 elements, and the dimensions multiply:
				// [1..2] and [3..6] give 2 * 4 = 8. With no subranges the loop never runs and the
				// result stays null.
				arraySize = asiv.getSubRanges().get(index).getUpper().subtract(asiv.getSubRanges().get(index).getLower());
				arraySize = arraySize.add(BigInteger.ONE);
			} else {
				BigInteger multiDimensionPart = asiv.getSubRanges().get(index).getUpper()
						.subtract(asiv.getSubRanges().get(index).getLower());
				multiDimensionPart = multiDimensionPart.add(BigInteger.ONE);
				arraySize = arraySize.multiply(multiDimensionPart);
			}
		}

		return arraySize;

	}

	/**
	 * A scalar counts as one element, the same as a one-element array.
	 */
	private void addVarNumCountData(TextNode node) {
		// handle variable counters and instance counters, defaulted to a
		// single variable, not an array
		addVarNumCountDataArray(node, BigInteger.ONE);
	}

	private void addVarNumCountDataArray(TextNode node, BigInteger arrayMultipler) {
		// Without a POU on the stack there is nothing to attribute the variable to, so it is not
		// counted.
		if (_pouStack == null || _pouStack.isEmpty()) {
			return;
		}

		// Library POUs are checked first, so a hidden or protected library block is treated as a
		// library block. Only interface variables of library POUs are counted. The "pss_block_"
		// prefix is stripped so the name matches the library's POU names and the names collected
		// from certified POUs.
		TextNode pou = Utilities.getContainingPOU(node);

		if (pou != null && Utilities.isLibraryElement(pou, _astController)) {
			PPou ppous = (PPou) pou;
			String name = ppous.getName().getText(); 
			
			name=name.replaceAll("pss_block_", "");
			
			if(isInterfaceVariable(node)){
				//If the library name is actually in the library
				if(adapter.hasPou(name)){
					//then include vars in total count
					increaseGeneralVariableCountArray(pou, arrayMultipler);	
				}else if (_userDefinedVarParentCertified.contains(name)){
					//User defined block used within a certified POU.
					
					if(getLibraryBlockDepth()<=1){
						//Include variables if in the first direct library block
						//But do not include further user defined variables.
						increaseGeneralVariableCountArray(pou, arrayMultipler);
					}
					
				}else if (!PilzBlocks.isInternalPilzBlock(name)){
					//Not an internal Pilz block
					//then include vars in total count, else don't 
					increaseGeneralVariableCountArray(pou, arrayMultipler);	
				}
			}
		} else if (isInHiddenPou(node)) {

			// Only the outermost hidden POU (depth 0) contributes, and only its interface
			// variables. Nothing is counted while a function element is on top of the stack.
			if(getHiddenBlockDepth()<1 && isInterfaceVariable(node) && ((_pouStack.peek() instanceof AFunctionElem)==false)){
				//Only interface variables of the outermost hidden POU,
				//and not generated by a function call.
				increaseGeneralVariableCountArray(pou, arrayMultipler);
			}
			
		} else if (isInProtectedPou(node)) {
	
			if(isInterfaceVariable(node)){
				//increase general variable count with this variable
				increaseGeneralVariableCountArray(pou, arrayMultipler);

			}

		} else if (_pouStack.peek() instanceof AGlobalDeclarationsElem) {
			//Counting global variables
			increaseGlobalReferenceCountArray(node, arrayMultipler);
			// Globals are counted against the global declarations element on the stack, not
			// against the containing POU returned above.
			increaseGeneralVariableCountArray(_pouStack.peek(), arrayMultipler);
		} else {
			increaseGeneralVariableCountArray(pou, arrayMultipler);
		}
	}

	/**
	 * Counting starts at 1 for a node not seen before.
	 */
	private void increaseInstanceCount(TextNode pou_p) {
		long instances = 1;
		if (_pousInstanceCountData.get(pou_p) != null) {
			instances += _pousInstanceCountData.get(pou_p).longValue();
		}
		_pousInstanceCountData.put(pou_p, instances);
	}

	private void increaseGeneralVariableCountArray(TextNode pou_p, BigInteger arrayMultiplier_p) {

		// longValue keeps only the low 64 bits, so a size beyond the long range wraps instead of
		// failing.
		long vars = arrayMultiplier_p.longValue();

		// Counts accumulate per POU key across calls, with the array size added each time.
		if (_pousVariableCountData.get(pou_p) != null) {
			vars += _pousVariableCountData.get(pou_p).longValue();
		}
		_pousVariableCountData.put(pou_p, vars);
	}

	private void increaseGlobalReferenceCountArray(TextNode node, BigInteger arrayMultipler) {
		
		if(node.getErrors()!=null){
			Boolean isUnused = false;
			
			for(TextError textError: node.getErrors()){
				if(textError.getCode()==ErrorCodes.VAR_DECL_NOTUSED_GLOBAL){
					isUnused = true;
				}
			}
	
			// Each global is recorded once, with the multiplier of its first visit. Later visits
			// of the same node do not change or add to it. A global carrying a
			// VAR_DECL_NOTUSED_GLOBAL error is not recorded at all.
			if(!isUnused && !_globalHaveBeenReferenced.containsKey(node)){
				_globalHaveBeenReferenced.put(node, arrayMultipler.longValue());
			}
			
		}else{
			if(!_globalHaveBeenReferenced.containsKey(node)){
				_globalHaveBeenReferenced.put(node, arrayMultipler.longValue());
			}
		}
	}
	
	private Boolean isInHiddenPou(TextNode node){
		// For a function element on top of the stack, the hidden flag of the Program looked up by
		// name decides, and the hidden list is consulted only when no Program is found. The stack
		// must not be empty, since peek throws on an empty Stack.
		if( _pouStack.peek() instanceof AFunctionElem){
			
			PouNameGetter nameGetter = new PouNameGetter();
			_pouStack.peek().apply(nameGetter);
			Program program = ProjectNavigation.getPOUByName(nameGetter.getName());
			
			if(program != null){
				return program.isHidden();
			}
		}
		
		PElem pouPelem = Utilities.getContainingElem(node);

		return _hiddenPous.contains(pouPelem);
	}

	private Boolean isInProtectedPou(TextNode node){
		// READ and READ_CERTIFY protection on the function's Program marks it protected. Any other
		// status, or no Program found, falls through to the protected POU list.
		if( _pouStack.peek() instanceof AFunctionElem){
			
			PouNameGetter nameGetter = new PouNameGetter();
			_pouStack.peek().apply(nameGetter);
			Program program = ProjectNavigation.getPOUByName(nameGetter.getName());
			
			if(program != null && (program.getPouProtectionProperty().getProtectionStatus()== ProtectionStatus.READ
				|| program.getPouProtectionProperty().getProtectionStatus()== ProtectionStatus.READ_CERTIFY)){
				return true;
			}
		}
		
		PElem pouPelem = Utilities.getContainingElem(node);
		
		return _protectedPous.contains(pouPelem);
	}
	

	private boolean isInterfaceVariable(TextNode node) {
		// A variable outside ordinary or temp blocks, such as a global or a static, always counts
		// as interface. Inside those blocks the node must be a PVariable, and only an input or
		// output location prefix makes it interface.
		if(!((node.parent() instanceof AOrdinaryVariables) ||(node.parent() instanceof ATempVariables))){
			//Variables from global variables list or Static Variables
			return true;
		}
			
		if((((PVariable) node).getLocationPrefix() instanceof AInputLocationPrefix) || (((PVariable) node).getLocationPrefix() instanceof AOutputLocationPrefix)){
			return true;
		}
		
		return false;
		
		//assumes that there is no prefix on a non-interface variable
		//and that if there is a prefix on a variable, it is Input/Output
	}

	
	/**
	 * Returns the live map, not a copy.
	 */
	public HashMap<PElem, Integer> getLinesOfCodeData() {
		return _pousLinesOfCodeData;
	}

	public Map<TextNode, Long> getGlobalReferencedTotal() {
		return _globalHaveBeenReferenced;
	}

	/**
	 * @return a map recording how many variables has each POU in a job for
	 *         syntax checking on the whole S-PLC project. This map will be
	 *         filled in different iterations for different jobs.
	 */
	public HashMap<TextNode, Long> getNumberOfVarsData() {
		return _pousVariableCountData;
	}

	/**
	 * @return a map recording how many instances are generated of each POU in a
	 *         job. This map is filled in different iterations for different
	 *         jobs.
	 */
	public HashMap<TextNode, Long> getNumberOfInstanceData() {
		return _pousInstanceCountData;
	}

	/**
	 * @return a map recording for every elements such as POU, if it is deployed.
	 */
	public HashMap<PElem,Boolean> getDeployedData(){
		return _pousDeployedData;
	}

	/**
	 * @return get library block depth level
	 */
	public int getLibraryBlockDepth() {
		return libBlockDepth;
	}	
	
	public void increaseLibraryBlockDepth() {
		libBlockDepth = libBlockDepth + 1;
	}
	
	public void decreaseLibraryBlockDepth() {
		libBlockDepth = libBlockDepth - 1;
	}
	
	/**
	 * @return get hidden block depth level
	 */
	public int getHiddenBlockDepth() {
		return _hiddenDepth;
	}
	
	public void increaseHiddenBlockDepth() {
		_hiddenDepth = _hiddenDepth + 1;
	}
	
	public void decreaseHiddenBlockDepth() {
		_hiddenDepth = _hiddenDepth - 1;
	}

}
