package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

import java.util.HashSet;

/**
 * Visitor of an instance tree that collects the AST elements of the POUs instantiated in it: the
 * POU at the root and the function block types of all instances below, array elements included.
 */
public class POUITNodeFinder extends ITVisitor {

	private final HashSet<PElem> _progNodes = new HashSet<PElem>();

	@Override
	public void inInstTreeNode(IITNode node) {
		Node astNode = node.getASTNode();
		TextNode pouNode = null;
		if (astNode instanceof PPou) {
			pouNode = (PPou) astNode;
		} else if (astNode instanceof PVariable || node instanceof ITArrayNode) {
			// an array element is an instance of the element type of its array
			IType type = astNode instanceof PVariable ? ((PVariable) astNode).getType() : ((AArrayType) astNode).getType();
			if (type instanceof PPou && type.getNode() != null) {
				pouNode = type.getNode();
			}
		}
		if (pouNode != null) {
			PElem elem = Utilities.getContainingElem(pouNode);
			if (elem != null) {
				_progNodes.add(elem);
			}
		}
		super.inInstTreeNode(node);
	}

	/**
	 * @return the elements found, empty if there are none
	 */
	public HashSet<PElem> getProgNodes() {
		return _progNodes;
	}
}
