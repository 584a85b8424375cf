// Part of the HAL stand-in (the HAL has no class of this name): the base of the visitors of the
// POU use tree (IPOUUsageNode.apply).
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

public abstract class POUUseTreeVisitor
{
	/**
	 * Visits one node of the tree.
	 */
	public abstract void visit(IPOUUsageNode pNode);
}
