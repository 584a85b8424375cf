// Stand-in for the platform's node of the instance tree display (PIT): wraps a node of a domain
// (for IEC 1131 an instance tree node of the HAL) and knows its parent, children and link.
package com.dravera.pas.platform.logic.referencetree;

import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

public interface IPlatformInstanceTreeNode
{
	/**
	 * The parent, null at the root.
	 */
	IPlatformInstanceTreeNode getParent();

	/**
	 * The wrapped node.
	 */
	Object getNode();

	String getName();

	Link getLink();

	/**
	 * The children, null for a node that never had one.
	 */
	List<? extends IPlatformInstanceTreeNode> getChildren();

	/**
	 * Visits this node and then its descendants depth first, until the visitor stops the walk.
	 * 
	 * @return false if the visitor stopped the walk
	 */
	boolean apply(PITVisitor pVisitor);

	/**
	 * Visits this node and then its ancestors up to the root, until the visitor stops the walk.
	 */
	void applyUp(PITVisitor pVisitor);
}
