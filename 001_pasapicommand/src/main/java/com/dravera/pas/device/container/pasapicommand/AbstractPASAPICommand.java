package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.deployment2.logic.Device;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.PASAPICommandResult;

import java.util.regex.Pattern;

/**
 * Base of the API commands on the devices of the active project: checks the argument count and the
 * active project before a command runs, and looks up devices and resources and reads flags and IPv4
 * addresses for it. Whatever a command finds wrong becomes an error result, never an exception.
 */
public abstract class AbstractPASAPICommand implements IPASAPICommand
{
	private static final String CLASS_PREFIX = "PAS_";
	private static final String BYTE = "(25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])";
	private static final Pattern IPV4 = Pattern.compile(BYTE + "(\\." + BYTE + "){3}");

	private String[] _parameterNames = null;

	/**
	 * @param pParameterNames the names of the arguments the command expects, in order (for the usage
	 *            text of an error)
	 */
	protected AbstractPASAPICommand(String... pParameterNames)
	{
		_parameterNames = pParameterNames;
	}

	/**
	 * The command name is the class name without the "PAS_" prefix.
	 */
	public String getName()
	{
		return getClass().getSimpleName().substring(CLASS_PREFIX.length());
	}

	public PASAPICommandResult execute(String... pArguments)
	{
		String[] arguments = pArguments == null ? new String[0] : pArguments;
		if (arguments.length != _parameterNames.length)
		{
			return PASAPICommandResult.error(getName() + " expects " + _parameterNames.length + " argument(s), got "
					+ arguments.length + "; usage: " + getUsage());
		}
		for (int i = 0; i < arguments.length; i++)
		{
			if (arguments[i] == null)
			{
				return PASAPICommandResult.error(getName() + ": missing " + _parameterNames[i] + "; usage: " + getUsage());
			}
		}
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		if (project == null)
		{
			return PASAPICommandResult.error(getName() + ": there is no active project");
		}
		try
		{
			return PASAPICommandResult.success(execute(project, arguments));
		}
		catch (CommandException e)
		{
			return PASAPICommandResult.error(getName() + ": " + e.getMessage());
		}
	}

	/**
	 * Runs the command on the active project with as many arguments as it expects (none null).
	 * 
	 * @return the text of the success result
	 * @throws CommandException with the text of the error result
	 */
	protected abstract String execute(Project pProject, String[] pArguments) throws CommandException;

	private String getUsage()
	{
		StringBuilder usage = new StringBuilder(getName());
		for (String parameterName : _parameterNames)
		{
			usage.append(" <").append(parameterName).append('>');
		}
		return usage.toString();
	}

	protected static Device getDevice(Project pProject, String pName) throws CommandException
	{
		Device device = pProject.getDevice(pName);
		if (device == null)
		{
			throw new CommandException("unknown device '" + pName + "' in project " + pProject.getName());
		}
		return device;
	}

	protected static PLCResource getResource(Device pDevice, String pName) throws CommandException
	{
		PLCResource resource = pDevice.getResource(pName);
		if (resource == null)
		{
			throw new CommandException("unknown resource '" + pName + "' on device " + pDevice.getName());
		}
		return resource;
	}

	/**
	 * A device or device type name must not be blank.
	 */
	protected static String getNonBlank(String pValue, String pWhat) throws CommandException
	{
		if (pValue.isBlank())
		{
			throw new CommandException(pWhat + " must not be empty");
		}
		return pValue;
	}

	/**
	 * "true" or "false", in any case.
	 */
	protected static boolean getFlag(String pValue) throws CommandException
	{
		if (!pValue.equalsIgnoreCase("true") && !pValue.equalsIgnoreCase("false"))
		{
			throw new CommandException("'" + pValue + "' is not true or false");
		}
		return Boolean.parseBoolean(pValue);
	}

	/**
	 * A dotted IPv4 address: four decimal numbers 0-255 without leading zeros.
	 */
	protected static String getIPv4Address(String pValue) throws CommandException
	{
		if (!IPV4.matcher(pValue).matches())
		{
			throw new CommandException("'" + pValue + "' is no IPv4 address");
		}
		return pValue;
	}

	/**
	 * An IPv4 subnet mask: an IPv4 address whose one bits all precede its zero bits.
	 */
	protected static String getSubnetMask(String pValue) throws CommandException
	{
		int mask = 0;
		for (String part : getIPv4Address(pValue).split("\\."))
		{
			mask = (mask << 8) | Integer.parseInt(part);
		}
		if ((~mask & (~mask + 1)) != 0)
		{
			throw new CommandException("'" + pValue + "' is no subnet mask");
		}
		return pValue;
	}

	/**
	 * What a command finds wrong; the base turns it into an error result.
	 */
	protected static class CommandException extends Exception
	{
		private static final long serialVersionUID = 1L;

		CommandException(String pMessage)
		{
			super(pMessage);
		}
	}
}
