// Stand-in for the HAL's AST utilities: containing element and POU of a node, library membership,
// errors of a node, staleness of nodes of a replaced AST, and the project of a node.
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.Nodes;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Optional;

public class Utilities
{
	/**
	 * True if the node belongs to an AST that its controller has replaced (after a source changed),
	 * or to no controller's AST at all.
	 */
	public static boolean isNodeStale(TextNode pNode)
	{
		if (!(pNode.getAstControllerFor() instanceof AstController))
		{
			return true;
		}
		Node root = pNode;
		while (root.parent() != null)
		{
			root = root.parent();
		}
		return root != ((AstController) pNode.getAstControllerFor()).getAstRoot();
	}

	/**
	 * The project resource of the project whose AST holds the node, empty for a node of no AST.
	 */
	public static Optional<IPasProject> getIPasProjectForTextNode(TextNode pNode)
	{
		if (!(pNode.getAstControllerFor() instanceof AstController))
		{
			return Optional.empty();
		}
		return Optional.ofNullable(PlatformLogicPlugin.getProjectManager().getPasProject(
				((AstController) pNode.getAstControllerFor()).getProject()));
	}

	/**
	 * The element (POU, function, type block, global list) that holds the node, null if none does.
	 */
	public static PElem getContainingElem(TextNode pNode)
	{
		return Nodes.getElem(pNode);
	}

	/**
	 * The program or function block that holds the node, null if none does.
	 */
	public static TextNode getContainingPOU(TextNode pNode)
	{
		Node node = pNode;
		while (node != null && !(node instanceof PPou))
		{
			node = node.parent();
		}
		return (TextNode) node;
	}

	/**
	 * True if the node belongs to the element of a library POU of the controller's project.
	 */
	public static boolean isLibraryElement(TextNode pNode, AstController pController)
	{
		PElem elem = pNode == null ? null : Nodes.getElem(pNode);
		POU pou = elem == null || pController == null ? null : pController.getPOU(elem);
		return pou != null && pou.isInLibrary();
	}

	/**
	 * True if the function block belongs to the element of a library POU of the project whose AST
	 * has that root.
	 */
	public static boolean isLibraryElement(AFunctionblockPou pNode, AAspect pRoot)
	{
		return pRoot.getAstControllerFor() instanceof AstController
				&& isLibraryElement(pNode, (AstController) pRoot.getAstControllerFor());
	}

	/**
	 * True if one of the node's own errors has the code.
	 */
	public static boolean hasErrorOfType(TextNode pNode, ErrorCodes pCode)
	{
		if (pNode != null && pNode.getErrors() != null)
		{
			for (TextError error : pNode.getErrors())
			{
				if (error.getCode() == pCode)
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * True if one of the node's own errors has a code of that severity.
	 */
	public static boolean containsErrorOfSeverity(TextNode pNode, ErrorCodes.Severity pSeverity)
	{
		if (pNode != null && pNode.getErrors() != null)
		{
			for (TextError error : pNode.getErrors())
			{
				if (error.getCode() instanceof ErrorCodes && ((ErrorCodes) error.getCode()).getSeverity() == pSeverity)
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The name of the element that holds the element (the element itself): its POU or first type
	 * name, null for a global list.
	 */
	public static String getContainingPElemName(PElem pElem)
	{
		return Nodes.getName(Nodes.getElem(pElem));
	}
}
