/*
 * Tests the commands against a project opened before each test, with each command looked up by
 * name in the provider's list and run like a typed line. One parameterized test runs each command
 * once and checks the project or the answer text with a predicate. Another feeds wrong arguments,
 * expects an error result from each, and checks that C1's gateway, mask and type and the device
 * count are unchanged, then clears the active project.
 */
package com.dravera.pas.device.container.pasapicommand;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravera.pas.platform.deployment2.logic.Device;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.PASAPICommandResult;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class PASAPICommandTest
{
	/**
	 * Built when the test instance is created, so each test gets its own command objects.
	 */
	private final List<IPASAPICommand> _commands = new PASAPICommandProvider().getPASAPICommand();
	private Project _project = null;

	@BeforeEach
	void openProject() throws Exception
	{
		// The tests expect this project to start with devices C1 and C2, with C1 running and
		// holding resources R1 and R2, and C2 stopped.
		_project = PlatformLogicPlugin.getProjectManager().openProject(Path.of(getClass().getResource("/project").toURI()));
	}

	/**
	 * Runs the command named by the first word with the other words as arguments.
	 */
	private PASAPICommandResult run(String... pLine)
	{
		// get() throws if no command has the name, so a misspelled name fails the test instead of
		// producing an error result; the remaining words, possibly none, become the arguments.
		return _commands.stream().filter(command -> command.getName().equals(pLine[0])).findFirst().get()
				.execute(Arrays.copyOfRange(pLine, 1, pLine.length));
	}

	private static Device device(Project pProject, String pName)
	{
		return pProject.getDevice(pName);
	}

	private static PLCResource resource(Project pProject, String pDevice, String pName)
	{
		return pProject.getDevice(pDevice).getResource(pName);
	}

	private static Arguments row(String pLine, BiPredicate<Project, String> pCheck)
	{
		return Arguments.of(pLine, pCheck);
	}

	@Test
	void providerHandsFreshCommandsInOrder()
	{
		PASAPICommandProvider provider = new PASAPICommandProvider();
		// One provider returns the same list object on repeated calls.
		assertSame(provider.getPASAPICommand(), provider.getPASAPICommand());
		// The expected names also fix the list order, which _commands.get(15) below depends on.
		assertEquals("stopAllDevices, startAllDevices, startAllPLCOnDevice, startPLCOnDevice, stopAllPLCOnDevice, "
				+ "stopPLCOnDevice, addDevice, changeDevice, renameDevice, restartResource, deviceSetLocationInformation, "
				+ "Dynamic_deviceDeleteConfiguration, Dynamic_SetDeviceGatewayAddress, Dynamic_SetDeviceSubnetMask, "
				+ "setBindDeviceProjectToSDCardEnabled, getNamesOfAllDevicesInActiveProject, setRailSupportEnabled",
				provider.getPASAPICommand().stream().map(IPASAPICommand::getName).collect(Collectors.joining(", ")));
		for (int i = 0; i < _commands.size(); i++)
		{
			// A second provider hands out different command objects at every position, although
			// their names match.
			assertNotSame(_commands.get(i), provider.getPASAPICommand().get(i));
		}
	}

	static Stream<Arguments> commands()
	{
		// Each row starts from the opened project; for example, addDevice expects three devices
		// because two exist, and startAllPLCOnDevice C1 succeeds because C1 is running.
		return Stream.of(
				row("stopAllDevices", (p, t) -> !device(p, "C1").isRunning() && !resource(p, "C1", "R1").isRunning()),
				row("startAllDevices", (p, t) -> device(p, "C1").isRunning() && device(p, "C2").isRunning()),
				row("startAllPLCOnDevice C1", (p, t) -> resource(p, "C1", "R1").isRunning() && resource(p, "C1", "R2").isRunning()),
				row("startPLCOnDevice C1 R2", (p, t) -> resource(p, "C1", "R2").isRunning()),
				row("stopAllPLCOnDevice C1", (p, t) -> device(p, "C1").isRunning() && !resource(p, "C1", "R1").isRunning()),
				row("stopPLCOnDevice C1 R1", (p, t) -> !resource(p, "C1", "R1").isRunning()),
				row("addDevice typeC C3", (p, t) -> device(p, "C3").getType().equals("typeC") && p.getDevices().size() == 3),
				row("changeDevice C2 typeX", (p, t) -> device(p, "C2").getType().equals("typeX")),
				row("renameDevice C2 C9", (p, t) -> device(p, "C2") == null && device(p, "C9").getResource("R1") != null),
				row("restartResource C1 R1", (p, t) -> resource(p, "C1", "R1").getRestartCount() == 1),
				row("deviceSetLocationInformation C1 Hall_4", (p, t) -> device(p, "C1").getLocationInformation().equals("Hall_4")),
				row("Dynamic_deviceDeleteConfiguration C1", (p, t) -> device(p, "C1").getConfiguration().isEmpty()),
				row("Dynamic_SetDeviceGatewayAddress C2 192.168.1.254", (p, t) -> device(p, "C2").getGatewayAddress().equals("192.168.1.254")),
				row("Dynamic_SetDeviceSubnetMask C2 255.255.252.0", (p, t) -> device(p, "C2").getSubnetMask().equals("255.255.252.0")),
				row("setBindDeviceProjectToSDCardEnabled C2 false", (p, t) -> !device(p, "C2").isBindDeviceProjectToSDCardEnabled()),
				row("getNamesOfAllDevicesInActiveProject", (p, t) -> t.equals("C1, C2")),
				row("setRailSupportEnabled C1 TRUE", (p, t) -> device(p, "C1").isRailSupportEnabled()));
	}

	@ParameterizedTest
	@MethodSource("commands")
	void commandChangesDeviceOrAnswers(String pLine, BiPredicate<Project, String> pCheck)
	{
		// Lines are split on single spaces, so location text uses Hall_4 instead of a space.
		PASAPICommandResult result = run(pLine.split(" "));
		assertFalse(result.isError(), result::toString);
		assertTrue(pCheck.test(_project, result.getText()), result::toString);
	}

	@Test
	void wrongArgumentsGiveErrors()
	{
		// Covers a wrong argument count, unknown device C7 and resource R9, stopped device C2,
		// taken name C1, a blank name, a null argument, octet 256, a mask with gaps, and the flag
		// yes.
		String[][] lines = { { "stopAllDevices", "C1" }, { "startAllPLCOnDevice", "C7" },
				{ "startAllPLCOnDevice", "C2" }, { "stopPLCOnDevice", "C1", "R9" }, { "startPLCOnDevice", "C2", "R1" },
				{ "restartResource", "C2", "R1" }, { "addDevice", "typeC", "C1" }, { "addDevice", "typeC", " " },
				{ "renameDevice", "C2", "C1" }, { "deviceSetLocationInformation", "C1", null },
				{ "Dynamic_SetDeviceGatewayAddress", "C1", "192.168.1.256" }, { "Dynamic_SetDeviceSubnetMask", "C1", "255.0.255.0" },
				{ "setRailSupportEnabled", "C1", "yes" } };
		for (String[] line : lines)
		{
			PASAPICommandResult result = run(line);
			assertTrue(result.isError(), () -> String.join(" ", line) + " -> " + result);
		}
		// A null argument array counts as zero arguments, so getNamesOfAllDevicesInActiveProject
		// still succeeds.
		assertEquals("C1, C2", _commands.get(15).execute((String[]) null).getText());
		assertEquals("10.0.0.1 255.0.0.0 typeA 2", device(_project, "C1").getGatewayAddress() + " "
				+ device(_project, "C1").getSubnetMask() + " " + device(_project, "C1").getType() + " " + _project.getDevices().size());
		// Without an active project the base returns an error before any command body runs, so C1
		// stays running.
		PlatformLogicPlugin.getProjectManager().setActiveProject(null);
		assertTrue(run("stopAllDevices").isError());
		assertTrue(device(_project, "C1").isRunning());
	}
}
