package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.piz.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Follows a link (without its domain head and without an array index tail) through the instance
 * tree of an AST and checks the types that the link states against the types of the nodes found.
 */
public class ITPathFromLinkBuilder {

	private static final String VAR_GLOBAL = "VAR_GLOBAL"; //$NON-NLS-1$

	private List<IITNode> _itPath = null;
	private boolean _typeMismatch = false;
	private String _expectedType = null;
	private String _actualType = null;

	public ITPathFromLinkBuilder(AstController astController, Link headlessLink) {
		build(astController, headlessLink);
	}

	private void build(AstController astController, Link headlessLink) {
		// The VAR_GLOBAL element of a global variable has no node of its own in the instance tree.
		Link[] allElements = headlessLink.getElements();
		int first = allElements.length > 0 && VAR_GLOBAL.equalsIgnoreCase(allElements[0].getInstance()) ? 1 : 0;
		List<Link> elements = Arrays.asList(allElements).subList(first, allElements.length);
		if (astController == null || elements.isEmpty()) {
			return;
		}
		Collection<IITNode> path = LogicUtils.getPath(headlessLink, astController);
		if (path.size() != elements.size()) {
			return;
		}
		int index = 0;
		for (IITNode node : path) {
			String expectedType = elements.get(index).getType();
			String actualType = LogicUtils.buildInstanceTypePartOfLink(node).getType();
			// A type is compared only when both the link and the node state one; array types are
			// compared in their link form, without subranges.
			if (!expectedType.isEmpty() && !actualType.isEmpty()
					&& !DatatypeUtilities.getArrayTypeStringForLink(expectedType)
							.equalsIgnoreCase(DatatypeUtilities.getArrayTypeStringForLink(actualType))) {
				_typeMismatch = true;
				_expectedType = expectedType;
				_actualType = actualType;
				return;
			}
			index++;
		}
		_itPath = new ArrayList<IITNode>(path);
	}

	/**
	 * @return the instance tree nodes from the root to the node of the link, null if the link
	 *         leads to no node or a type does not match
	 */
	public List<IITNode> getITPath() {
		return _itPath;
	}

	public boolean isTypeMismatch() {
		return _typeMismatch;
	}

	/**
	 * @return the type stated by the link where the first mismatch occurred
	 */
	public String getExpectedType() {
		return _expectedType;
	}

	/**
	 * @return the type of the node where the first mismatch occurred
	 */
	public String getActualType() {
		return _actualType;
	}
}
