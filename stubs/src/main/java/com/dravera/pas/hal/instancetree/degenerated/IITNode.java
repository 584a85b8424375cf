// Stand-in for the HAL's node of the degenerated instance tree: the instance of a POU, variable,
// structure element or array element, with the AST node that declares it, its name and data type.
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

import java.util.List;

public interface IITNode
{
	/**
	 * The declaring AST node: the program, variable, external or simple structure element; for
	 * array elements and arrays in structures the array type; for another structure element of a
	 * user type its user type node, else its type.
	 */
	Node getASTNode();

	/**
	 * The instance name: POU, variable or element name, the index text ("3", "1,2") of an array
	 * element; null for the root of the aspect.
	 */
	String getNodeName();

	/**
	 * The data type as IEC 61131-3 writes it, e.g. "BOOL", "ARRAY[1..150] OF INT", "ValveData";
	 * null if it has none or it did not resolve.
	 */
	String getDataType();

	/**
	 * The child instances in declaration order, empty for a leaf.
	 */
	List<IITNode> getChildren();

	/**
	 * The parent instances (one, none for the root).
	 */
	List<IITNode> getParents();

	/**
	 * Visits this node and its subtree: in, case (which descends), out.
	 */
	void apply(ITVisitor pVisitor);

	/**
	 * Visits this node and then its ancestors up to the root.
	 */
	void applyUp(ITVisitor pVisitor);
}
