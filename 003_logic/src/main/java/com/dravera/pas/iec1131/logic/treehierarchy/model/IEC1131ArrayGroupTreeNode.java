package com.dravera.pas.iec1131.logic.treehierarchy.model;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Display node that groups the elements of a large array, e.g. "[0..99] : INT". The bounds are
 * the 0-based positions of the first and last element of the group within the array. The group
 * wraps the instance tree node of its first element but carries no link of its own.
 */
public class IEC1131ArrayGroupTreeNode extends IEC1131InstanceTreeNode
{
	private static final String COLON = " : ";

	private final String _elementTypeName;
	private final int _lower;
	private final int _upper;

	public IEC1131ArrayGroupTreeNode(IEC1131InstanceTreeNode firstElement, String elementTypeName, int lower, int upper)
	{
		super(firstElement.getNode());
		_elementTypeName = elementTypeName;
		_lower = lower;
		_upper = upper;
	}

	/**
	 * @return the position range, e.g. "[0..99]"
	 */
	@Override
	public String getName()
	{
		return "[" + _lower + ".." + _upper + "]";
	}

	@Override
	public String getTypeName()
	{
		return _elementTypeName;
	}

	@Override
	public String getLabel()
	{
		return _elementTypeName == null ? getName() : getName() + COLON + _elementTypeName;
	}

	/**
	 * @return null: the elements of a group take their link from the array above the group
	 */
	@Override
	public Link getLink()
	{
		return null;
	}
}
