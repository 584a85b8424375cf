// Stand-in for the platform's link resolver service: one resolver per link domain turns logical
// addresses into interface model objects and into displayable text and back.
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.Collection;
import java.util.List;

public interface ILinkResolver
{
	/**
	 * The textual forms of a logical address.
	 */
	enum DisplayFormat
	{
		GEN_NAMESPACE_NAME, GEN_NAMESPACE_NAME_NO_PROJ, INSTANCE_PATH, USER_PRG, LINK_FROM_FQVN, PASSERVER_TEST, VW_IPATH
	}

	Link.Domain getDomain();

	LinkResult resolve(IPasProject pProject, Link pLink);

	List<LinkResult> resolve(IPasProject pProject, List<Link> pLinks);

	String getDisplayableFormat(IPasProject pProject, DisplayFormat pFormat, Link pLink);

	Link getLinkFromDisplayableFormat(IPasProject pProject, DisplayFormat pFormat, String pText);

	IMInterface getParent(Link pLink, Project pProject);

	Collection<IMInterface> getChildren(Link pLink, Project pProject);
}
