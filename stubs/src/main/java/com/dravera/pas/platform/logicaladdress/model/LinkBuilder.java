// Stand-in for the platform's builder of logical addresses: appends domain heads, elements
// (instance with optional type) and whole links, and gives the link built so far.
package com.dravera.pas.platform.logicaladdress.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinkBuilder
{
	private final List<String> _instances = new ArrayList<String>();
	private final List<String> _types = new ArrayList<String>();

	public LinkBuilder()
	{
	}

	/**
	 * Starts with the head element of the domain.
	 */
	public LinkBuilder(Link.Domain pDomain)
	{
		addDomain(pDomain);
	}

	/**
	 * Starts with the elements of the given link.
	 */
	public LinkBuilder(Link pBase)
	{
		add(pBase);
	}

	/**
	 * Appends all elements of the link.
	 */
	public LinkBuilder add(Link pLink)
	{
		_instances.addAll(Arrays.asList(pLink.instances()));
		_types.addAll(Arrays.asList(pLink.types()));
		return this;
	}

	/**
	 * Appends one element; a null type counts as untyped ("").
	 */
	public LinkBuilder add(String pInstance, String pType)
	{
		_instances.add(pInstance);
		_types.add(pType == null ? "" : pType);
		return this;
	}

	/**
	 * Appends the head element of the domain.
	 */
	public LinkBuilder addDomain(Link.Domain pDomain)
	{
		return add(pDomain.getLocator(), Link.DOMAIN_TYPE);
	}

	/**
	 * Appends one untyped element, or the elements of an instance given in the link's text form
	 * (elements separated by '/', each instance with its type after ':').
	 */
	public LinkBuilder addInstance(String pInstance)
	{
		for (String element : pInstance.split("/"))
		{
			int colon = element.indexOf(':');
			add(colon < 0 ? element : element.substring(0, colon), colon < 0 ? "" : element.substring(colon + 1));
		}
		return this;
	}

	/**
	 * Sets the type of the element appended last.
	 */
	public LinkBuilder addType(String pType)
	{
		if (_types.isEmpty())
		{
			throw new IllegalStateException("addType before any element");
		}
		_types.set(_types.size() - 1, pType == null ? "" : pType);
		return this;
	}

	public Link toLink()
	{
		return new Link(_instances.toArray(new String[0]), _types.toArray(new String[0]));
	}
}
