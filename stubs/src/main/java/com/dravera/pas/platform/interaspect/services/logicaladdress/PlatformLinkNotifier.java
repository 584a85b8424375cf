// Stand-in for the platform's link notifier: tells the registered listeners that the objects
// behind some links of a project changed.
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlatformLinkNotifier
{
	/**
	 * Receives the changes.
	 */
	public interface IListener
	{
		void objectsChanged(IPasProject pProject, Link.Domain pDomain, List<Link> pLinks);
	}

	private static final PlatformLinkNotifier INSTANCE = new PlatformLinkNotifier();

	private final List<IListener> _listeners = new CopyOnWriteArrayList<IListener>();

	private PlatformLinkNotifier()
	{
	}

	public static PlatformLinkNotifier getInstance()
	{
		return INSTANCE;
	}

	public void addListener(IListener pListener)
	{
		_listeners.add(pListener);
	}

	public void removeListener(IListener pListener)
	{
		_listeners.remove(pListener);
	}

	public void notifyObjectsChanged(IPasProject pProject, Link.Domain pDomain, Collection<Link> pLinks)
	{
		List<Link> links = new ArrayList<Link>(pLinks);
		for (IListener listener : _listeners)
		{
			listener.objectsChanged(pProject, pDomain, links);
		}
	}
}
