package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders the instance tree of a structure type for the editor hover: the root on the first line,
 * then each element as "name : type", indented by its depth. Array elements are not listed; the
 * array itself shows its type.
 */
public class HoverStructInfoBuilder extends ITVisitor {

	private static final String INDENT = "  "; //$NON-NLS-1$
	private static final String COLON = " : "; //$NON-NLS-1$

	private final List<String> _lines = new ArrayList<String>();

	/** Depth of the node being visited; the root has depth 0. */
	private int _depth = -1;

	@Override
	public void inInstTreeNode(IITNode node) {
		if (!(node instanceof ITArrayNode)) {
			_depth++;
			StringBuilder line = new StringBuilder();
			for (int i = 0; i < _depth; i++) {
				line.append(INDENT);
			}
			if (_depth == 0) {
				// The root stands for the structure type.
				line.append(node.getNodeName() != null ? node.getNodeName() : node.getDataType());
			} else {
				line.append(node.getNodeName());
				if (node.getDataType() != null) {
					line.append(COLON).append(node.getDataType());
				}
			}
			_lines.add(line.toString());
		}
		super.inInstTreeNode(node);
	}

	@Override
	public void caseInstTreeNode(IITNode node) {
		// The subtree of an array element is not shown.
		if (!(node instanceof ITArrayNode)) {
			super.caseInstTreeNode(node);
		}
	}

	@Override
	public void outInstTreeNode(IITNode node) {
		if (!(node instanceof ITArrayNode)) {
			_depth--;
		}
		super.outInstTreeNode(node);
	}

	/**
	 * @return the lines of the structure joined by line breaks
	 */
	public String getStructInfo() {
		return String.join(ICommonKeywords.EOL, _lines);
	}
}
