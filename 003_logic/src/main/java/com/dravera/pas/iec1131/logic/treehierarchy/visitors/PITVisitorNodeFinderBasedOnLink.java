package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PITVisitor;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.piz.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;

/**
 * Applied downwards: finds the first display node whose link is the given link and that all
 * filters accept. Instance names are compared without regard to case; a type is compared only
 * where both links state one (array types in their link form).
 */
public class PITVisitorNodeFinderBasedOnLink extends PITVisitor
{
	private final Link _link;
	private final List<IPITFilter> _filters;
	private IPlatformInstanceTreeNode _foundNode = null;

	/**
	 * @param filters
	 *            null for none
	 */
	public PITVisitorNodeFinderBasedOnLink(Link link, List<IPITFilter> filters)
	{
		_link = link;
		_filters = filters;
	}

	@Override
	public boolean visit(IPlatformInstanceTreeNode node)
	{
		Link nodeLink = node.getLink();
		if (nodeLink != null && matches(nodeLink) && isAccepted(node))
		{
			_foundNode = node;
			return false;
		}
		return true;
	}

	private boolean matches(Link nodeLink)
	{
		Link[] nodeElements = nodeLink.getElements();
		Link[] elements = _link.getElements();
		if (nodeElements.length != elements.length)
		{
			return false;
		}
		for (int i = 0; i < elements.length; i++)
		{
			if (!elements[i].getInstance().equalsIgnoreCase(nodeElements[i].getInstance()))
			{
				return false;
			}
			String type = elements[i].getType();
			String nodeType = nodeElements[i].getType();
			if (!type.isEmpty() && !nodeType.isEmpty() && !DatatypeUtilities.getArrayTypeStringForLink(type)
					.equalsIgnoreCase(DatatypeUtilities.getArrayTypeStringForLink(nodeType)))
			{
				return false;
			}
		}
		return true;
	}

	private boolean isAccepted(IPlatformInstanceTreeNode node)
	{
		if (_filters != null)
		{
			for (IPITFilter filter : _filters)
			{
				if (!filter.accept(node))
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * @return the node found, null if none matches
	 */
	public IPlatformInstanceTreeNode getFoundNode()
	{
		return _foundNode;
	}
}
