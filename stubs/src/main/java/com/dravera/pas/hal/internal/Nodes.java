// Part of the HAL stand-in (the HAL has no class of this name): helpers over AST nodes shared by
// the stand-in's classes - declared names, containing element, variables of a VAR section.
package com.dravera.pas.hal.internal;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.Token;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Nodes
{
	/**
	 * The name a node declares: of a POU, function, data type, variable (its first name), external,
	 * structure element or type element (its first type); null for other nodes.
	 */
	public static String getName(Node pNode)
	{
		if (pNode instanceof APouElem)
		{
			return getName(((APouElem) pNode).getPou());
		}
		if (pNode instanceof PPou)
		{
			return getText(((PPou) pNode).getName());
		}
		if (pNode instanceof AFunctionElem)
		{
			return getName(((AFunctionElem) pNode).getFunctionVarSection());
		}
		if (pNode instanceof AFunctionVarSection)
		{
			return getText(((AFunctionVarSection) pNode).getName());
		}
		if (pNode instanceof ATypesElem)
		{
			List<PTypeDecl> types = ((ATypeBlock) ((ATypesElem) pNode).getTypeBlock()).getTypeDecls();
			return types.isEmpty() ? null : getName(types.get(0));
		}
		if (pNode instanceof PVariable)
		{
			List<TTkIdentifier> names = ((PVariable) pNode).getVarNames();
			return names.isEmpty() ? null : getText(names.get(0));
		}
		if (pNode instanceof PExternalVariable)
		{
			return getText(((PExternalVariable) pNode).getName());
		}
		if (pNode instanceof PTypeDecl || pNode instanceof PStructElementDeclaration)
		{
			// these declarations start with the declared name
			return getText(getFirstIdentifier(pNode));
		}
		if ((Object) pNode instanceof IType)
		{
			return ((IType) pNode).getTypeName();
		}
		return null;
	}

	/**
	 * The text of a token without surrounding blanks, null for null.
	 */
	public static String getText(Token pToken)
	{
		return pToken == null ? null : pToken.getText().trim();
	}

	/**
	 * The source text of a node: its tokens joined by one blank.
	 */
	public static String getSourceText(Node pNode)
	{
		return pNode == null ? null : pNode.toString().trim();
	}

	/**
	 * The element (POU, function, type block, global list) that holds the node, null if none does.
	 */
	public static PElem getElem(Node pNode)
	{
		Node node = pNode;
		while (node != null && !(node instanceof PElem))
		{
			node = node.parent();
		}
		return (PElem) node;
	}

	/**
	 * The variables of a VAR section other than VAR_EXTERNAL, in declaration order.
	 */
	public static List<PVariable> getVariables(PVariables pSection)
	{
		if (pSection instanceof AInputVariables)
		{
			return ((AInputVariables) pSection).getVariables();
		}
		if (pSection instanceof AOutputVariables)
		{
			return ((AOutputVariables) pSection).getVariables();
		}
		if (pSection instanceof AIOVariables)
		{
			return ((AIOVariables) pSection).getVariables();
		}
		if (pSection instanceof AOrdinaryVariables)
		{
			return ((AOrdinaryVariables) pSection).getVariables();
		}
		if (pSection instanceof ATempVariables)
		{
			return ((ATempVariables) pSection).getVariables();
		}
		if (pSection instanceof AGlobalVariables)
		{
			return ((AGlobalVariables) pSection).getVariables();
		}
		return Collections.emptyList();
	}

	/**
	 * True for VAR_INPUT, VAR_OUTPUT and VAR_IN_OUT sections, the interface of a POU.
	 */
	public static boolean isInterface(PVariables pSection)
	{
		return pSection instanceof AInputVariables || pSection instanceof AOutputVariables
				|| pSection instanceof AIOVariables;
	}

	/**
	 * All nodes of the subtree (the node included) that are instances of the class, in text order.
	 */
	public static <T> List<T> findAll(Node pNode, Class<T> pClass)
	{
		List<T> found = new ArrayList<T>();
		if (pNode != null)
		{
			pNode.apply(new DepthFirstAdapter()
			{
				@Override
				public void defaultIn(Node pIn)
				{
					add(pIn);
				}

				@Override
				public void defaultCase(Node pToken)
				{
					add(pToken);
				}

				private void add(Node pFound)
				{
					if (pClass.isInstance(pFound))
					{
						found.add(pClass.cast(pFound));
					}
				}
			});
		}
		return found;
	}

	private static TTkIdentifier getFirstIdentifier(Node pNode)
	{
		List<TTkIdentifier> identifiers = findAll(pNode, TTkIdentifier.class);
		return identifiers.isEmpty() ? null : identifiers.get(0);
	}
}
