// Stand-in for the HAL's node of the POU use tree: an element of the AST (POU, function, type
// block) with the elements it uses as children.
package com.dravera.pas.hal.pouusetree;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeVisitor;

import java.util.List;

public interface IPOUUsageNode
{
	/**
	 * The element, null for the root of the tree.
	 */
	PElem getElem();

	/**
	 * The node of the element that uses this one, null for the root.
	 */
	IPOUUsageNode getParent();

	List<IPOUUsageNode> getChildren();

	/**
	 * Visits this node and then its subtree, depth first.
	 */
	void apply(POUUseTreeVisitor pVisitor);
}
