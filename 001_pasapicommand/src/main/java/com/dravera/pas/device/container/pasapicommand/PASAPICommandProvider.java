/*
 * Builds the device and PLC control commands this container exposes and hands them out through the
 * provider interface. The constructor creates one instance of each command class into a list, and
 * the getter returns that list.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

public class PASAPICommandProvider implements IPASAPICommandProvider
{
	/**
	 * Stays null only until the constructor finishes, which always replaces it with a filled list.
	 */
	private List<IPASAPICommand> _registeredCommands = null;
	public PASAPICommandProvider()
	{
		_registeredCommands = new ArrayList<IPASAPICommand>();
		
		// The list keeps the order in which commands are added here.
		_registeredCommands.add(new PAS_stopAllDevices());
		_registeredCommands.add(new PAS_startAllDevices());
		_registeredCommands.add(new PAS_startAllPLCOnDevice());
		_registeredCommands.add(new PAS_startPLCOnDevice());
		_registeredCommands.add(new PAS_stopAllPLCOnDevice());
		_registeredCommands.add(new PAS_stopPLCOnDevice());
		_registeredCommands.add(new PAS_addDevice());
		_registeredCommands.add(new PAS_changeDevice());
		_registeredCommands.add(new PAS_renameDevice());
		_registeredCommands.add(new PAS_restartResource());
		_registeredCommands.add(new PAS_deviceSetLocationInformation());	
		_registeredCommands.add(new PAS_Dynamic_deviceDeleteConfiguration());	
		_registeredCommands.add(new PAS_Dynamic_SetDeviceGatewayAddress());	
		_registeredCommands.add(new PAS_Dynamic_SetDeviceSubnetMask());	
		_registeredCommands.add(new PAS_setBindDeviceProjectToSDCardEnabled());
		_registeredCommands.add(new PAS_getNamesOfAllDevicesInActiveProject());
		_registeredCommands.add(new PAS_setRailSupportEnabled());
	}
	
	/**
	 * Returns the internal ArrayList itself, so any change a caller makes to it is seen by every
	 * later call.
	 */
	public List<IPASAPICommand> getPASAPICommand()
	{
		return _registeredCommands;
	}
}
