// Stand-in for the HAL's use tree visitor that finds the elements declaring a variable of one of
// the given types that is neither in their interface (VAR_INPUT, VAR_OUTPUT, VAR_IN_OUT) nor
// located.
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.semantics.Declarations;
import com.dravera.pas.hal.internal.semantics.NameResolver;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.types.Types;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class NonInterfaceMatchingITypesUseTreeVisitor extends POUUseTreeVisitor
{
	private final Set<IType> _types;
	private final Set<PElem> _matching = new LinkedHashSet<PElem>();

	public NonInterfaceMatchingITypesUseTreeVisitor(Set<IType> pTypes)
	{
		_types = pTypes;
	}

	@Override
	public void visit(IPOUUsageNode pNode)
	{
		PElem elem = pNode.getElem();
		Declarations declarations = elem == null ? null : Types.getDeclarations(elem);
		if (declarations == null)
		{
			return;
		}
		for (Declarations.Variable variable : declarations.getVariables(NameResolver.getOwner(elem)))
		{
			if (!variable.isInterface() && variable.getNode() instanceof PVariable
					&& ((PVariable) variable.getNode()).getLocationPrefix() == null
					&& _types.contains(((PVariable) variable.getNode()).getType()))
			{
				_matching.add(elem);
			}
		}
	}

	public Collection<PElem> getMatchingElems()
	{
		return _matching;
	}
}
