// Stand-in for a device (a safety controller) of a project; the real controller is not rebuilt.
// It keeps what the project and the API commands set and read: name, device type, location
// information, gateway address, subnet mask, SD-card binding of the device project, rail support,
// its configuration (key/value settings), whether it runs, and its PLC resources (inherited).
package com.dravera.pas.platform.deployment2.logic;

import java.util.LinkedHashMap;
import java.util.Map;

public class Device extends AbstractDeploymentTarget
{
	private String _type;
	private String _locationInformation = "";
	private String _gatewayAddress = "";
	private String _subnetMask = "";
	private boolean _bindDeviceProjectToSDCard = false;
	private boolean _railSupport = false;
	private final Map<String, String> _configuration = new LinkedHashMap<String, String>();
	private boolean _running = false;

	/**
	 * A stopped device without resources or configuration.
	 */
	public Device(String pName, String pType)
	{
		super(pName);
		_type = pType;
	}

	public String getType()
	{
		return _type;
	}

	public void setType(String pType)
	{
		_type = pType;
	}

	public String getLocationInformation()
	{
		return _locationInformation;
	}

	public void setLocationInformation(String pLocationInformation)
	{
		_locationInformation = pLocationInformation;
	}

	public String getGatewayAddress()
	{
		return _gatewayAddress;
	}

	public void setGatewayAddress(String pGatewayAddress)
	{
		_gatewayAddress = pGatewayAddress;
	}

	public String getSubnetMask()
	{
		return _subnetMask;
	}

	public void setSubnetMask(String pSubnetMask)
	{
		_subnetMask = pSubnetMask;
	}

	public boolean isBindDeviceProjectToSDCardEnabled()
	{
		return _bindDeviceProjectToSDCard;
	}

	public void setBindDeviceProjectToSDCardEnabled(boolean pEnabled)
	{
		_bindDeviceProjectToSDCard = pEnabled;
	}

	public boolean isRailSupportEnabled()
	{
		return _railSupport;
	}

	public void setRailSupportEnabled(boolean pEnabled)
	{
		_railSupport = pEnabled;
	}

	/**
	 * The configuration settings of the device (live map).
	 */
	public Map<String, String> getConfiguration()
	{
		return _configuration;
	}

	/**
	 * Deletes the configuration of the device.
	 * 
	 * @return true if there was a configuration to delete
	 */
	public boolean deleteConfiguration()
	{
		boolean hadConfiguration = !_configuration.isEmpty();
		_configuration.clear();
		return hadConfiguration;
	}

	@Override
	public boolean isRunning()
	{
		return _running;
	}

	public void start()
	{
		_running = true;
	}

	/**
	 * Stops the device and with it all its resources.
	 */
	public void stop()
	{
		_running = false;
		for (PLCResource resource : getResources())
		{
			resource.stop();
		}
	}
}
