// Stand-in for the platform's result of resolving a link: the link, the interface model object it
// resolved to (or null) and the error text (null when resolved without error).
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logicaladdress.model.Link;

public class LinkResult
{
	private final Link _link;
	private final IMInterface _interface;
	private final String _error;

	public LinkResult(Link pLink)
	{
		this(pLink, null, null);
	}

	public LinkResult(Link pLink, String pError)
	{
		this(pLink, null, pError);
	}

	public LinkResult(Link pLink, IMInterface pInterface)
	{
		this(pLink, pInterface, null);
	}

	public LinkResult(Link pLink, IMInterface pInterface, String pError)
	{
		_link = pLink;
		_interface = pInterface;
		_error = pError;
	}

	public Link getLink()
	{
		return _link;
	}

	public IMInterface getInterface()
	{
		return _interface;
	}

	public String getError()
	{
		return _error;
	}
}
