// Stand-in for the HAL's online change helpers: the IEC 1131 POU that a deployed link leads to.
package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

import com.dravera.pas.platform.logicaladdress.model.Link;

public class OnlineChangeUtils
{
	/**
	 * The name of the POU that the link leads to: the instance of the first element after the IEC
	 * 1131 domain head; null for a link of another domain or without such an element.
	 */
	public static String find1131POUDomain(Link pLink)
	{
		if (pLink == null || pLink.getDomain() != Link.Domain.IEC1131)
		{
			return null;
		}
		Link[] elements = pLink.removeHead().getElements();
		return elements.length == 0 ? null : elements[0].getInstance();
	}
}
