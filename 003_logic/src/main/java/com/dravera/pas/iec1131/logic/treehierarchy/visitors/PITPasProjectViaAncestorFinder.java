package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PITVisitor;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.Optional;

/**
 * Applied upwards from a display node: finds the project through the platform's ancestor nodes,
 * i.e. the nearest ancestor that wraps a project. The AST nodes are not asked, so this also
 * works for nodes whose AST is stale.
 */
public class PITPasProjectViaAncestorFinder extends PITVisitor
{
	private IPasProject _pasProject = null;

	@Override
	public boolean visit(IPlatformInstanceTreeNode node)
	{
		if (node.getNode() instanceof IPasProject)
		{
			_pasProject = (IPasProject) node.getNode();
		}
		else if (node.getNode() instanceof Project)
		{
			_pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((Project) node.getNode());
		}
		return _pasProject == null;
	}

	/**
	 * @return the project, empty when no ancestor wraps one
	 */
	public Optional<IPasProject> getPasProjectOpt()
	{
		return Optional.ofNullable(_pasProject);
	}
}
