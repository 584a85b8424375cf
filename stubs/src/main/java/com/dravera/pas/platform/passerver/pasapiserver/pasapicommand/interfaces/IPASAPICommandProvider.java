// Stand-in for the API server's command provider interface: a plug-in hands the server the
// commands it offers.
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces;

import java.util.List;

public interface IPASAPICommandProvider
{
	List<IPASAPICommand> getPASAPICommand();
}
