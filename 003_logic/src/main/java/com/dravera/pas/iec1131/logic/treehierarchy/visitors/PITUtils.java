/*
 * Static helpers over the platform instance tree: climbing parent links to a chosen kind of
 * ancestor, reading mappings of located variables through a node's link, testing for array or
 * structure types, and locating nodes by POU or by link with finder visitors applied to a tree. No
 * state is kept between calls.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PITUtils
{

	/**
	 * Returns the topmost ancestor, or the node itself when it has no parent.
	 */
	public static IPlatformInstanceTreeNode reverseUpToRootNode(IPlatformInstanceTreeNode node)
	{
		while (node.getParent() != null)
		{
			node = node.getParent();
		}

		return node;
	}

	public static IPlatformInstanceTreeNode reverseUpToTop1131Node(IPlatformInstanceTreeNode node)
	{
		// Never returns the tree root: it stops at a node whose parent is the root or does not
		// wrap an IITNode. For root R, then A, then B, starting at B gives A.
		while (node.getParent() != null && node.getParent().getNode() instanceof IITNode && node.getParent().getParent() != null)
		{
			node = node.getParent();
		}

		return node;
	}

	/**
	 * Returns the node or its nearest ancestor whose AST node is a PVariable; climbing stops at
	 * the first parent not wrapping an IITNode, giving null.
	 */
	public static IPlatformInstanceTreeNode reverseUpToPVariableNode(IPlatformInstanceTreeNode node)
	{
		if (node.getNode() instanceof ITNode)
		{
			if (((ITNode) node.getNode()).getASTNode() instanceof PVariable)
			{
				return node;
			}
			while (node.getParent() != null && node.getParent().getNode() instanceof IITNode)
			{
				node = node.getParent();
				if (((ITNode) node.getNode()).getASTNode() instanceof PVariable)
				{
					return node;
				}
			}
			return null;
		}

		return null;
	}

	/**
	 * The starting node matches only as a function block variable, but ancestors also match when
	 * their AST node is a PROGRAM.
	 */
	public static IPlatformInstanceTreeNode reverseUpToPVariableFBNode(IPlatformInstanceTreeNode node)
	{
		if (node.getNode() instanceof ITNode)
		{
			if (((ITNode) node.getNode()).getASTNode() instanceof PVariable)
			{
				PVariable pvar = (PVariable) ((ITNode) node.getNode()).getASTNode();
				if (pvar.getType() instanceof AFunctionblockPou)
				{
					return node;
				}
			}
			while (node.getParent() != null && node.getParent().getNode() instanceof IITNode)
			{
				node = node.getParent();
				if (((ITNode) node.getNode()).getASTNode() instanceof PVariable)
				{
					PVariable pvar = (PVariable) ((ITNode) node.getNode()).getASTNode();
					if (pvar.getType() instanceof AFunctionblockPou)
					{
						return node;
					}
				}
				else if (((ITNode) node.getNode()).getASTNode() instanceof AProgramPou) // Found PROGRAM
				{
					return node;
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Largest number of elements of one array that ITPITreeBuilder attaches to the tree.
	 */
	public static final int MAX_ARRAY_ELEM_DISPLAYED = 10000;

	public static List<String> getMappingsFor(IEC1131InstanceTreeNode pitNode)
	{
		TextNode varNode = pitNode.getAstVariabldeDeclNodeFor(false);
		VarContextGetter vcg = new VarContextGetter();

		// Array element nodes count only when their declaration is a located output variable;
		// other nodes count for any located variable. Otherwise, or with no link, the list is
		// empty.
		if (pitNode.getNode() instanceof ITArrayNode && vcg.isLocatedOutputVariable(varNode))
		{
			Link link = pitNode.getLink();
			if (link != null)
			{
				return InstanceTreeUtils.getMappings(link);
			}
		}
		else if (vcg.isLocatedVariable(varNode))
		{
			Link link = pitNode.getLink();
			if (link != null)
			{
				return InstanceTreeUtils.getMappings(link);
			}
		}

		return new ArrayList<String>(0);
	}

	public static boolean hasArrayOrStructType(IPlatformInstanceTreeNode iTreeNode)
	{
		if (iTreeNode.getNode() instanceof IITNode)
		{
			Node astNode = ((ITNode) iTreeNode.getNode()).getASTNode();
			ITNodeTypeGetter typeGetter = new ITNodeTypeGetter(astNode.getAstControllerFor());

			astNode.apply(typeGetter);

			// True only when the type visitor finds an aggregate whose name is the ARRAY or
			// STRUCTURE constant.
			if (typeGetter.getAggregateType() != null
					&& (typeGetter.getAggregateTypeName() == CompositeTypeConstants.ARRAY || typeGetter.getAggregateTypeName() == CompositeTypeConstants.STRUCTURE))
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Finds the POU by name in the project's AST, then collects every tree node under itRoot built
	 * from that POU element; returns null, not an empty set, when the name is not found.
	 */
	public static HashSet<IPlatformInstanceTreeNode> findNodesForPOU(Program pou, IPasProject project, IPlatformInstanceTreeNode itRoot)
	{
		NamedPouGetter npg = new NamedPouGetter(pou.getName());

		AstController astCtrlr = AstControllerFactory.getInstance().getAstController(project.getModel());
		astCtrlr.apply(npg);
		PElem pouElem = npg.getNamedPouAsElem();
		if (pouElem != null)
		{
			PITVisitorNodeFinderBasedAstNode astNodeFinder = new PITVisitorNodeFinderBasedAstNode(pouElem, false);
			itRoot.apply(astNodeFinder);
			return astNodeFinder.getFoundNodeList();
		}
		return null;
	}

	/**
	 * The search starts from the root of the node's tree, not from the given node; a null link
	 * gives null.
	 */
	public static IPlatformInstanceTreeNode findNodeBasedOnLink(IPlatformInstanceTreeNode iTreeNode, Link link, List<IPITFilter> filters)
	{
		if (link != null)
		{
			PITVisitorNodeFinderBasedOnLink linkFinder = new PITVisitorNodeFinderBasedOnLink(link, filters);
			IPlatformInstanceTreeNode root = PITUtils.reverseUpToRootNode(iTreeNode);
			root.apply(linkFinder);
			return linkFinder.getFoundNode();
		}
		return null;
	}

	public static IPlatformInstanceTreeNode findNodeBasedOnLink(IPlatformInstanceTreeNode iTreeNode, Link link)
	{
		// Searches with no filters.
		return findNodeBasedOnLink(iTreeNode, link, null);
	}
}
