package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131LinkNameSpaceProvider;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * Helpers for the instance tree of the IEC 1131 logic.
 */
public class InstanceTreeUtils
{

	/**
	 * The mappings of a located variable (or type) of the active project: the links of the
	 * hardware that its instance path is mapped to.
	 * 
	 * @return the mapped links in the order the project states them; empty if there are none
	 */
	public static List<String> getMappings(Link link)
	{
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		if (project == null || link == null)
		{
			return new ArrayList<String>(0);
		}
		String instancePath = new IEC1131LinkNameSpaceProvider().getDisplayableFormat(null,
				ILinkResolver.DisplayFormat.INSTANCE_PATH, link);
		List<String> mappings = project.getMappings().get(instancePath);
		return mappings == null ? new ArrayList<String>(0) : new ArrayList<String>(mappings);
	}

	/**
	 * After the HAL rebuilt its AST, finds the node of the new AST that takes the place of a stale
	 * node shown in the tree: an element by its id, any other node by the link of its display
	 * node.
	 * 
	 * @param staleNode
	 *            the node of the former AST
	 * @param astController
	 *            the controller holding the new AST
	 * @param root
	 *            the root of the display tree that shows the stale node
	 * @return the new node, the stale node if none is found
	 */
	public static TextNode getNewAstNodeForStaleIT(TextNode staleNode, AstController astController, IPlatformInstanceTreeNode root)
	{
		if (astController == null)
		{
			return staleNode;
		}
		if (staleNode instanceof PElem && staleNode.getId() != null)
		{
			PElem newElem = astController.getElemById(staleNode.getId());
			return newElem != null ? newElem : staleNode;
		}
		PITVisitorNodeFinderBasedAstNode finder = new PITVisitorNodeFinderBasedAstNode(staleNode, true);
		root.apply(finder);
		HashSet<IPlatformInstanceTreeNode> found = finder.getFoundNodeList();
		if (!found.isEmpty())
		{
			Link link = found.iterator().next().getLink();
			if (link != null && link.getElements().length > 1)
			{
				Collection<IITNode> path = LogicUtils.getPath(link.removeHead(), astController);
				if (!path.isEmpty())
				{
					IITNode last = null;
					for (IITNode node : path)
					{
						last = node;
					}
					if (last.getASTNode() instanceof TextNode)
					{
						return (TextNode) last.getASTNode();
					}
				}
			}
		}
		return staleNode;
	}

	/**
	 * @return the root of the display tree that holds the node
	 */
	public static IPlatformInstanceTreeNode getRootFor(IEC1131InstanceTreeNode node)
	{
		return PITUtils.reverseUpToRootNode(node);
	}
}
