// Stand-in for the HAL's semantic analysis of an AST: collects the declarations (see
// Declarations), resolves the names into the node attributes - the type of each variable, array
// and structure element, the global declaration of each external, the function definition of each
// call, the variable behind each reference and the element type of each structure element
// reference - and marks duplicate names, recursive types and unused globals with errors.
package com.dravera.pas.hal.internal.semantics;

import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.PUserType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.Nodes;
import com.dravera.pas.hal.types.Types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class NameResolver
{
	private final Declarations _declarations;
	/** Upper-case name -> the elements that declare a type or POU of that name. */
	private final Map<String, List<PElem>> _typeElems = new LinkedHashMap<String, List<PElem>>();
	/** Upper-case name -> the elements that declare a function of that name. */
	private final Map<String, List<PElem>> _functionElems = new LinkedHashMap<String, List<PElem>>();
	/** Upper-case names of the globals that some VAR_EXTERNAL declares. */
	private final Set<String> _usedGlobals = new HashSet<String>();

	public NameResolver(Declarations pDeclarations)
	{
		_declarations = pDeclarations;
	}

	/**
	 * Resolves the AST of the declarations.
	 */
	public void resolve()
	{
		List<PElem> elems = _declarations.getRoot().getElems();
		List<AUserTypeDecl> aliases = new ArrayList<AUserTypeDecl>();
		for (PElem elem : elems)
		{
			declare(elem, aliases);
		}
		declareAliases(aliases);
		for (AArrayType array : Nodes.findAll(_declarations.getRoot(), AArrayType.class))
		{
			PArraySpecification specification = array.getArraySpecInit().getSpecification();
			array.setType(specification instanceof AUsertypeArraySpecification
					? resolve(((AUsertypeArraySpecification) specification).getType())
					: Types.getBuiltInType(Types.getKeyword(specification)));
		}
		for (AStructureType structure : Nodes.findAll(_declarations.getRoot(), AStructureType.class))
		{
			for (PStructElementDeclaration element : structure.getStructElementDeclaration())
			{
				_declarations.setMemberType(element, getMemberType(element));
			}
		}
		// globals first, so that the externals find their declarations
		for (PElem elem : elems)
		{
			if (elem instanceof AGlobalDeclarationsElem)
			{
				declareVariables(elem, elem, Collections.singletonList(((AGlobalDeclarationsElem) elem).getSection()));
			}
		}
		for (PElem elem : elems)
		{
			if (elem instanceof APouElem)
			{
				PPou pou = ((APouElem) elem).getPou();
				declareVariables(elem, pou, getSections(pou));
			}
			else if (elem instanceof AFunctionElem)
			{
				AFunctionVarSection function = (AFunctionVarSection) ((AFunctionElem) elem).getFunctionVarSection();
				declareVariables(elem, elem, function.getSections());
				setReturnVariable(function);
			}
		}
		for (PElem elem : elems)
		{
			elem.apply(new ReferenceResolver(getOwner(elem)));
		}
		markDuplicates();
		markRecursions();
		markUnusedGlobals();
	}

	/**
	 * The sections of a program or function block.
	 */
	public static List<PSection> getSections(PPou pPou)
	{
		return pPou instanceof AProgramPou ? ((AProgramPou) pPou).getSections() : ((AFunctionblockPou) pPou)
				.getSections();
	}

	/**
	 * The node that owns the variables of an element: the program or function block of a POU
	 * element, else the element.
	 */
	public static Node getOwner(PElem pElem)
	{
		return pElem instanceof APouElem ? ((APouElem) pElem).getPou() : pElem;
	}

	private void declare(PElem pElem, List<AUserTypeDecl> pAliases)
	{
		if (pElem instanceof ATypesElem)
		{
			for (PTypeDecl declaration : ((ATypeBlock) ((ATypesElem) pElem).getTypeBlock()).getTypeDecls())
			{
				String name = Nodes.getName(declaration);
				IType type = getDeclaredType(declaration);
				if (name == null)
				{
					continue;
				}
				addTypeElem(name, pElem);
				if (declaration instanceof AUserTypeDecl)
				{
					_declarations.addDeclaredName(pElem, name);
					pAliases.add((AUserTypeDecl) declaration);
				}
				else
				{
					_declarations.addType(pElem, name, type);
				}
			}
		}
		else if (pElem instanceof APouElem)
		{
			PPou pou = ((APouElem) pElem).getPou();
			String name = Nodes.getName(pou);
			addTypeElem(name, pElem);
			_declarations.addType(pElem, name, pou);
		}
		else if (pElem instanceof AFunctionElem)
		{
			AFunctionVarSection function = (AFunctionVarSection) ((AFunctionElem) pElem).getFunctionVarSection();
			String name = Nodes.getName(function);
			_functionElems.computeIfAbsent(name.toUpperCase(Locale.ROOT), key -> new ArrayList<PElem>()).add(pElem);
			_declarations.addFunction(pElem, name, function);
		}
	}

	private void addTypeElem(String pName, PElem pElem)
	{
		_typeElems.computeIfAbsent(pName.toUpperCase(Locale.ROOT), key -> new ArrayList<PElem>()).add(pElem);
	}

	/**
	 * A type declared as another named type (TYPE A : B; END_TYPE) is that type; chains of such
	 * declarations are followed, a cycle of them resolves to nothing.
	 */
	private void declareAliases(List<AUserTypeDecl> pAliases)
	{
		List<AUserTypeDecl> open = new ArrayList<AUserTypeDecl>(pAliases);
		boolean progress = true;
		while (progress)
		{
			progress = false;
			for (AUserTypeDecl alias : new ArrayList<AUserTypeDecl>(open))
			{
				IType target = resolve(alias.getUserType());
				if (target != null)
				{
					_declarations.addType(Nodes.getElem(alias), Nodes.getName(alias), target);
					open.remove(alias);
					progress = true;
				}
			}
		}
	}

	private static IType getDeclaredType(PTypeDecl pDeclaration)
	{
		if (pDeclaration instanceof AStructureTypeDecl)
		{
			return ((AStructureTypeDecl) pDeclaration).getStructureType();
		}
		if (pDeclaration instanceof AArrayTypeDecl)
		{
			return ((AArrayTypeDecl) pDeclaration).getArrayType();
		}
		if (pDeclaration instanceof ASimpleTypeDecl)
		{
			return ((ASimpleTypeDecl) pDeclaration).getSimpleType();
		}
		if (pDeclaration instanceof ASubrangeTypeDecl)
		{
			return ((ASubrangeTypeDecl) pDeclaration).getSubrangeType();
		}
		if (pDeclaration instanceof AEnumeratedTypeDecl)
		{
			return ((AEnumeratedTypeDecl) pDeclaration).getEnumeratedType();
		}
		if (pDeclaration instanceof AStringTypeDecl)
		{
			return ((AStringTypeDecl) pDeclaration).getStringType();
		}
		return null;
	}

	/**
	 * The type of a user type name (data type, function block or program), null if none has it.
	 */
	private IType resolve(PUserType pUserType)
	{
		return pUserType == null ? null : _declarations.findType(Nodes.getText(pUserType.getName()));
	}

	private IType getMemberType(PStructElementDeclaration pElement)
	{
		if (pElement instanceof ASimpleStructElementDeclaration)
		{
			return ((ASimpleStructElementDeclaration) pElement).getSimpleType();
		}
		if (pElement instanceof ASubrangeStructElementDeclaration)
		{
			return Types.getBuiltInType(Types.getKeyword(((ASubrangeStructElementDeclaration) pElement)
					.getSubrangeSpecInit()));
		}
		if (pElement instanceof AEnumStructElementDeclaration)
		{
			return getEnumeration(((AEnumStructElementDeclaration) pElement).getEnumeratedValues());
		}
		if (pElement instanceof AArrayStructElementDeclaration)
		{
			return ((AArrayStructElementDeclaration) pElement).getArrayType();
		}
		if (pElement instanceof AUserTypeStructElementDeclaration)
		{
			return resolve(((AUserTypeStructElementDeclaration) pElement).getUserType());
		}
		if (pElement instanceof AStringStructElementDeclaration)
		{
			return ((AStringStructElementDeclaration) pElement).getStringType();
		}
		return null;
	}

	/**
	 * The type of a variable or external variable as its declaration states it.
	 */
	private IType getVariableType(Node pVariable)
	{
		if (pVariable instanceof AUserDefinedVariable)
		{
			return resolve(((AUserDefinedVariable) pVariable).getUserType());
		}
		if (pVariable instanceof AUserDefinedExternalVariable)
		{
			return resolve(((AUserDefinedExternalVariable) pVariable).getUserType());
		}
		if (pVariable instanceof AArrayVariable)
		{
			return ((AArrayVariable) pVariable).getAnonType();
		}
		if (pVariable instanceof AArrayExternalVariable)
		{
			return ((AArrayExternalVariable) pVariable).getAnonType();
		}
		if (pVariable instanceof ASubrangeVariable)
		{
			return Types.getBuiltInType(Types.getKeyword(((ASubrangeVariable) pVariable).getSubrangeSpecInit()));
		}
		if (pVariable instanceof ASubrangeExternalVariable)
		{
			return Types.getBuiltInType(Types.getKeyword(((ASubrangeExternalVariable) pVariable)
					.getSubrangeSpecInit()));
		}
		if (pVariable instanceof AEnumVariable)
		{
			return getEnumeration(((AEnumVariable) pVariable).getEnumeratedValues());
		}
		if (pVariable instanceof AEnumExternalVariable)
		{
			return getEnumeration(((AEnumExternalVariable) pVariable).getEnumeratedValues());
		}
		return Types.getBuiltInType(Types.getKeyword(pVariable));
	}

	/**
	 * The type of an anonymous enumeration: an enumerated type node of its own, outside the AST,
	 * with copies of the values.
	 */
	private static IType getEnumeration(List<PEnumeratedValue> pValues)
	{
		List<PEnumeratedValue> values = new ArrayList<PEnumeratedValue>();
		for (PEnumeratedValue value : pValues)
		{
			values.add((PEnumeratedValue) value.clone());
		}
		return new AEnumeratedType(null, values, null);
	}

	/**
	 * Declares the variables of the VAR sections: types, global declarations of externals, the
	 * owner's variable list, the globals, and the element's interface and located variables.
	 */
	private void declareVariables(PElem pElem, Node pOwner, List<PSection> pSections)
	{
		for (PSection section : pSections)
		{
			PVariables variables = section instanceof AVarSection ? ((AVarSection) section).getVariables()
					: section instanceof AGlobalVarSection ? ((AGlobalVarSection) section).getVariables() : null;
			if (variables instanceof AExternalVariables)
			{
				for (PExternalVariable external : ((AExternalVariables) variables).getExternalVariables())
				{
					String name = Nodes.getText(external.getName());
					List<PVariable> globals = _declarations.getAllGlobals().get(name.toUpperCase(Locale.ROOT));
					external.setGlobalDecl(globals == null ? null : globals.get(0));
					external.setType(getVariableType(external));
					_usedGlobals.add(name.toUpperCase(Locale.ROOT));
					_declarations.addVariable(pOwner, name, external, false, false);
				}
				continue;
			}
			for (PVariable variable : Nodes.getVariables(variables))
			{
				variable.setType(getVariableType(variable));
				for (TTkIdentifier name : variable.getVarNames())
				{
					_declarations.addVariable(pOwner, Nodes.getText(name), variable, Nodes.isInterface(variables),
							variables instanceof ATempVariables);
					if (variables instanceof AGlobalVariables)
					{
						_declarations.addGlobal(Nodes.getText(name), variable);
					}
				}
				if (Nodes.isInterface(variables))
				{
					_declarations.addInterfaceVariable(pElem, variable);
				}
				if (variable.getLocationPrefix() != null)
				{
					_declarations.addLocatedVariable(pElem, variable);
				}
			}
		}
	}

	/**
	 * The result of a function is a variable named as the function, with its return type; it
	 * stands outside the AST.
	 */
	private void setReturnVariable(AFunctionVarSection pFunction)
	{
		IType type = pFunction.getReturnSimpleType() != null ? pFunction.getReturnSimpleType()
				: resolve(pFunction.getReturnUserType());
		String name = Nodes.getText(pFunction.getName());
		AUserDefinedVariable result = new AUserDefinedVariable(Collections.singletonList(new TTkIdentifier(name)),
				null, new AUserType(new TTkIdentifier(String.valueOf(Types.getPrintableName(type)))), null);
		result.setType(type);
		result.setAstController(_declarations.getController());
		pFunction.setReturnVariable(result);
	}

	/**
	 * Marks the elements whose type, POU or function name another element declares as well.
	 */
	private void markDuplicates()
	{
		for (Map.Entry<String, List<PElem>> entry : _typeElems.entrySet())
		{
			for (PElem elem : entry.getValue())
			{
				if (entry.getValue().size() > 1)
				{
					addError(elem, ErrorCodes.TYPE_DECL_DUPLICATED, "'" + entry.getKey() + "' is declared more than once");
				}
				if (_functionElems.containsKey(entry.getKey()))
				{
					addError(elem, ErrorCodes.TYPE_FUNC_DECL_CONFLICT, "'" + entry.getKey() + "' is also a function");
				}
			}
		}
		for (Map.Entry<String, List<PElem>> entry : _functionElems.entrySet())
		{
			for (PElem elem : entry.getValue())
			{
				if (entry.getValue().size() > 1)
				{
					addError(elem, ErrorCodes.TYPE_FUNC_DECL_DUPLICATED, "function '" + entry.getKey()
							+ "' is declared more than once");
				}
				if (_typeElems.containsKey(entry.getKey()))
				{
					addError(elem, ErrorCodes.TYPE_FUNC_DECL_CONFLICT2, "function '" + entry.getKey()
							+ "' is also a type or POU");
				}
			}
		}
	}

	/**
	 * Marks the variables of function blocks and the elements of structures whose type contains
	 * the declaring function block or structure.
	 */
	private void markRecursions()
	{
		for (AFunctionblockPou block : Nodes.findAll(_declarations.getRoot(), AFunctionblockPou.class))
		{
			for (Declarations.Variable variable : _declarations.getVariables(block))
			{
				if (contains(Types.getType(variable.getNode()), block, new HashSet<IType>()))
				{
					addError(variable.getNode(), ErrorCodes.RECURSION_ERROR, "'" + variable.getName()
							+ "' contains its own function block");
				}
			}
		}
		for (AStructureType structure : Nodes.findAll(_declarations.getRoot(), AStructureType.class))
		{
			for (PStructElementDeclaration element : structure.getStructElementDeclaration())
			{
				if (contains(_declarations.getMemberType(element), structure, new HashSet<IType>()))
				{
					addError(element, ErrorCodes.RECURSION_ERROR, "'" + Nodes.getName(element)
							+ "' contains its own structure");
				}
			}
		}
	}

	/**
	 * True if pType is pTarget or holds it in its elements, array elements or variables.
	 */
	private boolean contains(IType pType, IType pTarget, Set<IType> pSeen)
	{
		if (pType == pTarget)
		{
			return true;
		}
		if (pType == null || !pSeen.add(pType))
		{
			return false;
		}
		if (pType instanceof AArrayType)
		{
			return contains(((AArrayType) pType).getType(), pTarget, pSeen);
		}
		if (pType instanceof AStructureType)
		{
			for (PStructElementDeclaration element : ((AStructureType) pType).getStructElementDeclaration())
			{
				if (contains(_declarations.getMemberType(element), pTarget, pSeen))
				{
					return true;
				}
			}
		}
		if (pType instanceof AFunctionblockPou)
		{
			for (Declarations.Variable variable : _declarations.getVariables((AFunctionblockPou) pType))
			{
				if (contains(Types.getType(variable.getNode()), pTarget, pSeen))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Marks the global variables that no VAR_EXTERNAL of the project declares.
	 */
	private void markUnusedGlobals()
	{
		for (Map.Entry<String, List<PVariable>> entry : _declarations.getAllGlobals().entrySet())
		{
			if (!_usedGlobals.contains(entry.getKey()))
			{
				for (PVariable global : entry.getValue())
				{
					addError(global, ErrorCodes.VAR_DECL_NOTUSED_GLOBAL, "global '" + entry.getKey()
							+ "' is declared by no VAR_EXTERNAL");
				}
			}
		}
	}

	private static void addError(TextNode pNode, ErrorCodes pCode, String pMessage)
	{
		pNode.addError(new TextError(pCode, pMessage));
	}

	/**
	 * Resolves the references in the code of one element: variables, structure elements, members
	 * of function block instances, functions and type references.
	 */
	private class ReferenceResolver extends DepthFirstAdapter
	{
		private final Node _owner;

		ReferenceResolver(Node pOwner)
		{
			_owner = pOwner;
		}

		@Override
		public void outAVariableReference(AVariableReference pNode)
		{
			pNode.setVariable(findVariable(Nodes.getText(pNode.getName())));
		}

		@Override
		public void outAArrayVariableReference(AArrayVariableReference pNode)
		{
			pNode.setVariable(pNode.getVariableReference().getVariable());
		}

		@Override
		public void outASubVariableReference(ASubVariableReference pNode)
		{
			IType baseType = VariableRefTypeRetriever.getType(pNode.getVariableReference());
			AStructElemRef field = (AStructElemRef) pNode.getField();
			String name = Nodes.getText(field.getName());
			if (baseType instanceof AStructureType)
			{
				for (PStructElementDeclaration element : ((AStructureType) baseType).getStructElementDeclaration())
				{
					if (name.equalsIgnoreCase(Nodes.getName(element)))
					{
						field.setType(_declarations.getMemberType(element));
					}
				}
			}
			else if (baseType instanceof AFunctionblockPou)
			{
				Declarations.Variable member = _declarations.findVariable((AFunctionblockPou) baseType, name);
				if (member != null && member.getNode() instanceof PVariable)
				{
					PVariable variable = (PVariable) member.getNode();
					pNode.setForeignPouVar(variable);
					pNode.setVariable(variable);
					field.setType(variable.getType());
				}
			}
		}

		@Override
		public void outAFunctionRef(AFunctionRef pNode)
		{
			pNode.setFunctionDefinition(_declarations.findFunction(Nodes.getText(pNode.getFunctionName())));
		}

		@Override
		public void outATypeReference(ATypeReference pNode)
		{
			pNode.setType(_declarations.findType(Nodes.getText(pNode.getName())));
		}

		/**
		 * The variable of that name in the element: a local variable, the global declaration of an
		 * external, or the result of the function; null if there is none.
		 */
		private PVariable findVariable(String pName)
		{
			Declarations.Variable variable = _declarations.findVariable(_owner, pName);
			if (variable != null)
			{
				return variable.getNode() instanceof PExternalVariable ? ((PExternalVariable) variable.getNode())
						.getGlobalDecl() : (PVariable) variable.getNode();
			}
			if (_owner instanceof AFunctionElem)
			{
				AFunctionVarSection function = (AFunctionVarSection) ((AFunctionElem) _owner).getFunctionVarSection();
				if (pName.equalsIgnoreCase(Nodes.getName(function)))
				{
					return function.getReturnVariable();
				}
			}
			return null;
		}
	}
}
