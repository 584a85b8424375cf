// Stand-in for the platform's visitor of the instance tree display (PIT): visits display nodes
// downwards (IPlatformInstanceTreeNode.apply, depth first) or upwards to the root (applyUp)
// until it asks to stop.
package com.dravera.pas.platform.logic.referencetree;

public abstract class PITVisitor
{
	/**
	 * Visits one node.
	 * 
	 * @return true to go on with the next node, false to end the walk
	 */
	public abstract boolean visit(IPlatformInstanceTreeNode pNode);
}
