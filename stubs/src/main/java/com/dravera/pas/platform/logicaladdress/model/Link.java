// Stand-in for the platform's logical address (link): an immutable sequence of elements, each an
// instance name with a type ("" when untyped). A link of a domain starts with the domain's head
// element (instance = the domain locator, type "-"), e.g. 1131:-/Main:Main/valve:BOOL. Every
// element is itself a link of one element; head = first element, tail = last element.
package com.dravera.pas.platform.logicaladdress.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class Link
{
	/**
	 * The domains of logical addresses.
	 */
	public enum Domain
	{
		IEC1131("1131");

		private final String _locator;

		private Domain(String pLocator)
		{
			_locator = pLocator;
		}

		/**
		 * The instance name of the head element of the domain's links.
		 */
		public String getLocator()
		{
			return _locator;
		}
	}

	/** Type of a head element that stands for a domain. */
	public static final String DOMAIN_TYPE = "-";

	private static final String GLOBAL = "VAR_GLOBAL";
	/** An array index element: one or more integers separated by commas, e.g. "3" or "1,2". */
	private static final Pattern ARRAY_INDEX = Pattern.compile("-?\\d+(\\s*,\\s*-?\\d+)*");

	private final String[] _instances;
	private final String[] _types;

	/**
	 * A link of one element with the given instance name and no type, after the head of the domain
	 * if a domain is given.
	 */
	public Link(Domain pDomain, String pInstance)
	{
		this(pDomain == null ? new String[] { pInstance } : new String[] { pDomain.getLocator(), pInstance },
				pDomain == null ? new String[] { "" } : new String[] { DOMAIN_TYPE, "" });
	}

	/**
	 * A link made of the elements of the given links, in order.
	 */
	public Link(Link[] pElements)
	{
		List<String> instances = new ArrayList<String>();
		List<String> types = new ArrayList<String>();
		for (Link element : pElements)
		{
			instances.addAll(Arrays.asList(element._instances));
			types.addAll(Arrays.asList(element._types));
		}
		_instances = instances.toArray(new String[0]);
		_types = types.toArray(new String[0]);
	}

	Link(String[] pInstances, String[] pTypes)
	{
		_instances = pInstances;
		_types = pTypes;
	}

	/**
	 * The domain whose head element starts the link, null if it starts with no domain head.
	 */
	public Domain getDomain()
	{
		if (_instances.length > 0 && DOMAIN_TYPE.equals(_types[0]))
		{
			for (Domain domain : Domain.values())
			{
				if (domain.getLocator().equals(_instances[0]))
				{
					return domain;
				}
			}
		}
		return null;
	}

	/**
	 * One link per element; empty for an empty link.
	 */
	public Link[] getElements()
	{
		Link[] elements = new Link[_instances.length];
		for (int i = 0; i < elements.length; i++)
		{
			elements[i] = element(i);
		}
		return elements;
	}

	/**
	 * The first element, null for an empty link.
	 */
	public Link getHead()
	{
		return _instances.length == 0 ? null : element(0);
	}

	/**
	 * The last element, null for an empty link.
	 */
	public Link getTail()
	{
		return _instances.length == 0 ? null : element(_instances.length - 1);
	}

	/**
	 * The link without its first element (empty if it has at most one).
	 */
	public Link removeHead()
	{
		int from = Math.min(1, _instances.length);
		return new Link(Arrays.copyOfRange(_instances, from, _instances.length),
				Arrays.copyOfRange(_types, from, _types.length));
	}

	/**
	 * The link without its last element (empty if it has at most one).
	 */
	public Link removeTail()
	{
		int to = Math.max(0, _instances.length - 1);
		return new Link(Arrays.copyOf(_instances, to), Arrays.copyOf(_types, to));
	}

	/**
	 * The instance name of the last element (of the element itself for a one-element link), null
	 * for an empty link.
	 */
	public String getInstance()
	{
		return _instances.length == 0 ? null : _instances[_instances.length - 1];
	}

	/**
	 * The type of the last element, "" when it is untyped or the link is empty.
	 */
	public String getType()
	{
		return _types.length == 0 ? "" : _types[_types.length - 1];
	}

	/**
	 * True when the last element is an array index ("3", "1,2") following at least one element.
	 */
	public boolean isArrayElement()
	{
		return _instances.length >= 2 && _instances[_instances.length - 1] != null
				&& ARRAY_INDEX.matcher(_instances[_instances.length - 1].trim()).matches();
	}

	/**
	 * True when the first element after a domain head (or the first element, without a domain
	 * head) is VAR_GLOBAL, in any case.
	 */
	public boolean isGlobalVariable()
	{
		int first = getDomain() == null ? 0 : 1;
		return _instances.length > first && GLOBAL.equalsIgnoreCase(_instances[first]);
	}

	String[] instances()
	{
		return _instances;
	}

	String[] types()
	{
		return _types;
	}

	private Link element(int pIndex)
	{
		return new Link(new String[] { _instances[pIndex] }, new String[] { _types[pIndex] });
	}

	@Override
	public boolean equals(Object pOther)
	{
		return pOther instanceof Link && Arrays.equals(_instances, ((Link) pOther)._instances)
				&& Arrays.equals(_types, ((Link) pOther)._types);
	}

	@Override
	public int hashCode()
	{
		return 31 * Arrays.hashCode(_instances) + Arrays.hashCode(_types);
	}

	/**
	 * The elements joined by "/", each as instance or instance:type, e.g.
	 * 1131:-/VAR_GLOBAL:VAR_GLOBAL/gLamp:BOOL.
	 */
	@Override
	public String toString()
	{
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < _instances.length; i++)
		{
			if (i > 0)
			{
				text.append('/');
			}
			text.append(_instances[i]);
			if (!_types[i].isEmpty())
			{
				text.append(':').append(_types[i]);
			}
		}
		return text.toString();
	}
}
