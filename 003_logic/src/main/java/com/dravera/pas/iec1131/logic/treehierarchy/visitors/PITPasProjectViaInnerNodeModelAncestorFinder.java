package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PITVisitor;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Optional;

/**
 * Applied upwards from a display node: finds the project through the model of the wrapped nodes,
 * i.e. the project of the AST of the nearest node (starting with the node itself) whose AST node
 * belongs to a project; an ancestor that wraps the project itself also answers.
 */
public class PITPasProjectViaInnerNodeModelAncestorFinder extends PITVisitor
{
	private Optional<IPasProject> _pasProject = Optional.empty();

	@Override
	public boolean visit(IPlatformInstanceTreeNode node)
	{
		Object innerNode = node.getNode();
		if (innerNode instanceof IPasProject)
		{
			_pasProject = Optional.of((IPasProject) innerNode);
		}
		else if (innerNode instanceof IITNode && ((IITNode) innerNode).getASTNode() instanceof TextNode)
		{
			_pasProject = Utilities.getIPasProjectForTextNode((TextNode) ((IITNode) innerNode).getASTNode());
		}
		return !_pasProject.isPresent();
	}

	/**
	 * @return the project, empty when none is found
	 */
	public Optional<IPasProject> getPasProjectOpt()
	{
		return _pasProject;
	}
}
