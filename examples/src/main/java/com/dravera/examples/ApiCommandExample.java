package com.dravera.examples;

import com.dravera.pas.device.container.pasapicommand.PASAPICommandProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.ProjectFolder;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Does the API server's part for 001_pasapicommand: takes the commands of the provider, opens the
 * project folder (it becomes the active project), runs each command line of the command file and
 * prints its result. A command line is the command name and its arguments separated by blanks; an
 * argument with blanks is written in double quotes. Blank lines and lines starting with '#' are
 * skipped. The commands change the project in memory only.
 * 
 * Arguments: &lt;project folder&gt; &lt;command file&gt;
 */
public class ApiCommandExample
{
	public static void main(String[] pArgs) throws IOException
	{
		if (pArgs.length != 2)
		{
			System.err.println("usage: ApiCommandExample <project folder> <command file>");
			System.exit(2);
		}
		Map<String, IPASAPICommand> commands = new LinkedHashMap<String, IPASAPICommand>();
		for (IPASAPICommand command : new PASAPICommandProvider().getPASAPICommand())
		{
			commands.put(command.getName(), command);
		}
		Project project = PlatformLogicPlugin.getProjectManager().openProject(Path.of(pArgs[0]));
		System.out.println("project " + project.getName() + ", " + commands.size() + " commands");

		for (String line : Files.readAllLines(Path.of(pArgs[1]), StandardCharsets.UTF_8))
		{
			List<String> words;
			try
			{
				words = ProjectFolder.split(line);
			}
			catch (IllegalArgumentException e)
			{
				// an unterminated quote: the line gets an error like any other wrong command line
				System.out.println("> " + line.trim());
				System.out.println("ERROR: " + e.getMessage());
				continue;
			}
			if (words.isEmpty() || words.get(0).startsWith("#"))
			{
				continue;
			}
			System.out.println("> " + line.trim());
			IPASAPICommand command = commands.get(words.get(0));
			if (command == null)
			{
				System.out.println("ERROR: unknown command " + words.get(0));
				continue;
			}
			System.out.println(command.execute(words.subList(1, words.size()).toArray(new String[0])));
		}
	}
}
