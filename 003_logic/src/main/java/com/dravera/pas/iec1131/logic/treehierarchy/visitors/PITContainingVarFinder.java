package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PITVisitor;

/**
 * Applied upwards from a display node: finds the declaration of the nearest variable, starting
 * with the node itself. For an array element or a structure element that is the declaration of
 * the array or structure variable. The walk ends when it leaves the IEC 1131 nodes.
 */
public class PITContainingVarFinder extends PITVisitor
{
	private final boolean _skipLibraryDecl;
	private TextNode _var = null;

	/**
	 * @param startNode
	 *            the node the walk starts at (it is applied upwards from there)
	 * @param skipLibraryDecl
	 *            if true, variables declared in library elements are passed over
	 */
	public PITContainingVarFinder(IEC1131InstanceTreeNode startNode, boolean skipLibraryDecl)
	{
		_skipLibraryDecl = skipLibraryDecl;
	}

	@Override
	public boolean visit(IPlatformInstanceTreeNode node)
	{
		// Group nodes stand between an array and its elements and declare nothing.
		if (node instanceof IEC1131ArrayGroupTreeNode)
		{
			return true;
		}
		if (!(node.getNode() instanceof IITNode))
		{
			return false;
		}
		Node astNode = ((IITNode) node.getNode()).getASTNode();
		if (astNode instanceof PVariable || astNode instanceof PExternalVariable)
		{
			if (_skipLibraryDecl && isLibraryDeclaration((TextNode) astNode))
			{
				return true;
			}
			_var = (TextNode) astNode;
			return false;
		}
		return true;
	}

	private boolean isLibraryDeclaration(TextNode astNode)
	{
		return astNode.getAstControllerFor() != null
				&& Utilities.isLibraryElement(astNode, (AstController) astNode.getAstControllerFor());
	}

	/**
	 * @return the declaration of the variable, null if none is found above the start node
	 */
	public TextNode getVar()
	{
		return _var;
	}
}
