// Part of the HAL stand-in (the HAL has no class of this name): builds the degenerated instance
// tree below an AST node. The aspect (AST root) holds the programs and, if asked, the global
// variables; a POU or function holds its variables (VAR_TEMP left out, VAR_EXTERNAL if asked); a
// variable holds what its type holds: a structure its elements, a function block instance the
// block's variables, an array one node per element (all index combinations in order), each
// holding what the element type holds. A type that contains itself is not expanded again.
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.internal.Nodes;
import com.dravera.pas.hal.internal.semantics.Declarations;
import com.dravera.pas.hal.types.Types;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ITBuilder
{
	private final Declarations _declarations;
	private final boolean _withGlobals;
	private final boolean _withExternals;
	/** The types being expanded on the current path. */
	private final Set<IType> _expanding = new HashSet<IType>();

	private ITBuilder(Declarations pDeclarations, boolean pWithGlobals, boolean pWithExternals)
	{
		_declarations = pDeclarations;
		_withGlobals = pWithGlobals;
		_withExternals = pWithExternals;
	}

	/**
	 * The instance tree below the node; a POU element stands for its program or function block.
	 */
	public static IITNode build(Declarations pDeclarations, Node pRoot, boolean pWithGlobals, boolean pWithExternals)
	{
		Node root = pRoot instanceof APouElem ? ((APouElem) pRoot).getPou() : pRoot;
		ITNode node = new ITNode(root, Nodes.getName(root), Types.getPrintableName(Types.getType(root)));
		new ITBuilder(pDeclarations, pWithGlobals, pWithExternals).addChildren(node, root);
		return node;
	}

	private void addChildren(ITNode pNode, Node pAstNode)
	{
		if (pAstNode instanceof AAspect)
		{
			for (PElem elem : ((AAspect) pAstNode).getElems())
			{
				if (elem instanceof APouElem && ((APouElem) elem).getPou() instanceof AProgramPou)
				{
					PPou program = ((APouElem) elem).getPou();
					ITNode child = new ITNode(program, Nodes.getName(program), Nodes.getName(program));
					pNode.addChild(child);
					addVariables(child, program);
				}
				else if (elem instanceof AGlobalDeclarationsElem && _withGlobals)
				{
					addVariables(pNode, elem);
				}
			}
		}
		else if (pAstNode instanceof PPou || pAstNode instanceof AFunctionElem
				|| pAstNode instanceof AGlobalDeclarationsElem)
		{
			addVariables(pNode, pAstNode);
		}
		else
		{
			addTypeChildren(pNode, Types.getType(pAstNode));
		}
	}

	private void addVariables(ITNode pNode, Node pOwner)
	{
		for (Declarations.Variable variable : _declarations.getVariables(pOwner))
		{
			if (!variable.isTemp() && (_withExternals || !(variable.getNode() instanceof PExternalVariable)))
			{
				IType type = Types.getType(variable.getNode());
				ITNode child = new ITNode(variable.getNode(), variable.getName(), Types.getPrintableName(type));
				pNode.addChild(child);
				addTypeChildren(child, type);
			}
		}
	}

	private void addTypeChildren(ITNode pNode, IType pType)
	{
		if (pType == null || !_expanding.add(pType))
		{
			return;
		}
		if (pType instanceof AArrayType)
		{
			addElements(pNode, (AArrayType) pType);
		}
		else if (pType instanceof AStructureType)
		{
			for (PStructElementDeclaration element : ((AStructureType) pType).getStructElementDeclaration())
			{
				IType type = _declarations.getMemberType(element);
				// an element other than a simple one is shown by a type node: its array type (also a
				// named one), the user type node for another user type, else its type
				Node astNode = element instanceof AUserTypeStructElementDeclaration && !(type instanceof AArrayType)
						? ((AUserTypeStructElementDeclaration) element).getUserType()
						: element instanceof ASimpleStructElementDeclaration || type == null ? element : (Node) type;
				ITNode child = new ITNode(astNode, Nodes.getName(element), Types.getPrintableName(type));
				pNode.addChild(child);
				addTypeChildren(child, type);
			}
		}
		else if (pType instanceof AFunctionblockPou)
		{
			addVariables(pNode, (AFunctionblockPou) pType);
		}
		_expanding.remove(pType);
	}

	/**
	 * One node per element, the last dimension counting fastest; nothing for bounds that are no
	 * integer literals.
	 */
	private void addElements(ITNode pNode, AArrayType pArray)
	{
		List<ArraySpecInitVisitor.SubRange> subRanges = ArraySpecInitVisitor.getSubRanges(pArray);
		int[] lower = new int[subRanges.size()];
		int[] upper = new int[subRanges.size()];
		for (int i = 0; i < lower.length; i++)
		{
			BigInteger from = subRanges.get(i).getLower();
			BigInteger to = subRanges.get(i).getUpper();
			if (from == null || to == null || from.compareTo(to) > 0)
			{
				return;
			}
			lower[i] = from.intValue();
			upper[i] = to.intValue();
		}
		String dataType = Types.getElementTypeName(pArray);
		int[] index = lower.clone();
		while (lower.length > 0)
		{
			List<Integer> arrayIndex = new ArrayList<Integer>();
			for (int value : index)
			{
				arrayIndex.add(value);
			}
			ITArrayNode element = new ITArrayNode(pArray, arrayIndex, dataType);
			pNode.addChild(element);
			addTypeChildren(element, pArray.getType());
			int dimension = index.length - 1;
			while (dimension >= 0 && index[dimension] == upper[dimension])
			{
				index[dimension] = lower[dimension];
				dimension--;
			}
			if (dimension < 0)
			{
				return;
			}
			index[dimension]++;
		}
	}
}
