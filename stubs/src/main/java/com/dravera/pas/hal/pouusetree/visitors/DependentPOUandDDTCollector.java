// Stand-in for the HAL's collector of the POUs and data types that an element depends on: the
// elements it uses, directly or through others.
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.internal.semantics.Declarations;
import com.dravera.pas.hal.types.Types;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;

public class DependentPOUandDDTCollector
{
	/**
	 * The elements that the root uses, directly or indirectly; the root itself too if
	 * pIncludeRoot. Null for a root that is null or of no controller's current AST.
	 */
	public HashSet<PElem> getDependentPOUandDDTs(boolean pIncludeRoot, PElem pRoot)
	{
		Declarations declarations = pRoot == null ? null : Types.getDeclarations(pRoot);
		if (declarations == null)
		{
			return null;
		}
		HashSet<PElem> dependents = new HashSet<PElem>();
		Deque<PElem> open = new ArrayDeque<PElem>();
		open.push(pRoot);
		while (!open.isEmpty())
		{
			for (PElem used : POUUseTreeBuilder.getUsedElems(declarations, open.pop()))
			{
				if (dependents.add(used))
				{
					open.push(used);
				}
			}
		}
		if (pIncludeRoot)
		{
			dependents.add(pRoot);
		}
		else
		{
			dependents.remove(pRoot);
		}
		return dependents;
	}
}
