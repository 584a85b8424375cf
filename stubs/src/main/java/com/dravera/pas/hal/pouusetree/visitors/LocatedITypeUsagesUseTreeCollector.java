// Stand-in for the HAL's use tree visitor that collects the types of the located variables of the
// elements of a subtree.
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.semantics.Declarations;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.types.Types;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class LocatedITypeUsagesUseTreeCollector extends POUUseTreeVisitor
{
	private final Set<IType> _types = new LinkedHashSet<IType>();

	@Override
	public void visit(IPOUUsageNode pNode)
	{
		Declarations declarations = pNode.getElem() == null ? null : Types.getDeclarations(pNode.getElem());
		List<PVariable> located = declarations == null ? null : declarations.getLocatedVarListForPou(pNode.getElem());
		if (located != null)
		{
			for (PVariable variable : located)
			{
				if (variable.getType() != null)
				{
					_types.add(variable.getType());
				}
			}
		}
	}

	public Set<IType> getLocatedTypeUsages()
	{
		return _types;
	}
}
