// Stand-in for the platform's filter of instance tree searches: tells which display nodes a search
// may find.
package com.dravera.pas.platform.logic.referencetree;

public interface IPITFilter
{
	/**
	 * @return true if the node may be found
	 */
	boolean accept(IPlatformInstanceTreeNode pNode);
}
